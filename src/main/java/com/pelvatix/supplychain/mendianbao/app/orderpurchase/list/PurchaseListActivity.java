/*
 * Lists the shop's purchase bills through one direct service call, with no presenter. onCreate
 * reads the status filter, sets up a quick adapter whose rows open PurchaseDetailActivity, and
 * calls loadBills. loadBills turns the "type" extra into a start and end date, requests the first
 * page and fills the adapter when the callback returns.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail.PurchaseDetailActivity;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.standardmain.widget.home.stock.HomeWidgetStockPresenter;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 采购单: the shop's purchase bills in the status its caller hands it as "SelectStatus" (a status name
 * such as 未审核, or all when empty), of the period it hands as "type" or else the last month; a
 * bill opens its detail.
 */
public class PurchaseListActivity extends BaseLoadActivity {

    /**
     * Holds the bills of the last response only. Each load replaces the whole list.
     */
    private BaseQuickAdapter<PurchaseBill, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "采购单";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_list);
        String status = getIntent().getStringExtra("SelectStatus");
        ToolbarNew toolbar = findView(R.id.toolbar);
        // A null or empty status gives the plain title. Otherwise the status name is shown in
        // brackets after it.
        toolbar.setTitle(TextUtils.isEmpty(status) ? "采购单" : "采购单（" + status + "）");
        toolbar.showLeft(v -> finish());
        adapter = new BaseQuickAdapter<PurchaseBill, BaseViewHolder>(R.layout.item_purchase_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PurchaseBill bill) {
                helper.setText(R.id.txt_bill_no, bill.getBillNo())
                        .setText(R.id.txt_status, CommonUitls.getOrderStatusText(bill.getBillStatus()))
                        .setText(R.id.txt_supplier, bill.getSupplierName())
                        .setText(R.id.txt_date, bill.getBillExecuteDate() + "到货")
                        .setText(R.id.txt_total, UserConfig.getPriceWithSymbol(bill.getTotalPrice()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                PurchaseDetailActivity.start(this, adapter.getItem(position).getBillID(), "PurchaseListActivity"));
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadBills(status);
    }

    private void loadBills(String status) {
        // The query is scoped to the user's group, shop and distribution org. The status name is
        // converted into the server's status value by convertBillStatus.
        UserInfo info = new UserInfo();
        info.setGroupID(UserConfig.getGroupID());
        info.setDemandID(UserConfig.getOrgID());
        info.setDistributionID(UserConfig.getDemandOrgID());
        info.setBillStatus(CommonUitls.convertBillStatus(status));
        // The home's stock widget hands over the period its counts cover as "type": today, this
        // week from Monday or this month; other callers see the last month.
        int type = getIntent().getIntExtra("type", -1);
        Calendar calendar = Calendar.getInstance();
        // Week mode moves to Monday of the current week and ends six days later, on Sunday. For
        // example, a Wednesday the 10th gives the 8th to the 14th.
        if (type == HomeWidgetStockPresenter.DATE_TYPE_WEEK) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            info.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            calendar.add(Calendar.DAY_OF_MONTH, 6);
        } else if (type == HomeWidgetStockPresenter.DATE_TYPE_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            info.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            // Month mode runs from the 1st to the month's real last day, such as the 29th for
            // February in a leap year.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (type == HomeWidgetStockPresenter.DATE_TYPE_DAY) {
            // Day mode leaves the calendar on today, so the start and end dates are the same day.
            info.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        } else {
            // The default steps back one month for the start, then forward again for the end. For
            // example, 15 May gives 15 April to 15 May.
            calendar.add(Calendar.MONTH, -1);
            info.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
            calendar.add(Calendar.MONTH, 1);
        }
        info.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        info.setPageNo(1);
        // Only the first page of up to 100 bills is requested, and no further pages are ever
        // loaded.
        info.setPageSize(100);
        showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .queryPurchaseBillList(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<PurchaseBill>>() {
                    @Override
                    public void onSuccess(HttpResult<HttpRecords<PurchaseBill>> response) {
                        // The response can arrive after the screen has closed. In that case it is
                        // dropped so that no views are touched.
                        if (!isActive()) return;
                        hideLoading();
                        List<PurchaseBill> bills = response.getData() == null ? null : response.getData().getRecords();
                        // Null data or null records become an empty list. The empty label is then
                        // shown only when no bill came back.
                        adapter.setNewData(bills == null ? new ArrayList<>() : bills);
                        setVisible(R.id.txt_empty, adapter.getData().isEmpty());
                    }

                    @Override
                    public void onError(UseCaseException exception) {
                        if (!isActive()) return;
                        hideLoading();
                        // An error keeps whatever list was already shown and reports the failure
                        // through showDialog.
                        showDialog(exception);
                    }
                });
    }
}
