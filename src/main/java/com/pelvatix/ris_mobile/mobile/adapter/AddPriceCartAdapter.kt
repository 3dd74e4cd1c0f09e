/*
 * Binds cart lines bought at an add-on price, showing the promotion price beside the regular sale
 * price, the unit, the quantity and the display code. Lines of product type 9 also show a tag and
 * a nested list of their parts, drawn by the inner GoodAssemblySonAdapter. Other lines hide both
 * of these views. The trash icon is the only child view wired to report clicks.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString

import kotlinx.android.synthetic.main.item_add_price_cart.view.*

class AddPriceCartAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_add_price_cart) {

    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.itemView.apply {
            // product type 9 carries a list of assembly parts
            if (item.productType == 9) {
                // Each branch sets both views to shown or hidden, because a recycled holder may
                // last have been bound to the other kind of line.
                recyclerview_assembly_son.show()
                txt_product_tag.show()
                recyclerview_assembly_son.apply {
                    // A fresh child adapter and layout manager are attached on every bind, so the
                    // parts list never keeps rows from a line bound earlier.
                    adapter = GoodAssemblySonAdapter()
                    layoutManager = LinearLayoutManager(context)
                }.let {
                    // The cast depends on the adapter assigned just above, which is always a
                    // GoodAssemblySonAdapter at this point.
                    with(it.adapter as GoodAssemblySonAdapter) {
                        setNewData(item.goodsAssemblyList)
                    }
                }
            } else {
                recyclerview_assembly_son.hide()
                txt_product_tag.hide()
            }

        }
        holder.run {
            setText(R.id.product_name, item.productName)
                .setText(R.id.good_price, item.promotionPrice.toScaledString(2))
                .setText(R.id.good_older_price, item.goodsSalePrice.toScaledString(2))
                .setText(R.id.good_sale_unit, "/${item.saleUnit}")
                .setText(R.id.tv_product_num, item.goodsQty.toScaledString(if (item.isWeigh == 0) 0 else 3))
                .setText(R.id.tv_source_code, item.getShowCode())
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // Taps on iv_trash_good are delivered to the adapter's child-click listener together
            // with the item position.
            addOnClickListener(R.id.iv_trash_good)
        }
    }

    inner class GoodAssemblySonAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_assembly_good_list) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
            holder.itemView.findViewById<TextView>(R.id.txt_assembly_product_name).run {
                // Each part row shows a fixed label, the product name, "x" and the part quantity
                // at scale 0.
                text = "[明细]" + "${item.productName}" + "x" + item.goodsQty.toScaledString(0)
            }
        }
    }

}
