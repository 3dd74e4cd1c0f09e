/*
 * Hosts the car list in two tabs: checking a radio button replaces the container with a
 * CarManagerFragment for status 1 or 2, and the toolbar's 新增 opens CarManagerDetailActivity
 * without a car, which adds a new one.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 车辆管理: the centre's cars in use (status 1) and switched off (2), each a CarManagerFragment;
 * "新增" adds a car.
 */
public class CarManageActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "车辆管理";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_trans_task);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("车辆管理");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("新增", v -> startActivity(new Intent(this, CarManagerDetailActivity.class)));
        setText(R.id.rb_todo, "启用");
        setText(R.id.rb_doing, "停用");
        RadioGroup tabs = findView(R.id.rg_status);
        // Any checked id other than rb_doing, including rb_todo, maps to status 1.
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, CarManagerFragment.newInstance(checkedId == R.id.rb_doing ? 2 : 1))
                .commit());
        // The first check fires the listener and adds the first fragment; after a restore the
        // fragment manager brings the old fragment back itself, so checking again is skipped.
        if (savedInstanceState == null) tabs.check(R.id.rb_todo);
    }
}
