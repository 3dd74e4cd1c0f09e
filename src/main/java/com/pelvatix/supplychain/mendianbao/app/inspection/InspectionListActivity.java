/*
 * Lists the unchecked purchase bills for one arrival day of the current org and group, fetched
 * from HomeRepository. Each row shows the supplier, the bill number and the total with the money
 * symbol. The day and an optional supplier filter start from the handed HasDetailsResp, and
 * picking another day drops the filter. loadBills is the single reload path: it runs at start,
 * after a day is picked, after an inspection returns OK, and when an InspectionListEvent arrives.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.InspectionListEvent;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionInData;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 验货: the bills still to be inspected on a day, in the voucher flow; the order page's check hands
 * it the chosen day and supplier (extra "HasDetailsResp"). A bill opens its inspection through the
 * "purchasecheck" link, and the list reloads when an inspection is done.
 */
public class InspectionListActivity extends BaseLoadActivity {

    /**
     * Today, unless a usable date is handed over.
     */
    private Date date = new Date();
    /**
     * Passed to the query as is; null or empty means every supplier of the day.
     */
    private String supplierIDs;
    private BaseQuickAdapter<PurchaseBill, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "验货";
    }

    @Override
    public String getPageID() {
        return "InspectionListActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("验货");
        toolbar.showLeft(v -> finish());
        HasDetailsResp resp = getIntent().getParcelableExtra("HasDetailsResp");
        if (resp != null) {
            Date handed = CalendarUtils.parseDate(resp.getDate(), "yyyyMMdd");
            // A date string that parses to null leaves today in place.
            if (handed != null) date = handed;
            supplierIDs = resp.getSupplierID();
        }
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<PurchaseBill, BaseViewHolder>(R.layout.item_scan_list_line) {
            @Override
            protected void convert(BaseViewHolder helper, PurchaseBill item) {
                helper.setText(R.id.txt_name, item.getSupplierName())
                        .setText(R.id.txt_desc, item.getBillNo() + "  " + UserConfig.getMoneySymbol() + item.getTotalPrice());
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        // Opens the check screen by its link with the bill id. Request code 1 is matched in
        // onActivityResult.
        adapter.setOnItemClickListener((a, view, position) -> startActivityForResult(new Intent()
                .setData(ActivityConfig.Uri(ActivityConfig.PurchaseCheckActivity))
                .putExtra("intent_bill_id", adapter.getItem(position).getBillID()), 1));
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // The time of day carried over from now does not matter, because the query sends
                // only yyyyMMdd.
                picked.set(year, month, day);
                date = picked.getTime();
                // The filter is cleared, so the newly picked day shows every supplier.
                supplierIDs = null;
                loadBills();
            }).show();
        });
        loadBills();
        EventBus.getDefault().register(this);
    }

    private void loadBills() {
        setText(R.id.txt_date, "到货日期：" + CalendarUtils.format(date, "yyyy.MM.dd"));
        InspectionInData data = new InspectionInData();
        data.setDemandID(UserConfig.getOrgID());
        data.setGroupID(UserConfig.getGroupID());
        // "0" asks for unchecked bills. The equal start and end dates narrow the query to the one
        // shown day.
        data.setChecked("0");
        data.setBillExecuteStartDate(CalendarUtils.format(date, "yyyyMMdd"));
        data.setBillExecuteEndDate(CalendarUtils.format(date, "yyyyMMdd"));
        if (!TextUtils.isEmpty(supplierIDs)) data.setSupplierIDs(supplierIDs);
        showLoading();
        HomeRepository.getInstance().queryInspectionBills(data, new Callback<List<PurchaseBill>>() {
            @Override
            public void onLoaded(List<PurchaseBill> bills) {
                // Once the screen is no longer active, the result is dropped and no views are
                // touched.
                if (!isActive()) return;
                hideLoading();
                // A null result becomes an empty list, so the empty view shows.
                adapter.setNewData(bills == null ? new ArrayList<>() : bills);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a checked bill leaves the list
        if (requestCode == 1 && resultCode == RESULT_OK) loadBills();
    }

    /**
     * A sticky event pending at registration in onCreate is delivered at once and triggers another
     * load. Removing it keeps it from being delivered again.
     */
    @Subscribe(sticky = true)
    public void onEvent(InspectionListEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        loadBills();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
