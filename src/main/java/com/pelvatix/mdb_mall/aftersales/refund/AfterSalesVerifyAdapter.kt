/*
 * Fills each row of the refund summary from a ProductResp: the product name, and one line giving
 * the returned quantity times the returnable unit price.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.model.mall.ProductResp
import com.pelvatix.supplychain.util.CommonUitls
import kotlinx.android.synthetic.main.mall_item_aftersales_goods_details.view.*

/**
 * The products chosen for the refund, each with its quantity and returnable price.
 */
class AfterSalesVerifyAdapter : BaseQuickAdapter<ProductResp, BaseViewHolder>(R.layout.mall_item_aftersales_goods_details) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProductResp) {
        helper.itemView.txt_product_name.text = item.productName
        // The quantity is refundNumEdit, the count entered for the refund, not the ordered count.
        // Only the unit price is shown beside it; no line total is computed here.
        helper.itemView.txt_refund_num.text =
            "退货：${CommonUitls.formatCompact(item.refundNumEdit)} × ¥${CommonUitls.formatCurrency(item.returnablePrice)}"
    }
}
