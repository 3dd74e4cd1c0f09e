/*
 * The field type holds the kind being shown. It picks the highlighted tab, the fragment in
 * flayout_content and the costType sent when adding a reading. Every tab change goes through
 * showType, which replaces the fragment with a new one. The EventBus registration links a
 * UtilityEvent to a reload of the current kind and lasts until onDestroy.
 */
package com.pelvatix.supplychain.utility.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseActivity;
import com.pelvatix.supplychain.utility.R;
import com.pelvatix.supplychain.utility.model.UtilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 水电气: the utilities report of the shop, one tab per kind (1 water, 2 electricity, 3 gas), each
 * a UtilitiesListFragment. "添加" records a reading of the kind shown ("/main/addUtilities"), after
 * which (UtilityEvent) the tab reloads.
 */
@Route(path = "/utility/shuidianqi")
public class UtilitiesActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] tabs;
    private int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities);
        findView(R.id.txt_back).setOnClickListener(this);
        findView(R.id.txt_add).setOnClickListener(this);
        tabs = new TextView[]{findView(R.id.txt_water), findView(R.id.txt_electric), findView(R.id.txt_gas)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // On recreation the saved kind is restored, and showType replaces the fragment the manager
        // brought back with a new one of that kind.
        if (savedInstanceState == null) {
            showType(1);
        } else {
            showType(savedInstanceState.getInt("type", 1));
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the kind lets a recreated activity reopen the same tab instead of water.
        outState.putInt("type", type);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UtilityEvent event) {
        showType(type);
    }

    /**
     * Shows the tab of the given kind, 1 to 3, with a new fragment of that kind.
     */
    private void showType(int type) {
        this.type = type;
        for (int i = 0; i < tabs.length; i++) {
            // Tab i holds kind i + 1, so kind 2 selects the second tab (electricity) and deselects
            // the others. A kind outside 1 to 3 selects no tab.
            tabs[i].setSelected(i == type - 1);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flayout_content, UtilitiesListFragment.newInstance(type))
                .commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_back) {
            finish();
        } else if (id == R.id.txt_add) {
            // The add screen receives the kind on display as costType.
            ARouter.getInstance().build("/main/addUtilities").withInt("costType", type).navigation(this);
        } else if (id == R.id.txt_water) {
            showType(1);
        } else if (id == R.id.txt_electric) {
            showType(2);
        } else if (id == R.id.txt_gas) {
            showType(3);
        }
    }
}
