/*
 * Binds each refunded order line into a card showing the product image, name, spec, unit price,
 * refund quantity and line amount. Each card holds a nested list of assembly goods. That list is
 * built once when the view holder is created, and on each bind it is refilled or hidden depending
 * on whether the item is a gift, a single product or a combination.
 */
package com.pelvatix.ris_mobile.search.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hideView
import com.pelvatix.ris_mobile.ris_base.extension.showView
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.CommonUitls
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.widget.SimpleDecoration

class RefundVerifyAdapter: BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_refund_verify) {

    /**
     * The nested list is set up once per created holder, not on every bind. Later, convert only
     * swaps its data through the adapter attached here.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemViewHolder = super.onCreateDefViewHolder(parent, viewType)
        itemViewHolder.itemView.findViewById<RecyclerView>(R.id.assembly_recyclerview).apply {
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // The inner layout manager refuses vertical scrolling, and nested scrolling is turned
            // off, so the inner list scrolls with the outer card.
            layoutManager = object : LinearLayoutManager(parent.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = RefundAssemblyGoodAdapter()
            // The decoration takes 0 and 6 dp converted to pixels.
            addItemDecoration(SimpleDecoration(0, dpToPx(6).toInt()))
        }
        return itemViewHolder
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.itemView.apply {
            // 赠品也是非组合，赠品标签或组合标签
            if((item.isGift) == 1){
                findViewById<AppCompatTextView>(R.id.txt_verify_product_tag).text = "赠品"
                findViewById<AppCompatTextView>(R.id.txt_verify_product_tag).showView()
                findViewById<RecyclerView>(R.id.assembly_recyclerview).visibility = View.GONE
            }
            else if (item.goodsAssemblyList.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.txt_verify_product_tag).hideView()
                findViewById<RecyclerView>(R.id.assembly_recyclerview).visibility = View.GONE
            } else {
                findViewById<AppCompatTextView>(R.id.txt_verify_product_tag).text = "组合"
                findViewById<AppCompatTextView>(R.id.txt_verify_product_tag).showView()
                findViewById<RecyclerView>(R.id.assembly_recyclerview).visibility = View.VISIBLE
                (findViewById<RecyclerView>(R.id.assembly_recyclerview).adapter as RefundAssemblyGoodAdapter)
                    .setNewData(item.goodsAssemblyList)
            }

            findViewById<AppCompatTextView>(R.id.txt_verify_product_spec).run {
                // When the spec is empty, the view is hidden even though its bracketed text is
                // still set.
                visibility = if (item.productSpec.isEmpty()) View.GONE else View.VISIBLE
                text = "（${item.productSpec}）"
            }
            findViewById<AppCompatTextView>(R.id.txt_verify_product_name).text = item.productName
            // The sale price is scaled to 2 decimals and passed with the sale unit into the
            // good_price_unit format string.
            findViewById<AppCompatTextView>(R.id.txt_verify_product_price).text = context.getString(
                R.string.good_price_unit,
                item.goodsSalePrice.toScaledString(2),
                item.saleUnit)
            // Items where isWeigh is 0 use formatCount. Other items show 3 decimal places, built
            // from the number's string form.
            findViewById<AppCompatTextView>(R.id.txt_refundable_num).text = "退x" + "${
                if (item.isWeigh == 0) CommonUitls.formatCount(item.refundNumEdit)
                else (item.refundNumEdit.toString().toBigDecimal().toScaledString(3))
            }"
            // The line amount is the refund quantity times the pay price as a Double, so 2 × 3.5
            // gives 7.0 before formatAmount.
            findViewById<AppCompatTextView>(R.id.txt_product_amount).text = CommonUitls.formatAmount(item.refundNumEdit * item.goodsPayPrice.toDouble())
            findViewById<AppCompatTextView>(R.id.tv_source_code).text = item.getShowCode()
            // The default cover is shown while the image loads and also when loading fails.
            Glide.with(context).load(item.productImgPath)
                .error(R.mipmap.icon_good_default_cover)
                .placeholder(R.mipmap.icon_good_default_cover).centerCrop()
                .into(findViewById<AppCompatImageView>(R.id.img_product))
        }
    }
}
