/*
 * Binds each TabStatus to a numbered step row, showing a 1-based step number and choosing colors
 * by state, where checked takes precedence over enabled and enabled over disabled.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TabStatus;

import java.util.List;

public class SmartStatusAdapter extends BaseQuickAdapter<TabStatus, BaseViewHolder> {

    public SmartStatusAdapter(@Nullable List<TabStatus> data) {
        super(R.layout.item_smart_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabStatus item) {
        TextView txtIndex = helper.getView(R.id.txt_step);
        // The step view gets the item's enabled and checked flags as its view state, so
        // state-dependent drawables follow the item.
        txtIndex.setEnabled(item.isEnabled());
        txtIndex.setSelected(item.isChecked());

        int textGray;
        // A checked item uses the checked colors even if it is also disabled; only unchecked items
        // fall through to the enabled or disabled colors.
        if (item.isChecked()) {
            helper.setTextColor(R.id.txt_one, Color.parseColor("#14B9F9"));
            textGray = mContext.getResources().getColor(R.color.base_white);
        } else if (item.isEnabled()) {
            helper.setTextColor(R.id.txt_one, mContext.getResources().getColor(R.color.base_text_gray_8F8F8F));
            textGray = Color.parseColor("#607C8D");
        } else {
            helper.setTextColor(R.id.txt_one, mContext.getResources().getColor(R.color.base_text_gray_8F8F8F));
            textGray = mContext.getResources().getColor(R.color.base_white);
        }
        helper.setTextColor(R.id.txt_step, textGray);
        // The layout position is zero-based, so the first row shows "1".
        helper.setText(R.id.txt_step, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.txt_one, item.getTextOne());
        helper.setText(R.id.txt_two, item.getTextTwo());
    }
}
