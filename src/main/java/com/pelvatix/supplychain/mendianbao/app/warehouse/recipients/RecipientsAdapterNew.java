/*
 * Shows voucher detail rows with an editable quantity field. Each edit is parsed into the row's
 * quantity, the row's out and send amounts are recomputed, and the registered listener is
 * notified. Because views are recycled, each bind first detaches the watcher kept in the field's
 * tag, then writes the text, then attaches a watcher bound to the current row.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.recipients;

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

public class RecipientsAdapterNew extends BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> {

    /**
     * Must be set before any quantity is edited, since the watcher calls it directly.
     */
    private OnFocusChangedListener onFocusChangedListener;


    public RecipientsAdapterNew() {
        super(R.layout.base_view_item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
        // Rows that validateDetails marked not editable get the error background.
        helper.setBackgroundRes(R.id.rl_parent, item.isEdit() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error)
                .setText(R.id.txt_item_goods_name, item.getGoodsName())
                .setVisible(R.id.txt_item_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()))
                .setText(R.id.txt_item_goods_desc, "(" + item.getGoodsDesc() + ")")
                .setText(R.id.txt_item_goods_price, String.format("%s/%s",
                        UserConfig.getPriceWithSymbol(item.getSendPrice()),
                        item.getStandardUnit()))
                .setText(R.id.txt_item_goods_unit, item.getStandardUnit());
        EditText goodsNumEdit = helper.getView(R.id.txt_item_goods_number);
        // Removing the previous row's watcher first keeps setText from writing this row's quantity
        // into that other row.
        GoodsNumTextWatcher goodsNumTextWatcher = (GoodsNumTextWatcher) goodsNumEdit.getTag(R.id.purchase_edit_watcher);
        if (goodsNumTextWatcher != null) {
            goodsNumEdit.removeTextChangedListener(goodsNumTextWatcher);
        }
        goodsNumEdit.setText(String.valueOf(item.getGoodsNum()));
        // The tag lets the next bind find and detach this watcher.
        goodsNumTextWatcher = new GoodsNumTextWatcher(item);
        goodsNumEdit.addTextChangedListener(goodsNumTextWatcher);
        goodsNumEdit.setTag(R.id.purchase_edit_watcher, goodsNumTextWatcher);
        final EditText finalGoodsNumEdit = goodsNumEdit;
        final GoodsNumTextWatcher finalNumTextWatcher = goodsNumTextWatcher;
        // With the watcher detached, a zero quantity shows as empty while focused and as "0" after
        // focus leaves. Other values are trimmed to 2 places, and the cursor moves to the end.
        goodsNumEdit.setOnFocusChangeListener((v, hasFocus) -> {
            finalGoodsNumEdit.removeTextChangedListener(finalNumTextWatcher);
            EditText editText = (EditText) v;
            editText.setText(CommonUitls.isZero(item.getGoodsNum())
                    ? (hasFocus ? "" : "0")
                    : CommonUitls.formatTrimmedNumber(item.getGoodsNum(), 2));
            editText.setSelection(editText.getText().toString().length());
            finalGoodsNumEdit.addTextChangedListener(finalNumTextWatcher);
        });
    }

    public void setOnFocusChangedListener(OnFocusChangedListener onFocusChangedListener) {
        this.onFocusChangedListener = onFocusChangedListener;
    }

    class GoodsNumTextWatcher implements TextWatcher {

        private AddVoucherDetail detail;

        public GoodsNumTextWatcher(AddVoucherDetail detail) {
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
            // When isDecimal rejects non-empty text, only the last character is dropped, and that
            // edit runs this method again on the shorter text.
            if (!CommonUitls.isDecimal(s.toString()) && (s.length() - 1 >= 0)) {
                s.delete(s.length() - 1, s.length());
                ToastUtils.showMessage(App.instance, "请输入正确的数值");
                return;
            }
            // Empty text counts as a quantity of 0.
            detail.setGoodsNum(TextUtils.isEmpty(s) ? 0 : Double.valueOf(s.toString()));
            calculateAmounts(detail);
            onFocusChangedListener.onFocusChanged();
        }
    }

    /**
     * 金额计算公式：单价*数量=金额
     */
    private void calculateAmounts(AddVoucherDetail detail) {
        // String.valueOf keeps the double's decimal text, so 2.5 stays exactly 2.5.
        BigDecimal goodNum = new BigDecimal(String.valueOf(detail.getGoodsNum()));
        BigDecimal outPrice = TextUtils.isEmpty(detail.getOutPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getOutPrice()).abs();
        // Empty prices count as 0 and negative prices as their absolute value; quantity 2.5 with
        // out price "3.2" gives "8.00000000", rounded half-up to 8 places.
        outPrice = goodNum.multiply(outPrice).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        BigDecimal sendPrice = TextUtils.isEmpty(detail.getSendPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getSendPrice()).abs();
        BigDecimal sendAmount = sendPrice.multiply(goodNum).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        detail.setOutAmount(outPrice.toPlainString());
        // The send price is stored back normalized, so "-4" becomes "4".
        detail.setSendPrice(sendPrice.toPlainString());
        detail.setSendAmount(sendAmount.toPlainString());
    }

    /**
     * Notified after each accepted quantity change.
     */
    public interface OnFocusChangedListener {

        void onFocusChanged();
    }
}
