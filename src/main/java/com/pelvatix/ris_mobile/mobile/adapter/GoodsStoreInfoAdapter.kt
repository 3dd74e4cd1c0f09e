/*
 * Shows each string in its list as the single text of a row, with no formatting or click handling.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R

class GoodsStoreInfoAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_goods_store_info) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.actv_goods_store,item)
    }

}
