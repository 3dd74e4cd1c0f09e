/*
 * Lists top-level goods categories and highlights one. setSelectedCategory stores the choice and
 * redraws the list, so convert can mark the matching row as selected.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class CategoryGroupAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
    private GoodsCategory selectedCategory;
    public CategoryGroupAdapter(@Nullable List<GoodsCategory> data) {
        super(R.layout.item_goods_category_group, data);
    }

    public GoodsCategory getSelectedCategory() {
        return selectedCategory;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        TextView txtCategoryName = helper.getView(R.id.txt_category_name);
        txtCategoryName.setText(item.getCategoryName());
        // Selection is matched by reference, so an equal but different GoodsCategory object is not
        // highlighted.
        txtCategoryName.setSelected(item == selectedCategory);
    }

    public void setSelectedCategory(GoodsCategory selectedCategory) {
        this.selectedCategory = selectedCategory;
        // A full refresh is needed so the previously highlighted row is cleared as well as the new
        // one marked.
        notifyDataSetChanged();
    }
}
