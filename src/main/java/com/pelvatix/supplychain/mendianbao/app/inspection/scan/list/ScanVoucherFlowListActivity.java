/*
 * A screen that shows only a titled toolbar over the plain info layout, and whose back button
 * closes it. getPageName and getPageID give BaseLoadActivity fixed identifiers for the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.scan.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 扫码验货单: the list a scan inspection can come from (its simple name is the "billFrom" value). The plainest screen: its toolbar shows the title.
 */
public class ScanVoucherFlowListActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "扫码验货单";
    }

    @Override
    public String getPageID() {
        // The page ID is the class's simple name.
        return "ScanVoucherFlowListActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码验货单");
        toolbar.showLeft(v -> finish());
    }
}
