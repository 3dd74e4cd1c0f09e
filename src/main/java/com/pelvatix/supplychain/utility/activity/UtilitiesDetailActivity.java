/*
 * Builds a one-day query from the intent extras and the signed-in group and shop. It then shows a
 * loading state and fills the list from UtilityHomeSource's day query. The callback checks
 * isActive before touching any view, so a result that arrives after the screen has closed is
 * dropped.
 */
package com.pelvatix.supplychain.utility.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.utility.R;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutListByDay;
import com.pelvatix.supplychain.utility.model.UtilityInData;
import com.pelvatix.supplychain.utility.source.UtilityHomeSource;

/**
 * The meter records of one day of the utilities report. Extras: "costType" (1 water, 2
 * electricity, 3 gas), "date" (yyyyMMdd) and "meterName" (empty for all meters).
 */
public class UtilitiesDetailActivity extends BaseLoadActivity {

    private UtilitiesDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities_detail);
        findView(R.id.txt_back).setOnClickListener(v -> finish());
        String date = getIntent().getStringExtra("date");
        TextView titleText = findView(R.id.txt_title);
        // The title shows the same date the query uses, formatted by CalendarUtils.
        titleText.setText(CalendarUtils.formatRecordDate(date));
        RecyclerView list = findView(R.id.list_data);
        list.setLayoutManager(new LinearLayoutManager(this));
        // No click listener is set, so taps on rows do nothing and long taps are not consumed.
        adapter = new UtilitiesDetailAdapter(this);
        list.setAdapter(adapter);

        UtilityInData data = new UtilityInData();
        data.setGroupID(UserConfig.getGroupID());
        data.setShopIDs(UserConfig.getShopID());
        data.setCostType(getIntent().getIntExtra("costType", 1));
        // If the meterName extra is missing, this is null.
        data.setMeterNames(getIntent().getStringExtra("meterName"));
        data.setStartDate(date);
        // Using the same date as start and end narrows the query to one day.
        data.setEndDate(date);
        data.setPageNo(1);
        // Only page 1, of up to 100 records, is requested; later pages are never requested here.
        data.setPageSize(100);
        showLoading();
        UtilityHomeSource.getInstance().queryDayPayOutList(data, new Callback<UtilitiesPayOutListByDay>() {
            @Override
            public void onLoaded(UtilitiesPayOutListByDay result) {
                if (!isActive()) return;
                hideLoading();
                // A null result, including a response whose data was null, ends the loading with a
                // toast and leaves the list empty.
                if (result == null) {
                    showToast("没有数据");
                    return;
                }
                adapter.refresh(result.getUtilitiesPayOutList());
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
