/*
 * On a successful clear, reselects the pay subject, sets order detail and promotion list to null,
 * then returns the input string unchanged.
 */
package com.pelvatix.ris_mobile.pos

/**
 * 处理清除所有优惠方案的结果
 */
internal class PosViewModelCancelAllClosure1x2(private val viewModel: PosViewModel) : (String) -> Any {
    override fun invoke(s: String): Any {
        viewModel.selectPaySubject()
        viewModel.getMutableOrderDetail().value = null
        viewModel.getMutablePromotionList().value = null
        return s
    }
}
