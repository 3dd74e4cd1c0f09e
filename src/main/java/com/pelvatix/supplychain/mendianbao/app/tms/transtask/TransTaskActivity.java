/*
 * Shows delivery tasks in two tabs by replacing the container with a TransTaskListFragment each
 * time the checked radio button changes. The listener is set first, so checking rb_todo on a fresh
 * start creates the first list.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 运输任务: the distribution centre's delivery tasks in two tabs, those waiting to be sent ("11")
 * and those on the road ("21"), each a TransTaskListFragment.
 */
public class TransTaskActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "运输任务";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_trans_task);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("运输任务");
        toolbar.showLeft(v -> finish());
        RadioGroup tabs = findView(R.id.rg_status);
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, TransTaskListFragment.newInstance(checkedId == R.id.rb_doing ? "21" : "11"))
                .commit());
        // This is skipped after recreation so the restored fragment stays in place.
        if (savedInstanceState == null) tabs.check(R.id.rb_todo);
    }
}
