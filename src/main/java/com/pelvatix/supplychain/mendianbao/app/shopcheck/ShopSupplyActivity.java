/*
 * Lists what was delivered to the shop on one delivery day; the day is held in date and starts at
 * today. loadSupplies builds a one-day query, asks HomeRepository for the records, and shows
 * houses and suppliers in one list. The date row opens a DateDialog seeded with the current day
 * and reloads when a day is picked. Tapping a row passes the supply, the day as yyyyMMdd and
 * DATE_TYPE to ShopCheckListActivity.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.list.ShopCheckListActivity;
import com.pelvatix.supplychain.mendianbao.model.SupplyRecords;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 门店验货: the houses and suppliers that delivered to the shop on a delivery day; the one picked
 * opens its goods in ShopCheckListActivity to be inspected.
 */
public class ShopSupplyActivity extends BaseLoadActivity {

    /**
     * This value is both the label in front of the shown date and the date type handed to the
     * check list.
     */
    static final String DATE_TYPE = "发货日";

    private Date date = new Date();
    private BaseQuickAdapter<ShopSupply, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "门店验货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("门店验货");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<ShopSupply, BaseViewHolder>(R.layout.item_scan_list_line) {
            @Override
            protected void convert(BaseViewHolder helper, ShopSupply item) {
                helper.setText(R.id.txt_name, item.getSupplierName())
                        .setText(R.id.txt_desc, item.getSupplierType() == ShopSupply.SUPPLIER_TYPE ? "供应商" : "配送");
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The empty view shows whenever the loaded list is empty, including when the records came
        // back null.
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> ShopCheckListActivity.start(this,
                adapter.getItem(position), CalendarUtils.format(date, "yyyyMMdd"), DATE_TYPE));
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // Only the year, month and day are set, so the time of day stays that of the
                // moment of picking; both yyyyMMdd and yyyy.MM.dd formatting ignore it.
                picked.set(year, month, day);
                date = picked.getTime();
                loadSupplies();
            }).show();
        });
        loadSupplies();
    }

    /**
     * The shop's deliveries of one delivery day, as the shop check list asks its goods.
     */
    public static UserInfo createSupplyQuery(Date date) {
        UserInfo info = new UserInfo();
        // Start and end are the same day, so the query covers exactly one day; the stall flag is
        // sent as 1 or 0.
        info.setShopID(UserConfig.getOrgID());
        info.setShopName(UserConfig.getOrgName());
        info.setGroupID(UserConfig.getGroupID());
        info.setDistributionID(UserConfig.getDemandOrgID());
        info.setIsExistStall(UserConfig.isExistStall() ? 1 : 0);
        info.setDemandType(1);
        info.setStartDate(CalendarUtils.format(date, "yyyyMMdd"));
        info.setEndDate(CalendarUtils.format(date, "yyyyMMdd"));
        return info;
    }

    /**
     * The houses first, then the suppliers.
     */
    public static List<ShopSupply> getSupplies(SupplyRecords records) {
        List<ShopSupply> supplies = new ArrayList<>();
        // Null records, or a null half of them, are skipped, so the result is never null. For
        // example, two houses and three suppliers give five rows, with the two houses first.
        if (records != null && records.getHouseRecords() != null) supplies.addAll(records.getHouseRecords());
        if (records != null && records.getSupplierRecords() != null) supplies.addAll(records.getSupplierRecords());
        return supplies;
    }

    private void loadSupplies() {
        // The label changes before the request, so it shows the new day while the data loads.
        setText(R.id.txt_date, DATE_TYPE + "：" + CalendarUtils.format(date, "yyyy.MM.dd"));
        showLoading();
        HomeRepository.getInstance().querySupplyRecords(createSupplyQuery(date), new Callback<SupplyRecords>() {
            @Override
            public void onLoaded(SupplyRecords records) {
                // isActive guards both callbacks, so a reply that arrives after the screen has
                // gone touches no views.
                if (!isActive()) return;
                hideLoading();
                adapter.setNewData(getSupplies(records));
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
