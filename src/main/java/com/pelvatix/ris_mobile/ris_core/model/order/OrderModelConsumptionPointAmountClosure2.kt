/*
 * Function object returning, as a new filtered list, a detail's coupons whose isIncludeScore
 * equals 1.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

internal object OrderModelConsumptionPointAmountClosure2 : (OrderDetailModel) -> List<OrderGoodCouponModel> {
    override fun invoke(model: OrderDetailModel): List<OrderGoodCouponModel> {
        return model.goodsCouponList.filter {
            it.isIncludeScore == 1
        }
    }
}
