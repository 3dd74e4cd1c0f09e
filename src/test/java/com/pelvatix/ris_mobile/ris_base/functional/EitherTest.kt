/*
 * A small parse helper yields Right with the integer, or Left with NotDataError. The tests chain
 * map, flatMap and onSuccess on its result and read the outcome through fold, counting which
 * lambdas run.
 */
package com.pelvatix.ris_mobile.ris_base.functional

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How use case results chain: a failure stops the chain and reaches fold unchanged.
 */
class EitherTest {

    /**
     * toIntOrNull returns null for any non-numeric text, so "x" becomes Left(NotDataError).
     */
    private fun parse(text: String): Either<Failure, Int> =
        text.toIntOrNull()?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)

    @Test
    fun successFlowsThroughMapAndFlatMap() {
        val seen = mutableListOf<Int>()
        // "12" parses to 12, map doubles it to 24, and flatMap parses "240", so the Right carries
        // 240 and onSuccess records it once.
        val result = parse("12").map { it * 2 }.flatMap { parse("${it}0") }.onSuccess { seen.add(it) }

        assertEquals(Either.Right(240), result)
        assertEquals(listOf(240), seen)
        assertEquals("ok 240", result.fold({ "failed ${it.code}" }, { "ok $it" }))
    }

    @Test
    fun failureSkipsTheRestOfTheChain() {
        var called = false
        // Each lambda sets called, so if any of them ran on the Left, the first assertion fails.
        val result = parse("x").map { called = true; it }.flatMap { called = true; parse("1") }.onSuccess { called = true }

        assertEquals(false, called)
        assertEquals(true, result.isLeft)
        // Only the left branch of fold runs, and it reads NotDataError's code as 998.
        assertEquals("failed 998", result.fold({ "failed ${it.code}" }, { "ok $it" }))
    }
}
