/*
 * Lists attendance for one month and one salary method. The presenter reads the month and the
 * method key from the view through getMonthString and getSalaryMethodKey. It pushes results back
 * through showItems, finishRefresh and setSalaryMethod. The pull gestures call loadData(false) and
 * loadMore(false), while a month change, a method choice and a RefreshSchedule event call
 * loadData(true). Tapping a row opens HrDetailActivity with the person's id, work date and name.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.hrcheck.detail.HrDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshSchedule;
import com.pelvatix.supplychain.mendianbao.model.HrDict;
import com.pelvatix.supplychain.mendianbao.model.HrListItem;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 考勤审核: the month's attendance of the shop's staff under one salary method, a row a person and
 * day, paged by {@link HrCheckPresenter}; a row opens that day's audit, and a saved audit
 * (RefreshSchedule) reloads the month.
 */
public class HrCheckActivity extends BaseLoadActivity implements HrCheckContract.IHrCheckView {

    private HrCheckPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private HrCheckAdapter adapter;
    private TextView txtMonth;
    private TextView txtSalaryMethod;
    /**
     * Holds the shown month, starting at the current date. Only its year and month reach the
     * presenter, because getMonthString formats it as yyyy-MM.
     */
    private Date month = new Date();
    /**
     * Null until the user picks a method or the presenter calls setSalaryMethod; until then the
     * key sent is an empty string.
     */
    private HrDict.SalaryMethodBean salaryMethod;

    @Override
    public String getPageName() {
        return "考勤审核";
    }

    @Override
    public String getPageID() {
        return "HrCheckActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_check);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("考勤审核");
        toolbar.showLeft(v -> finish());
        txtMonth = findView(R.id.txt_month);
        // The label is set before the presenter starts, and the month is read through
        // getMonthString.
        txtMonth.setText(getMonthString());
        setOnClickListener(R.id.txt_prev_month, v -> changeMonth(-1));
        setOnClickListener(R.id.txt_next_month, v -> changeMonth(1));
        txtSalaryMethod = findView(R.id.txt_salary_method);
        txtSalaryMethod.setOnClickListener(v -> showSalaryMethods());

        refreshLayout = findView(R.id.refresh_layout);
        // The pull gestures pass false here, while the reloads for month, method and event pass
        // true.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadMore(false);
            }
        });
        RecyclerView recyclerView = findView(R.id.rv_hr_check);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HrCheckAdapter();
        adapter.setOnItemClickListener((a, view, position) -> openDetail(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);

        EventBus.getDefault().register(this);
        presenter = HrCheckPresenter.newInstance();
        presenter.register(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void changeMonth(int months) {
        month = CalendarUtils.getOffsetDate(month, months, 0);
        txtMonth.setText(getMonthString());
        // The label always follows the month, but data reloads only once a method is chosen.
        // Before that, changing the month only changes the label.
        if (salaryMethod != null) {
            presenter.loadData(true);
        }
    }

    private void showSalaryMethods() {
        List<HrDict.SalaryMethodBean> methods = presenter.getSalaryMethods();
        // Nothing opens until the presenter has salary methods to offer.
        if (methods == null || methods.isEmpty()) {
            return;
        }
        SingleSelectWindow<HrDict.SalaryMethodBean> window = new SingleSelectWindow<>(this,
                new ArrayList<>(methods), HrDict.SalaryMethodBean::getItemValue);
        window.setSelected(salaryMethod);
        window.setOnSingleSelectListener(method -> {
            // The method is stored before the reload, so getSalaryMethodKey already returns the
            // new key for that reload.
            setSalaryMethod(method);
            presenter.loadData(true);
        });
        window.showAsDropDownFix(txtSalaryMethod, Gravity.END);
    }

    private void openDetail(HrListItem item) {
        Intent intent = new Intent(this, HrDetailActivity.class);
        intent.putExtra(HrDetailActivity.EXTRA_EMPLOYEE_ID, item.getEmployeeId());
        intent.putExtra(HrDetailActivity.EXTRA_WORK_DATE, item.getWorkDate());
        intent.putExtra(HrDetailActivity.EXTRA_NAME, item.getName());
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(RefreshSchedule event) {
        // A saved audit reloads the whole month from the first page.
        presenter.loadData(true);
    }

    @Override
    public void finishRefresh() {
        // Both the refresh and load-more ends are closed, because this method is not told which
        // gesture started the load.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showItems(List<HrListItem> items, boolean append) {
        // append adds a further page after the rows already shown; otherwise the list is replaced.
        if (append) {
            adapter.addData(items);
        } else {
            adapter.setNewData(items);
        }
    }

    @Override
    public String getMonthString() {
        return CalendarUtils.format(month, "yyyy-MM");
    }

    @Override
    public String getSalaryMethodKey() {
        return salaryMethod == null ? "" : salaryMethod.getItemCode();
    }

    @Override
    public void setSalaryMethod(HrDict.SalaryMethodBean salaryMethod) {
        this.salaryMethod = salaryMethod;
        // salaryMethod must not be null here, since its value is shown at once.
        txtSalaryMethod.setText(salaryMethod.getItemValue());
    }

    private static class HrCheckAdapter extends BaseQuickAdapter<HrListItem, BaseViewHolder> {
        HrCheckAdapter() {
            super(R.layout.item_hr_check, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, HrListItem item) {
            helper.setText(R.id.txt_name, item.getName());
            helper.setText(R.id.txt_work_date, item.getWorkDate());
            helper.setText(R.id.txt_remarks, item.getRemarks());
            // The text and background colors come as strings that Color.parseColor accepts, such
            // as "#RRGGBB". Each is applied only when it is not empty.
            if (!TextUtils.isEmpty(item.getColor())) {
                helper.setTextColor(R.id.txt_remarks, Color.parseColor(item.getColor()));
            }
            if (!TextUtils.isEmpty(item.getBgColor())) {
                helper.itemView.setBackgroundColor(Color.parseColor(item.getBgColor()));
            }
        }
    }
}
