package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.ShipOrderWindow;

/**
 * 返仓签收: the distribution centre's transport tasks whose returns wait to be signed (no back
 * status asked for) and those signed ("31"), each a TodoReturnHouseTaskFragment; "筛选" picks the
 * send dates.
 */
public class ReturnHouseSignActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "返仓签收";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_trans_task);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("返仓签收");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("筛选", v -> new ShipOrderWindow(this).showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0));
        setText(R.id.rb_todo, "待签收");
        setText(R.id.rb_doing, "已签收");
        RadioGroup tabs = findView(R.id.rg_status);
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, checkedId == R.id.rb_doing ? TodoReturnHouseTaskFragment.newInstance("31", "2")
                        : TodoReturnHouseTaskFragment.newInstance(null, "1"))
                .commit());
        if (savedInstanceState == null) tabs.check(R.id.rb_todo);
    }
}
