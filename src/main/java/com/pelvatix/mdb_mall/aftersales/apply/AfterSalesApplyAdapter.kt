/*
 * Binds the product rows of an after-sales application list. Each row has a check mark, a refund
 * quantity editor with plus and minus buttons, price and tag text, and a nested non-scrolling list
 * of child items for combination products. Three paths write each ProductResp's refundNumEdit: the
 * button clicks set up in init, the TextWatcher added per holder in onCreateDefViewHolder, and
 * setNewData, which resets each item to its returnable amount. convert reads that shared state
 * back on every rebind, and setRefundMode switches all rows to a fixed, selected display.
 */
package com.pelvatix.mdb_mall.aftersales.apply

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.appendIntegralText
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setInvisible
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.supplychain.base.GlideApp
import com.pelvatix.supplychain.base.model.mall.ProductResp
import com.pelvatix.supplychain.base.widget.SimpleDecoration
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ViewUtils

import kotlinx.android.synthetic.main.mall_item_aftersales_apply.view.*
import kotlinx.android.synthetic.main.mall_item_aftersales_goods_details.view.txt_refund_num

/**
 * focusChangeListener is attached to the quantity field of every row created.
 */
class AfterSalesApplyAdapter(val focusChangeListener: View.OnFocusChangeListener) :
    BaseQuickAdapter<ProductResp, BaseViewHolder>(R.layout.mall_item_aftersales_apply) {

    /**
     * When true, every row is shown and stored as selected and made unclickable. It is changed
     * only through setRefundMode, which rebinds all rows.
     */
    private var refundMode = false

    init {
        // This only fires for plus and minus because onCreateDefViewHolder registers those two
        // views as click children. The count moves by exactly 1.0 with no bound check here; the
        // bounds come from convert disabling each button at its limit, and notifyItemChanged
        // rebinds the row so that happens.
        onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { _adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val item = getItem(position) ?: return@OnItemChildClickListener
                if (view.id == R.id.img_plus) {
                    //增加数量
                    item.refundNumEdit += 1.0
                } else if (view.id == R.id.img_minus) {
                    //减少数量
                    item.refundNumEdit = item.refundNumEdit - 1.0
                }
                notifyItemChanged(position)
            }
        onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val item = getItem(position) ?: return@OnItemClickListener
                // convert sets isClickable to false in refund mode and for rows with nothing
                // returnable.
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
            }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProductResp) {
        val itemView = helper.itemView
        // There are three display cases: refund mode, returnable rows and rows with zero
        // returnable. The first two restore the original check drawable saved in the tag, because
        // a recycled view may still show the gray image set by the third case.
        if (refundMode) {
            itemView.isClickable = false
            itemView.img_check_flag.setImageDrawable(itemView.img_check_flag.tag as? Drawable)
            itemView.img_check_flag.isSelected = true
            // Refund mode also writes the selection into the data, so each bound item counts as
            // selected.
            item.isSelected = true
            itemView.et_product_num.setInvisible()
        } else if (item.returnableNum != 0.0) {
            helper.itemView.isClickable = true
            itemView.img_check_flag.setImageDrawable(itemView.img_check_flag.tag as? Drawable)
            itemView.img_check_flag.isSelected = item.isSelected
            itemView.et_product_num.setVisible()
        } else {
            helper.itemView.isClickable = false
            itemView.img_check_flag.setImageResource(R.drawable.mall_gray_solid_select)
            itemView.et_product_num.setInvisible()
        }
        itemView.txt_product_name.text = item.productName

        // Gift rows take the gift tag and never show the nested list, even when childProducts is
        // set. Other rows show the combination tag and child items only when childProducts is
        // non-empty.
        if (item.isGift == 1) {
            itemView.txt_product_tag.text = "赠品"
            itemView.txt_product_tag.setVisible()
            itemView.recyclerView.visibility = View.GONE
        } else {
            if (item.childProducts?.isNotEmpty() == true) {
                itemView.txt_product_tag.text = "组合"
                itemView.txt_product_tag.setVisible()
                itemView.recyclerView.visibility = View.VISIBLE
                (itemView.recyclerView.adapter as AfterSalesApplyGoodsDetailAdapter).setNewData(
                    item.childProducts
                )
            } else {
                itemView.txt_product_tag.setGone()
                itemView.recyclerView.visibility = View.GONE
            }
        }
        itemView.txt_product_spec.visibility =
            if (item.productSpec.isEmpty()) View.GONE else View.VISIBLE
        // The spec text is set even when hidden, wrapped in full-width parentheses.
        itemView.txt_product_spec.text = "（${item.productSpec}）"
        itemView.txt_product_code.text = item.productCode
        // The price is built in three steps on the same view: currency first, then
        // appendIntegralText adds the points part, then the sale unit follows a slash. Keep this
        // order so the unit ends up last.
        itemView.txt_product_price.text = "¥" + CommonUitls.formatCurrency(item.unitPrice)
        appendIntegralText(
            itemView.txt_product_price,
            item.unitPrice,
            item.integralAmount,
            "积分"
        )
        itemView.txt_product_price.text =
            "${itemView.txt_product_price.text}/${item.saleUnitName}"
        itemView.txt_refundable_num.text = if (refundMode) {
            "退货：" + CommonUitls.formatCompact(item.returnableNum)
        } else {
            "可退：" + CommonUitls.formatCompact(item.returnableNum)
        }
        // Setting the text fires the TextWatcher added in onCreateDefViewHolder, which parses it
        // back into refundNumEdit. The tag holds the row's adapter position, so code given only
        // this field can tell which row it belongs to.
        itemView.edit_refund_num.setText(CommonUitls.formatCompact(item.refundNumEdit))
        itemView.edit_refund_num.tag = helper.adapterPosition

        // Equality is checked through isZero on the difference, not with ==. For example, with
        // returnable 3 and edit 3, plus is disabled and dimmed to 0.3; with edit 2, it is enabled.
        if (CommonUitls.isZero(item.returnableNum - item.refundNumEdit)) {
            itemView.img_plus.isEnabled = false
            itemView.img_plus.alpha = 0.3f
        } else {
            itemView.img_plus.isEnabled = true
            itemView.img_plus.alpha = 1.0f
        }

        // Minus is disabled at exactly 1, so the buttons never step a quantity below one.
        if (CommonUitls.isZero(item.refundNumEdit - 1)) {
            itemView.img_minus.isEnabled = false
            itemView.img_minus.alpha = 0.3f
        } else {
            itemView.img_minus.isEnabled = true
            itemView.img_minus.alpha = 1.0f
        }

        GlideApp.with(mContext).load(item.pictureUrl)
            .error(R.drawable.mall_ic_product_placeholder)
            .placeholder(R.drawable.mall_ic_product_placeholder)
            .centerCrop().into(itemView.img_product_figure)
    }

    /**
     * Rebinds every row because the mode affects clickability, selection and the quantity label of
     * all of them.
     */
    fun setRefundMode(refundMode: Boolean) {
        this.refundMode = refundMode
        notifyDataSetChanged()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val itemView = holder.itemView
        itemView.edit_refund_num.onFocusChangeListener = focusChangeListener
        // Saves the layout's original check drawable so convert can restore it after the gray
        // variant has replaced it.
        itemView.img_check_flag.tag = itemView.img_check_flag.drawable
        itemView.recyclerView.isNestedScrollingEnabled = false
        itemView.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // The nested list never scrolls itself, so scrolling stays with the outer list.
        itemView.recyclerView.layoutManager =
            object : LinearLayoutManager(parent.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        // Each holder owns one nested adapter, which convert casts back to this type and fills
        // with the row's childProducts.
        itemView.recyclerView.adapter = AfterSalesApplyGoodsDetailAdapter()
        itemView.recyclerView.addItemDecoration(
            SimpleDecoration(
                0,
                ViewUtils.dp2px(
                    parent.context,
                    6f
                )
            )
        )
        itemView.edit_refund_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The position is read at each edit, not captured at creation, because the holder
                // is reused for other rows. The header count is subtracted to get the data index.
                // If no item exists at that index, the edit is ignored.
                val item =
                    getItem(holder.adapterPosition - headerLayoutCount) ?: return
                val weigh = item.isWeigh
                // For items with isWeigh 0, everything from the first dot onward is deleted, so
                // "2.5" becomes "2". The delete fires this callback again, this time with no dot
                // left.
                if (weigh == 0) {
                    if (s.contains(".")) {
                        s.delete(s.indexOf("."), s.length)
                    }
                }
                val yuanAmount = CommonUitls.parseYuanAmount(s.toString())
                // Only the data is written here; the plus and minus states are recomputed on the
                // next convert.
                if (yuanAmount != item.refundNumEdit) {
                    item.refundNumEdit = yuanAmount
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // These registrations make the child click listener set in init receive taps on the two
        // buttons.
        holder.addOnClickListener(R.id.img_minus)
        holder.addOnClickListener(R.id.img_plus)
        return holder
    }

    override fun setNewData(data: MutableList<ProductResp>?) {
        // Each new item starts with its full returnable amount as the refund quantity. For
        // example, returnable 4 shows 4, with plus disabled. Null or empty data is passed on
        // unchanged.
        data?.takeIf { it.isNotEmpty() }?.let {
            for (datum in it) {
                datum.refundNumEdit = datum.returnableNum
            }
        }
        super.setNewData(data)
    }

    /**
     * Nested rows show each child product with a detail prefix, and its productNum as the return
     * quantity.
     */
    inner class AfterSalesApplyGoodsDetailAdapter :
        BaseQuickAdapter<ProductResp, BaseViewHolder>(R.layout.mall_item_aftersales_goods_details) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: ProductResp) {
            val itemView = helper.itemView
            itemView.txt_product_name.text =
                "[明细]" + item.productName
            itemView.txt_refund_num.text =
                "退货：" + CommonUitls.formatCompact(item.productNum)
        }
    }
}
