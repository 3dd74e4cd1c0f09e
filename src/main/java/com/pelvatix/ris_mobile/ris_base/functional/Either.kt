/*
 * The two cases are data classes, so results compare by value. fold and the extensions pick the
 * case with a when over the sealed class, which needs no else branch.
 */
package com.pelvatix.ris_mobile.ris_base.functional

/**
 * A result that is either a failure (Left) or a success (Right). Use cases return it instead of
 * throwing, and callers branch with fold/either or chain with map and flatMap, which pass a Left
 * through untouched.
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val a: L) : Either<L, Nothing>()

    /**
     * Right(2).map { it * 3 } gives Right(6). A Left passes through map as a new Left with the
     * same value, so its type parameter can change.
     */
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /**
     * The generic in the is-check is erased, so only the case is tested.
     */
    val isRight get() = this is Right<R>

    val isLeft get() = this is Left<L>

    /**
     * Runs fnL on a Left or fnR on a Right and returns what that function returns.
     */
    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }

    /**
     * Same as fold.
     */
    fun either(fnL: (L) -> Any, fnR: (R) -> Any): Any = fold(fnL, fnR)
}

/**
 * Chains a step that can fail: a Right feeds fn, a Left is returned as it is.
 */
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Left -> Either.Left(a)
        is Either.Right -> fn(b)
    }

/**
 * Transforms the success value; a Left is returned as it is.
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> = flatMap { Either.Right(fn(it)) }

/**
 * Runs fn on the success value and returns this result unchanged.
 */
fun <L, R> Either<L, R>.onSuccess(fn: (success: R) -> Unit): Either<L, R> =
    this.apply { if (this is Either.Right) fn(b) }
