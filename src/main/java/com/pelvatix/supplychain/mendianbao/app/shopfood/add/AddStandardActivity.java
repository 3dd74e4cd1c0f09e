/*
 * Edits a single specification (unit) of a dish, received as a parcelable extra under
 * "intent_food_unit". onCreate must have that object before initView, because initView ends by
 * binding it into the form. bindUnit fills the form and may lock the specification name. Save
 * validates the prices, writes the trimmed text back into the same object, and posts it in a
 * sticky AddStandardEvent whose code is 2 when locked and 1 otherwise. The save-again button posts
 * the unchanged object with code -1, and every price field shares this activity's watcher, which
 * strips characters that isDecimal rejects.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.AddStandardEvent;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddStandardActivity extends BaseLoadActivity implements View.OnClickListener, TextWatcher {
    private ClearEditText unit;
    private ClearEditText price;
    private ClearEditText vipPrice;
    private ClearEditText prePrice;
    private ClearEditText foodEstimateCost;
    private ClearEditText wdPrice;
    private ClearEditText onlineTsPrice;
    private ClearEditText onlineWmPrice;
    private ClearEditText onlineZtPrice;
    private ClearEditText specialPrice1;
    private ClearEditText specialPrice2;
    /**
     * Set to true for a set food or when bindUnit finds both a name and a price, and never reset
     * afterwards; saveStandard uses it to choose between event codes 2 and 1.
     */
    private boolean isLocked;

    /**
     * The same instance that arrived in the intent; saveStandard changes it in place and sends
     * that instance in the event.
     */
    private AddFoodResp.UnitsBean foodUnit;

    private void saveStandard() {
        if (!validateInput()) {
            return;
        }

        // Values are stored as trimmed text, so a field that bindUnit blanked from "-1.0" is
        // written back as an empty string.
        foodUnit.setUnit(unit.getText().toString().trim());
        foodUnit.setPrePrice(prePrice.getText().toString().trim());
        foodUnit.setVipPrice(vipPrice.getText().toString().trim());
        foodUnit.setPrice(price.getText().toString().trim());
        foodUnit.setFoodEstimateCost(foodEstimateCost.getText().toString().trim());
        foodUnit.setSpecialPrice(specialPrice1.getText().toString().trim());
        foodUnit.setSpecialPrice2(specialPrice2.getText().toString().trim());
        foodUnit.setWdPrice(wdPrice.getText().toString().trim());
        foodUnit.setOnlineTsPrice(onlineTsPrice.getText().toString().trim());
        foodUnit.setOnlineWmPrice(onlineWmPrice.getText().toString().trim());
        foodUnit.setOnlineZtPrice(onlineZtPrice.getText().toString().trim());

        // A sticky post keeps the event available to a subscriber that registers after this
        // activity has finished.
        EventBus.getDefault().postSticky(new AddStandardEvent(foodUnit, isLocked ? 2 : 1));
        finish();
    }

    private void initView() {
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("菜品规格");
        toolbar.showLeft(this);

        // The name field gets no watcher, so only the price fields are limited to decimal input.
        unit = findView(R.id.et_unit);
        prePrice = findView(R.id.et_prePrice);
        prePrice.addTextChangedListener(this);
        vipPrice = findView(R.id.et_vipPrice);
        vipPrice.addTextChangedListener(this);
        price = findView(R.id.et_price);
        price.addTextChangedListener(this);
        foodEstimateCost = findView(R.id.et_foodEstimatfeCost);
        foodEstimateCost.addTextChangedListener(this);

        specialPrice1 = findView(R.id.et_specialPrice1);
        specialPrice1.addTextChangedListener(this);
        specialPrice2 = findView(R.id.et_specialPrice2);
        specialPrice2.addTextChangedListener(this);

        wdPrice = findView(R.id.et_wdPrice);
        wdPrice.addTextChangedListener(this);
        onlineTsPrice = findView(R.id.et_onlineTsPrice);
        onlineTsPrice.addTextChangedListener(this);
        onlineWmPrice = findView(R.id.et_onlineWmPrice);
        onlineWmPrice.addTextChangedListener(this);
        onlineZtPrice = findView(R.id.et_onlineZtPrice);
        onlineZtPrice.addTextChangedListener(this);

        setOnClickListener(R.id.btn_save_again, this);
        setOnClickListener(R.id.btn_save, this);

        // Must run after every field is found, since it sets their text; those setText calls
        // already pass through the attached watchers.
        bindUnit(foodUnit);
    }

    /**
     * Checks run in this order and stop at the first failure: the name is non-empty, the price is
     * non-empty, vipPrice is not above price, and prePrice is either zero or at least price. For
     * example, price 20 with vipPrice 25 fails, price 20 with prePrice 18 fails, and prePrice 0
     * skips that last check.
     */
    private boolean validateInput() {
        String message;
        if (TextUtils.isEmpty(unit.getText().toString().trim())) {   // 规格名称
            message = "规格名称不能为空";
        } else {
            String price = this.price.getText().toString().trim(); // 常规售价
            if (TextUtils.isEmpty(price)) {
                message = "常规售价不能为空";
            } else {
                String vipPrice = this.vipPrice.getText().toString().trim(); // 会员价
                String prePrice = this.prePrice.getText().toString().trim();

                double nPrice = CommonUitls.parseYuanAmount(price);
                double nVipPrice = CommonUitls.parseYuanAmount(vipPrice);
                double nPrePrice = CommonUitls.parseYuanAmount(prePrice);
                // The comparison is strict, so a member price equal to the regular price is
                // accepted.
                if (nPrice < nVipPrice) {
                    message = "会员价不能大于常规售价";
                } else if (!CommonUitls.isZero(nPrePrice) && nPrePrice < nPrice) {
                    message = "常规售价不能大于原价";
                } else {
                    return true;
                }
            }
        }
        ToastUtils.showError(this, message);
        return false;
    }

    /**
     * Posts code -1 with the object as received, without validating or copying any form values
     * into it.
     */
    private void dismissStandard() {
        EventBus.getDefault().postSticky(new AddStandardEvent(foodUnit, -1));
        finish();
    }

    /**
     * For a set food the name field is greyed out and disabled and the save-again button is
     * hidden. CommonUitls.minPositive and maxPositive split the stored prePrice and price between
     * the price field and the original-price field.
     */
    public void bindUnit(AddFoodResp.UnitsBean unitsBean) {
        boolean isSetFood = unitsBean.isSetFood();
        if (isSetFood) {
            setVisible(R.id.btn_save_again, false);
            unit.setTextColor(0xFF909CAB);
            unit.setEnabled(false);
            isLocked = true;
        }

        String unitStr = unitsBean.getUnit();
        String priceStr = CommonUitls.minPositive(unitsBean.getPrePrice(), unitsBean.getPrice());

        unit.setText(unitStr);
        price.setText(priceStr);

        // 规格名称与常规售价都已存在时按编辑处理
        if (!TextUtils.isEmpty(unitStr) && !TextUtils.isEmpty(priceStr)) {
            isLocked = true;
        }

        // Only a stored value spelled exactly "-1.0" is shown as an empty field; any other
        // spelling is displayed as it is.
        vipPrice.setText(TextUtils.equals("-1.0",unitsBean.getVipPrice()) ? "" : unitsBean.getVipPrice());
        prePrice.setText(CommonUitls.maxPositive(unitsBean.getPrePrice(), unitsBean.getPrice()));
        foodEstimateCost.setText(TextUtils.equals("-1.0",unitsBean.getFoodEstimateCost()) ? "" : unitsBean.getFoodEstimateCost());
        specialPrice1.setText(TextUtils.equals("-1.0",unitsBean.getSpecialPrice()) ? "" : unitsBean.getSpecialPrice());
        specialPrice2.setText(TextUtils.equals("-1.0",unitsBean.getSpecialPrice2()) ? "" : unitsBean.getSpecialPrice2());
        wdPrice.setText(TextUtils.equals("-1.0",unitsBean.getWdPrice()) ? "" : unitsBean.getWdPrice());
        onlineTsPrice.setText(TextUtils.equals("-1.0",unitsBean.getOnlineTsPrice()) ? "" : unitsBean.getOnlineTsPrice());
        onlineWmPrice.setText(TextUtils.equals("-1.0",unitsBean.getOnlineWmPrice()) ? "" : unitsBean.getOnlineWmPrice());
        onlineZtPrice.setText(TextUtils.equals("-1.0",unitsBean.getOnlineZtPrice()) ? "" : unitsBean.getOnlineZtPrice());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removes only the last character, but that delete fires this callback again, so pasted
        // invalid text is trimmed from the end, one character and one toast at a time, until
        // isDecimal accepts it or the field is empty.
        if(!CommonUitls.isDecimal(s.toString())) {
            // Guards against calling delete on an empty field.
            if(s.length()-1 >= 0) {
                s.delete(s.length() - 1, s.length());
                ToastUtils.showShort(App.context, "请输入正确的数值");
            }
        }
    }

    @Override
    public String getPageID() {
        return "AddStandardActivity";
    }

    @Override
    public String getPageName() {
        return "我的菜品新增规格";
    }

    @Override
    public void onClick(View v) {
        // The back button registered by toolbar.showLeft closes the screen without posting any
        // event.
        if (v.getId() == R.id.btn_left) {
            finish();
        } else if (v.getId() == R.id.btn_save_again) {
            dismissStandard();
        } else if (v.getId() == R.id.btn_save) {
            saveStandard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_food_add_standard);

        // When the extra is missing, the screen shows an error and finishes before initView, so no
        // field is ever bound.
        foodUnit = getIntent().getParcelableExtra("intent_food_unit");
        if (null == foodUnit) {
            ToastUtils.showError(this, "传递的数据为空");
            finish();
            return;
        }

        initView();
    }
}
