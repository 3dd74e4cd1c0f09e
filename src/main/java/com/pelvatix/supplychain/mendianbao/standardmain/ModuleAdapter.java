/*
 * Binds the standard home page's module tiles, each showing the icon and name of a wrapped module.
 */
package com.pelvatix.supplychain.mendianbao.standardmain;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;

import java.util.List;

/**
 * The module grid of the standard home page: each tile shows the module's icon and name.
 */
public class ModuleAdapter extends BaseQuickAdapter<AllActionActivity.ModuleWrapper, BaseViewHolder> {

    public ModuleAdapter(@Nullable List<AllActionActivity.ModuleWrapper> data) {
        super(R.layout.item_home_module, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllActionActivity.ModuleWrapper item) {
        // The wrapped module is in the t field. Its resource ID is the tile's icon.
        helper.setImageResource(R.id.module_img, item.t.getResId());
        helper.setText(R.id.module_name, item.t.getName());
    }
}
