/*
 * Renders shopping-bag rows from GoodModel items, showing name, the tmpGoodsPackage count and a
 * product image loaded by Glide. The minus, plus and count views are registered as child-click
 * targets, so the screen that owns the adapter handles quantity changes through the item-child
 * click callback.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.util.toAppCompatActivity

class ShoppingBagAdapter : BaseQuickAdapter<GoodModel, BaseViewHolder>(R.layout.item_shopping_bag) {

    override fun convert(holder: BaseViewHolder, item: GoodModel) {
        holder.setText(R.id.tv_product_name, item.productName)
            .setText(R.id.tv_product_num, item.tmpGoodsPackage.toString())
            .setVisible(R.id.group_num_minus, item.tmpGoodsPackage != 0)

        val imgPath = item.productImgPath

        // A comma-separated path list loads only its first entry; for example, "a.jpg,b.jpg" loads
        // "a.jpg".
        if (imgPath != null && imgPath.contains(",")) {
            val strArray = imgPath.split(",")
            // Glide is bound to the activity from mContext, so the load follows that activity's
            // lifecycle.
            Glide.with(mContext.toAppCompatActivity())
                .load(strArray[0])
                .placeholder(R.mipmap.ic_shopping_bag)
                .into(holder.getView<AppCompatImageView>(R.id.iv_bag))
        } else {
            // A null image path is still passed to Glide, which clears the recycled view and
            // shows the placeholder.
            val imgPath = item.productImgPath
            Glide.with(mContext.toAppCompatActivity())
                .load(imgPath)
                .placeholder(R.mipmap.ic_shopping_bag)
                .into(holder.getView<AppCompatImageView>(R.id.iv_bag))
        }
    }

    /**
     * The count text is clickable as well, besides the minus and plus icons.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.addOnClickListener(R.id.iv_good_minus)
        holder.addOnClickListener(R.id.iv_good_plus)
        holder.addOnClickListener(R.id.tv_product_num)
        return holder
    }
}
