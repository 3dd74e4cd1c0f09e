/*
 * Binds source lines for assembly picking, showing price per unit, the quantity to pick and a
 * picked count. The wording of the picked count depends on traceSourceSwitch and on whether
 * tmpGoodsPackage has reached goodsPackage. Any switch value other than 0 or 1 leaves the plus
 * button visible. The plus button is the only child view wired for clicks.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class AssemblySourceAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_assembly_source_recycler) {

    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {

        holder.setText(R.id.tv_goods_name, item.productName)
            .setText(R.id.tv_price, "${item.goodsSalePrice}/${item.saleUnit}")
            .setText(R.id.tv_picking_count, "待拣货数量 ${item.goodsPackage}")
            .setText(R.id.tv_picked_count, when (item.traceSourceSwitch) {
                // With tracing on, an unfinished line shows only the bare tmpGoodsPackage number,
                // and a finished one shows the labelled count. For example, goodsPackage 5 with
                // tmpGoodsPackage 3 shows "3", while 5 and 5 shows the labelled 5. Any other
                // switch value shows the labelled goodsPackage.
                1 -> {
                    if (item.tmpGoodsPackage != item.goodsPackage) {
                        "${item.tmpGoodsPackage}"
                    } else {
                        "拣货数量 ${item.tmpGoodsPackage}"
                    }
                }
                else -> "拣货数量 ${item.goodsPackage}"
            })
            // the plus button shows only while traced picking is unfinished
            .setGone(
                R.id.iv_good_plus,
                !((item.tmpGoodsPackage == item.goodsPackage && item.traceSourceSwitch == 1) || item.traceSourceSwitch == 0)
            )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            addOnClickListener(R.id.iv_good_plus)
        }
    }
}
