/*
 * Holds one group of a set product: its identifiers, total price, sort position, choice limits and
 * repeat flag, plus three lists of order lines. Every property is mutable, and each instance
 * starts with its own empty lists.
 */
package com.pelvatix.ris_mobile.ris_core.model.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

/**
 * The lists are typed as read-only List, so code that wants to change one assigns a whole new list
 * instead of adding to the existing one.
 */
class GoodSetGroupModel(
        var id: Long,
        var groupID: Long,
        var shopBrandID: Long,
        var orgID: Long,
        var combinationName: String,
        var productID: Long,
        var goodsID: Long,
        var type: Int,
        var totalPrice: BigDecimal,
        var sortIndex: Int,
        var minChoice: Int,
        var maxChoice: Int,
        var isRepeat: Int,
        var action: Int = 0,
        var actionBy: String = "",
        var actionTime: Long = 0,
        var createBy: String = "",
        var createTime: Long = 0,
        var goodsList: List<OrderDetailModel> = ArrayList()
) {
    //选中商品
    var selectList: List<OrderDetailModel> = ArrayList()
    //提取商品
    var pickList: List<OrderDetailModel> = ArrayList()
}
