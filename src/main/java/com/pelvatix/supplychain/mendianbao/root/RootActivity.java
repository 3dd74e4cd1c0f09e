/*
 * Runs the root home screen. On every resume it starts StandardMain2Presenter, which calls back
 * onUserLoaded. That callback adds the home fragment once, refreshes it and then asks for home
 * data, which can lead to showQrcodeTicket.
 */
package com.pelvatix.supplychain.mendianbao.root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.dialog.WXQrcodeDialog;
import com.pelvatix.supplychain.mendianbao.root.custom.CustomFragment;
import com.pelvatix.supplychain.mendianbao.root.standard.StandardFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.StandardMain2Contract;
import com.pelvatix.supplychain.mendianbao.standardmain2.StandardMain2Presenter;

/**
 * The root home screen ("回到首页"): loads the user through StandardMain2Presenter and hosts the
 * home fragment of the shop, the custom home for customised shops, else the standard one.
 */
public class RootActivity extends BaseLoadActivity implements StandardMain2Contract.IStandardMain2View {
    /**
     * The fragment is found by this tag, so repeated user loads or a recreated activity reuse the
     * existing fragment instead of adding another.
     */
    private static final String TAG_HOME = "root_home";

    private StandardMain2Contract.IStandardMain2Presenter presenter;

    /**
     * Goes back to the root home screen, closing the screens above it.
     */
    public static void launch(Context context) {
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing instance and reuses it,
        // instead of stacking a new one.
        Intent intent = new Intent(context, RootActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a context that is not an Activity requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        presenter = StandardMain2Presenter.newInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting on every resume reloads the user each time the screen returns to the front.
        presenter.start();
    }

    @Override
    public void onUserLoaded() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_HOME);
        if (fragment == null) {
            // The kind of fragment is chosen only when none exists. After that, the fragment
            // already added stays.
            fragment = UserConfig.isShopCustom() ? CustomFragment.newInstance() : StandardFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flayout_root, fragment, TAG_HOME)
                    .commitNowAllowingStateLoss();
        }
        ((RootContract.IHomeFragment) fragment).refreshContent();
        presenter.loadHomeData();
    }

    @Override
    public void showQrcodeTicket(String ticket) {
        WXQrcodeDialog.newBuilder(this).ticket(ticket).create().show();
    }

    @Override
    public String getPageID() {
        return "RootActivity";
    }

    @Override
    public String getPageName() {
        return "首页";
    }
}
