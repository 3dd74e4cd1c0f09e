/*
 * Opened by its route path, it hosts one ordering page chosen from the user's config:
 * DOrderFragment for a chain shop that is not on the voucher flow, VOrderFragment otherwise.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.DOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderFragment;

/**
 * 闪订: the ordering page on a screen of its own, the detail or the voucher flow as the home's
 * order tab chooses it, through the cart to a placed order.
 */
@Route(path = "/main/fastPurchase")
public class FastPurchaseActivity extends BaseLoadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_order_edit);
        // After a restore, the fragment manager recreates the page itself, so the choice is not
        // made again even if the config changed.
        if (savedInstanceState == null) {
            // For example, a chain shop with the voucher flow on gets VOrderFragment, and so does
            // any shop that is not a chain shop, whatever its flow setting.
            Fragment fragment = !UserConfig.isVoucherFlow() && UserConfig.isChainShop() ? new DOrderFragment() : new VOrderFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.flayout_container, fragment).commit();
        }
    }

    @Override
    public String getPageName() {
        return "闪订";
    }
}
