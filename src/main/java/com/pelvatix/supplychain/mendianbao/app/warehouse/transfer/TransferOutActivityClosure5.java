/*
 * When the date popup closes, its selected calendar becomes the voucher date and is shown in the
 * date text as year.month.day joined by dots.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.widget.PopupWindow;

import com.pelvatix.supplychain.util.CalendarUtils;

class TransferOutActivityClosure5 implements PopupWindow.OnDismissListener {
    final TransferOutActivity activity;

    TransferOutActivityClosure5(TransferOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.voucherDate = this.activity.dateWindow.getSelectCalendar();
        this.activity.dateText.setText(CalendarUtils.format(this.activity.voucherDate, "yyyy.MM.dd"));
    }
}
