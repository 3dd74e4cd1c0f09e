package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.ShipOrderWindow;

/**
 * 返仓签收: the distribution centre's transport tasks whose returns wait to be signed (back status
 * "31", the one the list shows its sign button for), a TodoReturnHouseTaskFragment; "筛选" picks
 * the send dates.
 */
public class ReturnHouseSignActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "返仓签收";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_driver_manager_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("返仓签收");
        toolbar.showLeft(v -> finish());
        // A new window is built on every tap. Gravity.END with zero offsets places it against the
        // end edge of the decor view.
        toolbar.showRightTxt("筛选", v -> new ShipOrderWindow(this).showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0));
        // This runs on a fresh start only, so recreation keeps the restored fragment rather than
        // adding a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, TodoReturnHouseTaskFragment.newInstance("31", "1")).commit();
        }
    }
}
