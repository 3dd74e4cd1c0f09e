/*
 * Binds goods categories into a list item showing the category name and image, loaded with Glide.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class CategoryExpendAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
    public CategoryExpendAdapter(@Nullable List<GoodsCategory> data) {
        super(R.layout.item_goods_category_item_expend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        helper.setText(R.id.txt_category_name, item.getCategoryName());
        ImageView imgCategory = helper.getView(R.id.img_category);
        String imgUrl;
        // A path beginning with "http" is used as is; any other path is appended to the image
        // host. For example, "/c/1.png" becomes HttpConfig.getImageHost() + "/c/1.png".
        if (item.getCategoryImgPath() != null && item.getCategoryImgPath().startsWith("http")) {
            imgUrl = item.getCategoryImgPath();
        } else {
            imgUrl = HttpConfig.getImageHost() + item.getCategoryImgPath();
        }
        // The category icon shows while the image loads and also replaces it when loading fails.
        GlideApp.with(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.ic_category)
                .error(R.drawable.ic_category)
                .into(imgCategory);
    }

}
