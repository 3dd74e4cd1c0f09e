/*
 * Lets the shop review and adjust the turnover estimates for the next seven days. onCreate reuses
 * the estimate layout, hides its title row, and asks HomeRepository for per-day TurnOverData over
 * the range that weekData builds. Each loaded day's adjusted turnover is copied into showDate,
 * which is what the adapter shows and edits. save does the reverse: it copies showDate back into
 * turnoverDdjust, stamps the shop ID on each day, and sends the whole week through
 * updateTurnoverAmount.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.procurement.ProcurementInData;
import com.pelvatix.supplychain.mendianbao.model.procurement.TurnOverData;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.List;

/**
 * 采购: the week's turnover the purchase is planned from, as the back end estimates it, with the
 * turnover the shop expects typed beside each day; 保存 keeps the expected turnover.
 */
public class ProcurementActivity extends BaseLoadActivity {

    /**
     * Holds the list of days. save reads it back through getData, so edits must land in those same
     * objects to be saved.
     */
    private TurnOverAdapter adapter;

    @Override
    public String getPageName() {
        return "采购";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_business_estimate);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("采购");
        toolbar.showLeft(v -> finish());
        setVisible(R.id.rv_title, false);
        adapter = new TurnOverAdapter(this, null);
        RecyclerView list = findView(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setText(R.id.txt_total, "预估营业额（元）");
        setText(R.id.btn_next, "保存");
        setOnClickListener(R.id.btn_next, v -> save());
        showLoading();
        HomeRepository.getInstance().queryTurnOverData(weekData(), new Callback<List<TurnOverData>>() {
            @Override
            public void onLoaded(List<TurnOverData> data) {
                if (!isActive()) return;
                hideLoading();
                // A null response skips the copy, and null is passed to refreshData as it is.
                if (data != null) {
                    for (TurnOverData item : data) {
                        // The adapter displays showDate, so the adjusted value is copied in before
                        // the first bind. Without this step, the typed column would start empty.
                        item.setShowDate(item.getTurnoverDdjust());
                    }
                }
                adapter.refreshData(data);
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
     * Covers today through six days later, seven days inclusive, by day. For example, a start on
     * the 10th asks for the 10th to the 16th. Both ends are formatted yyyyMMdd.
     */
    private ProcurementInData weekData() {
        ProcurementInData data = new ProcurementInData();
        data.setStartDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        data.setEndDate(CalendarUtils.format(CalendarUtils.addDays(new Date(), 6), "yyyyMMdd"));
        data.setShopID(UserConfig.getShopID());
        data.setTimePRM("day");
        return data;
    }

    /**
     * The adapter keeps each day's typed turnover in showDate.
     */
    private void save() {
        List<TurnOverData> days = adapter.getData();
        // Changes the adapter's own items in place, so the list that is sent is the same one shown
        // on screen.
        for (TurnOverData day : days) {
            day.setShopID(UserConfig.getShopID());
            day.setTurnoverDdjust(day.getShowDate());
        }
        // A new request with the same range, shop and period as the load, plus the edited days in
        // its records.
        ProcurementInData data = weekData();
        data.setRecords(days);
        showLoading();
        HomeRepository.getInstance().updateTurnoverAmount(data, new Callback<Object>() {
            @Override
            public void onLoaded(Object o) {
                if (!isActive()) return;
                hideLoading();
                // Success only shows a toast. The screen stays open and nothing is reloaded.
                showToast("保存成功");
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
