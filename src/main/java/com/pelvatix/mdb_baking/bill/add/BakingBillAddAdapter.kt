/*
 * Binds a two-level list of purchase templates and their goods: GroupItem rows show a template
 * name and a count, and ChildItem rows show one PurchaseDetail with an editable quantity. refresh
 * wraps each BakingTemplateData in a GroupItem, installs the groups and expands them all. When a
 * quantity changes, the child's watcher writes it into the detail, rebinds the parent group so its
 * count updates, then calls the listener given to setOnNumChangedListener. getDetailCount and
 * getDetailList read back the total count and the nonzero details.
 */
package com.pelvatix.mdb_baking.bill.add

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.INumWatcher
import com.pelvatix.mdb_baking.util.setBakingGoodsNum
import com.pelvatix.mdb_baking.util.visibility
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.util.CommonUitls

internal class BakingBillAddAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    private var listener: (() -> Unit)? = null

    /**
     * Registers one layout per view type; these keys must match what each item's getItemType
     * returns, as ChildItem does with CHILD.
     */
    init {
        addItemType(GROUP, R.layout.baking_item_template_group)
        addItemType(CHILD, R.layout.baking_item_template_child)
    }

    @SuppressLint("SetTextI18n")
    private fun convertChild(helper: BaseViewHolder, item: ChildItem) {
        // Only the last child gets rounded bottom corners, closing the card that an expanded group
        // header opens with rounded top corners.
        if (item.isLast) helper.itemView.setBackgroundResource(R.drawable.baking_bg_white_round_bottom_10)
        else helper.itemView.setBackgroundResource(R.drawable.baking_bg_white)
        helper.itemView.findViewById<TextView>(R.id.txt_goods).text = item.goods.goodsName
        // The description and remark rows are hidden when their value is null or empty.
        helper.itemView.findViewById<TextView>(R.id.txt_desc).visibility = (!item.goods.goodsDesc.isNullOrEmpty()).visibility
        helper.itemView.findViewById<TextView>(R.id.txt_desc).text = "(${item.goods.goodsDesc})"
        helper.itemView.findViewById<TextView>(R.id.txt_detail_remark).visibility = (!item.goods.detailRemark.isNullOrEmpty()).visibility
        helper.itemView.findViewById<TextView>(R.id.txt_detail_remark).text = "备注：${item.goods.detailRemark}"
        // The unit follows the purchase-show-order setting and is reused in the price text, so
        // unit "kg" gives the money symbol, the price, then "/kg".
        val unit = if (UserConfig.isPurchaseShowOrder()) item.goods.orderUnit else item.goods.purchaseUnit
        helper.itemView.findViewById<TextView>(R.id.txt_unit).text = unit
        helper.itemView.findViewById<TextView>(R.id.txt_price).text = "${UserConfig.getMoneySymbol()}${CommonUitls.formatTrimmedNumber(item.goods.goodsPrice, 2)}/$unit"
        // In-transit stock is appended only when onWayNum is nonzero.
        helper.itemView.findViewById<TextView>(R.id.txt_inventory).text =
                if (item.goods.onWayNum == 0.0)
                    "当前库存 ${item.goods.stockNum}"
                else "当前库存 ${item.goods.stockNum} 在途 ${item.goods.onWayNum}"

        val edtGoodsNum = helper.itemView.findViewById<EditText>(R.id.edt_goods)
        // The recycled view may still carry the watcher of its previous item
        if (edtGoodsNum.tag != null && edtGoodsNum.tag is TextWatcher) {
            edtGoodsNum.removeTextChangedListener(edtGoodsNum.tag as TextWatcher)
        }
        // The text is set after the old watcher is removed and before the new one is added, so
        // filling the field during bind does not fire onNumChanged and overwrite a detail's
        // quantity.
        edtGoodsNum.setText(CommonUitls.formatTrimmedNumber(item.goods.showGoodsNum, 8))
        val iNumWatcher = object : INumWatcher() {
            override fun onNumChanged(num: Double) {
                item.goods.setBakingGoodsNum(num)
                // Rebinding the parent row reruns convertGroup, so the header's detail count
                // reflects this edit.
                notifyItemChanged(getParentPosition(item.group))
                listener?.invoke()
            }
        }
        edtGoodsNum.addTextChangedListener(iNumWatcher)
        // The tag keeps this watcher so the next bind of this view can remove it.
        edtGoodsNum.tag = iNumWatcher
    }

    private fun convertGroup(helper: BaseViewHolder, item: GroupItem) {
        // An expanded header rounds only its top to join its children below; a collapsed one is a
        // fully rounded card.
        if (item.isExpanded) helper.itemView.setBackgroundResource(R.drawable.baking_bg_white_round_top_10)
        else helper.itemView.setBackgroundResource(R.drawable.baking_bg_white_round_10)
        helper.itemView.findViewById<TextView>(R.id.txt_template).text = item.template.templateName
        helper.itemView.findViewById<TextView>(R.id.txt_count).text = item.detailCount().toString()
        // The count badge is hidden when the group has no details.
        helper.itemView.findViewById<TextView>(R.id.txt_count).visibility = (item.detailCount() > 0).visibility
        helper.itemView.setOnClickListener {
            // adapterPosition is read at click time rather than bind time, so it stays correct
            // after rows above have been expanded or collapsed.
            if (item.isExpanded) collapse(helper.adapterPosition, false, true)
            else expand(helper.adapterPosition, false, true)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            GROUP -> convertGroup(helper, item as GroupItem)
            CHILD -> convertChild(helper, item as ChildItem)
        }
    }

    /**
     * Only group rows are summed, so children in the flat list are not counted twice; an empty
     * list gives 0.
     */
    fun getDetailCount() = mData.filterIsInstance<GroupItem>().map { it.detailCount() }.sum()

    /**
     * Collects each group's child details whose goodsNum is nonzero, in list order; groups holding
     * quantities [0, 2] and [1.5] yield two details.
     */
    fun getDetailList(): List<PurchaseDetail> = mData.filterIsInstance<GroupItem>().map {
        it.subItems.map { item -> item.goods }.filter { detail -> detail.goodsNum != 0.0 }
    }.flatten()

    fun refresh(data: List<BakingTemplateData>) {
        val items = data.map {
            GroupItem(it)
        }
        // setNewData replaces every row with the group headers alone; expandAll then inserts each
        // group's children beneath them.
        setNewData(items)
        expandAll()
    }


    fun setOnNumChangedListener(listener: () -> Unit) {
        this.listener = listener
    }

}
