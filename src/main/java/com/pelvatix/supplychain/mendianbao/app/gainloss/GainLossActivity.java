/*
 * Shows today's gain-and-loss analysis. onCreate sets up the business-day list, links the red line
 * figure to RedLineSetActivity, registers on EventBus and asks the presenter for a day analysis
 * that begins and ends today. onGainLossLoaded fills the five figures and the day list. A
 * RefreshRedLine event, posted when the red line settings are saved, repeats the same request. The
 * registration is undone in onDestroy.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.gainloss.redline.RedLineSetActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.RefreshRedLine;
import com.pelvatix.supplychain.util.CalendarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;

/**
 * 盈亏平衡: today's gain and loss analysis of GainLossPresenter (turnover so far, red line, balance
 * point, achieve rate, what is still short) and the business days it was built from. The red line
 * opens its settings, and a saved red line (RefreshRedLine) reloads the analysis.
 */
public class GainLossActivity extends BaseLoadActivity implements GainLossContract.IMonitorView {

    /** Analysis by day, the "isDay" value of the request. */
    static final String TYPE_DAY = "1";

    private GainLossContract.IMonitorPresenter presenter;
    private DayAdapter dayAdapter;

    @Override
    public String getPageName() {
        return "盈亏平衡";
    }

    @Override
    public String getPageID() {
        return "GainLossActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_loss);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("盈亏平衡");
        toolbar.showLeft(v -> finish());

        RecyclerView recyclerView = findView(R.id.rv_business_days);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dayAdapter = new DayAdapter();
        recyclerView.setAdapter(dayAdapter);

        // Tapping the day red line figure opens the red line settings.
        findView(R.id.txt_day_red_line).setOnClickListener(v -> startActivity(new Intent(this, RedLineSetActivity.class)));
        // This registration must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        presenter = GainLossPresenter.newInstance();
        presenter.register(this);
        presenter.start();
        loadToday();
    }

    private void loadToday() {
        // Today, formatted as yyyyMMdd, is used as both the begin and the end, so the range is
        // always a single day.
        String today = CalendarUtils.format(new Date(), "yyyyMMdd");
        presenter.loadAnalysis(TYPE_DAY, today, today);
    }

    /**
     * With no threadMode given, EventBus calls this handler on the thread that posts the event.
     */
    @Subscribe
    public void onEvent(RefreshRedLine event) {
        loadToday();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onGainLossLoaded(GainLossData data) {
        GainLossData.GainLossBean bean = data.getGainLossAnalysis();
        // When the answer has no analysis, the figures and rows already shown are left unchanged.
        if (bean == null) {
            return;
        }
        setValue(R.id.txt_real_time_turnover, bean.getRealTimeTurnover());
        setValue(R.id.txt_day_red_line, bean.getDayRedLine());
        setValue(R.id.txt_balance_point, bean.getBalancePoint());
        setValue(R.id.txt_achieve_rate, bean.getAchieveRate());
        setValue(R.id.txt_short_of_make_money, bean.getShortOfMakeMoney());
        // A null day list becomes empty, which clears the rows.
        dayAdapter.setNewData(bean.getShopBusinessDataList() == null ? new ArrayList<>() : bean.getShopBusinessDataList());
    }

    private void setValue(int id, String value) {
        TextView textView = findView(id);
        // A null value shows "--", while an empty string shows as blank.
        textView.setText(value == null ? "--" : value);
    }

    /**
     * Each row shows one business day's date and paid amount, taken as strings.
     */
    private static class DayAdapter extends BaseQuickAdapter<GainLossData.ShopBusinessDataListBean, BaseViewHolder> {
        DayAdapter() {
            super(R.layout.item_gain_loss_day, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GainLossData.ShopBusinessDataListBean item) {
            helper.setText(R.id.txt_date, item.getDate());
            helper.setText(R.id.txt_paid_amount, item.getPaidAmount());
        }
    }
}
