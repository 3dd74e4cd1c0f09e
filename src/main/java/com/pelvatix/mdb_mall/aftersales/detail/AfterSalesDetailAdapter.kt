/*
 * Binds after-sales detail rows, where each ProductResp row shows its picture, code, name, spec,
 * price with integral text, signed and returned quantities, refund amount, a tag, and a nested
 * list of its child products. onCreateDefViewHolder builds each holder's nested RecyclerView once
 * and installs an AfterSalesGoodsDetailAdapter in it. convert, which runs later for every bind,
 * casts that adapter back and hands it the row's child products, so it depends on the holder
 * having been created here. The inner adapter renders each child as a prefixed name plus its
 * returned quantity.
 */
package com.pelvatix.mdb_mall.aftersales.detail

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.appendIntegralText
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.supplychain.base.GlideApp
import com.pelvatix.supplychain.base.model.mall.ProductResp
import com.pelvatix.supplychain.base.widget.SimpleDecoration
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ViewUtils

class AfterSalesDetailAdapter :
    BaseQuickAdapter<ProductResp, BaseViewHolder>(R.layout.mall_item_aftersales_detail) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProductResp) {
        helper.itemView.apply {
            val pictureUrl = item.pictureUrl
            // The same placeholder drawable is used while loading and on error, so a missing or
            // failed picture looks like one still loading.
            GlideApp.with(mContext)
                .load(pictureUrl)
                .error(R.drawable.mall_ic_product_placeholder)
                .placeholder(R.drawable.mall_ic_product_placeholder)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.img_product_figure))
            findViewById<TextView>(R.id.txt_product_code).text = item.productCode
            findViewById<TextView>(R.id.txt_product_name).text = item.productName
            // Only visibility is decided here; the text is written on the next line whether or not
            // the view is hidden.
            findViewById<TextView>(R.id.txt_product_spec).apply {
                val productSpeck = item.productSpec
                visibility = if (productSpeck.isEmpty()) View.GONE else View.VISIBLE
            }
            findViewById<TextView>(R.id.txt_product_spec).text = "（${item.productSpec}）"
            // The text is built in three steps: price, then appendIntegralText, then the unit,
            // e.g. with saleUnitName "箱" the text ends in "/箱". The unit must be appended last so
            // that it follows whatever appendIntegralText adds.
            findViewById<TextView>(R.id.txt_product_price).apply {
                text = "¥${CommonUitls.formatCurrency(item.returnablePrice)}"
                appendIntegralText(this, item.returnablePrice, item.integralAmount, "积分")
                text = "$text/${item.saleUnitName}"
            }
            findViewById<TextView>(R.id.txt_sign_num).text = "签收：${CommonUitls.formatCompact(item.productNumtotal)}"
            findViewById<TextView>(R.id.txt_main_refund_num).text = "退货：${CommonUitls.formatCompact(item.productNum)}"
            // Unlike the price line, the amount has no "¥" prefix, and it uses transactionAmount
            // rather than returnablePrice.
            findViewById<TextView>(R.id.txt_refund_amount).apply {
                text = CommonUitls.formatCurrency(item.transactionAmount)
                val productNum = item.productNum
                val integralAmount = item.integralAmount
                // integral per unit times the returned quantity
                appendIntegralText(this, item.transactionAmount, (integralAmount * productNum).toInt(), "积分")
            }

            val tag = findViewById<TextView>(R.id.txt_product_tag)
            val childProducts = item.childProducts
            // The gift check comes first, so a gift that also has child products is tagged "赠品",
            // not "组合". A tag only hides when the row is neither a gift nor has children.
            if (item.isGift == 1) {
                tag.text = "赠品"
                tag.setVisible()
            } else if (childProducts.isNullOrEmpty()) {
                tag.setGone()
            } else {
                tag.text = "组合"
                tag.setVisible()
            }

            // Hiding the list when there are no children matters because holders are recycled and
            // the list could otherwise still show an earlier row's children.
            if (childProducts.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                (findViewById<RecyclerView>(R.id.recyclerView).adapter as AfterSalesGoodsDetailAdapter).setNewData(
                    item.childProducts
                )
            }
        }
    }

    /**
     * The nested list is set up once per holder, not in convert, so a recycled holder keeps its
     * adapter and decoration and only receives new data.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // the nested list never scrolls on its own; the outer list does
            layoutManager = object : LinearLayoutManager(parent.context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = AfterSalesGoodsDetailAdapter()
            // Adds a SimpleDecoration built with 0 and 6dp converted to pixels for this context.
            addItemDecoration(SimpleDecoration(0, ViewUtils.dpToPx(parent.context, 6f)))
        }
        return holder
    }

    /**
     * Being inner, each instance holds a reference to the enclosing AfterSalesDetailAdapter.
     */
    inner class AfterSalesGoodsDetailAdapter :
        BaseQuickAdapter<ProductResp, BaseViewHolder>(R.layout.mall_item_aftersales_goods_details) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: ProductResp) {
            helper.itemView.apply {
                // Child rows show only the prefixed name and the returned quantity, with no price
                // or picture.
                findViewById<TextView>(R.id.txt_product_name).text = "[明细]${item.productName}"
                findViewById<TextView>(R.id.txt_refund_num).text = "退货：${CommonUitls.formatCompact(item.productNum)}"
            }
        }
    }
}
