/*
 * Binds a good's name and sale unit as name/unit, plus its barcode. The plus icon is registered as
 * a child click, so the screen's OnItemChildClickListener receives it together with the row
 * position.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel

/**
 * Goods found by the search of the price change and refund screens; the plus button picks one.
 */
class PriceSearchGoodsAdapter : BaseQuickAdapter<GoodModel, BaseViewHolder>(R.layout.item_price_search_goods) {
    override fun convert(holder: BaseViewHolder, item: GoodModel) {
        holder.setText(R.id.tv_product_name, item.productName + "/" + item.saleUnit)
            .setText(R.id.tv_barcode, item.barcode)
            .addOnClickListener(R.id.iv_plus)
    }
}
