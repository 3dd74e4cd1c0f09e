package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

internal class LoginViewModelGetServerTimeClosure(
    private val onDone: () -> Unit
) : (Either<Failure, BaseResp<Long>>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp<Long>>) = handleResult(either)

    fun handleResult(either: Either<Failure, BaseResp<Long>>) {
        // On failure the local clock is used as server time, and onDone is still called, so the
        // caller is resumed after any reply.
        either.fold(
            {
                ServerTimeUtil.synServerTime(System.currentTimeMillis())
                onDone()
            },
            { resp ->
                resp.data?.let {
                    ServerTimeUtil.synServerTime(it)
                } ?: ServerTimeUtil.synServerTime(System.currentTimeMillis())
                onDone()
            }
        )
    }
}
