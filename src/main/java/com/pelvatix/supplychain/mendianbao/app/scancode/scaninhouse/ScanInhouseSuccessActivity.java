/*
 * Supplies the title, description, button text and visible check image for the shared scan success
 * screen shown after a stock-in voucher is saved. Its continue action opens the voucher list for
 * review, then calls MDBApp.finishActivities and finishes itself.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import android.content.Intent;
import android.view.View;

import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.app.scancode.BaseScanSuccessActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;

public class ScanInhouseSuccessActivity extends BaseScanSuccessActivity {

    @Override
    public void onContinueCheckin() {
        // The voucher list is started before the other screens are finished.
        startActivity(new Intent(this, AllVoucherActivity.class));
        MDBApp.finishActivities();
        finish();
    }

    @Override
    public String getContinueText() {
        return "去审核";
    }

    @Override
    public String getDescText() {
        return "扫码入库单保存成功！";
    }

    @Override
    public String getTitleText() {
        return "入库完成";
    }

    @Override
    public void setupCheckImage() {
        checkImage.setVisibility(View.VISIBLE);
    }
}
