/*
 * Lists blacklist records for one product. Every row shows the same product name held by the
 * adapter, plus that record's production date and vacuum shift.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist

class BlacklistAdapter : BaseQuickAdapter<GoodsBlacklist, BaseViewHolder>(R.layout.item_blacklist_warning_recycler) {

    /**
     * Shared by all rows and stays empty until setGoodsAndData runs.
     */
    private var goodsName = ""

    override fun convert(holder: BaseViewHolder, item: GoodsBlacklist) {

        // A productTimeStart of 0 leaves the date view empty instead of formatting a zero
        // timestamp.
        holder.setText(R.id.tv_product_name, goodsName)
            .setText(
            R.id.tv_date,
                if (item.productTimeStart != 0L) item.productTimeStart.formatTimestamp("yyyy-MM-dd") else ""
            ).setText(R.id.tv_vacuum_shift, item.vacuumShift)
    }

    fun setGoodsAndData(goodsName: String, list: List<GoodsBlacklist>) {
        // The name is stored before setNewData, so the rows that setNewData rebinds already see
        // the new name.
        this.goodsName = goodsName
        setNewData(list)
    }
}
