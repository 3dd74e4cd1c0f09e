/*
 * Binds cart order lines into rows showing product name, price, sale unit, quantity and the
 * getShowCode text. Rows whose productType is 9 also show a tag and a nested list of their
 * goodsAssemblyList, and the inner adapter binds each entry of that list. The plus, minus and
 * trash icons are registered as child clicks once per created holder. The owning screen then
 * handles them through the base adapter's child-click listener, using the row position.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString

class CartGoodsAdapter: BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_cart_product){
    inner class GoodAssemblySonAdapter: BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_assembly_good_list){

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {


            // The quantity is printed with no decimals and appended straight after the name, so a
            // name Tea with quantity 2 reads [明细]Teax2.
            holder.itemView.findViewById<TextView>(R.id.txt_assembly_product_name).text = "[明细]${item.productName}x${item.goodsQty.toScaledString(0)}"

        }

    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Registering here rather than in convert adds the listeners once per holder instead of on
        // every rebind.
        holder.addOnClickListener(R.id.iv_plus)
        holder.addOnClickListener(R.id.iv_trash_good)
        holder.addOnClickListener(R.id.iv_minus)

        return holder
    }
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {

        val itemView = holder.itemView
        // Both branches set visibility because holders are recycled; a row reused after a
        // productType 9 item would otherwise keep its nested list and tag shown.
        if (item.productType != 9){
            itemView.findViewById<RecyclerView>(R.id.recyclerview_assembly_son).gone()
            itemView.findViewById<AppCompatTextView>(R.id.txt_product_tag).gone()
        }else{
            itemView.findViewById<RecyclerView>(R.id.recyclerview_assembly_son).visible()
            itemView.findViewById<AppCompatTextView>(R.id.txt_product_tag).visible()
            val recyclerview = itemView.findViewById<RecyclerView>(R.id.recyclerview_assembly_son)
            with(recyclerview) {
                // A new adapter and layout manager are attached on every bind of such a row, then
                // filled with that line's assembly entries.
                adapter = GoodAssemblySonAdapter()
                layoutManager = LinearLayoutManager(context)
            }
            (recyclerview.adapter as GoodAssemblySonAdapter).setNewData(item.goodsAssemblyList)
        }

        holder.setText(R.id.product_name, item.productName)
            .setText(R.id.good_price,item.goodsSalePrice.toScaledString(2))
            .setText(R.id.good_sale_unit,"/"+item.saleUnit.toString())
            .setText(R.id.tv_product_num, if (item.isWeigh == 0) item.goodsQty.toScaledString(0) else item.goodsQty.toScaledString(3))
            .setEnabled(R.id.tv_product_num,(item.isWeigh==0 && item.productType !=9))
            .setVisible(R.id.group_normal_good,item.isWeigh!=1 && item.productType!=9&&item.traceSourceSwitch!=1)
            .setText(R.id.tv_source_code,item.getShowCode())


    }



}
