/*
 * Binds each PurchaseDetail to a row with name, remark, price, unit and an editable quantity, and
 * writes the user's edits back into that same item. UserConfig.isPurchaseShowOrderNew() decides
 * which unit is shown and how the stored numbers convert to the displayed one. The text watcher
 * applies the inverse conversion as the user types. After each edit it recomputes the item's
 * adjustment amount and passes the item to the registered OnNumChangeListener, if any.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.PriceUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class PurchaseBoardDetailAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {

    /**
     * Read on each bind, so a change only reaches rows bound afterwards; it switches the quantity
     * field's enabled and both focusable states together.
     */
    private boolean inputEnabled = true;
    private OnNumChangeListener numChangeListener;

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public PurchaseBoardDetailAdapter(@Nullable List<PurchaseDetail> data) {
        super(R.layout.item_purchase_board_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PurchaseDetail item) {
        EditText editText = helper.getView(R.id.txt_item_goods_number);
        // Drop the watcher left on a recycled view before setting the text
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        helper.setText(R.id.txt_item_goods_name, TextUtils.isEmpty(item.getGoodsDesc()) ? item.getGoodsName() :
                item.getGoodsName() + "(" + item.getGoodsDesc() + ")");
        // The remark line appears only for a non-empty remark; setGone with false hides it.
        if (TextUtils.isEmpty(item.getDetailRemark())) {
            helper.setGone(R.id.txt_item_goods_desc, false);
        } else {
            helper.setGone(R.id.txt_item_goods_desc, true);
            helper.setText(R.id.txt_item_goods_desc, item.getDetailRemark());
        }
        helper.setText(R.id.txt_item_goods_price, PriceUtils.formatPriceWithSymbol(item.getAdjustmentPrice()));
        String number = "";
        if (UserConfig.isPurchaseShowOrderNew()) {
            helper.setText(R.id.txt_item_goods_unit, item.getOrderUnit());
            // When the auxiliary unit is the order unit, the shown quantity is purchase quantity
            // times unitper, divided by extfield4 unless that is zero; e.g. purchase 2, unitper 6,
            // extfield4 3 shows 4.
            if (TextUtils.equals(item.getAuxiliaryUnit(), item.getOrderUnit())) {
                double auxiliaryNum = item.getExtfield4() != 0 ? CommonUitls.multiply(item.getAdjustmentPurchaseNum(), item.getUnitper(), 8).doubleValue() /
                        item.getExtfield4() : CommonUitls.multiply(item.getAdjustmentPurchaseNum(), item.getUnitper(), 8).doubleValue();
                number = CommonUitls.formatNumber(auxiliaryNum);
            } else if (item.getExtfield4() != 0) {
                number = CommonUitls.formatScale(item.getAdjustmentNum() / item.getExtfield4(), 2);
            } else {
                number = CommonUitls.formatNumber(item.getAdjustmentNum());
            }
        } else {
            helper.setText(R.id.txt_item_goods_unit, item.getPurchaseUnit());
            number = CommonUitls.formatScale(item.getAdjustmentPurchaseNum(), 2);
        }
        helper.setText(R.id.txt_item_goods_number, number);

        helper.getView(R.id.txt_item_goods_number).setEnabled(inputEnabled);
        helper.getView(R.id.txt_item_goods_number).setFocusable(inputEnabled);
        helper.getView(R.id.txt_item_goods_number).setFocusableInTouchMode(inputEnabled);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-numeric, non-empty entry loses its last character and returns; that
                // deletion fires this method again, so the text is rechecked until it is numeric
                // or empty. Empty text fails the length test and is treated as 0 below.
                if (!CommonUitls.isNumber(s.toString()) && (s.length() - 1) >= 0) {
                    s.delete((s.length() - 1), s.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                    return;
                }
                String num = s.toString().trim();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                if (UserConfig.isPurchaseShowOrderNew()) {
                    // Inverse of the displayed conversion: order quantity times extfield4 becomes
                    // adjustmentNum, and that divided by unitper becomes adjustmentPurchaseNum;
                    // e.g. entering 4 with extfield4 3 and unitper 6 stores 12 and 2.
                    BigDecimal orderNumDB = new BigDecimal(num);
                    BigDecimal auxiliaryNumDB = CommonUitls.multiply(orderNumDB.doubleValue(), item.getExtfield4(), 8);
                    BigDecimal buildNumDB = CommonUitls.divide(auxiliaryNumDB.doubleValue(), item.getUnitper(), 8);
                    item.setAdjustmentPurchaseNum(buildNumDB.doubleValue());
                    item.setAdjustmentNum(auxiliaryNumDB.doubleValue());
                    if (TextUtils.equals(item.getAuxiliaryUnit(), item.getOrderUnit())) {
                        // auxiliaryNum changes only when auxiliary and order units match, as
                        // adjustmentNum divided by assistUnitper.
                        BigDecimal orderAuxiliaryNumDB = CommonUitls.divide(auxiliaryNumDB.doubleValue(), item.getAssistUnitper(), 8);
                        item.setAuxiliaryNum(orderAuxiliaryNumDB.doubleValue());
                    }
                } else {
                    // Here the entry is the purchase quantity itself, and adjustmentNum is it
                    // times unitper, e.g. 2 × 6 = 12.
                    BigDecimal buildNumDB = new BigDecimal(num);
                    BigDecimal auxiliaryNumDB = CommonUitls.multiply(buildNumDB.doubleValue(), item.getUnitper(), 8);
                    item.setAdjustmentPurchaseNum(buildNumDB.doubleValue());
                    item.setAdjustmentNum(auxiliaryNumDB.doubleValue());
                }
                // The amount uses adjustmentNum rather than the typed figure, rounded to two
                // places; e.g. price 1.5 with 12 gives 18.
                item.setAdjustmentAmount(CommonUitls.round(item.getAdjustmentPrice() * item.getAdjustmentNum(), 2));

                if (numChangeListener != null) {
                    numChangeListener.onNumChanged(item);
                }
            }

        };
        // Attached only after setText, so binding the initial value does not rewrite the item; the
        // tag keeps it for removal on the next bind of this view.
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }

    /**
     * Invoked from the watcher after each accepted edit, with the item already updated.
     */
    public interface OnNumChangeListener {
        void onNumChanged(PurchaseDetail item);
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        numChangeListener = onNumChangeListener;
    }
}
