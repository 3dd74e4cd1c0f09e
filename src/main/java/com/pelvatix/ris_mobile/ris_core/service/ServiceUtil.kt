package com.pelvatix.ris_mobile.ris_core.service

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import java.net.SocketTimeoutException
import retrofit2.Call

/**
 * Runs the call synchronously on the calling thread, so it must not be used on the main thread.
 * The argument o is the value returned when a successful response has an empty body. Its type also
 * decides whether the token-expiry check runs.
 */
fun <T> Call<T>.call(o: T): Either<Failure, T> {
    try {
        val response = this.execute()
        if (o is BaseResp<*>) {
            // The token code is checked before isSuccessful. An expired token therefore becomes
            // Left even when the HTTP status is 2xx. Any exception thrown here falls through
            // to the 500 branch.
            if ((response.body() as? BaseResp<*>)?.code == "0011111100000001") {
                return Either.Left(Failure.ServerError("token 失效", "0011111100000001"))
            }
        }
        if (response.isSuccessful) {
            return Either.Right(response.body() ?: o)
        } else {
            return Either.Left(Failure.ServerError("服务异常：${response.message()}", "${response.code()}"))
        }
    } catch (e: SocketTimeoutException) {
        return Either.Left(Failure.SocketTimeoutError)
    } catch (e: Throwable) {
        return Either.Left(Failure.ServerError("服务异常：${e.message ?: "服务异常"}", "500"))
    }
}

/**
 * Same as Call.call, for call sites written call(request, emptyValue).
 */
@JvmName("callOf")
fun <T> call(call: Call<T>, o: T): Either<Failure, T> = call.call(o)
