/*
 * Binds the editable goods lines of a distribution bill into list rows and writes quantity edits
 * straight back into each row's BillDetail. The convert method fills the name, optional
 * description, tax price, unit and current quantity for a row, then attaches a fresh
 * GoodsNumTextWatcher that holds that row's BillDetail. Each accepted edit sets the goods quantity
 * and then recomputes the converted quantity and tax amount from it. The BillDetail objects are
 * changed in place, so whoever holds the same list sees the edited values without any further
 * call.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailRes;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.List;

public class DistributionVerifyEditAdapter extends BaseQuickAdapter<DistributionOrderBillDetailRes.BillDetail, BaseViewHolder> {

    public DistributionVerifyEditAdapter(@Nullable List<DistributionOrderBillDetailRes.BillDetail> data) {
        super(R.layout.item_goods_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionOrderBillDetailRes.BillDetail billDetail) {

        helper.setText(R.id.txt_item_goods_name, billDetail.getGoodsName());
        if (TextUtils.isEmpty(billDetail.getGoodsDesc())) {
            // BaseViewHolder.setGone takes a visibility flag, so false hides the remark view when
            // the description is empty and true shows it.
            helper.setGone(R.id.txt_item_goods_remark, false);
        } else {
            helper.setGone(R.id.txt_item_goods_remark, true);
            helper.setText(R.id.txt_item_goods_remark, billDetail.getGoodsDesc());
        }
        helper.setText(R.id.txt_item_goods_price, UserConfig.getMoneySymbol() + CommonUitls.formatTrimmedNumber(billDetail.getTaxPrice(), 2));

        helper.setText(R.id.txt_item_goods_unit, String.format("/%s", billDetail.getOrderUnit()));
        EditText editText = helper.getView(R.id.txt_item_goods_number);
        // the watcher of a recycled view is kept in its tag and detached before the text is reset
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        helper.setText(R.id.txt_item_goods_number, String.valueOf(billDetail.getGoodsNum()));
        TextWatcher textWatcher = new GoodsNumTextWatcher(billDetail);
        editText.addTextChangedListener(textWatcher);
        // The watcher is stored in the tag so the next bind of this recycled view can find it and
        // remove it.
        editText.setTag(textWatcher);
    }

    /**
     * Each watcher is bound to one BillDetail, so a row's edits only ever reach the item it was
     * created for.
     */
    class GoodsNumTextWatcher implements TextWatcher {
        private DistributionOrderBillDetailRes.BillDetail billDetail;

        GoodsNumTextWatcher(DistributionOrderBillDetailRes.BillDetail billDetail) {
            this.billDetail = billDetail;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When CommonUitls.isValidAmount rejects non-empty text, the last typed character is
            // removed and the update is skipped. Changing the Editable here re-runs this method on
            // the shorter text, so the text keeps being trimmed until it passes the check or
            // becomes empty.
            if (!CommonUitls.isValidAmount(s.toString()) && (s.length() - 1 >= 0)) {
                s.delete(s.length() - 1, s.length());
                ToastUtils.showToast(App.instance, "请输入正确的数值");
                return;
            }
            // Empty text counts as a quantity of 0. The quantity must be set first because both
            // calculations below read getGoodsNum().
            billDetail.setGoodsNum(TextUtils.isEmpty(s) ? 0 : Double.valueOf(s.toString()));
            billDetail.setTransNum(calcTransNum(billDetail));
            billDetail.setTaxAmount(calcTaxAmount(billDetail));
        }

        /**
         * Tax amount is quantity times tax price, passed to CommonUitls.multiplyPrecise with 8 as
         * its third argument; for example, quantity 3 at price 2.5 gives 7.5.
         */
        private double calcTaxAmount(DistributionOrderBillDetailRes.BillDetail billDetail) {

            return CommonUitls.multiplyPrecise(billDetail.getGoodsNum(), billDetail.getTaxPrice(), 8).doubleValue();
        }

        /**
         * Converted quantity is quantity times unitper; for example, 3 order units with unitper 10
         * gives 30.
         */
        private double calcTransNum(DistributionOrderBillDetailRes.BillDetail billDetail) {
            return CommonUitls.multiplyPrecise(billDetail.getGoodsNum(), billDetail.getUnitper(), 8).doubleValue();
        }
    }
}
