/*
 * Splits a parent product's refund pay, discount and subtotal totals across its child products,
 * writing the results into each child in place. Children are visited in order. Each child's refund
 * count comes from its conversion rate, each earlier child takes its price share of every total,
 * and the last child takes what remains, so the children always add up exactly to the totals.
 */
package com.pelvatix.mdb_mall.util

import com.pelvatix.supplychain.base.model.mall.ProductResp

/**
 * 金额均摊
 * 【均摊商品子件价格信息规则】
 * 根据退货商品及子件价格信息，均摊每个子件商品的支付金额、优惠金额、小计金额：
 * 1、	各商品父件的退货总支付金额、退货总优惠金额、退货总小计金额单独计算
 * 2、	子件退货数量 = 子件的“折算率”*父件退货数量
 * 3、	子件的均摊比例X = 子件支付价*子件退货数量/父件退货总支付金额
 * 4、	根据每个子件商品的比例X，分摊父件的退货金额到子件，除最后一个子件外按比例计算，余下的账由最后一个子件的商品承担。
 * 公式：子商品A的退货支付金额=父件的“退货总支付金额”*子商品A的均摊比例X; 子商品A的退货优惠金额=父件的“退货总优惠金额”*子商品A的均摊比例X；子商品A的退货小计金额=父件的“退货总小计金额”*子商品A的均摊比例X
 */
object AverageAssemblyUtil {
    /**
     * 均摊商品子件价格
     * @param mainDetailModel 父件
     */
    fun allocateAmounts(mainDetailModel: ProductResp) {
        //		退货总支付金额＝商品支付价（供货价）*退货数量
        val allPayMoney = mainDetailModel.refundNumEdit * mainDetailModel.goodsPayPrice
        //		退货总优惠金额＝商品优惠金额（如分摊后商品优惠金额）/商品数量 * 退货数量
        val allDisMoney = mainDetailModel.discountAmt / mainDetailModel.productNum * mainDetailModel.refundNumEdit
        //		退货总小计金额＝退货总支付金额 + 退货总优惠金额
        val allSubtotalMoney = allPayMoney + allDisMoney
        var previousPayMoney = 0.0
        var previousDisMoney = 0.0
        var previousSubtotalMoney = 0.0
        // With no children the loop does not run and nothing is written.
        for (subIndex in mainDetailModel.childProducts.indices) {
            // A null stockConvertRate throws NullPointerException here.
            mainDetailModel.childProducts[subIndex].refundNumEdit = mainDetailModel.childProducts[subIndex].stockConvertRate!! * mainDetailModel.refundNumEdit
            // If allPayMoney is zero (zero refund count or zero price), rate is taken as zero,
            // so the last child receives the full totals.
            val rate = if (allPayMoney == 0.0) 0.0 else mainDetailModel.childProducts[subIndex].goodsPayPrice * mainDetailModel.childProducts[subIndex].refundNumEdit / allPayMoney
            var payMoney: Double
            var disMoney: Double
            var subtotalMoney: Double
            // Example: parent refund count 2 at price 10 gives a pay total of 20. Children A
            // (price 6) and B (price 4) each have conversion rate 1, so each gets count 2. A's
            // rate is 6*2/20 = 0.6, so A gets 12. B, as the last child, gets 20 - 12 = 8.
            if (subIndex == mainDetailModel.childProducts.lastIndex) {
                payMoney = allPayMoney - previousPayMoney
                disMoney = allDisMoney - previousDisMoney
                subtotalMoney = allSubtotalMoney - previousSubtotalMoney
            } else {
                payMoney = allPayMoney * rate
                disMoney = allDisMoney * rate
                subtotalMoney = allSubtotalMoney * rate
                previousPayMoney += payMoney
                previousDisMoney += disMoney
                previousSubtotalMoney += subtotalMoney
            }
            mainDetailModel.childProducts[subIndex].goodsPayAmt = payMoney
            mainDetailModel.childProducts[subIndex].discountAmt = disMoney
            mainDetailModel.childProducts[subIndex].subtotalAmount = subtotalMoney
        }
    }
}
