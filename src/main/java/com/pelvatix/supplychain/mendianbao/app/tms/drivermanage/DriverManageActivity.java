/*
 * Shows the centre's drivers in two tabs, in service and off, by swapping a DriverManagerFragment
 * into the container each time the checked radio button changes. The toolbar's right text opens
 * DriverManagerDetailActivity with no extras, so that screen gets driver id 0 and mode 0. The tab
 * listener is set before the first check, so that check itself creates the first list.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 司机管理: the centre's drivers in service (status 1) and off (2), each a DriverManagerFragment;
 * "新增" adds a driver.
 */
public class DriverManageActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "司机管理";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_trans_task);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("司机管理");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("新增", v -> startActivity(new Intent(this, DriverManagerDetailActivity.class)));
        setText(R.id.rb_todo, "启用");
        setText(R.id.rb_doing, "停用");
        RadioGroup tabs = findView(R.id.rg_status);
        // Any checked id other than rb_doing maps to status 1, so rb_todo gives 1 and rb_doing
        // gives 2.
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, DriverManagerFragment.newInstance(checkedId == R.id.rb_doing ? 2 : 1))
                .commit());
        // This runs on a fresh start only. After recreation the restored fragment is kept rather
        // than replaced by a second check.
        if (savedInstanceState == null) tabs.check(R.id.rb_todo);
    }
}
