/*
 * Records a new meter reading for the shop. onCreate reads costType from the intent, titles the
 * page by it, and loads the shop's meters of that type. If exactly one meter comes back it is
 * selected at once; otherwise the user picks one from a drop-down. Choosing a meter or editing the
 * reading recomputes dosage and cost into their editable fields. save then checks the input, sends
 * an AddUtilitiesPayOut built from the meter, the reading and whatever the dosage and cost fields
 * hold, posts a UtilityEvent on success and closes.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.utility;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.utility.model.AddUtilitiesPayOut;
import com.pelvatix.supplychain.utility.model.UtilitiesMeter;
import com.pelvatix.supplychain.utility.model.UtilitiesMeterList;
import com.pelvatix.supplychain.utility.model.UtilityEvent;
import com.pelvatix.supplychain.utility.source.UtilityHomeSource;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加水电气: the "/main/addUtilities" route, opened from the utilities screen with the kind shown
 * there ("costType": 1 water, 2 electricity, 3 gas). A meter of that kind is picked and its new
 * reading entered: the dosage is the reading less the last one times the meter's multiple, the
 * cost the dosage times its unit price (both may be corrected); saving records the reading and
 * tells the utilities screen (UtilityEvent).
 */
@Route(path = "/main/addUtilities")
public class AddUtilitiesActivity extends BaseLoadActivity {

    /**
     * costType indexes this array at costType - 1, so it must be 1, 2 or 3.
     */
    private static final String[] TYPE_NAMES = {"水", "电", "燃气"};

    private final UtilityHomeSource source = UtilityHomeSource.getInstance();
    private int costType;
    /**
     * Holds the meters of costType from the last load. It stays empty until the load answers, or
     * when the answer has no list, and pickMeter then shows a toast instead of a menu.
     */
    private List<UtilitiesMeter> meters = new ArrayList<>();
    /**
     * The selected meter is null until one is chosen, and both computeDosage and save check for
     * that.
     */
    private UtilitiesMeter meter;
    private TextView txtMeter;
    private EditText edtMeterValue;
    private EditText edtDosage;
    private EditText edtCost;

    @Override
    public String getPageName() {
        return "添加水电气";
    }

    @Override
    public String getPageID() {
        return "AddUtilitiesActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_utilities);
        // Falls back to 1 when the extra is absent.
        costType = getIntent().getIntExtra("costType", 1);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("添加" + TYPE_NAMES[costType - 1]);
        toolbar.showLeft(v -> finish());
        txtMeter = findView(R.id.txt_meter);
        txtMeter.setOnClickListener(v -> pickMeter());
        edtMeterValue = findView(R.id.edt_meter_value);
        edtDosage = findView(R.id.edt_dosage);
        edtCost = findView(R.id.edt_cost);
        edtMeterValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the reading recomputes both fields, which overwrites any dosage or
                // cost corrected by hand.
                computeDosage();
            }
        });
        setOnClickListener(R.id.btn_save, v -> save());
        loadMeters();
    }

    private void loadMeters() {
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setShopID(UserConfig.getShopID());
        userInfo.setMeterType(costType);
        showLoading();
        source.queryMeterList(userInfo, new Callback<UtilitiesMeterList>() {
            @Override
            public void onLoaded(UtilitiesMeterList list) {
                // A late answer is dropped once isActive() is false, so no views are touched after
                // the page has closed.
                if (!isActive()) return;
                hideLoading();
                meters = list == null || list.getUtilitiesMeterList() == null ? new ArrayList<>() : list.getUtilitiesMeterList();
                // With several meters nothing is preselected, and the user must pick one.
                if (meters.size() == 1) {
                    selectMeter(meters.get(0));
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }

    private void pickMeter() {
        if (meters.isEmpty()) {
            showToast("暂无" + TYPE_NAMES[costType - 1] + "表");
            return;
        }
        // The menu gets a copy of the list, labels each meter with getMeterName and marks the
        // current meter.
        SingleSelectWindow<UtilitiesMeter> window = new SingleSelectWindow<>(this, new ArrayList<>(meters), UtilitiesMeter::getMeterName);
        window.setSelected(meter);
        window.setOnSingleSelectListener(this::selectMeter);
        window.showAsDropDownFix(txtMeter, Gravity.END);
    }

    private void selectMeter(UtilitiesMeter meter) {
        this.meter = meter;
        txtMeter.setText(meter.getMeterName());
        // Shows the last reading with two decimals, and that reading is the base of the dosage.
        setText(R.id.txt_last_meter_value, CommonUitls.formatDecimal(meter.getLastMeterValue(), 2));
        computeDosage();
    }

    private void computeDosage() {
        String reading = edtMeterValue.getText().toString().trim();
        // With no meter or an empty reading, it returns without clearing anything, so earlier
        // dosage and cost stay in their fields.
        if (meter == null || TextUtils.isEmpty(reading)) {
            return;
        }
        // A zero multiple counts as 1. Example: last reading 120.5, new reading 130.5 and multiple
        // 0 give a dosage of 10.00, and a unit price of 0.6 gives a cost of 6.00. A multiple of 10
        // would give a dosage of 100.00.
        double multiple = CommonUitls.isZero(meter.getMultiple()) ? 1 : meter.getMultiple();
        double dosage = (CommonUitls.parseDouble(reading) - meter.getLastMeterValue()) * multiple;
        edtDosage.setText(CommonUitls.formatDecimal(dosage, 2));
        edtCost.setText(CommonUitls.formatDecimal(dosage * meter.getUnitPrice(), 2));
    }

    private void save() {
        String reading = edtMeterValue.getText().toString().trim();
        if (meter == null) {
            showToast("请选择表");
        } else if (TextUtils.isEmpty(reading)) {
            showToast("请输入本次读数");
        } else if (CommonUitls.parseDouble(reading) < meter.getLastMeterValue()) {
            showToast("本次读数不能小于上次读数");
        } else {
            AddUtilitiesPayOut payOut = new AddUtilitiesPayOut();
            payOut.setCostType(String.valueOf(costType));
            payOut.setShopID(UserConfig.getShopID());
            payOut.setMeterName(meter.getMeterName());
            payOut.setLastMeterValue(meter.getLastMeterValue());
            payOut.setMeterValue(CommonUitls.parseDouble(reading));
            // Dosage and cost are read back from their fields, not recomputed, so the values sent
            // include any hand corrections.
            payOut.setDosage(CommonUitls.parseDouble(edtDosage.getText().toString().trim()));
            payOut.setCost(CommonUitls.parseDouble(edtCost.getText().toString().trim()));
            showLoading();
            source.addPayOut(payOut, new Callback<Object>() {
                @Override
                public void onLoaded(Object o) {
                    if (!isActive()) return;
                    hideLoading();
                    showToast("添加成功");
                    // The event is posted before finish so the utilities screen learns of the new
                    // record.
                    EventBus.getDefault().post(new UtilityEvent());
                    finish();
                }

                @Override
                public void onError(UseCaseException e) {
                    if (!isActive()) return;
                    hideLoading();
                    showDialog(e);
                }
            });
        }
    }
}
