package com.pelvatix.supplychain.mendianbao.app.data.history;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 历史订货: opened from the text bill with the selected org (extra "org"). The plainest screen: its toolbar shows the title.
 */
public class HistoryActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "历史订货";
    }

    @Override
    public String getPageID() {
        return "HistoryActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("历史订货");
        toolbar.showLeft(v -> finish());
    }
}
