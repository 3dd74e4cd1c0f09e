/*
 * Edits the extra stock settings of an AddGoods item: stock limits, shelf-life and warning days,
 * batch flag, check way and remark. The constructor inflates the layout and copies the goods
 * values into the widgets before it attaches any listener, so the initial fill leaves dirty false,
 * while any later edit or switch change sets it. collectGoods writes the widget values back into
 * the same AddGoods object and validates the shelf-life days, reporting a failure through
 * OnCheckFail. setViewDataClick switches every input between editable and read-only.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.SwitchCompat;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.model.goods.AddGoods;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

public class AddGoodsMoreView extends LinearLayout {

    private ClearEditText stockMaxEdit, stockMinEdit, stockExpEdit, stockRemEdit, remarkEdit;
    private SwitchCompat expirationSwitch, batchSwitch;
    private RadioGroup checkWayGroup;
    private RadioButton checkWayRadio1, checkWayRadio2, checkWayRadio3;

    private AddGoods goods;

    /**
     * Set by any text, switch or radio change once listeners are attached; nothing in this class
     * resets it to false.
     */
    private boolean dirty = false;

    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            dirty = true;
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dirty = true;
        }

        // Rejects input refused by CommonUitls.isValidAmount by removing the last character and
        // showing a toast. Deleting inside afterTextChanged re-enters this watcher, so trimming
        // repeats until the text passes or is empty.
        @Override
        public void afterTextChanged(Editable s) {
            if (!CommonUitls.isValidAmount(s.toString())) {
                if (s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showToast(App.context, "请输入正确的数值");
                }
            }
        }
    };

    public AddGoodsMoreView(Context context, AddGoods goods) {
        super(context);
        this.goods = goods;
        initViews();
        bindData();
        bindListeners();
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.item_add_shop_more_goods, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        stockMaxEdit = view.findViewById(R.id.goods_limit_content);
        stockMinEdit = view.findViewById(R.id.goods_lower_limit_content);
        stockExpEdit = view.findViewById(R.id.goods_expiration_content);
        stockRemEdit = view.findViewById(R.id.goods_remind_content);
        remarkEdit = view.findViewById(R.id.goods_remark_content);
        expirationSwitch = view.findViewById(R.id.switch_goods_expiration_active);
        batchSwitch = view.findViewById(R.id.switch_goods_batch_active);
        checkWayGroup = view.findViewById(R.id.rg_goods_check);
        // Default selection is the third button, which bindData keeps when the goods' checked way
        // is none of 1, 2 or 3.
        checkWayGroup.check(R.id.goods_rb3);
        checkWayRadio1 = view.findViewById(R.id.goods_rb1);
        checkWayRadio2 = view.findViewById(R.id.goods_rb2);
        checkWayRadio3 = view.findViewById(R.id.goods_rb3);
    }

    private void bindData() {
        // Limits are shown through formatTrimmedNumber with two as the digit argument.
        stockMaxEdit.setText(CommonUitls.formatTrimmedNumber(Double.valueOf(goods.getUlLimitStockMax()), 2));
        stockMinEdit.setText(CommonUitls.formatTrimmedNumber(Double.valueOf(goods.getUlLimitStockMin()), 2));
        batchSwitch.setChecked("1".equals(goods.getIsBatch()));
        expirationSwitch.setChecked("1".equals(goods.getIsShelfLife()));
        // Checked way maps to the buttons in reverse order: 1 selects rb3, 2 selects rb2 and 3
        // selects rb1. collectGoods applies the inverse mapping.
        if (1 == goods.getCheckedWay()) checkWayGroup.check(R.id.goods_rb3);
        else if (2 == goods.getCheckedWay()) checkWayGroup.check(R.id.goods_rb2);
        else if (3 == goods.getCheckedWay()) checkWayGroup.check(R.id.goods_rb1);
        stockExpEdit.setText("" + goods.getShelfDays());
        stockRemEdit.setText("" + goods.getWarnDays());
        remarkEdit.setText(goods.getRemark());
    }

    private void bindListeners() {
        stockMaxEdit.addTextChangedListener(textWatcher);
        stockMinEdit.addTextChangedListener(textWatcher);
        stockExpEdit.addTextChangedListener(textWatcher);
        stockRemEdit.addTextChangedListener(textWatcher);
        // Turning shelf life on restores the days stored on goods, and turning it off writes 0
        // into both fields. Either path also fires the text watcher on those fields.
        expirationSwitch.setOnCheckedChangeListener((keyswitch, ischecked) -> {
            dirty = true;
            if (ischecked) {
                stockExpEdit.setText("" + goods.getShelfDays());
                stockRemEdit.setText("" + goods.getWarnDays());
            } else {
                stockExpEdit.setText("0");
                stockRemEdit.setText("0");
            }
        });
        batchSwitch.setOnCheckedChangeListener(checkedListener);
        checkWayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                dirty = true;
            }
        });
    }

    /**
     * Empty text reads as 0; any other text is parsed as a long. getStockRem follows the same
     * rule.
     */
    private long getStockExp() {
        if (!"".equals(stockExpEdit.getText().toString())) {
            return Long.parseLong(stockExpEdit.getText().toString());
        }
        return 0;
    }

    /**
     * Empty text reads as 0.0, as in getStockMin; any other text is parsed as a double.
     */
    private double getStockMax() {
        if (!"".equals(stockMaxEdit.getText().toString())) {
            return Double.parseDouble(stockMaxEdit.getText().toString());
        }
        return 0.00D;
    }

    private double getStockMin() {
        if (!"".equals(stockMinEdit.getText().toString())) {
            return Double.parseDouble(stockMinEdit.getText().toString());
        }
        return 0.00D;
    }

    private long getStockRem() {
        if (!"".equals(stockRemEdit.getText().toString())) {
            return Long.parseLong(stockRemEdit.getText().toString());
        }
        return 0;
    }

    /**
     * Mutates and returns the held goods object. With shelf life on and, say, 30 shelf days and 40
     * reminder days, 40 > 30, so onFail is called and null is returned, but the stock limits and
     * batch flag already set stay on goods. With shelf life off, shelfDays and warnDays on goods
     * keep their earlier values even though the fields show 0.
     */
    public AddGoods collectGoods(OnCheckFail onCheckFail) {
        goods.setUlLimitStockMax(getStockMax());
        goods.setUlLimitStockMin(getStockMin());
        if (batchSwitch.isChecked()) goods.setIsBatch("1");
        else goods.setIsBatch("0");
        if (expirationSwitch.isChecked()) {
            goods.setIsShelfLife("1"); //1开启保质期，0不开启
            long stockExp = getStockExp();
            long stockRem = getStockRem();
            if (stockRem > stockExp) {
                onCheckFail.onFail("开启了保质期后，提醒天数不能大于保质期天数");
                return null;
            }
            goods.setShelfDays(stockExp);
            goods.setWarnDays(stockRem);
        } else goods.setIsShelfLife("0");
        // If no button is checked, getCheckedRadioButtonId returns -1 and the checked way on goods
        // is left unchanged.
        int checkedID = checkWayGroup.getCheckedRadioButtonId();
        if (checkedID == R.id.goods_rb1) goods.setCheckedWay(3);
        else if (checkedID == R.id.goods_rb2) goods.setCheckedWay(2);
        else if (checkedID == R.id.goods_rb3) goods.setCheckedWay(1);
        goods.setRemark(remarkEdit.getText().toString().trim());
        return goods;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Same as collectGoods, but a validation failure is reported as a toast with the failure text.
     */
    public AddGoods getShopGoods() {
        return collectGoods(s -> ToastUtils.showToast(getContext().getApplicationContext(), s));
    }

    /**
     * Replaces the held goods and refills the widgets. Because listeners are already attached, the
     * setText calls in bindData mark the view dirty.
     */
    public void setViewData(AddGoods goods) {
        this.goods = goods;
        bindData();
    }

    /**
     * The group and each radio button are disabled separately, because setEnabled on a RadioGroup
     * does not reach its child buttons.
     */
    public void setViewDataClick(boolean isopen) {
        stockMaxEdit.setEnabled(isopen);
        stockMinEdit.setEnabled(isopen);
        stockExpEdit.setEnabled(isopen);
        stockRemEdit.setEnabled(isopen);
        remarkEdit.setEnabled(isopen);
        expirationSwitch.setEnabled(isopen);
        batchSwitch.setEnabled(isopen);
        checkWayGroup.setEnabled(isopen);
        checkWayRadio1.setEnabled(isopen);
        checkWayRadio2.setEnabled(isopen);
        checkWayRadio3.setEnabled(isopen);
    }

    /**
     * Receives the validation message when collectGoods rejects the input and returns null.
     */
    interface OnCheckFail {
        void onFail(String reason);
    }
}
