/*
 * Produces a version-check result as an Either. The cloud variant calls the remote check-version
 * service, runs the response through checkSuccess, and then requires a non-null data payload. The
 * local variant always returns a NotDataError failure.
 */
package com.pelvatix.ris_mobile.ris_core.service.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionParams
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionResp

fun CoreContext.buildCloudCheckVersionObservable(params: CheckVersionParams): Either<Failure, CheckVersionResp> =
    call(cloudService.misService.checkVersion(params), BaseResp())
        .flatMap { it.checkSuccess() }
        .flatMap {
            // A successful response with null data becomes Left(Failure.NotDataError) instead of a
            // Right holding null.
            it.data?.run { Either.Right(this) } ?: Either.Left(Failure.NotDataError)
        }

fun CoreContext.buildLocalCheckVersionObservable(params: CheckVersionParams): Either<Failure, CheckVersionResp> =
    Either.Left(Failure.NotDataError)
