/*
 * Binds each goods category to a grid cell showing its name and image, loaded with Glide. Relative
 * image paths are joined to the configured image host, and paths already starting with "http" are
 * used as they are.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;

import java.util.List;

public class TemplateExpendAdapter extends BaseQuickAdapter<DGoodsCategory, BaseViewHolder> {

    public TemplateExpendAdapter(@Nullable List<DGoodsCategory> data) {
        super(R.layout.item_goods_category_item_expend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DGoodsCategory item) {
        helper.setText(R.id.txt_category_name, item.getCategoryName());
        ImageView imageView = helper.getView(R.id.img_category);

        // A path such as "img/a.png" becomes the image host followed by "img/a.png"; a path
        // beginning with "http" is left unchanged.
        String imgUrl = item.getCategoryImgPath() != null && item.getCategoryImgPath().startsWith("http") ? item.getCategoryImgPath() : HttpConfig.getImageHost() + item.getCategoryImgPath();

        GlideApp.with(mContext).load(imgUrl).placeholder(R.drawable.ic_category).error(R.drawable.ic_category).into(imageView);
    }

}
