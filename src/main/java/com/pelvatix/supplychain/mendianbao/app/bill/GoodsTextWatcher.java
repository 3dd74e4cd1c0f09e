/*
 * Ties an EditText to one BillDetail. Every accepted edit goes through updateGoodsNum, which sets
 * the quantity and recomputes the transfer quantity from unitper. A rejected edit loses its last
 * character and shows a warning instead.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

/**
 * Writes each edit of a quantity field into the bill line it was built for, keeping the transfer
 * quantity (quantity times unitper) in step.
 */
public class GoodsTextWatcher implements TextWatcher {
    /**
     * The line this watcher writes into; each watcher belongs to exactly one line.
     */
    private final BillDetail detail;

    public GoodsTextWatcher(BillDetail detail) {
        this.detail = detail;
    }

    /**
     * Sets the quantity and the transfer quantity, e.g. 2.5 with unitper 12 gives 30.
     */
    public static void updateGoodsNum(BillDetail detail, double goodsNum) {
        detail.setGoodsNum(goodsNum);
        detail.setTransNum(CommonUitls.multiplyWithScale(goodsNum, detail.getUnitper(), 8).doubleValue());
    }

    /**
     * Does the same as updateGoodsNum.
     */
    public static void setGoodsNum(BillDetail detail, double goodsNum) {
        updateGoodsNum(detail, goodsNum);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Invalid input loses its last character; the resulting edit runs this method again.
        if (!CommonUitls.isValidAmount(s.toString()) && s.length() - 1 >= 0) {
            s.delete(s.length() - 1, s.length());
            ToastUtils.showWarning(App.context, "请输入正确的数值");
            return;
        }
        // An empty field counts as a quantity of 0.
        updateGoodsNum(detail, TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString()));
    }
}
