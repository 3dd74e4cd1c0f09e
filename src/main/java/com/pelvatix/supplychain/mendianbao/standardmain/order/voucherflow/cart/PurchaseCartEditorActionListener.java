/*
 * Editor-action listener for one EditText in a purchase cart row. At construction it captures the
 * adapter, the row's view holder, two PurchaseDetail objects and the EditText. On each editor
 * action it passes them, together with the callback's own arguments, to
 * PurchaseCartAdapter.onEditorAction.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

public final class PurchaseCartEditorActionListener implements TextView.OnEditorActionListener {
    private final PurchaseCartAdapter adapter;
    private final BaseViewHolder holder;
    private final PurchaseDetail detail;
    private final EditText editText;
    private final PurchaseDetail otherDetail;

    public PurchaseCartEditorActionListener(PurchaseCartAdapter adapter, BaseViewHolder holder, PurchaseDetail detail, EditText editText, PurchaseDetail otherDetail) {
        this.adapter = adapter;
        this.holder = holder;
        this.detail = detail;
        this.editText = editText;
        this.otherDetail = otherDetail;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The adapter's boolean is returned as is; true tells the TextView the action was
        // consumed, so it skips its default handling.
        return adapter.onEditorAction(holder, detail, editText, otherDetail, v, actionId, event);
    }
}
