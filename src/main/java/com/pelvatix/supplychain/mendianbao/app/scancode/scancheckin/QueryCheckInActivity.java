/*
 * Shows the delivery sources of one shipping date (today until another date is picked) and lets
 * the user pick one to check in. Each load asks HomeRepository for the supply records and reduces
 * them with ShopSupplyActivity.getSupplies. Picking a source runs a second query for its goods
 * that are not checked in yet. When that query returns goods, they are handed on to
 * ScanCheckInActivity with the source and the check-in type this screen was opened with. Both
 * queries show the loading view, and their callbacks return early once the screen is no longer
 * active.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.ShopSupplyActivity;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.model.SupplyRecords;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 入库查询: the first step of a scan check-in (extra "check_in_type", scan_checkin or
 * scan_checkin_qrcode). It lists the houses and suppliers that delivered on the chosen date; the
 * one picked has its goods still to be checked in queried, and ScanCheckInActivity scans them.
 */
public class QueryCheckInActivity extends BaseLoadActivity {

    /**
     * Shipping date that both queries are built from; the date dialog changes it and the list then
     * reloads.
     */
    private Date date = new Date();
    /**
     * Holds the sources from the last load; a click takes its item from here, so the list and the
     * query always match.
     */
    private BaseQuickAdapter<ShopSupply, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "入库查询";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("入库查询");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<ShopSupply, BaseViewHolder>(R.layout.item_scan_list_line) {
            @Override
            protected void convert(BaseViewHolder helper, ShopSupply item) {
                // Only SUPPLIER_TYPE is labelled 供应商; every other supplier type, houses included,
                // reads 配送.
                helper.setText(R.id.txt_name, item.getSupplierName())
                        .setText(R.id.txt_desc, item.getSupplierType() == ShopSupply.SUPPLIER_TYPE ? "供应商" : "配送");
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // When a date has no deliveries, the empty layout shows instead of a blank list.
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> queryCheckIns(adapter.getItem(position)));
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // Only the day is replaced, so the time of day stays that of now. The month goes
                // straight to Calendar.set, which counts months from 0.
                picked.set(year, month, day);
                date = picked.getTime();
                loadSupplies();
            }).show();
        });
        loadSupplies();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // back from a finished check-in: what is left to check in is listed again
        loadSupplies();
    }

    /**
     * Writes the date label first, so it already shows the new date while the request runs. The
     * result replaces the whole list.
     */
    private void loadSupplies() {
        ((TextView) findView(R.id.txt_date)).setText("发货日期：" + CalendarUtils.format(date, "yyyy.MM.dd"));
        showLoading();
        HomeRepository.getInstance().querySupplyRecords(ShopSupplyActivity.createSupplyQuery(date), new Callback<SupplyRecords>() {
            @Override
            public void onLoaded(SupplyRecords records) {
                // The answer can arrive after the screen is closed; the early return keeps the
                // callback away from a finished activity.
                if (!isActive()) return;
                hideLoading();
                adapter.setNewData(ShopSupplyActivity.getSupplies(records));
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }

    /**
     * The goods of one house or supplier not yet checked in, asked as the shop check list asks
     * them for its supplier type.
     */
    private void queryCheckIns(ShopSupply supply) {
        UserInfo info = ShopSupplyActivity.createSupplyQuery(date);
        // Asks only for goods not yet checked; the same "0" is passed on as the Checked extra
        // below.
        info.setIsChecked("0");
        // A supplier is queried by its supplier ID, used both as demand and as supplier. Houses
        // and other sources are queried by their demand ID, with the flag and voucher types set by
        // their type.
        if (supply.getSupplierType() == ShopSupply.SUPPLIER_TYPE) {
            info.setFlag("0");
            info.setDemandID(supply.getSupplierID());
            info.setSupplierID(supply.getSupplierID());
            info.setVoucherType("6,10,12,13,25");
        } else {
            info.setFlag(supply.getSupplierType() == ShopSupply.HOUSE_TYPE ? "2" : "1");
            info.setDemandID(supply.getDemandID());
            // A house keeps the single voucher type "10". Any other non-supplier source uses the
            // same list as a supplier.
            info.setVoucherType(supply.getSupplierType() == ShopSupply.HOUSE_TYPE ? "10" : "6,10,12,13,25");
        }
        showLoading();
        HomeRepository.getInstance().queryShopCheckIns(info, new Callback<List<ShopCheckIn>>() {
            @Override
            public void onLoaded(List<ShopCheckIn> checkIns) {
                if (!isActive()) return;
                hideLoading();
                // An empty or null answer stays on this screen with a toast, so the scan screen is
                // never opened without goods.
                if (CommonUitls.isEmpty(checkIns)) {
                    showToast("没有待验货的品项");
                    return;
                }
                Intent intent = new Intent(QueryCheckInActivity.this, ScanCheckInActivity.class);
                // The cast picks the Parcelable overload of putExtra, so the next screen can read
                // the source back with getParcelableExtra.
                intent.putExtra("supply", (Parcelable) supply);
                intent.putExtra("Checked", "0");
                // The list is copied into an ArrayList because putExtra accepts no plain List.
                intent.putExtra("goodlist", new ArrayList<>(checkIns));
                // The check-in type is forwarded unchanged, so the scan screen runs in the same
                // mode this query was opened for.
                intent.putExtra("check_in_type", getIntent().getStringExtra("check_in_type"));
                startActivity(intent);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }
}
