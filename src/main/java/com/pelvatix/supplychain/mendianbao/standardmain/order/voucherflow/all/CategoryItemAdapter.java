/*
 * Lists categories beneath a header row and highlights the selected one. When nothing is selected,
 * the header is highlighted instead. Selecting a category scrolls it into view and redraws the
 * list.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.domain.Rx;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class CategoryItemAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
    private GoodsCategory selectedCategory;
    public CategoryItemAdapter(@Nullable List<GoodsCategory> data) {
        super(R.layout.item_goods_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        // Each bound row re-sets the header's state. A null selection marks the header, which
        // requires a header layout to be present.
        getHeaderLayout().setSelected(selectedCategory == null);
        helper.setText(R.id.txt_category_name, item.getCategoryName());
        helper.getView(R.id.txt_category_name).setSelected(item == selectedCategory);
    }

    public void setSelectedCategory(GoodsCategory selectedCategory) {
        this.selectedCategory = selectedCategory;
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        // indexOf uses equals. A null or missing category gives -1, so no scroll happens, though
        // the selection is still stored.
        int position = getData().indexOf(selectedCategory);
        if (layoutManager != null && position >= 0) {
            // The +1 skips the header row. Data index 2 scrolls to adapter position 3.
            layoutManager.scrollToPosition(position + 1);
        }
        // The redraw is posted through Rx.runOnUiThread with 50 as its first argument, so it
        // happens after the scroll request rather than inline.
        Rx.runOnUiThread(50, this::notifyDataSetChanged);
    }

}
