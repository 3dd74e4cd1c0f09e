/*
 * Renders each ScanEnum as one item_scan_enum row, with its name in the text view and its drawable
 * in the image view.
 */
package com.pelvatix.supplychain.mendianbao.dialog.scan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class ScanEnumAdapter extends BaseQuickAdapter<ScanEnumDialog.ScanEnum, BaseViewHolder> {
    public ScanEnumAdapter(@Nullable List<ScanEnumDialog.ScanEnum> data) {
        super(R.layout.item_scan_enum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanEnumDialog.ScanEnum item) {
        helper.setText(R.id.txt_enum, item.getName());
        helper.setImageResource(R.id.img_enum, item.getResId());
    }
}
