/*
 * Success screen shown after a transfer-out voucher is saved. It fills the base success screen
 * with a visible check image, a title, a description and the text of its button.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import android.content.Intent;
import android.view.View;

import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.scancode.BaseScanSuccessActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;

public class TransferOutSuccessActivity extends BaseScanSuccessActivity {

    @Override
    public void onContinueCheckin() {
        // The button opens the voucher list. The new screen is started before
        // MDBApp.finishAllActivities runs, and then this screen finishes.
        startActivity(new Intent(this, AllVoucherActivity.class));
        MDBApp.finishAllActivities();
        finish();
    }

    @Override
    public void setupCheckImage() {
        checkImage.setVisibility(View.VISIBLE);
        checkImage.setImageResource(R.drawable.ic_transferout_success);
    }

    @Override
    public String getTitleText() {
        return "出库完成";
    }

    @Override
    public String getDescText() {
        return "调拨出库单保存成功！";
    }

    @Override
    public String getContinueText() {
        return "去审核";
    }


}
