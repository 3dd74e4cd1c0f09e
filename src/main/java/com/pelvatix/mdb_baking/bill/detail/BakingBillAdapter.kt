/*
 * Binds each purchase detail line to one row showing the name, an optional description and remark,
 * the unit, the price per unit and the quantity. The unit shown depends on a user setting and is
 * reused in the price label.
 */
package com.pelvatix.mdb_baking.bill.detail

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.visibility
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.util.CommonUitls
import kotlinx.android.synthetic.main.baking_item_bill_detail.view.*

class BakingBillAdapter : BaseQuickAdapter<PurchaseDetail, BaseViewHolder>(ArrayList()) {
  @SuppressLint("SetTextI18n")
  override fun convert(helper: BaseViewHolder, item: PurchaseDetail) {
    helper.itemView.txt_goods.text = item.goodsName
    // The description and remark views are hidden when their values are null or empty.
    helper.itemView.txt_desc.visibility = (!item.goodsDesc.isNullOrEmpty()).visibility()
    helper.itemView.txt_desc.text = "（${item.goodsDesc}）"
    helper.itemView.txt_remark.visibility = (!item.detailRemark.isNullOrEmpty()).visibility()
    helper.itemView.txt_remark.text = "备注：${item.detailRemark}"
    // Uses the order unit when isPurchaseShowOrder is true and the purchase unit otherwise. For
    // example, unit "kg" with price 5 gives the money symbol followed by "5/kg".
    val unit = if (UserConfig.isPurchaseShowOrder()) item.orderUnit else item.purchaseUnit
    helper.itemView.txt_unit.text = unit
    helper.itemView.txt_price.text = "${UserConfig.getMoneySymbol()}${item.goodsPrice}/$unit"
    // Passes 8 as the formatNumber digit argument, while the bill totals in the activity pass 2.
    helper.itemView.txt_num.text = CommonUitls.formatNumber(item.showGoodsNum, 8)
  }

  init {
    // Sets the row layout here because the base constructor receives only the empty data list.
    mLayoutResId = R.layout.baking_item_bill_detail
  }
}
