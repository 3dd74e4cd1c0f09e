/*
 * Binds one Gift row inside an event row: the action icon reflects the shared view model's
 * exchange check, and the name, redemption limit, price and point cost are filled in from the
 * Gift.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import com.pelvatix.ris_mobile.util.toPriceString

/**
 * <p>
 * 积分活动明细Adapter
 */
class IntegralDetailAdapter(private val integralViewModel: IntegralViewModel) :
    BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_integral_activity_detail) {
    override fun convert(holder: BaseViewHolder, item: Gift) {
        val imageGoodsPlus = holder.getView<ImageView>(R.id.iv_goods_plus)
        // canExchange is asked about a quantity of 1; if it returns false, the gray icon replaces
        // the plus icon.
        imageGoodsPlus.setImageResource(
            if (!integralViewModel.canExchange(
                    item,
                    1
                )
            ) R.mipmap.icon_integral_gray else R.mipmap.icon_product_plus
        )

        holder.setText(R.id.txt_goods_name, item.giftName)
            .setText(
                R.id.txt_goods_max,
                if (item.giftTotalCount == 0) "不限兑" else "限兑${item.giftTotalCount}"
            )
            .setText(
                R.id.txt_goods_price,
                if (item.presentType == 9) item.goodsPrice?.toPriceString().toString() else item.giftValue?.toPriceString().toString()
            )
            .setVisible(R.id.good_price_unit, item.goodsPrice != null)
            .setText(R.id.txt_goods_point, "${item.conditionValue}积分")
    }

}
