/*
 * Lists one editable item row per red-line resource, followed by a row showing their money total.
 * Item rows write edits into the same resource objects held here and call updateSum, which
 * recomputes the total from those objects and notifies the owning activity.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss.redline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BusinessDictResp;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class RedLineDetailView extends LinearLayout {
    private LinearLayout container;
    private RedLineItemSumView sumView;
    private List<BusinessDictResp.ResourcesBean> resources;
    private RedLineSetActivity activity;

    public RedLineDetailView(Context context) {
        this(context, null);
    }

    public RedLineDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedLineDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_red_line_detail, this);
        container = findViewById(R.id.llayout_container);
    }

    public void updateSum() {
        // Returns early until setData has built the sum row, which also covers the text changes
        // fired while item rows are first filled.
        if (sumView == null || CommonUitls.isEmpty(resources)) {
            return;
        }
        double sum = 0;
        for (BusinessDictResp.ResourcesBean resourcesBean : resources) {
            // Each money string goes through CommonUitls.parseDouble, so values "12.5" and "7.5"
            // add up to 20.0 before formatting.
            sum += CommonUitls.parseDouble(resourcesBean.getMoney());
        }
        sumView.setData(CommonUitls.formatDecimal(sum, 2));
        if (activity != null) {
            activity.onSumChanged();
        }
    }

    public void setActivity(RedLineSetActivity activity) {
        this.activity = activity;
    }

    public void setData(List<BusinessDictResp.ResourcesBean> resources) {
        this.resources = resources;
        if (CommonUitls.isEmpty(resources)) {
            return;
        }
        double sum = 0;
        for (BusinessDictResp.ResourcesBean resourcesBean : resources) {
            RedLineItemView redLineItemView = new RedLineItemView(getContext());
            // The back-link is set before setData so later edits reach updateSum; during this loop
            // sumView is still null, so those early calls stop at once.
            redLineItemView.setDetailView(this);
            redLineItemView.setData(resourcesBean);
            container.addView(redLineItemView);
            sum += CommonUitls.parseDouble(resourcesBean.getMoney());
        }
        sumView = new RedLineItemSumView(getContext());
        sumView.setData(CommonUitls.formatDecimal(sum, 2));
        container.addView(sumView);
    }
}
