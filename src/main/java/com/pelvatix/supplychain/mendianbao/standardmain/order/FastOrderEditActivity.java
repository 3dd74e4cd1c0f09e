/*
 * Hosts a VOrderFragment in flayout_container and adds it only on first creation. After a restore,
 * the fragment manager brings back the page it already had, so adding it again would stack a
 * second page.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import android.os.Bundle;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderFragment;

/**
 * The fast order editor: the purchase ordering page editing goods for a caller, which takes them
 * back as an AddPurchaseDetail. VOrderFragment and VTemplateFragment tell it apart from the home's
 * ordering tab by this class. 闪订 is FastPurchaseActivity.
 */
public class FastOrderEditActivity extends BaseLoadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as FastPurchaseActivity, with flayout_container holding the
        // ordering page.
        setContentView(R.layout.activity_fast_order_edit);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flayout_container, new VOrderFragment())
                    .commit();
        }
    }

    @Override
    public String getPageName() {
        return "快速订货";
    }
}
