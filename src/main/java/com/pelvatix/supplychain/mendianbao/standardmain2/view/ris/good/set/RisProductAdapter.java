/*
 * Lists products by name in item_shop_select rows, with each row's checkbox checked when the
 * product is in selectedItems. The checkbox tap goes out through the adapter's child-click
 * callback, and the owner updates the highlights by passing a new list to setSelectedItems.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good.set;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;

import java.util.ArrayList;
import java.util.List;

public class RisProductAdapter extends BaseQuickAdapter<RisProductResp.RowsBean, BaseViewHolder> {

    /**
     * Starts empty, so no row is checked until setSelectedItems is called; membership uses
     * contains and therefore RowsBean equality.
     */
    private List<RisProductResp.RowsBean> selectedItems;

    public RisProductAdapter(@Nullable List<RisProductResp.RowsBean> data) {
        super(R.layout.item_shop_select, data);
        selectedItems = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, RisProductResp.RowsBean item) {
        helper.setText(R.id.txt_shop_select_name, item.getProductName());
        helper.addOnClickListener(R.id.cb_notice);
        ((CheckBox) helper.getView(R.id.cb_notice)).setChecked(selectedItems.contains(item));
    }


    /**
     * Keeps the given list reference and redraws every row, since convert reads the list on each
     * bind. Later edits to that list show only after another refresh.
     */
    public void setSelectedItems(List<RisProductResp.RowsBean> selectedItems) {
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }
}
