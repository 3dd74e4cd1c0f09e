/*
 * Lists the days of a date range and lets the user start auto outbound for the ticked days or for
 * a single day. The range comes from intent extras in yyyyMMdd form, and any value that does not
 * parse is replaced by a default. Every change of the range or of the not-out box goes through
 * query, which redraws the labels and asks OutBoundListPresenter for the list. Starting outbound
 * always runs checkDates first, and the presenter answers with showCheckRecords or with success;
 * after a submit, onSubmitSuccess reloads the list.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.outbound.widget.AutoOutStockDialog;
import com.pelvatix.supplychain.mendianbao.app.outbound.widget.AutoOutStockTableView;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataReqBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataRespBean;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundList;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundLog;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.InvCheckRouteParam;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自动出库: the days of a range with whether their sales were taken out of stock; a day's log, one
 * day or the ticked days are run again after the end-of-day check. The day-settle check hands it
 * its range and asks for the days not yet taken out.
 */
@Route(path = "/check/OutBoundActivity")
public class OutBoundActivity extends BaseLoadActivity implements OutBoundListContract.IOutBoundListView {

    /**
     * Owns the list adapter and every server call; the view only reads the adapter's data and
     * passes user choices on.
     */
    private OutBoundListPresenter presenter;
    private TextView startText;
    private TextView endText;
    private CheckBox notOutCheck;
    /**
     * Never null after onCreate, because a null parse result is always replaced by a default.
     */
    private Date startDate;
    private Date endDate;

    @Override
    public String getPageName() {
        return "自动出库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_bound);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("自动出库");
        toolbar.showLeft(v -> finish());
        startText = findView(R.id.txt_start_date);
        endText = findView(R.id.txt_end_date);
        notOutCheck = findView(R.id.chk_not_out);

        // Only a null parse is replaced, so a caller that passes only one date keeps it and gets
        // the default for the other.
        Date today = new Date();
        startDate = CalendarUtils.parseDate(getIntent().getStringExtra(InvCheckRouteParam.INTELLIGENCE_START_DATE), "yyyyMMdd");
        endDate = CalendarUtils.parseDate(getIntent().getStringExtra(InvCheckRouteParam.INTELLIGENCE_END_DATE), "yyyyMMdd");
        if (startDate == null) startDate = CalendarUtils.getFirstDayOfMonth(today);
        if (endDate == null) endDate = today;
        // The box is set before its change listener is attached below, so this does not start a
        // query of its own; the single first query runs at the end of onCreate. Type 1 ticks the
        // box, and any other value or no value leaves it clear.
        notOutCheck.setChecked(getIntent().getIntExtra(InvCheckRouteParam.INTELLIGENCE_TYPE, 0) == 1);

        presenter = OutBoundListPresenter.newInstance();
        presenter.register(this);
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(presenter.getAdapter());

        // Each lambda replaces only its own end of the range; pickDate runs the query after the
        // new date is stored.
        startText.setOnClickListener(v -> pickDate(startDate, date -> startDate = date));
        endText.setOnClickListener(v -> pickDate(endDate, date -> endDate = date));
        notOutCheck.setOnCheckedChangeListener((button, checked) -> query());
        CheckBox allCheck = findView(R.id.chk_all);
        // Select-all only changes the selection state in the presenter's list; nothing is sent
        // until the auto-out button is tapped.
        allCheck.setOnCheckedChangeListener((button, checked) -> presenter.selectAll(checked));
        setOnClickListener(R.id.txt_auto_out, v -> outStockSelected());
        presenter.loadOrgs();
        query();
    }

    private interface OnDatePicked {
        void onPicked(Date date);
    }

    /**
     * The new Date is built from a fresh Calendar, so it keeps the current time of day. The
     * yyyyMMdd text that query sends drops that time.
     */
    private void pickDate(Date current, OnDatePicked picked) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(current);
        DateDialog.newBuilder(this).calendar(calendar)
                .onDateSetListener((dialog, year, month, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month, dayOfMonth);
                    picked.onPicked(cal.getTime());
                    query();
                })
                .create()
                .show();
    }

    /**
     * Both labels are refreshed from the fields before the request, so the range shown always
     * matches the range asked for. The status argument is "0" when only the days not yet taken out
     * are wanted, and empty for all days.
     */
    private void query() {
        startText.setText(CalendarUtils.formatDate(startDate, "yyyy.MM.dd"));
        endText.setText(CalendarUtils.formatDate(endDate, "yyyy.MM.dd"));
        presenter.queryOutBoundList(CalendarUtils.formatDate(startDate, "yyyyMMdd"),
                CalendarUtils.formatDate(endDate, "yyyyMMdd"), notOutCheck.isChecked() ? "0" : "");
    }

    /**
     * Collects the voucher dates of the ticked rows in list order and joins them with commas. For
     * example, two ticked days reach the pre-check as two yyyyMMdd strings separated by one comma.
     * An empty adapter list counts as no selection.
     */
    private void outStockSelected() {
        List<String> dates = new ArrayList<>();
        for (OutBoundList day : CommonUitls.nullToEmpty(presenter.getAdapter().getData())) {
            if (day.isSelect()) dates.add(day.getVoucherDate());
        }
        if (dates.isEmpty()) {
            showToast("请选择出库日期");
            return;
        }
        checkDates(TextUtils.join(",", dates));
    }

    /**
     * The end-of-day check comes first; days whose sales or end of day are not in get confirmed.
     */
    private void checkDates(String dates) {
        // Shop, group and org come from the logged-in user. The flag is always "1" here, and the
        // presenter decides what follows from the reply.
        PreOutStockCheckDataReqBean req = new PreOutStockCheckDataReqBean();
        req.setShopID(String.valueOf(UserConfig.getShopID()));
        req.setShopName(UserConfig.getOrgName());
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setOrgID(String.valueOf(UserConfig.getOrgID()));
        req.setFlag("1");
        req.setDailyDates(dates);
        presenter.checkPreOutStock(req);
    }

    /**
     * The log opens in a side window at the end edge of the screen. Null lists are turned into
     * empty ones, so the window never receives null.
     */
    @Override
    public void showOutBoundLogs(List<OutBoundLog> logs, List<UserOrg> orgList) {
        new OutBoundLogWindow(this, CommonUitls.nullToEmpty(logs), CommonUitls.nullToEmpty(orgList))
                .showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * Reloads with the current range and filter, so the days just taken out show their new state.
     */
    @Override
    public void onSubmitSuccess() {
        query();
    }

    @Override
    public void showCheckLoading() {
        showLoading();
    }

    @Override
    public void hideCheckLoading() {
        hideLoading();
    }

    @Override
    public void showOutStockSuccess() {
        showToast("自动出库成功");
    }

    /**
     * Forcing takes every day out of stock as it is; otherwise the days not ready are left.
     */
    @Override
    public void showCheckRecords(List<PreOutStockCheckDataRespBean.RecordsBean> checkData) {
        // Copies each flagged day's paid, food and order figures, both the totals and the partial
        // counts, into one table row for the dialog.
        List<AutoOutStockTableView.TableData> tables = new ArrayList<>();
        for (PreOutStockCheckDataRespBean.RecordsBean record : checkData) {
            tables.add(new AutoOutStockTableView.TableData()
                    .setDate(record.getReportDate())
                    .setTotalPaidAmount(record.getTotalPaidAmount())
                    .setPaidAmount(record.getPaidAmount())
                    .setFoodAmount(record.getFoodAmount())
                    .setTotalFoodAmount(record.getTotalFoodAmount())
                    .setTotalOrderCount(record.getTotalOrderCount())
                    .setOrderCount(record.getOrderCount()));
        }
        // The two buttons choose between the presenter's two outbound paths, and neither is a
        // plain dismiss, so cancelling still submits the unforced outbound.
        new AutoOutStockDialog.Builder(this)
                .title("以下日期营业数据异常，是否强制出库？")
                .setTableDatas(tables)
                .callback(new AutoOutStockDialog.CallBack() {
                    @Override
                    public void onConfirm() {
                        presenter.forceAutoOutStock();
                    }

                    @Override
                    public void onCancel() {
                        presenter.autoOutStockUnforced();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showCommitDialog(OutBoundList outBoundList) {
        // The voucher date is reformatted for display only; checkDates receives the raw yyyyMMdd
        // string.
        String day = CalendarUtils.formatDate(outBoundList.getVoucherDate(), "yyyyMMdd", "yyyy.MM.dd");
        TipsDialog.newBuilder(this)
                .setMessage(String.format("确认对 %s 自动出库？", day))
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    // Index 1 is the second label, 确定; 取消 only closes the dialog.
                    if (which == 1) checkDates(outBoundList.getVoucherDate());
                }, "取消", "确定")
                .create()
                .show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
