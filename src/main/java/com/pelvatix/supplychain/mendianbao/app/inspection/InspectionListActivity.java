package com.pelvatix.supplychain.mendianbao.app.inspection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 验货: the inspection entry of the order, manager and store-keeper pages; an order check hands it the chosen bill (extra "HasDetailsResp"). The plainest screen: its toolbar shows the title.
 */
public class InspectionListActivity extends BaseLoadActivity {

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
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("验货");
        toolbar.showLeft(v -> finish());
    }
}
