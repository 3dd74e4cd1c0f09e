/*
 * Lists an order's detail lines for a refund, each with a check mark, product info, returnable
 * quantity and an editable refund quantity with minus and plus buttons. setNewData first fills
 * every line's refundNumEdit with its returnableNum, and convert draws each row from that model.
 * The text watcher added in onCreateDefViewHolder writes typed quantities back into the same model
 * objects. Lines with productType 9 also list their components in a nested
 * RefundAssemblyGoodAdapter and are passed to AverageAssemblyUtil and rebound on each quantity
 * change. setRefundMode switches every row to a read-only, all-selected display.
 */
package com.pelvatix.ris_mobile.search.adapter

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.invisible
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil
import com.pelvatix.ris_mobile.util.CommonUitls
import com.pelvatix.ris_mobile.util.toScaledString

import java.math.BigDecimal

/**
 * focusChangeListener is attached to every row's quantity field. Minus and plus taps are exposed
 * as child clicks for the owner to handle.
 */
class RefundGoodAdapter(private val focusChangeListener: View.OnFocusChangeListener) : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_refund_good) {
    /**
     * True after setRefundMode switches to the read-only display labelled 退货; false gives the
     * editable 可退 display.
     */
    private var isRefundLabel = false
    /**
     * Gets a fresh adapter on each convert, so it always refers to the nested adapter of the most
     * recently bound row.
     */
    lateinit var assemblyAdapter: RefundAssemblyGoodAdapter
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.itemView.apply {
            // The nested component list is rebuilt on every bind. Its own scrolling is turned off
            // so it grows with the row inside the outer list, and its layout requests are
            // suppressed.
            val recyclerView = findViewById<RecyclerView>(R.id.assembly_recyclerview)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // nested list must not scroll on its own
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            assemblyAdapter = RefundAssemblyGoodAdapter()
            recyclerView.adapter = assemblyAdapter
            recyclerView.suppressLayout(true)
            val checkFlag = findViewById<AppCompatImageView>(R.id.img_check_flag)
            // Restores the drawable saved as a tag in onCreateDefViewHolder. This is needed
            // because the non-returnable branch below replaces it with a gray image, and holders
            // are recycled between rows.
            checkFlag.setImageDrawable(checkFlag.getTag(R.id.img_check_flag) as Drawable?)
            // In refund-label mode every line is also forced selected in the model. The row
            // ignores clicks and the quantity controls are hidden.
            if (isRefundLabel) {
                holder.itemView.isClickable = false
                findViewById<AppCompatImageView>(R.id.img_check_flag).isSelected = true
                item.isSelected = true
                findViewById<Group>(R.id.group_product_num).invisible()
            } else {
                // A line with exactly 0.0 returnable gets the gray check, no click and no quantity
                // controls. Returnable weighed lines stay clickable but hide the controls, so only
                // non-weighed lines show the count editor.
                if (item.returnableNum != 0.0) {
                    //计重
                    if (item.isWeigh == 1) {
                        findViewById<Group>(R.id.group_product_num).invisible()
                    } else {
                        findViewById<Group>(R.id.group_product_num).visible()
                    }
                    holder.itemView.isClickable = true
                    findViewById<AppCompatImageView>(R.id.img_check_flag).isSelected = item.isSelected
                } else {
                    holder.itemView.isClickable = false
                    findViewById<AppCompatImageView>(R.id.img_check_flag).setImageResource(R.drawable.mall_gray_solid_select)
                    findViewById<Group>(R.id.group_product_num).invisible()
                }
            }
            findViewById<AppCompatTextView>(R.id.txt_product_name).text = item.productName
            //设置赠品标识
            if (item.isGift == 1) {
                findViewById<AppCompatTextView>(R.id.txt_product_tag).text = "赠品"
                findViewById<AppCompatTextView>(R.id.txt_product_tag).visible()
                findViewById<RecyclerView>(R.id.assembly_recyclerview).visibility = View.GONE
            } else {
                //设置组合标识
                if (!item.goodsAssemblyList.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.txt_product_tag).text = "组合"
                    findViewById<AppCompatTextView>(R.id.txt_product_tag).visible()
                    findViewById<RecyclerView>(R.id.assembly_recyclerview).visibility = View.VISIBLE
                    assemblyAdapter.setNewData(item.goodsAssemblyList)
                } else {
                    findViewById<AppCompatTextView>(R.id.txt_product_tag).gone()
                    findViewById<RecyclerView>(R.id.assembly_recyclerview).visibility = View.GONE
                }
            }
            // The spec row is hidden when productSpec is empty, though its text is still set.
            findViewById<AppCompatTextView>(R.id.txt_product_spec).visibility = if (item.productSpec.isEmpty()) View.GONE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.txt_product_spec).text = context.getString(R.string.good_spec, item.productSpec)
            findViewById<AppCompatTextView>(R.id.txt_product_price).text = context.getString(R.string.good_price_unit, item.goodsSalePrice.toScaledString(2), item.saleUnit)
            // Non-weighed quantities go through CommonUitls.formatNumber. Weighed ones go via
            // toString into BigDecimal and show three decimals, e.g. 1.25 → 1.250.
            findViewById<AppCompatTextView>(R.id.txt_refundable_num).text = if (isRefundLabel) {
                "退货：${
                if (item.isWeigh == 0) CommonUitls.formatNumber(item.returnableNum)
                else BigDecimal(item.returnableNum.toString()).toScaledString(3)
                }"
            } else {
                "可退：${
                if (item.isWeigh == 0) CommonUitls.formatNumber(item.returnableNum)
                else BigDecimal(item.returnableNum.toString()).toScaledString(3)
                }"
            }
            val refundEdit = findViewById<AppCompatEditText>(R.id.edit_refund_num)
            // Writes the field only when its parsed value differs from the model. A rebind during
            // typing happens because the watcher calls notifyItemChanged for productType 9, and
            // this check keeps the user's text and cursor instead of replacing them.
            if (CommonUitls.parseNumber(refundEdit.text.toString()) != item.refundNumEdit) {
                refundEdit.setText(CommonUitls.formatNumber(item.refundNumEdit))
            }
            //保存数据
            findViewById<AppCompatEditText>(R.id.edit_refund_num).tag = holder.adapterPosition
            findViewById<AppCompatEditText>(R.id.edit_refund_num).setSelectAllOnFocus(true)
            findViewById<AppCompatTextView>(R.id.tv_source_code).text = item.getShowCode()
            // Plus is disabled once the refund quantity reaches the returnable quantity. For
            // example, returnable 3 and edit 3 give a difference of 0, so the button is disabled
            // and dimmed to 30%.
            if (CommonUitls.isNonPositive(item.returnableNum - item.refundNumEdit)) {
                findViewById<AppCompatImageView>(R.id.img_plus).isEnabled = false
                findViewById<AppCompatImageView>(R.id.img_plus).alpha = 0.3f
            } else {
                findViewById<AppCompatImageView>(R.id.img_plus).isEnabled = true
                findViewById<AppCompatImageView>(R.id.img_plus).alpha = 1f
            }
            // Minus is disabled at a quantity of 1 or less (1.0 − 1.0 = 0), so stepping down stops
            // at one.
            if (CommonUitls.isNonPositive(item.refundNumEdit - 1.0))  {
                findViewById<ImageView>(R.id.img_minus).isEnabled = false
                findViewById<ImageView>(R.id.img_minus).alpha = 0.3f
            } else {
                findViewById<ImageView>(R.id.img_minus).isEnabled = true
                findViewById<ImageView>(R.id.img_minus).alpha = 1f
            }
            // layoutPosition counts header views, so the divider is hidden only on the row whose
            // position equals data.size. With one header and 3 items, that is the last item at
            // position 3.
            if (holder.layoutPosition != data.size) {
                findViewById<View>(R.id.view_line).visible()
            } else {
                findViewById<View>(R.id.view_line).gone()
            }
            // The product image shows the default cover while loading and when loading fails.
            Glide.with(context)
                    .load(item.productImgPath)
                    .error(R.mipmap.icon_good_default_cover)
                    .placeholder(R.mipmap.icon_good_default_cover)
                    .centerCrop()
                    .into(findViewById<AppCompatImageView>(R.id.img_product))
        }
    }

    /**
     * Changes the display mode and rebinds all rows so every line picks up the new selection state
     * and label.
     */
    fun setRefundMode(refundLable: Boolean) {
        isRefundLabel = refundLable
        notifyDataSetChanged()
    }

    /**
     * Listeners are attached here, once per holder, rather than in convert, so recycled holders
     * never collect duplicate text watchers.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        baseViewHolder.addOnClickListener(R.id.img_minus)
        baseViewHolder.addOnClickListener(R.id.img_plus)
        val checkFlag = baseViewHolder.itemView.findViewById<AppCompatImageView>(R.id.img_check_flag)
        // Keeps the layout's original check drawable, keyed by the view's own id, so convert can
        // restore it.
        checkFlag.setTag(R.id.img_check_flag, checkFlag.drawable)
        baseViewHolder.itemView.findViewById<AppCompatEditText>(R.id.edit_refund_num).onFocusChangeListener = focusChangeListener
        baseViewHolder.itemView.findViewById<AppCompatEditText>(R.id.edit_refund_num).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // adapterPosition includes header views, hence the headerLayoutCount offset. A
                // position with no matching item, such as a detached holder's, makes getItem
                // return null, and the edit is ignored.
                val item = getItem(baseViewHolder.adapterPosition - headerLayoutCount) ?: return
                val weigh = item.isWeigh
                // non-weighed goods only accept whole numbers
                if (weigh == 0 && s.contains(".")) {
                    // Cuts everything from the first dot on, e.g. 12.5 → 12. Editing s here fires
                    // this callback again with the trimmed text.
                    s.delete(s.indexOf("."), s.length)
                }
                val numString = s.toString()
                val count = CommonUitls.parseNumber(numString)
                // The model is updated only on a real change. A productType 9 line is passed to
                // AverageAssemblyUtil.averageBackAmtAssembly and rebound, so its nested list and
                // buttons reflect the new value. Other lines are not rebound here, so their plus
                // and minus states refresh on the next bind.
                if (count != item.refundNumEdit) {
                    item.refundNumEdit = count
                    if (item.productType == 9) {
                        AverageAssemblyUtil.averageBackAmtAssembly(item)
                        notifyItemChanged(baseViewHolder.adapterPosition)
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        return baseViewHolder
    }

    /**
     * Every incoming line starts with its full returnable quantity as its refund quantity, and for
     * productType 9 each component does too, before the base adapter stores the list. Null or
     * empty lists pass through unchanged.
     */
    override fun setNewData(data: MutableList<OrderDetailModel>?) {
        if (!data.isNullOrEmpty()) {
            data.forEach {
                it.refundNumEdit = it.returnableNum
                if(it.productType == 9) {
                    it.goodsAssemblyList.forEach { assemblyGood ->
                        assemblyGood.refundNumEdit = assemblyGood.returnableNum
                    }
                }
            }
        }
        super.setNewData(data)
    }
}
