/*
 * Popup that lists CRM promotion activities ranked by executed event count. The constructor sorts
 * the given list in place, inflates the window layout and sets the popup options; initView then
 * attaches a RecyclerView adapter over that same list. Each row shows a 1-based rank, the
 * promotion name, the event count and the consumption amount, and the first three ranks are styled
 * differently. Tapping the root layout dismisses the window.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivitiesWindow extends BaseShadowPopupWindow {

    private View listView;
    private List<CrmResp.ActivityBean> activities;

    public ActivitiesWindow(Activity activity, List<CrmResp.ActivityBean> ds) {
        super(activity);
        // The caller's list is sorted in place rather than copied, so the caller sees the new
        // order; a null list would make the sort throw.
        this.activities = ds;
        // Sort by executed event count, descending
        Collections.sort(this.activities, new Comparator<CrmResp.ActivityBean>() {
            @Override
            public int compare(CrmResp.ActivityBean o1, CrmResp.ActivityBean o2) {
                // Comparing o2 against o1 gives descending order; for example, counts 3, 9, 5
                // become 9, 5, 3.
                return Integer.valueOf(o2.getExecuteEventCount()).compareTo(o1.getExecuteEventCount());
            }
        });
        listView = View.inflate(activity, R.layout.window_activities, null);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background is set; together with focusable and outside-touchable, this
        // lets a touch outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        RecyclerView rv = listView.findViewById(R.id.list_view);

        rv.addItemDecoration(new LineItemDecoration(2));
        rv.setAdapter(new MyAdapter(activities));
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // A click on the root layout, outside the rows, closes the popup.
        listView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * Binds one ActivityBean per row in the sorted order, so a row's position is also its rank.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.FoodSaleViewHolder> {

        private List<CrmResp.ActivityBean> activities;

        MyAdapter(List<CrmResp.ActivityBean> activities) {
            this.activities = activities;
        }

        @Override
        public void onBindViewHolder(FoodSaleViewHolder holder, int position) {
            CrmResp.ActivityBean ds = activities.get(position);
            // The rank is position plus one, so position 0 shows 1.
            holder.rankText.setText(String.valueOf(position + 1));
            // Positions 0 to 2 (ranks 1 to 3) get the highlight background and white text. Both
            // branches set background and colour because recycled holders keep the previous row's
            // styling.
            if (position < 3) {
                holder.rankText.setBackgroundResource(R.drawable.report_bg_acitivy_item_rank_1);
                holder.rankText.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                holder.rankText.setBackgroundResource(R.drawable.report_bg_acitivy_item_rank_2);
                holder.rankText.setTextColor(Color.parseColor("#A3A4BE"));
            }
            holder.promotionNameText.setText(ds.getPromotionName());
            holder.executeEventCountText.setText(String.valueOf(ds.getExecuteEventCount()));
            // The amount is converted with Double.valueOf and formatted with a scale of 2 by the
            // shared helper.
            holder.consumptionMoneyAmountText.setText(CommonUitls.formatScaledPlain(Double.valueOf(ds.getConsumptionMoneyAmount()), 2));
        }

        @Override
        public int getItemCount() {
            // Zero rows for a null list.
            return activities == null ? 0 : activities.size();
        }

        @Override
        public FoodSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FoodSaleViewHolder(LayoutInflater
                    .from(mActivity)
                    .inflate(R.layout.item_activity_item, parent, false));
        }

        class FoodSaleViewHolder extends RecyclerView.ViewHolder {

            TextView rankText;
            TextView promotionNameText;
            TextView executeEventCountText;
            TextView consumptionMoneyAmountText;

            FoodSaleViewHolder(View itemView) {
                super(itemView);
                rankText = itemView.findViewById(R.id.txt_rank);
                promotionNameText = itemView.findViewById(R.id.txt_promotionName);
                executeEventCountText = itemView.findViewById(R.id.txt_executeEventCount);
                consumptionMoneyAmountText = itemView.findViewById(R.id.txt_consumptionMoneyAmount);

            }
        }
    }
}
