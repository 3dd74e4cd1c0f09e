/*
 * Failure handler that ignores the Failure it receives and leaves state unchanged.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.exception.Failure

object LadingOrderFragmentRefreshDataClosure2 : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        // 刷新数据失败，不用进行任何操作
    }
}
