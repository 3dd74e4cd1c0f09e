/*
 * Hosts the driver detail fragment and hands it two values from the launching intent: driver_id,
 * which is 0 when absent, as when DriverManageActivity opens this to add a driver, and come_from,
 * which is 0 when absent. The toolbar only offers a way back.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 司机详情: hosts {@link DriverManagerDetailFragment} for the driver ("driver_id") and the mode
 * ("come_from", 100002 for an existing driver) its callers hand it.
 */
public class DriverManagerDetailActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "司机详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_driver_manager_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("司机详情");
        toolbar.showLeft(v -> finish());
        // This runs on a fresh start only, so a recreated activity keeps its restored fragment
        // instead of stacking a new one on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, DriverManagerDetailFragment.newInstance(
                    getIntent().getLongExtra("driver_id", 0L), getIntent().getIntExtra("come_from", 0)))
                .commit();
        }
    }
}
