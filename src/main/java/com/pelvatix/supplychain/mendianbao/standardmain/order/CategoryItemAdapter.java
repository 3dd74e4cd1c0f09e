/*
 * Lists sub-categories below a header row, which shows as selected while the selection is null;
 * otherwise the matching row is selected. setSelectedCategory scrolls the list to the chosen row
 * before redrawing.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.domain.Rx;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class CategoryItemAdapter extends BaseQuickAdapter {

    private GoodsCategory selectedCategory;


    public CategoryItemAdapter(@Nullable List data) {
        super(R.layout.item_goods_category_item, data);
    }

    protected void bindCategory(BaseViewHolder helper, GoodsCategory data) {

        // This runs on every row bind, so the header's selected state follows the current
        // selection without a binding of its own.
        getHeaderLayout().setSelected(selectedCategory == null);

        helper.setText(R.id.txt_category_name, data.getCategoryName());
        helper.getView(R.id.txt_category_name).setSelected(data == selectedCategory);
    }

    public void setSelectedCategory(GoodsCategory selectedCategory) {
        this.selectedCategory = selectedCategory;
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        // Adding one accounts for the header at adapter position 0, and a category not in the list
        // gives -1 + 1 = 0, which skips the scroll.
        int assumeHeader = getData().indexOf(selectedCategory) + 1;
        if (layoutManager != null && assumeHeader > 0) {
            layoutManager.scrollToPosition(assumeHeader);
        }
        // The full redraw is posted to the UI thread with a delay argument of 50 rather than run
        // at once.
        Rx.runOnUiThread(50, this::notifyDataSetChanged);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCategory(helper, (GoodsCategory) item);
    }
}
