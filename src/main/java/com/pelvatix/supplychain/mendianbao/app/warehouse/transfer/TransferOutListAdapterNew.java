/*
 * Binds voucher details to list rows that each have a quantity editor and a line total. Typing
 * into a quantity field runs a watcher that rejects invalid text by dropping its last character.
 * Otherwise the watcher stores the number on the detail, recomputes the send and out amounts,
 * notifies the focus listener and redraws the total. Each row keeps its watcher as a tag on the
 * edit text, so a recycled view drops the old watcher before it is rebound.
 * setOnFocusChangedListener must be called before any quantity is typed, because the watcher calls
 * the listener directly.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;

public class TransferOutListAdapterNew extends BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> {

    /**
     * Compared with "11" in convert to decide whether the reason line is shown.
     */
    private String scrapType;

    private OnFocusChangedListener focusChangedListener;

    public TransferOutListAdapterNew(String scrapType) {
        super(R.layout.base_view_item_new);
        this.scrapType = scrapType;
    }

    /**
     * Each watcher is tied to one detail and the total view of its row, so edits always land on
     * the item that was bound.
     */
    class GoodsNumTextWatcher implements TextWatcher {
        private TextView amountView;

        private AddVoucherDetail detail;

        public GoodsNumTextWatcher(AddVoucherDetail detail, TextView amountView) {
            this.detail = detail;
            this.amountView = amountView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text that is not a valid number and not empty loses its last character and triggers
            // a toast. The delete itself fires this method again with the shorter text. Empty text
            // falls through and counts as zero.
            if (!CommonUitls.isValidNumber(editable.toString())) {
                if (editable.length() - 1 >= 0) {
                    editable.delete(editable.length() - 1, editable.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                    return;
                }
            }
            detail.setGoodsNum(TextUtils.isEmpty(editable) ? 0f : Double.parseDouble(editable.toString()));
            calculateAmounts(detail);
            focusChangedListener.onFocusChanged();
            // The row total shows the send amount that was just recomputed.
            amountView.setText(UserConfig.getPriceWithSymbol(detail.getSendAmount()));
        }
    }

    /**
     * Multiplies the quantity by the out price and by the send price, rounding each half up to two
     * places and making it non-negative; empty prices count as zero. For example, quantity 3 at
     * send price 1.255 gives 3.765, which rounds to 3.77. The send price is written back without
     * its sign, so -2 becomes 2.
     */
    private void calculateAmounts(AddVoucherDetail detail) {
        // Building from the double's decimal text keeps a value such as 0.1 exact instead of
        // carrying its binary error.
        BigDecimal number = new BigDecimal(String.valueOf(detail.getGoodsNum()));
        BigDecimal outPrice = TextUtils.isEmpty(detail.getOutPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getOutPrice()).abs();
        BigDecimal outAmount = number.multiply(outPrice).setScale(2, BigDecimal.ROUND_HALF_UP).abs();
        BigDecimal price = TextUtils.isEmpty(detail.getSendPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getSendPrice()).abs();
        BigDecimal amount = number.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP).abs();

        detail.setOutAmount(outAmount.toPlainString());
        detail.setSendAmount(amount.toPlainString());
        detail.setSendPrice(price.toPlainString());
    }

    @Override
    protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
        // The background depends on isEdit. The total here is the send price times the quantity
        // without rounding, while the watcher shows the amount rounded to two places.
        helper.setBackgroundRes(R.id.rl_parent, item.isEdit() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error)
                .setText(R.id.txt_item_goods_name, item.getGoodsName())
                .setVisible(R.id.txt_item_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()))
                .setText(R.id.txt_item_goods_desc, "(" +item.getGoodsDesc()+ ")")
                .setText(R.id.txt_item_goods_price,
                        String.format("%s/%s", UserConfig.getPriceWithSymbol(item.getSendPrice()), item.getStandardUnit()))
                .setText(R.id.txt_item_goods_unit, item.getStandardUnit())
                .setVisible(R.id.txt_reason, "11".equals(scrapType))
                .setText(R.id.txt_reason, String.format("原因：%s", item.getScrapReasonName()))
                .setVisible(R.id.ll_goods_all_price, true)
                .setText(R.id.txt_goods_all_price, UserConfig.getPriceWithSymbol((TextUtils.isEmpty(item.getSendPrice()) ? BigDecimal.ZERO : new BigDecimal(item.getSendPrice())).multiply(BigDecimal.valueOf(item.getGoodsNum())).toPlainString()))
        ;
        EditText goodsNumEdit = helper.getView(R.id.txt_item_goods_number);
        // A recycled view may still carry the watcher from its previous item. Removing it first
        // stops the setText below from writing into that item.
        Object numberWatcher = goodsNumEdit.getTag(R.id.purchase_edit_watcher);
        if (numberWatcher != null) {
            goodsNumEdit.removeTextChangedListener((GoodsNumTextWatcher) numberWatcher);
        }
        // The text is set before the new watcher is attached, so binding does not count as an
        // edit.
        goodsNumEdit.setText(String.valueOf(item.getGoodsNum()));
        GoodsNumTextWatcher textWatcher = new GoodsNumTextWatcher(
                item, helper.getView(R.id.txt_goods_all_price));
        goodsNumEdit.addTextChangedListener(textWatcher);
        goodsNumEdit.setTag(R.id.purchase_edit_watcher, textWatcher);

        // The focus listener is replaced on each bind. It detaches the watcher while rewriting the
        // text, so the rewrite is not taken as typing.
        goodsNumEdit.setOnFocusChangeListener((v, hasFocus) -> {
            goodsNumEdit.removeTextChangedListener(textWatcher);
            EditText editText = (EditText) v;
            // A zero quantity shows as empty while focused, so typing replaces it, and as "0"
            // otherwise. Other values go through formatNumber with 2.
            editText.setText(CommonUitls.isZero(item.getGoodsNum()) ? (hasFocus ? "" : "0") : CommonUitls.formatNumber(item.getGoodsNum(), 2));
            // Moves the caret to the end of the rewritten text.
            editText.setSelection(editText.getText().toString().length());
            goodsNumEdit.addTextChangedListener(textWatcher);
        });
    }

    public void setOnFocusChangedListener(OnFocusChangedListener listener) {
        this.focusChangedListener = listener;
    }

    public interface OnFocusChangedListener {
        void onFocusChanged();
    }
}
