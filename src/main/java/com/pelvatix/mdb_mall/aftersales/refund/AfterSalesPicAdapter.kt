/*
 * Binds each picture address to one row, loading it with Glide, center-cropped, into the row's
 * root view. That root is cast to ImageView, so the item layout's root must be an ImageView.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_mall.R

/**
 * The refund vouchers' pictures, one per address.
 */
class AfterSalesPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mall_item_aftersales_picture) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // The same placeholder shows while loading and after a failed load, so a broken address
        // looks like one still loading.
        Glide.with(mContext).load(item)
            .placeholder(R.drawable.mall_ic_product_placeholder)
            .error(R.drawable.mall_ic_product_placeholder)
            .centerCrop()
            .into(helper.itemView as ImageView)
    }
}
