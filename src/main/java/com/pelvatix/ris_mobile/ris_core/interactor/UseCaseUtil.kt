/*
 * Helpers that turn a BaseResp, or any nullable value, into an Either. A request that did not
 * succeed becomes a BusinessFailure, and null data becomes NotDataError. The combined helpers run
 * the success check first and then the data check through flatMap, so a response that failed and
 * also has null data reports the BusinessFailure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.exception.Failure.BusinessFailure
import com.pelvatix.ris_mobile.ris_base.exception.Failure.NotDataError
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.Either.Left
import com.pelvatix.ris_mobile.ris_base.functional.Either.Right
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

import timber.log.Timber

fun <T> checkDataNotNull(data: T?): Either<Failure, T> {
    return if (data != null) {
        Right(data)
    } else {
        Left(NotDataError)
    }
}


fun <Resp : BaseResp<Data>, Data : Any> Resp.checkData(): Either<Failure, Data> {
    // Copying data into a local val lets the null check smart-cast it to Data, which a plain
    // property read may not allow.
    val data = data
    return if (data != null) {
        Right(data)
    } else {
        Left(NotDataError)
    }
}

/**
 * The Left type is narrowed to BusinessFailure, and the failure keeps only message and code.
 */
fun <T : BaseResp<*>> T.checkSuccess(): Either<BusinessFailure, T> {
    return if (isRequestSuccess()) {
        Timber.d("code:${code}")
        Right(this)
    } else {
        Left(BusinessFailure(message, code))
    }
}


fun <T : BaseResp<*>> T.checkSuccessAndFailure(): Either<Failure, T> {
    return if (isRequestSuccess()) {
        Timber.d("code:${code}")
        Right(this)
    } else {
        // Unlike checkSuccess, the failure also carries the response data, so a caller can still
        // read the payload of a failed request.
        Left(BusinessFailure(message, code, data))
    }
}

inline fun <Resp : BaseResp<Data>, reified Data : Any> Resp.checkSuccessAndFailureData(): Either<Failure, Data> {
    return checkSuccessAndFailure().flatMap {
        it.checkData()
    }
}

/**
 * For example, a success response with data = null becomes Left(NotDataError).
 */
inline fun <Resp : BaseResp<Data>, reified Data : Any> Resp.checkSuccessAndData(): Either<Failure, Data> {
    return checkSuccess().flatMap {
        it.checkData()
    }
}
