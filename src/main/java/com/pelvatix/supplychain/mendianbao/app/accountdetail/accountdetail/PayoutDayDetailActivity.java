package com.pelvatix.supplychain.mendianbao.app.accountdetail.accountdetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 支出明细: one day of the payout month list (extra "date"). The plainest screen: its toolbar shows the title and the day it was opened for.
 */
public class PayoutDayDetailActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "支出明细";
    }

    @Override
    public String getPageID() {
        return "PayoutDayDetailActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("支出明细");
        toolbar.showLeft(v -> finish());
        TextView info = findView(R.id.txt_info);
        info.setText(getIntent().getStringExtra("date"));
    }
}
