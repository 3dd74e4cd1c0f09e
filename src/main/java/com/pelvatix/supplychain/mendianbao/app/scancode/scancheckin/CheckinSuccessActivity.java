/*
 * Supplies the page name, the texts and the visible check mark of the shared scan-success page for
 * a saved check-in, and decides that 继续验货 goes back to the query screen instead of opening a new
 * one.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.content.Intent;
import android.view.View;

import com.pelvatix.supplychain.mendianbao.app.scancode.BaseScanSuccessActivity;

/**
 * 入库成功: shown when a scan check-in has been saved; going on returns to the query screen, which
 * lists again what is left to check in, and closes the scan screens above it.
 */
public class CheckinSuccessActivity extends BaseScanSuccessActivity {

    @Override
    public String getPageName() {
        return "入库成功";
    }

    @Override
    public void onContinueCheckin() {
        // CLEAR_TOP with SINGLE_TOP reuses the QueryCheckInActivity already in the task, so its
        // onNewIntent reloads the list and every screen above it, this one included, is closed.
        startActivity(new Intent(this, QueryCheckInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void setupCheckImage() {
        checkImage.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitleText() {
        return "入库成功";
    }

    @Override
    public String getDescText() {
        return "扫码验货入库成功！";
    }

    @Override
    public String getContinueText() {
        return "继续验货";
    }
}
