/*
 * Common base type for adapters that show InventoryDetail rows. Each subclass passes its row
 * layout to the constructor and does its own binding.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

/**
 * Base of the separate inventory line adapters: SingAddAdapter for one count unit, MulAddAdapter
 * for the multi-unit count.
 */
public abstract class InvAddAdapter extends BaseQuickAdapter<InventoryDetail, BaseViewHolder> {
    public InvAddAdapter(int layoutResId) {
        super(layoutResId);
    }
}
