/*
 * Fills each item_home_module tile with its module's icon and name. Dragging comes from
 * BaseItemDraggableAdapter, which moves items within this adapter's data, so the new order is read
 * from that list.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;

import java.util.List;

/**
 * The module grid of the shop storer's home and the order-only personal page, whose tiles can be
 * dragged into a new order.
 */
public class ModuleDragAdapter extends BaseItemDraggableAdapter<AllActionActivity.ModuleWrapper, BaseViewHolder> {

    public ModuleDragAdapter(@Nullable List<AllActionActivity.ModuleWrapper> data) {
        super(R.layout.item_home_module, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllActionActivity.ModuleWrapper item) {
        helper.setImageResource(R.id.module_img, item.t.getResId());
        helper.setText(R.id.module_name, item.t.getName());
    }
}
