/*
 * Hosts HistoryShipFragment in the shared detail layout's container and adds it only on a fresh
 * start, so recreation keeps the restored fragment. The toolbar's 新增 opens the ship order editor.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 发运单: the distribution centre's ship orders once sent (HistoryShipFragment); "新增" makes one.
 */
public class ShipOrderActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "发运单";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_driver_manager_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("发运单");
        toolbar.showLeft(v -> finish());
        // The editor is opened without an "order" extra, which puts it in create mode.
        toolbar.showRightTxt("新增", v -> startActivity(new Intent(this, EditShipOrderActivity.class)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new HistoryShipFragment()).commit();
        }
    }
}
