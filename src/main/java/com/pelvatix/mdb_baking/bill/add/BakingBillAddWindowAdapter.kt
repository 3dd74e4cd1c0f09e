/*
 * Binds a flat list of purchase details into rows showing name, optional description and remark,
 * price per unit, stock and an editable quantity. It matches the child row of BakingBillAddAdapter
 * but has no groups: each edit writes the new number into the bound PurchaseDetail through
 * setBakingGoodsNum, then invokes the listener set by setOnNumChangedListener. Each row's watcher
 * is kept in its EditText tag, so a recycled row drops the old watcher before it is bound again.
 */
package com.pelvatix.mdb_baking.bill.add

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.INumWatcher
import com.pelvatix.mdb_baking.util.setBakingGoodsNum
import com.pelvatix.mdb_baking.util.visibility
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.util.CommonUitls

internal class BakingBillAddWindowAdapter : BaseQuickAdapter<PurchaseDetail, BaseViewHolder>(R.layout.baking_item_window_bill_detail, arrayListOf()) {
    private var listener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PurchaseDetail) {
        // Every row uses the same plain background, since no group header or last-child corners
        // apply here.
        helper.itemView.setBackgroundResource(R.drawable.baking_bg_white)
        helper.itemView.findViewById<TextView>(R.id.txt_goods).text = item.goodsName
        helper.itemView.findViewById<TextView>(R.id.txt_desc).visibility = (!item.goodsDesc.isNullOrEmpty()).visibility
        helper.itemView.findViewById<TextView>(R.id.txt_desc).text = "(${item.goodsDesc})"
        helper.itemView.findViewById<TextView>(R.id.txt_detail_remark).visibility = (!item.detailRemark.isNullOrEmpty()).visibility
        helper.itemView.findViewById<TextView>(R.id.txt_detail_remark).text = "备注：${item.detailRemark}"
        val unit = if (UserConfig.isPurchaseShowOrder()) item.orderUnit else item.purchaseUnit
        helper.itemView.findViewById<TextView>(R.id.txt_unit).text = unit
        helper.itemView.findViewById<TextView>(R.id.txt_price).text = "${UserConfig.getMoneySymbol()}${CommonUitls.formatTrimmedNumber(item.goodsPrice, 2)}/$unit"
        helper.itemView.findViewById<TextView>(R.id.txt_inventory).text =
                if (item.onWayNum == 0.0)
                    "当前库存 ${item.stockNum}"
                else "当前库存 ${item.stockNum} 在途 ${item.onWayNum}"

        val edtGoodsNum = helper.itemView.findViewById<EditText>(R.id.edt_goods)
        // The recycled view may still carry the watcher of its previous item
        if (edtGoodsNum.tag != null && edtGoodsNum.tag is TextWatcher) {
            edtGoodsNum.removeTextChangedListener(edtGoodsNum.tag as TextWatcher)
        }
        // Setting the text between removing the old watcher and adding the new one keeps the bind
        // itself from triggering onNumChanged.
        edtGoodsNum.setText(CommonUitls.formatTrimmedNumber(item.showGoodsNum, 8))
        val iNumWatcher = object : INumWatcher() {
            override fun onNumChanged(num: Double) {
                // The quantity is stored before the listener runs, so a listener that reads the
                // details sees the new value.
                item.setBakingGoodsNum(num)
                listener?.invoke()
            }
        }
        edtGoodsNum.addTextChangedListener(iNumWatcher)
        edtGoodsNum.tag = iNumWatcher
    }

    fun setOnNumChangedListener(listener: () -> Unit) {
        this.listener = listener
    }
}
