/*
 * Binds each GoodModel in the remaining-give list to one row, showing name with sale unit,
 * barcode, and three whole-number quantities: total, already given, and remaining.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.util.toScaledString
import java.math.BigDecimal

class RemainGiveTryEatAdapter(private val layoutResId: Int) : BaseQuickAdapter<GoodModel, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GoodModel) {
        // The given count is totalQty minus remainingQty; for example, a total of 10 with 3
        // remaining shows 7. Each quantity goes through BigDecimal of its string form and is shown
        // with scale 0.
        holder.setText(R.id.tv_product_name, item.productName + "/" + item.saleUnit)
            .setText(R.id.tv_barcode, item.barcode)
            .setText(R.id.tv_total_give_num_value, (BigDecimal(item.totalQty.toString())).toScaledString(0))
            .setText(R.id.tv_had_give_num_value, (BigDecimal((item.totalQty - item.remainingQty).toString())).toScaledString(0))
            .setText(R.id.tv_remain_give_num_value, (BigDecimal(item.remainingQty.toString())).toScaledString(0))
            .setGone(R.id.gap_line, holder.adapterPosition != data.size)
    }
}
