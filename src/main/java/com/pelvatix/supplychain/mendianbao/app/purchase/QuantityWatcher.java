/*
 * Attached to one row's quantity field. afterTextChanged writes every change straight into that
 * row's PurchaseDetail, and the other two callbacks do nothing.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvatix.supplychain.mendianbao.model.PurchaseDetail;
import com.pelvatix.supplychain.util.NumberUtils;

/**
 * Writes the quantity typed in a purchase row into that row's detail; empty text stores 0 and a
 * character that makes the text no number is taken back out.
 */
class QuantityWatcher implements TextWatcher {

    private final PurchaseDetail detail;

    QuantityWatcher(PurchaseDetail detail) {
        this.detail = detail;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            detail.setGoodsNum(0);
        } else if (NumberUtils.isNumeric(s.toString())) {
            // Parsed as a double, so any value NumberUtils.isNumeric accepts is stored as typed.
            detail.setGoodsNum(Double.parseDouble(s.toString()));
        } else {
            // Only the last character is removed, wherever the invalid one was typed. The deletion
            // fires afterTextChanged again, and the shorter text is checked the same way.
            s.delete(s.length() - 1, s.length());
        }
    }
}
