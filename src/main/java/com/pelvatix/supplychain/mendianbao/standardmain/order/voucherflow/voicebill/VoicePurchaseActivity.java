/*
 * Sets up the purchase flow's voice ordering screen: a titled toolbar with no search bar, whose
 * left button closes the page. No result is set, so the opening page always gets RESULT_CANCELED.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.voicebill;

import android.os.Bundle;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * Voice ordering of the purchase (voucher) flow, opened from the ordering page for a result; the
 * page refreshes its cart whatever the result.
 */
public class VoicePurchaseActivity extends BaseLoadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_order);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("语音订货");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
    }

    @Override
    public String getPageName() {
        return "语音订货";
    }
}
