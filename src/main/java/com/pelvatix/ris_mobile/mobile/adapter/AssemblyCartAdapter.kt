/*
 * Binds cart lines of assembled goods, showing name, sale price, display code, unit and the
 * goodsPackage count. The trash icon reports its taps to the child-click listener.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString

class AssemblyCartAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_assembly_cart_product) {
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.setText(R.id.product_name, item.productName)
            .setText(R.id.good_price, item.goodsSalePrice.toScaledString(2))
            .setText(R.id.tv_barcode, item.getShowCode())
            .setText(R.id.good_sale_unit, "/${item.saleUnit}")
            .setText(R.id.tv_picked_count_num, item.goodsPackage.toString())
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            addOnClickListener(R.id.iv_trash_good)
        }
    }
}
