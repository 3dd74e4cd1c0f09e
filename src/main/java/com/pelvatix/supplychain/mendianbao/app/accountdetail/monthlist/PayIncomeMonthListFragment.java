/*
 * Fragment that shows one month's entries as an expandable list grouped by day, with every group
 * expanded. On creation it builds a presenter, registers itself as the presenter's view and on the
 * EventBus, and loads the current month with refresh set. Later loads come from RefreshMonthDetail
 * events, which switch the month, and from RefreshAccountListEvent events of one type, which
 * reload the current month. Each result posts an AllMonthCostEvent with the month total, and
 * tapping a day opens PayIncomeDayDetailActivity for that date.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.monthlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.accountdetail.accountdetail.PayIncomeDayDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.RefreshMonthDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.AllMonthCostEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshAccountListEvent;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayIncomeMonthListFragment extends BaseLoadFragment implements PayIncomeMonthListContract.IPayIncomeMonthListView {
    private Context context;

    private PayIncomeMonthListContract.IPayIncomeMonthListPresenter presenter;

    private ExpandableListView listView;
    private PayIncomeMonthListELVAdapter adapter;
    /**
     * yyyyMM string of the month on screen; reloads triggered by RefreshAccountListEvent reuse it.
     */
    private String currentMonth;
    /**
     * Replaced with each result, so a clicked group position maps to the date of the list on
     * screen.
     */
    private List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> monthBeans;

    private void initData() {
        // The yyyyMM format matches how loadMonthData slices its argument: four characters of
        // year, then two of month.
        currentMonth = CalendarUtils.formatDate(Calendar.getInstance().getTime(), "yyyyMM");
        // With refresh set to true, this first result arrives through showRefreshedMonthList.
        presenter.loadMonthData(currentMonth, true);
    }

    private void initView() {
        listView = (ExpandableListView) findView(R.id.elv_payout);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                Intent intent = new Intent(context, PayIncomeDayDetailActivity.class);
                intent.putExtra("date", monthBeans.get(i).date);
                startActivity(intent);
                // Returning true consumes the click, so tapping a group opens the detail screen
                // and does not collapse or expand it.
                return true;
            }
        });
    }

    @Override
    public void showMonthList(List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> monthBeans, BigDecimal totalCost) {
        this.monthBeans = monthBeans;
        // The first non-refresh result creates the adapter. Later results refill the adapter's own
        // list through replaceGroups.
        if (adapter == null) {
            adapter = new PayIncomeMonthListELVAdapter(context, monthBeans);
            listView.setAdapter(adapter);
        } else {
            adapter.replaceGroups(monthBeans);
        }
        // Every group is expanded, because group taps are consumed and could not expand them.
        for (int i = 0; i < monthBeans.size(); i++) listView.expandGroup(i);
        // Publishes the month total to subscribers of AllMonthCostEvent.
        EventBus.getDefault().post(new AllMonthCostEvent(totalCost, 1));  // 发送通知
    }

    @Override
    public void showRefreshedMonthList(List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> monthBeans, BigDecimal totalCost) {
        this.monthBeans = monthBeans;
        // A fresh adapter always replaces the old one, so the groups must be expanded again
        // afterwards.
        adapter = new PayIncomeMonthListELVAdapter(context, monthBeans);
        listView.setAdapter(adapter);
        for (int i = 0; i < monthBeans.size(); i++) listView.expandGroup(i);
        EventBus.getDefault().post(new AllMonthCostEvent(totalCost, 1));  // 发送通知
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context is captured here for the adapter and the click intent, so it must be set before
        // initView and initData run.
        context = getContext();
        rootView = View.inflate(context, R.layout.fragment_detail_payincome, null);

        // register must come before initData, because loadMonthData calls view.showLoading
        // straight away.
        presenter = PayIncomeMonthListPresenter.create();
        presenter.register(this);
        // Registers once per fragment instance; unregisters only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMonthDetail(RefreshMonthDetail event) {
        // The event date must have at least six characters laid out as yyyyMM. The load uses
        // refresh false, so the existing adapter is refilled.
        currentMonth = event.date;
        presenter.loadMonthData(currentMonth, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMonthList(RefreshAccountListEvent event) {
        // Only events of this type trigger a reload. TextUtils.equals treats a null type as
        // unequal and does not throw.
        if (TextUtils.equals(event.getType(), "yingyewai")) {
            presenter.loadMonthData(currentMonth, false);
        }
    }
}
