/*
 * Binds payment product rows. For productType 9, a nested list of goodsAssemblyList entries and a
 * tag are shown; other types hide both. Each row then shows name, price, unit, quantity, payable
 * and sale amounts, a not-discount tag and a code. The quantity field is enabled, and the
 * normal-goods group visible, only for rows with isWeigh == 0 that are not type 9. Minus, plus,
 * discount, trash and quantity are registered as child clicks.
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
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString
import java.math.BigDecimal

class PayGoodsAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_pay_product) {

    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {

        with(holder.itemView) {
            // Both branches set visibility explicitly because holders are recycled between combo
            // and plain rows.
            when (item.productType) {
                9 -> {
                    //组合商品
                    val view = findViewById<RecyclerView>(R.id.recyclerview_assembly_son)
                    view.show()

                    val actv = findViewById<AppCompatTextView>(R.id.txt_product_tag)
                    actv.show()

                    // A new child adapter and layout manager are created on every bind of a type 9
                    // row.
                    val goodAssemblySonAdapter =
                        GoodAssemblySonAdapter()
                    val assemblyList = findViewById<RecyclerView>(R.id.recyclerview_assembly_son)
                    assemblyList.adapter =
                        goodAssemblySonAdapter
                    assemblyList.layoutManager =
                        LinearLayoutManager(assemblyList.context)
                    goodAssemblySonAdapter.setNewData(item.goodsAssemblyList)


                }
                else -> {
                    //非组合商品
                    val view = findViewById<RecyclerView>(R.id.recyclerview_assembly_son)
                    view.hide()

                    val actv = findViewById<AppCompatTextView>(R.id.txt_product_tag)
                    actv.hide()


                }
            }

        }

        holder.setText(R.id.product_name, item.productName)
                .setText(R.id.good_price, "${item.goodsSalePrice.toScaledString(2)}")
                .setText(R.id.good_sale_unit, "/${item.saleUnit}")
                .setText(R.id.tv_product_num,if(item.isWeigh==0){item.goodsQty.toScaledString(0)}else{item.goodsQty.toScaledString(3)})
                .setEnabled(R.id.tv_product_num,if(item.isWeigh == 0 && item.productType != 9){true}else{false})
                .setVisible(R.id.older_amount_group, item.discountAmt.compareTo(BigDecimal.ZERO) != 0)
                .setText(R.id.good_amount, "${item.goodsPayAmt.toScaledString(2)}")
                .setText(R.id.good_older_amount, "${item.goodsSaleAmt.toScaledString(2)}")
                .setVisible(R.id.group_normal_good,if(item.isWeigh == 1 || item.productType == 9){false}else{true})
                .setVisible(R.id.line_gap, holder.layoutPosition != data.size - 1)
                .setGone(R.id.iv_not_discount_tag, item.isDiscount != 1)
                .setText(R.id.tv_source_code, item.getShowCode())
    }


    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        viewHolder.addOnClickListener(R.id.iv_minus)
        viewHolder.addOnClickListener(R.id.iv_plus)
        viewHolder.addOnClickListener(R.id.iv_discount)
        viewHolder.addOnClickListener(R.id.iv_trash)
        // Android does not deliver clicks to a disabled view, so quantity taps arrive only on rows
        // where tv_product_num was enabled above.
        viewHolder.addOnClickListener(R.id.tv_product_num)

        return viewHolder
    }

    /**
     * Binds a combo's component rows, each showing productName and goodsQty at scale 0 after a
     * fixed prefix.
     */
    inner class GoodAssemblySonAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(
        R.layout.item_assembly_good_list
    ) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {

            with(holder.itemView) {
                findViewById<TextView>(R.id.txt_assembly_product_name).apply {
                    text = "[明细]${item.productName}x${item.goodsQty.toScaledString(0)}"

                }
            }

        }
    }
}
