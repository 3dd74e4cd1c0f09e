/*
 * Pushes each edit of a quantity field into BillCartManager by goods ID, then notifies an optional
 * listener. Text that is no longer a valid amount loses its last character instead of reaching the
 * cart.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

public class AddBillGoodsTextWatcher implements TextWatcher {
    private BillDetail detail;
    /**
     * Passed through to BillCartManager.update; it stays false when the listener-only constructor
     * is used.
     */
    private boolean fromUser;
    /**
     * Null when the two-argument boolean constructor is used, so no callback runs.
     */
    private OnNumChangeListener numChangeListener;

    public AddBillGoodsTextWatcher(BillDetail detail, OnNumChangeListener numChangeListener) {
        this.detail = detail;
        this.numChangeListener = numChangeListener;
    }

    public AddBillGoodsTextWatcher(BillDetail detail, boolean fromUser) {
        this.detail = detail;
        this.fromUser = fromUser;
    }

    public AddBillGoodsTextWatcher(BillDetail detail, boolean fromUser, OnNumChangeListener numChangeListener) {
        this.detail = detail;
        this.fromUser = fromUser;
        this.numChangeListener = numChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // drop the last typed character when the text is no longer a valid number
        if (!CommonUitls.isValidAmount(s.toString()) && (s.length() - 1) >= 0) {
            s.delete(s.length() - 1, s.length());
            ToastUtils.showWarning(App.context, "请输入正确的数值");
            return;
        }

        BillCartManager.instance.update(detail.getGoodsID(), TextUtils.isEmpty(s) ? 0.00 : Double.valueOf(s.toString()), fromUser);
        // Keeps the cursor at the end after each edit.
        Selection.setSelection(s, s.toString().length());
        if (numChangeListener != null) {
            numChangeListener.onNumChanged();
        }
    }

    public interface OnNumChangeListener {
        void onNumChanged();
    }
}
