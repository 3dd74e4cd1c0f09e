/*
 * After the order save reports back, this reloads the order and the member, then requests integral
 * giving, which finishes with FinishOrderSettledCallback.
 */
package com.pelvatix.ris_mobile.pos

class FinishRefreshCallback(private val model: PosViewModel)
    : (String) -> Unit {
    /**
     * The String argument is ignored.
     */
    override fun invoke(it: String) {
        //重新加载订单
        model.reloadOrder()
        //重新加载会员信息
        model.refreshMember()
        //赠送积分
        model.giveIntegralCallback(FinishOrderSettledCallback(model))
    }

}
