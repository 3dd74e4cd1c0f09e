/*
 * Routes the member-gift result through Either.fold. A failure goes to
 * PosViewModelGetMemberGiftClosure1x1, which gets only the callback, and a success goes to
 * PosViewModelGetMemberGiftClosure1x2, which also gets the view model.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberGiftResp

internal class PosViewModelGetMemberGiftClosure(
    private val callback: () -> Unit,
    private val model: PosViewModel
) :
    (Either<Failure, GetMemberGiftResp>) -> Unit {
    override fun invoke(result: Either<Failure, GetMemberGiftResp>) {
        result.fold(
            PosViewModelGetMemberGiftClosure1x1(callback),
            PosViewModelGetMemberGiftClosure1x2(model, callback)
        )
    }
}
