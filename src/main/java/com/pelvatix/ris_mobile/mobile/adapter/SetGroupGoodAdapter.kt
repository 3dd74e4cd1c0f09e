/*
 * Binds each OrderDetailModel of a set-meal group into an item_set_good_list row showing
 * name/unit, surcharge, code, selection limit and chosen quantity. The plus and minus buttons are
 * registered as child-click views when each holder is created.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil

import java.math.BigDecimal

class SetGroupGoodAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_set_good_list) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailModel) {

        // compareTo is used so a scale-padded zero such as 0.00 still hides the price group. The
        // limit is convertRatio without trailing zeros, so 2.00 shows as 2. Plus stays visible
        // while goodsPackage < convertRatio.toInt(), which truncates: with a ratio of 2.5 and 2
        // chosen, plus is hidden. Minus needs a nonzero quantity, and in group type 1 it also
        // needs traceSourceSwitch == 1.
        helper.setText(R.id.tv_goods_name, item.productName +"/"+item.saleUnit)
                .setText(R.id.tv_price_symbol, "+ \u00A5")
                .setVisible(R.id.group_price, item.plusSalePrice.compareTo(BigDecimal.ZERO) != 0)
                .setText(R.id.tv_price, PrinterUtil.format(item.plusSalePrice, 2))
                .setText(R.id.tv_source_code, item.getShowCode())
                .setText(R.id.tv_limit, if(item.setMealGroupType == 1) "需选" + (item.convertRatio.stripTrailingZeros().toPlainString()) else "限选" + (item.convertRatio.stripTrailingZeros().toPlainString()))
                .setText(R.id.tv_product_num, item.goodsPackage.toString())
                .setGone(R.id.tv_product_num, item.goodsPackage != 0)
                .setGone(R.id.iv_goods_plus, item.goodsPackage < item.convertRatio.toInt())
                .setGone(R.id.iv_goods_minus, if(item.setMealGroupType == 1)item.traceSourceSwitch == 1 && item.goodsPackage != 0 else item.goodsPackage != 0)

    }


    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // The plus and minus clicks go to the adapter's item-child click callback, not the row
        // click.
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        baseViewHolder.addOnClickListener(R.id.iv_goods_plus)
        baseViewHolder.addOnClickListener(R.id.iv_goods_minus)
        return baseViewHolder
    }
}
