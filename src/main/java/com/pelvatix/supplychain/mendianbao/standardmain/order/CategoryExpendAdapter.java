/*
 * Binds each GoodsCategory row of an expanded category grid, putting the name into the text view
 * and loading the category image with Glide. The default category icon shows while the image loads
 * and when loading fails. The library calls convert for each row, which casts the item and
 * delegates to bindCategory, so every list entry must be a GoodsCategory.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class CategoryExpendAdapter extends BaseQuickAdapter {


    public CategoryExpendAdapter(@Nullable List data) {
        super(R.layout.item_goods_category_item_expend, data);
    }


    protected void bindCategory(BaseViewHolder helper, GoodsCategory data) {
        helper.setText(R.id.txt_category_name, data.getCategoryName());
        ImageView imageView = helper.getView(R.id.img_category);
        String imagePath;
        // Paths starting with "http" are used as full URLs, and any other path is prefixed with
        // HttpConfig.getImageHost().
        if (data.getCategoryImgPath() != null && data.getCategoryImgPath().startsWith("http")) {
            imagePath = data.getCategoryImgPath();
        } else {
            imagePath = HttpConfig.getImageHost() + data.getCategoryImgPath();
        }

        GlideApp.with(mContext).
                load(imagePath).
                placeholder(R.drawable.ic_category).
                error(R.drawable.ic_category).
                into(imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCategory(helper, (GoodsCategory) item);
    }
}
