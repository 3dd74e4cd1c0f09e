/*
 * Binds AddVoucherDetail rows to an item layout with an editable quantity field, and writes every
 * accepted edit back into the row's detail. The voucherType code passed at construction drives the
 * behaviour: "3" and "4" show quantities as absolute values but store them negated, "24" forces a
 * zero tax price, and "1", "3", "4" and "24" reformat the field on focus changes. Each edit
 * validates the text, stores the quantity, recomputes the tax fields when a tax price exists and
 * then notifies the focus listener. The watcher for each field is kept as a view tag so a recycled
 * view drops its previous item's watcher before rebinding.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InHouseGoodsListAdapterNew extends BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> {

    /**
     * Codes are compared as strings; a type matching none of the branches leaves quantities and
     * tax fields unchanged on edit.
     */
    private String voucherType;
    /**
     * Must be set before the user edits any quantity, since afterTextChanged calls it on every
     * accepted change.
     */
    private OnFocusChangedListener onFocusChangedListener;

    public InHouseGoodsListAdapterNew(String voucherType) {
        super(R.layout.base_view_item_new);
        this.voucherType = voucherType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
        helper
                .setText(R.id.txt_item_goods_name, item.getGoodsName())
                .setBackgroundRes(R.id.rl_parent, item.isEdit() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error)

                .setVisible(R.id.txt_item_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()))
                .setText(R.id.txt_item_goods_desc, "(" + item.getGoodsDesc() + ")")
                .setText(R.id.txt_item_goods_price, String.format("%s/%s", UserConfig.getPriceWithOutSymbol(item.getTaxPrice()), item.getStandardUnit()))
                .setText(R.id.txt_item_goods_unit, item.getStandardUnit());
        EditText goodsNumEdit = helper.getView(R.id.txt_item_goods_number);
        // For return types "3" and "4", quantity editing is locked when the shop's store account
        // is "1"; other types always allow it.
        if (TextUtils.equals(voucherType, "3") || TextUtils.equals(voucherType, "4")) {
            goodsNumEdit.setEnabled(!TextUtils.equals("1", UserConfig.getShop().getStoreAccount()));
        } else {
            goodsNumEdit.setEnabled(true);
        }
        // The old watcher must be detached before setText, or rebinding a recycled view would fire
        // the previous item's watcher and overwrite that item's quantity with this row's value.
        Object tag = goodsNumEdit.getTag(R.id.purchase_edit_watcher);
        if (tag != null) {
            GoodsNumTextWatcher textWatcher = (GoodsNumTextWatcher) tag;
            goodsNumEdit.removeTextChangedListener(textWatcher);
        }
        boolean isReturn = TextUtils.equals(voucherType, "3") || TextUtils.equals(voucherType, "4");
        // Return quantities are stored negative, so for example -5 in type "3" is shown as "5".
        goodsNumEdit.setText(String.valueOf(isReturn ? Math.abs(item.getGoodsNum()) : item.getGoodsNum()));
        GoodsNumTextWatcher textWatcher = new GoodsNumTextWatcher(item);
        goodsNumEdit.addTextChangedListener(textWatcher);
        goodsNumEdit.setTag(R.id.purchase_edit_watcher, textWatcher);
        if (TextUtils.equals(voucherType, "1")
                || TextUtils.equals(voucherType, "3")
                || TextUtils.equals(voucherType, "4")
                || TextUtils.equals(voucherType, "24")) {
            // The watcher is detached while reformatting so the new text is not written back; a
            // zero quantity shows as empty while focused and "0" otherwise, and any other value is
            // formatted to 2 decimals with the cursor placed at the end.
            goodsNumEdit.setOnFocusChangeListener((v, hasFocus) -> {
                goodsNumEdit.removeTextChangedListener(textWatcher);
                EditText editText = (EditText) v;
                editText.setText(CommonUitls.isZero(item.getGoodsNum()) ? hasFocus ? "" : "0" : CommonUitls.formatNumber(Double.valueOf(isReturn ? Math.abs(item.getGoodsNum()) : item.getGoodsNum()), 2));
                editText.setSelection(editText.getText().toString().length());
                goodsNumEdit.addTextChangedListener(textWatcher);
            });
        }
    }

    /**
     * Derives the amounts from quantity, tax-inclusive price and a fractional rate, all at scale
     * 8: with quantity 2, price 113 and rate 0.13, taxAmount is 226, pretaxPrice 113 / 1.13 = 100,
     * pretaxAmount 200 and taxes 26.
     */
    private void calculateTaxes(AddVoucherDetail item) {
        BigDecimal rate = TextUtils.isEmpty(item.getRateValue()) ? BigDecimal.ZERO : new BigDecimal(item.getRateValue());
        // Going through String.valueOf keeps the double's decimal form rather than its exact
        // binary expansion.
        BigDecimal goodsNum = new BigDecimal(String.valueOf(item.getGoodsNum()));
        BigDecimal taxPrice = TextUtils.isEmpty(item.getTaxPrice()) ? new BigDecimal(0) : new BigDecimal(item.getTaxPrice()).abs();
        // Magnitudes are kept positive here; the sign is applied per voucher type below.
        BigDecimal taxAmount = goodsNum.multiply(taxPrice).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        // The price division rounds HALF_DOWN while both amounts round HALF_UP.
        BigDecimal pretaxPrice = taxPrice.divide(rate.add(new BigDecimal(1)), 8, RoundingMode.HALF_DOWN).abs();
        BigDecimal pretaxAmount = pretaxPrice.multiply(goodsNum).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        BigDecimal taxes = taxAmount.subtract(pretaxAmount);
        // Types "1" and "24" store positive values; "3" and "4" prefix "-" to the amounts and
        // taxes but keep the pre-tax price positive.
        if (TextUtils.equals(voucherType, "1") || TextUtils.equals(voucherType, "24")) {
            item.setTaxAmount(taxAmount.toPlainString());
            item.setPretaxPrice(pretaxPrice.toPlainString());
            item.setPretaxAmount(pretaxAmount.toPlainString());
            item.setTaxes(taxes.toPlainString());
        } else if (TextUtils.equals(voucherType, "4")) {
            item.setTaxAmount("-" + taxAmount.toPlainString());
            item.setPretaxPrice(pretaxPrice.toPlainString());
            item.setPretaxAmount("-" + pretaxAmount.toPlainString());
            item.setTaxes("-" + taxes.toPlainString());
        } else if (TextUtils.equals(voucherType, "3")) {
            item.setTaxAmount("-" + taxAmount.toPlainString());
            item.setPretaxPrice(pretaxPrice.toPlainString());
            item.setPretaxAmount("-" + pretaxAmount.toPlainString());
            item.setTaxes("-" + taxes.toPlainString());
        }
    }

    public void setOnFocusChangedListener(OnFocusChangedListener onFocusChangedListener) {
        this.onFocusChangedListener = onFocusChangedListener;
    }

    public interface OnFocusChangedListener {

        void onFocusChanged();
    }

    /**
     * Each watcher is bound to one detail and writes only into it.
     */
    class GoodsNumTextWatcher implements TextWatcher {

        private AddVoucherDetail detail;

        public GoodsNumTextWatcher(AddVoucherDetail detail) {
            super();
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
            // Invalid text loses its last character and shows an error toast; the deletion fires
            // this callback again with the shorter text. Empty text skips this block and is stored
            // as 0.
            if (!CommonUitls.isValidNumber(s.toString())) {
                if (s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showError(App.context, "请输入正确的数值");
                    return;
                }
            }
            // Empty text stores 0; types "3" and "4" negate the entered value.
            if (TextUtils.equals(voucherType, "1")) {
                detail.setGoodsNum(TextUtils.isEmpty(s) ? 0.0 : Double.valueOf(s.toString()));
            } else if (TextUtils.equals(voucherType, "4")) {
                detail.setGoodsNum(TextUtils.isEmpty(s) ? 0.0 : -Double.valueOf(s.toString()));
            } else if (TextUtils.equals(voucherType, "3")) {
                detail.setGoodsNum(TextUtils.isEmpty(s) ? 0.0 : -Double.valueOf(s.toString()));
            } else if (TextUtils.equals(voucherType, "24")) {
                // Type "24" forces a "0" tax price, so the recalculation below yields zero
                // amounts.
                detail.setTaxPrice("0");
                detail.setGoodsNum(TextUtils.isEmpty(s) ? 0.0 : Double.valueOf(s.toString()));
            }
            // Without a tax price the tax fields keep their previous values.
            if (!TextUtils.isEmpty(detail.getTaxPrice())) {
                calculateTaxes(detail);
            }
            onFocusChangedListener.onFocusChanged();
        }
    }
}
