/*
 * Binds order line items (ProductResp) into rows whose shown and hidden parts depend on two flags,
 * orderStatus and editable, which setData stores before handing the list to the base adapter. Each
 * row holds a nested, non-scrolling list of child products, built once per view holder together
 * with a text watcher on the prepare-quantity box. The watcher writes what the user types back
 * into the bound item's productNumEdit. It drops decimals for non-weighed items and shows a hint
 * when the value exceeds the ordered quantity. setData first resets every productNumEdit to
 * oldProductNum, so each edit box starts from the ordered amount.
 */
package com.pelvatix.mdb_mall.order.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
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

class OrderDetailAdapter: BaseQuickAdapter<ProductResp, BaseViewHolder>(R.layout.mall_item_order_detail) {
    /**
     * When true, the subtotal is hidden and the quantity box accepts input; the nested adapter
     * also reads this flag.
     */
    internal var editable = false
    /**
     * Status 2 shows the quantity box, values above 2 show the prepared count, and the nested
     * adapter checks the range 3..6.
     */
    internal var orderStatus = 0

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProductResp) = helper.itemView.run {
        // The ordered count is hidden only for status 2 when not editable; status 2 with editing
        // on still shows it.
        findViewById<TextView>(R.id.txt_order_num).visibility = if (orderStatus == 2 && !editable) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.txt_prepare_num).visibility = if (orderStatus > 2) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.txt_subtotal).visibility = if (editable) View.GONE else View.VISIBLE

        val llTagGroup = findViewById<LinearLayout>(R.id.ll_tag_group)
        // Rows are recycled, so old tags are removed and the group hidden; addTag makes it visible
        // again once a tag is added.
        llTagGroup.removeAllViews()
        llTagGroup.setGone()
        if (item.isGift == 1) addTag(llTagGroup, "赠品")
        if (!item.childProducts.isNullOrEmpty()) addTag(llTagGroup, "组合")
        if (item.isCommodityCoupon == 1) addTag(llTagGroup, "商品券")

        if (item.childProducts.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            (findViewById<RecyclerView>(R.id.recyclerView).adapter as OrderGoodsDetailAdapter).setNewData(item.childProducts)
        }

        if (orderStatus == 2) {
            findViewById<TextView>(R.id.txt_unit).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edit_prepare_num).visibility = View.VISIBLE
            // Gifts and non-editable rows use INVISIBLE rather than GONE, so the label and
            // background keep their space and rows stay aligned.
            if (!editable || item.isGift == 1) {
                findViewById<View>(R.id.bg_prepare_num).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.txt_prepare_num_label).visibility = View.INVISIBLE
            } else {
                findViewById<View>(R.id.bg_prepare_num).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_prepare_num_label).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.txt_unit).visibility = View.GONE
            findViewById<EditText>(R.id.edit_prepare_num).visibility = View.GONE
            findViewById<View>(R.id.bg_prepare_num).visibility = View.GONE
            findViewById<TextView>(R.id.txt_prepare_num_label).visibility = View.GONE
        }

        findViewById<TextView>(R.id.txt_product_name).text = item.productName
        findViewById<TextView>(R.id.txt_product_spec).visibility = if (item.productSpec.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.txt_product_spec).text = "（${item.productSpec}）"
        findViewById<TextView>(R.id.txt_product_code).text = item.productCode
        findViewById<TextView>(R.id.txt_product_price).text = "¥${CommonUitls.formatCurrency(item.unitPrice)}"
        // The price text is built in three steps: currency, then the integral part appended, then
        // the unit appended by reading the text back, so the unit always ends the line.
        findViewById<TextView>(R.id.txt_product_price).appendIntegralText(item.unitPrice, item.integralAmount, "积分")
        findViewById<TextView>(R.id.txt_product_price).text = "${findViewById<TextView>(R.id.txt_product_price).text}/${item.saleUnitName}"
        findViewById<TextView>(R.id.txt_subtotal).text = "小计：¥${CommonUitls.formatCurrency(item.subtotalAmount)}"
        // The subtotal integral is productNum times integralAmount converted with toInt, e.g. 2 ×
        // 5 gives 10.
        findViewById<TextView>(R.id.txt_subtotal).appendIntegralText(item.subtotalAmount, CommonUitls.multiply(item.productNum, item.integralAmount.toDouble()).toInt(), "积分")
        findViewById<TextView>(R.id.txt_order_num).text = "下单：${CommonUitls.formatCompact(item.oldProductNum)}"
        findViewById<TextView>(R.id.txt_prepare_num).text = "备货：${CommonUitls.formatCompact(item.productNum)}"
        findViewById<TextView>(R.id.txt_unit).text = item.saleUnitName
        findViewById<EditText>(R.id.edit_prepare_num).isEnabled = editable
        // setText here fires the watcher added in onCreateDefViewHolder, which parses the value
        // back into the item.
        findViewById<EditText>(R.id.edit_prepare_num).setText(CommonUitls.formatCompact(item.productNumEdit))
        GlideApp.with(mContext)
                .load(item.pictureUrl)
                .error(R.drawable.mall_ic_product_placeholder)
                .placeholder(R.drawable.mall_ic_product_placeholder)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.img_product_figure))

        // run returns its last expression, and convert must return Unit.
        Unit
    }

    /**
     * Adds one orange tag with 4dp side padding; every tag after the first gets an 8dp left
     * margin.
     */
    private fun addTag(layout: LinearLayout, title: String) = TextView(layout.context).also { txt ->
        layout.setVisible()
        txt.setBackgroundResource(R.drawable.mall_bg_radius_3_stroke_0_5_ff762d)
        txt.setPadding(ViewUtils.dpToPx(txt.context, 4f), 0, ViewUtils.dpToPx(txt.context, 4f), 0)
        txt.setTextColor(Color.parseColor("#ffff762d"))
        txt.text = title
        txt.textSize = 10f

        val margin = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (layout.childCount != 0) margin.leftMargin = ViewUtils.dpToPx(txt.context, 8f)
        layout.addView(txt, margin)
    }

    /**
     * The flags are stored before setNewData so the rebind sees them; any earlier quantity edits
     * are overwritten with the ordered amounts.
     */
    fun setData(data: List<ProductResp>, editable: Boolean, orderStatus: Int) {
        this.editable = editable
        this.orderStatus = orderStatus

        if (data.isNotEmpty()) {
            data.forEach {
                it.productNumEdit = it.oldProductNum
            }
        }
        super.setNewData(data)
    }

    /**
     * Runs once per holder, so the nested adapter and the text watcher are not stacked up again on
     * every rebind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // Vertical scrolling is disabled so the inner list lays out all children inside the
            // outer row instead of scrolling on its own.
            layoutManager = object : LinearLayoutManager(parent.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = OrderGoodsDetailAdapter()
            addItemDecoration(SimpleDecoration(0, ViewUtils.dpToPx(parent.context, 6f)))
        }
        holder.itemView.findViewById<EditText>(R.id.edit_prepare_num).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The adapter position is shifted by the header count to get the data index;
                // without an item the watcher does nothing.
                val resp = getItem(holder.adapterPosition - headerLayoutCount) ?: return
                if (resp.isWeigh == 0) { //不是称重
                    // For non-weighed items everything from the first dot is deleted, e.g. "3.7"
                    // becomes "3".
                    if (s.contains(".")) {
                        s.delete(s.indexOf("."), s.length)
                    }
                }
                val edit = CommonUitls.parseYuanAmount(s.toString())
                // For example, with 5 ordered, typing 6 shows the hint and typing 5 hides it.
                if (edit > resp.oldProductNum) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_prepare_hint).setVisible()
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_prepare_hint).setGone()
                }
                // productNumEdit is written only when the parsed value differs.
                if (edit != resp.productNumEdit) {
                    resp.productNumEdit = edit
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        return holder
    }

    /**
     * It is an inner class so it can read the outer adapter's orderStatus and editable.
     */
    inner class OrderGoodsDetailAdapter : BaseQuickAdapter<ProductResp, BaseViewHolder>(R.layout.mall_item_order_goods_details) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: ProductResp) = helper.itemView.run {
            findViewById<TextView>(R.id.txt_product_name).text = "[明细]" + item.productName
            // Statuses 3 to 6, or edit mode, show labelled ordered and prepared counts; otherwise
            // only the ordered count with its unit is shown.
            if (orderStatus in 3..6 || editable) {
                findViewById<TextView>(R.id.txt_order_num).text = "下单：${CommonUitls.formatCompact(item.oldProductNum)}"
                findViewById<TextView>(R.id.txt_prepare_num).text = "备货：${CommonUitls.formatCompact(item.productNum)}${item.saleUnitName}"
                findViewById<TextView>(R.id.txt_prepare_num).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.txt_prepare_num).visibility = View.GONE
                findViewById<TextView>(R.id.txt_order_num).text = "${CommonUitls.formatCompact(item.oldProductNum)}${item.saleUnitName}"
            }

            Unit
        }
    }
}
