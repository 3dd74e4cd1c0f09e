/*
 * Binds one GoodModel into a product row with a quantity stepper, price or tag, and image.
 * Recycled holders are reused, so every branch sets both the shown and hidden state of each view;
 * leaving one side out would carry the last row's state over. Taps on the minus, plus and count
 * views are registered when each holder is created. Those taps reach the adapter's child-click
 * listener, and the calling screen handles them there.
 */
package com.pelvatix.ris_mobile.pos.good.goodset

import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.invisible
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import java.math.BigDecimal

class GoodItemAdapter : BaseQuickAdapter<GoodModel, BaseViewHolder>(R.layout.item_good_three_level) {

    override fun convert(helper: BaseViewHolder, item: GoodModel) {

        val structureParent = helper.getView<Group>(R.id.group_num_minus)
        Log.e("GoodItemAdapter==","=="+item.num)
        // compareTo is used instead of equals because BigDecimal equals also compares scale:
        // "0.000" equals "0" is false, but compareTo returns 0. Zero or negative counts hide the
        // minus group, so a zero-weight item still has no minus control.
        if (item.num.compareTo(BigDecimal("0")) <= 0) {
            structureParent.hide()
        }else{
            structureParent.show()
        }

        helper.setText(R.id.txt_good_name, item.productName+"/"+item.saleUnit)
        // 称重商品保留3位小数
        helper.setText(R.id.tv_product_num, (if(item.isWeigh != 1) item.num.toScaledString(0) else item.num.toScaledString(3)))


        // 商品价格与标签显示处理
        val mTxtGoodPrice = helper.getView<TextView>(R.id.txt_good_price)
        val mTinyGoodPrice = helper.getView<TextView>(R.id.good_price_unit)
        val mTxtGoodTag = helper.getView<TextView>(R.id.actv_good_tag)
        // A sellable item shows its price at scale 2 and hides the tag. Otherwise the price goes
        // invisible, which keeps its layout space, while the unit label is fully hidden.
        if (item.canSale()) {
            mTxtGoodTag.hide()
            mTxtGoodPrice.text = item.modifyPrice.toScaledString(2)
            mTxtGoodPrice.show()
            mTinyGoodPrice.show()
        } else {
            mTxtGoodTag.show()
            mTxtGoodPrice.invisible()
            mTinyGoodPrice.hide()
        }

        val mIvImg = helper.getView<AppCompatImageView>(R.id.iv_good_img)
        // With no image path, any pending load is cleared and the default image is shown.
        if (item.productImgPath != null) {
            Glide.with(mContext.toAppCompatActivity()).load(item.productImgPath)
                .placeholder(R.mipmap.icon_good_default)
                .into(mIvImg)
        } else {
            // Clearing first cancels any Glide load still pending from this holder's earlier row,
            // so a late image cannot replace the default.
            Glide.with(mContext.toAppCompatActivity()).clear(mIvImg)
            mIvImg.setImageResource(R.mipmap.icon_good_default)
        }
    }

    /**
     * Child clicks are registered once per created holder, not in convert, so a rebind never adds
     * another registration.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        viewHolder.addOnClickListener(R.id.iv_good_minus)
        viewHolder.addOnClickListener(R.id.iv_good_plus)
        viewHolder.addOnClickListener(R.id.tv_product_num)
        return viewHolder
    }

}
