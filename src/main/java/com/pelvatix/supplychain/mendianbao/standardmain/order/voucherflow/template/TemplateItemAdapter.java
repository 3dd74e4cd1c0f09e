/*
 * Shows a template's categories as a strip of names, after one header cell that stands for no
 * category. The chosen category is kept here, and choosing one scrolls the strip to it and redraws
 * the strip.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.domain.Rx;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;

import java.util.List;

public class TemplateItemAdapter extends BaseQuickAdapter<DGoodsCategory, BaseViewHolder> {

    private DGoodsCategory selectedCategory;

    public TemplateItemAdapter(@Nullable List<DGoodsCategory> data) {
        super(R.layout.item_goods_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DGoodsCategory item) {
        // The header is highlighted whenever no category is selected, so passing null to
        // setSelectedCategory marks the header.
        getHeaderLayout().setSelected(this.selectedCategory == null);

        helper.setText(R.id.txt_category_name, item.getCategoryName());
        helper.getView(R.id.txt_category_name).setSelected(item == this.selectedCategory);
    }

    public void setSelectedCategory(DGoodsCategory category) {
        this.selectedCategory = category;
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        // Needs the adapter already bound to a RecyclerView. The header holds position 0, so list
        // index 2 scrolls to position 3; a null or absent category gives -1 and skips the scroll.
        int index = getData().indexOf(category);
        if (layoutManager != null && index >= 0) {
            layoutManager.scrollToPosition(index + 1);
        }
        Rx.runOnUiThread(50, this::notifyDataSetChanged);
    }

}
