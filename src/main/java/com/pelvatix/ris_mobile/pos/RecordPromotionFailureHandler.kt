/*
 * Used for a failed promotion record. It drops the Failure and just calls onComplete.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

// 记录优惠处理
internal class RecordPromotionFailureHandler(
    private val onComplete: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onComplete()
    }
}
