/*
 * Binds GoodModel search results to rows that show price and unit, and makes the plus icon report
 * taps through the adapter's item-child click callback.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.util.toScaledString

class SearchTryEatGiveAdapter : BaseQuickAdapter<GoodModel, BaseViewHolder>(R.layout.item_search_try_eat_give_good) {

    override fun convert(holder: BaseViewHolder, item: GoodModel) {
        holder.setText(R.id.product_name, item.productName)
            .setText(R.id.tv_barcode, item.barcode)
            .setText(R.id.good_price, if (item.canSale()) item.modifyPrice.toScaledString(2) else "无售价")
            .setText(R.id.good_sale_unit, "/" + item.saleUnit)
    }

    /**
     * Click registration happens once per created holder, not on every bind, so recycled rows do
     * not register it again.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.addOnClickListener(R.id.iv_plus)
        return holder
    }
}
