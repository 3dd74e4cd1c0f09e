/*
 * Binds OrderResp after-sales records into list rows. convert fills the refund number, the amount
 * with points text, the item count, a nested picture list, single-product details, the status and
 * the action buttons, which are chosen from refundBillStatus and refundBillType.
 * onCreateDefViewHolder builds one AfterSalesPictureAdapter per holder, so convert can cast and
 * reuse it on every rebind. It also registers child clicks for the picture list and both buttons,
 * so the owner's child click listener receives them.
 */
package com.pelvatix.mdb_mall.aftersales

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.appendIntegralText
import com.pelvatix.mdb_mall.util.formatMoney
import com.pelvatix.mdb_mall.view.ChildTouchListener
import com.pelvatix.supplychain.base.GlideApp
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.widget.SimpleDecoration
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ViewUtils
import kotlinx.android.synthetic.main.mall_item_aftersales.view.*

class AfterSalesAdapter : BaseQuickAdapter<OrderResp, BaseViewHolder>(R.layout.mall_item_aftersales) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OrderResp) {
        helper.itemView.txt_refund_no.text = "退货单号：${item.refundBillNo}"
        helper.itemView.txt_amount.text = formatMoney(item.totalAmount, 0.6875f)
        // Must follow the formatMoney assignment, since it adds to the text already in txt_amount.
        appendIntegralText(helper.itemView.txt_amount, item.totalAmount, item.integralAmount, "积分")
        helper.itemView.txt_num.text = "共${CommonUitls.formatCompact(item.goodsTotalQty)}件"

        // The cast depends on onCreateDefViewHolder having installed this adapter.
        val adapter = helper.itemView.recyclerView.adapter as AfterSalesPictureAdapter
        // One URL per product, in product order; setNewData replaces the pictures left over from
        // the recycled row.
        adapter.setNewData(item.productInfos.mapTo(ArrayList()) { it.pictureUrl })

        // Details appear only for exactly one product; zero or several hide them. Both branches
        // set visibility because recycled rows keep their old state.
        if (item.productInfos.size == 1) {
            helper.itemView.txt_product_name.visibility = View.VISIBLE
            helper.itemView.txt_refund_num.visibility = View.VISIBLE
            helper.itemView.txt_product_name.text = item.productInfos[0].productName
            helper.itemView.txt_refund_num.text = "退货数量：${CommonUitls.formatOptionalDecimal(item.productInfos[0].productNum)}"
        } else {
            helper.itemView.txt_product_name.visibility = View.GONE
            helper.itemView.txt_refund_num.visibility = View.GONE
        }

        helper.itemView.txt_status.text = item.refundStatusText()
        val refundStatusDesc:String = item.refundStatusDesc()
        // An empty description hides the whole status block.
        helper.itemView.ll_status.visibility = if(refundStatusDesc.isEmpty()) View.GONE else View.VISIBLE
        helper.itemView.txt_status_desc.text = refundStatusDesc
        // Only status 5 gets points text appended after its description.
        if(item.refundBillStatus == 5){
            appendIntegralText(helper.itemView.txt_status_desc, item.totalAmount, item.integralAmount, "积分")
        }

        // Status 1 shows both buttons. Type 3 with status 2, or type 1 with status 4, shows only
        // the positive button. Any other pair, for example type 1 with status 2, hides both.
        if (item.refundBillStatus == 1) {
            helper.itemView.txt_positive.text = "审核"
            helper.itemView.txt_positive.visibility = View.VISIBLE
            helper.itemView.txt_negative.visibility = View.VISIBLE
        } else if ((item.refundBillType == 3 && item.refundBillStatus == 2) || (item.refundBillType == 1 && item.refundBillStatus == 4)) {
            helper.itemView.txt_positive.text = "退款"
            helper.itemView.txt_positive.visibility = View.VISIBLE
            helper.itemView.txt_negative.visibility = View.GONE
        } else {
            helper.itemView.txt_positive.visibility = View.GONE
            helper.itemView.txt_negative.visibility = View.GONE
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.itemView.recyclerView.apply {
            // Inside apply, id is the picture list's own id, so taps on it reach the child click
            // listener.
            holder.addOnClickListener(id)
            adapter = AfterSalesPictureAdapter()
            addItemDecoration(SimpleDecoration(0, ViewUtils.dpToPx(context, 6f)))
        }
        holder.itemView.recyclerView.setOnTouchListener(ChildTouchListener(holder.itemView))
        holder.addOnClickListener(holder.itemView.txt_positive.id)
        holder.addOnClickListener(holder.itemView.txt_negative.id)
        return holder
    }

    private inner class AfterSalesPictureAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mall_item_aftersales_picture) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.itemView as ImageView
            // The same placeholder covers loading and failure; centerCrop fills the square cell.
            GlideApp.with(mContext).load(item).error(R.drawable.mall_ic_product_placeholder).placeholder(R.drawable.mall_ic_product_placeholder).centerCrop().into(imageView)
        }
    }
}
