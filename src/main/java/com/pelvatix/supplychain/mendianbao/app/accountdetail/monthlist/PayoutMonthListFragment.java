/*
 * Shows one month of payouts as an expandable list grouped by day and reloads it when asked to
 * over EventBus. onCreateView registers with the presenter and the bus, sets up the list, then
 * requests the current month. The presenter answers through showRefreshedMonthList or
 * showMonthList. Both paths expand every day and post the month total as an AllMonthCostEvent. The
 * month field keeps the last requested yyyyMM so later reloads reuse it.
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
import com.pelvatix.supplychain.mendianbao.app.accountdetail.accountdetail.PayoutDayDetailActivity;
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

public class PayoutMonthListFragment extends BaseLoadFragment implements PayoutMonthListContract.IDetailPayoutView
{
    private ExpandableListView listView;
    private PayoutMonthListELVAdapter adapter;
    private PayoutMonthListContract.IDetailPayoutPresenter presenter;
    private List<PayoutMonthListPresenter.PayoutMonthHandleBean> payoutGroups;
    private String month;
    private Context context;

    /**
     * Starts with the current month as yyyyMM. Passing true makes the presenter answer through
     * showRefreshedMonthList, which builds a new adapter.
     */
    private void initData()
    {
        Calendar calendar = Calendar.getInstance();
        month = CalendarUtils.format(calendar.getTime(), "yyyyMM");
        presenter.loadMonthData(month, true);
    }

    private void initView()
    {
        listView = ((ExpandableListView)findView(R.id.elv_payout));
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
            {
                Intent intent = new Intent(context, PayoutDayDetailActivity.class);
                String date = (payoutGroups.get(groupPosition)).date;
                intent.putExtra("date", date);
                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    public void showMonthList(List<PayoutMonthListPresenter.PayoutMonthHandleBean> groups, BigDecimal total)
    {
        // Keeps its own reference for the click listener. The first result creates the adapter,
        // and later results refill the existing adapter's list.
        payoutGroups = groups;
        if (adapter == null)
        {
            adapter = new PayoutMonthListELVAdapter(context, groups);
            listView.setAdapter(adapter);
        }
        else
        {
            adapter.replaceData(groups);
        }

        // Every day is expanded after each load, since ExpandableListView groups start collapsed.
        for (int i = 0; i < groups.size(); ++i)
        {
            listView.expandGroup(i);
        }

        AllMonthCostEvent event = new AllMonthCostEvent(total, 0);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showRefreshedMonthList(List<PayoutMonthListPresenter.PayoutMonthHandleBean> groups, BigDecimal total)
    {
        payoutGroups = groups;
        // Unlike showMonthList, this always builds a new adapter around the given list and sets it
        // on the view.
        adapter = new PayoutMonthListELVAdapter(context, groups);
        listView.setAdapter(adapter);

        for (int i = 0; i < groups.size(); ++i)
        {
            listView.expandGroup(i);
        }

        AllMonthCostEvent event = new AllMonthCostEvent(total, 0);

        EventBus.getDefault().post(event);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        context = getContext();
        rootView = View.inflate(context, R.layout.fragment_detail_payout, null);
        presenter = PayoutMonthListPresenter.create();
        presenter.register(this);
        // The guard avoids a second registration if the view is rebuilt while the fragment is
        // still registered. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        // initView must run first so that listView exists when results reach showMonthList or
        // showRefreshedMonthList.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void refreshMonthDetail(RefreshMonthDetail detail)
    {
        // The event's date becomes the stored month and is loaded without the loading flag. It
        // must be yyyyMM, because the presenter cuts the year and month from its first six
        // characters.
        String date = detail.date;
        month = date;
        presenter.loadMonthData(date, false);
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void refreshMonthList(RefreshAccountListEvent event)
    {
        // Only events whose type equals zuozhi trigger a reload, and they reuse the stored month.
        if (TextUtils.equals(event.getType(), "zuozhi"))
        {
            String currentMonth = month;
            presenter.loadMonthData(currentMonth, false);
        }
    }
}
