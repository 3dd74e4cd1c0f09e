/*
 * Binds gifts in the cart with their name, code, condition value, subtotal and exchange count. The
 * plus, minus and trash icons each report their clicks to the adapter's child-click listener.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift

class CartGiftAdapter : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_cart_gift) {

    override fun convert(holder: BaseViewHolder, item: Gift) {
        holder.run {
            setText(R.id.txt_integral_good_name, item.giftName)
                .setText(R.id.txt_integral_good_code, item.showCode)
                .setText(R.id.txt_integral_goods_value, "积分值:" + item.conditionValue)
                .setText(R.id.txt_integral_goods_all, "小计：" + item.total)
                .setText(R.id.tv_product_num, item.exchangeNum.toString())
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // All three icons share one listener, so the handler must tell them apart by view ID.
            addOnClickListener(R.id.iv_plus)
            addOnClickListener(R.id.iv_trash_good)
            addOnClickListener(R.id.iv_minus)
        }
    }
}
