/*
 * Binds one order line per OrderDetailModel, filling its name, unit, price, quantity and amounts
 * and showing or hiding each optional part from the item's fields. Lines with productType 9 get a
 * nested OrderDetailAssemblyAdapter that lists goodsAssemblyList, and a new one is built on every
 * bind. Each optional part's visibility is set in both branches, because recycled holders keep
 * whatever the previous item left. Glide loads the cover image, with a default cover as
 * placeholder and on error.
 */
package com.pelvatix.ris_mobile.order.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.formatDecimalString
import com.pelvatix.ris_mobile.util.toScaledString
import java.math.BigDecimal

/**
 * @Description: 订单商品详情
 */
class OrderDetailAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_pos_order_detail) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailModel) {
        val llDetailRemark = helper.getView<LinearLayoutCompat>(R.id.ll_detail_remark)
        val rvAssemblyGood = helper.getView<RecyclerView>(R.id.rv_assembly_good)
        val acivGoodCover = helper.getView<AppCompatImageView>(R.id.aciv_good_cover)

        helper.setGone(R.id.actv_good_type, item.productType?.let { it == 9 } ?: false)

        // Only productType 9 counts as a combination line. Its children are shown in a vertical
        // list together with the type label and its gap, and setVisible switches these between
        // VISIBLE and INVISIBLE.
        if (item.productType != null && item.productType == 9) {
            OrderDetailAssemblyAdapter().apply {
                rvAssemblyGood.adapter = this
                rvAssemblyGood.layoutManager = LinearLayoutManager(this@OrderDetailAdapter.mContext)
                setNewData(item.goodsAssemblyList)
                helper.setVisible(R.id.rv_assembly_good, true)
                //组合商品名称展示出来
                helper.setVisible(R.id.actv_good_type, true)
                helper.setVisible(R.id.view_gap_name, true)
            }
        }else{
            // setGone with false makes a view GONE, so lines that are not combinations take no
            // space for the nested list, the label or the gap.
            helper.setGone(R.id.rv_assembly_good, false)
            helper.setGone(R.id.actv_good_type, false)
            helper.setGone(R.id.view_gap_name, false)
        }

        // isGift 0 hides the tag and its gap, and any other value shows them. The tag text is
        // chosen further down: 2 gives mobile_tag_give, while any other value, such as 1, gives
        // mobile_tag_activity.
        if (item.isGift == 0){
            helper.setGone(R.id.actv_good_tag, false)
            helper.setGone(R.id.view_gap_type, false)
        }else {
            helper.setVisible(R.id.actv_good_tag, true)
            helper.setVisible(R.id.view_gap_type, true)
        }

        if (item.detailRemark.isNotEmpty()) {
            llDetailRemark.show()
            helper.setText(R.id.tv_remark_content, item.detailRemark)
        } else {
            llDetailRemark.hide()
        }

        // The requirement row and its amount appear when either orderDetailProductNotes or
        // goodNoteSelectList has entries. The amount is goodsNoteSaleAmt formatted through
        // formatDecimalString(2).
        if (!item.orderDetailProductNotes.isNullOrEmpty() || item.goodNoteSelectList.isNullOrEmpty().not()) {
            helper.setVisible(R.id.ll_requirement, true)
                .setText(R.id.tv_requirement, item.orderNotes)
                .setVisible(R.id.tv_good_requirement_amount_symbol, true)
                .setVisible(R.id.tv_good_requirement_amount, true)
                .setText(R.id.tv_good_requirement_amount, item.goodsNoteSaleAmt.formatDecimalString(2))
        } else {
            helper.setGone(R.id.ll_requirement, false)
            helper.setGone(R.id.tv_good_requirement_amount_symbol, false)
            helper.setGone(R.id.tv_good_requirement_amount, false)
        }
        // Quantity uses scale 3 when isWeigh is 1 and scale 0 otherwise. The original
        // goodsSaleAmt, its symbol and its line show only when discountAmt is nonzero by
        // compareTo, which ignores scale, so 0.00 counts as zero. view_line stays visible unless
        // layoutPosition equals data.size.
        helper.setText(R.id.tv_good_name, item.productName)
            .setText(R.id.tv_good_unit, mContext.getString(R.string.mobile_good_unit_symbol, item.saleUnit))
            .setText(R.id.tv_good_price, item.goodsSalePrice.formatDecimalString(2).toString())
            .setText(
                R.id.tv_good_num,
                if (item.isWeigh == 1) item.goodsQty.toScaledString(3) else item.goodsQty.toScaledString(0)
            )
            .setGone(
                R.id.tv_good_original_amount_symbol, item.discountAmt.compareTo(BigDecimal.ZERO) != 0
            )
            .setGone(
                R.id.tv_good_original_amount, item.discountAmt.compareTo(BigDecimal.ZERO) != 0
            )
            .setGone(
                R.id.view_line_original_amount, item.discountAmt.compareTo(BigDecimal.ZERO) != 0
            )
            .setText(
                R.id.tv_good_original_amount,
                item.goodsSaleAmt.formatDecimalString(2)
            )
            .setText(R.id.tv_good_amount, item.goodsPayAmt.formatDecimalString(2))
            .setText(
                R.id.actv_good_tag,
                if (item.isGift == 2)
                    mContext.getString(R.string.mobile_tag_give)
            else
                mContext.getString(R.string.mobile_tag_activity)
            )
            .setVisible(R.id.view_line, helper.layoutPosition != data.size)
            .setText(R.id.tv_source_code, item.getShowCode())

        // 图片
        Glide.with(mContext).load(item.productImgPath).error(R.mipmap.icon_good_default_cover)
            .placeholder(R.mipmap.icon_good_default_cover).centerCrop()
            .into(acivGoodCover)
    }
}
