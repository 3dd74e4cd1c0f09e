/*
 * Retail functions open on this screen, which only shows text. launch passes the function as the
 * "filter" extra. onCreate resolves the filter, asks ActionHelper for its display name to use as
 * the title, and reports the plug-in's state from the "loadedPlugin" preference. It performs no
 * retail action itself.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.ris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 门店零售: the retail functions run in the point-of-sale plug-in, which UpgradePluginManager
 * installs through the plug-in host ("loadedPlugin" once installed). This screen names the chosen
 * function (extra "filter", or the link's last segment when a home grid opens it by link) and tells
 * whether the plug-in is there; the host here installs no plug-in (stubs/).
 */
public class RisActionPrepareActivity extends BaseLoadActivity {

    /**
     * The module filters of the retail side (收银, 订单查询, 收银日报), which open through this screen.
     */
    public static final List<String> filterNames = Arrays.asList("ris-pos", "ris-pos-order", "ris-daily-report");


    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so the context passed in must be an Activity for
     * startActivity to succeed.
     */
    public static void launch(Context context, String filter) {
        Intent intent = new Intent(context, RisActionPrepareActivity.class);
        intent.putExtra("filter", filter);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "门店零售";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        String filter = getIntent().getStringExtra("filter");
        // The extra takes priority over the link. If neither is present, filter stays null and is
        // passed to ActionHelper as it is.
        if (filter == null && getIntent().getData() != null) filter = getIntent().getData().getLastPathSegment();
        toolbar.setTitle(ActionHelper.getActionName(filter));
        toolbar.showLeft(v -> finish());
        // The preference defaults to false, so a device that has never stored it reports the
        // plug-in as not installed.
        setText(R.id.txt_info, GlobalPreference.getParam("loadedPlugin", false)
                ? "门店零售插件已安装" : "门店零售插件未安装，请先下载安装门店零售插件");
    }
}
