/*
 * Adapts schedule types to the tag flow layout, with one TextView per type that shows its alias.
 * Each tag gets its own state-list background: the fill is the type's color and the border color
 * changes with the checked state. A selected tag therefore shows a new outline while its fill
 * stays the same.
 */
package com.pelvatix.supplychain.mendianbao.app.schedule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ScheduleDetail;
import com.pelvatix.supplychain.util.ViewUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TagFlowAdapter extends TagAdapter<ScheduleDetail> {
    private LayoutInflater inflater;
    private Context context;

    TagFlowAdapter(List<ScheduleDetail> scheduleDetails, Context context) {
        super(scheduleDetails);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * An empty color falls back to white, and a non-empty value that is not a valid color string
     * makes Color.parseColor throw IllegalArgumentException. The unchecked drawable is keyed on
     * the negated state_checked entry and the checked drawable on the plain one, so each state
     * matches exactly one drawable.
     */
    private StateListDrawable createBackground(ScheduleDetail detail) {
        GradientDrawable unChecked = new GradientDrawable();
        unChecked.setColor(Color.parseColor(TextUtils.isEmpty(detail.getColor()) ? "#FFFFFF" : detail.getColor()));
        unChecked.setCornerRadius(ViewUtils.dpToPx(context, 0.5f));
        unChecked.setStroke(ViewUtils.dpToPx(context, 1.0f), Color.parseColor("#323a45"));
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(Color.parseColor(TextUtils.isEmpty(detail.getColor()) ? "#FFFFFF" : detail.getColor()));
        checked.setCornerRadius(ViewUtils.dpToPx(context, 0.5f));
        checked.setStroke(ViewUtils.dpToPx(context, 1.0f), Color.parseColor("#1fbba6"));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_checked}, unChecked);
        background.addState(new int[]{android.R.attr.state_checked}, checked);
        return background;
    }

    @Override
    public View getView(FlowLayout parent, int position, ScheduleDetail scheduleDetail) {
        // attachToRoot is false, so the view is only returned here and not added to parent. A new
        // background is built on every call, so tags never share a drawable's state.
        TextView tv = (TextView) inflater.inflate(R.layout.item_tag_flow, parent, false);
        tv.setText(scheduleDetail.getAlias());
        tv.setBackgroundDrawable(createBackground(scheduleDetail));
        return tv;
    }
}
