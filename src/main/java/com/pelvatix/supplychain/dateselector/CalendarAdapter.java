/*
 * Binds one MonthView per MonthBean in a RecyclerView, with every view sharing the single
 * MonthManager passed in. Each month's date picks go to one outer listener, and an INTERVAL pick
 * redraws all months.
 */
package com.pelvatix.supplychain.dateselector;

import com.pelvatix.supplychain.base.R;
import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CalendarAdapter extends CommonAdapter<MonthBean> {

    private MonthManager monthManager;

    private OnDateSelectListener dateSelectListener;

    public CalendarAdapter(Context context, int layoutId, List<MonthBean> datas, MonthManager mm) {
        super(context, layoutId, datas);
        monthManager = mm;
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to view type 0 when there is no data list, matching getItemCount below.
        return mDatas == null ? 0 : super.getItemViewType(position);
    }

    @Override
    protected void convert(ViewHolder holder, MonthBean item, int position) {
        MonthView monthView = holder.getView(R.id.m_month);
        monthView.bind(item, monthManager);
        // A fresh listener is set on each bind, so a recycled MonthView reports for the month it
        // now shows.
        monthView.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onSelectDate(DMode mode, List<String> dates) {
                if (mode == DMode.INTERVAL) {
                    // Rebinds every month, so months other than the tapped one redraw from the
                    // shared MonthManager's new state.
                    notifyDataSetChanged();
                }
                if (dateSelectListener != null) {
                    dateSelectListener.onSelectDate(mode, dates);
                }
            }
        });
    }

    public void replaceData(List<MonthBean> dates) {
        // Clears and refills the existing list rather than swapping it, so mDatas must already be
        // non-null.
        mDatas.clear();
        mDatas.addAll(dates);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
