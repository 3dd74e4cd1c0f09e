/*
 * Lists top-level goods categories and highlights the one chosen through setSelectedCategory by
 * marking its name view as selected, so the layout's selector state can style it. Only this
 * adapter holds the selection, and setting it redraws every row.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class CategoryGroupAdapter extends BaseQuickAdapter {


    private GoodsCategory selectedCategory;


    public CategoryGroupAdapter(@Nullable List data) {
        super(R.layout.item_goods_category_group, data);
    }

    public GoodsCategory getSelectedCategory() {
        return selectedCategory;
    }

    protected void bindCategory(BaseViewHolder helper, GoodsCategory data) {
        TextView txtName = helper.getView(R.id.txt_category_name);
        txtName.setText(data.getCategoryName());
        // This is an identity comparison, so the selected category must be the very object held in
        // the list, and an equal copy stays unselected.
        txtName.setSelected(data == selectedCategory);

    }

    public void setSelectedCategory(GoodsCategory selectedCategory) {
        this.selectedCategory = selectedCategory;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCategory(helper, (GoodsCategory) item);
    }
}
