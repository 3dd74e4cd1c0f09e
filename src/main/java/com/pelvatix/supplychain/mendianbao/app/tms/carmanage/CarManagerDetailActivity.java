/*
 * Edits one car through CarManagerDetailPresenter, which holds the request being edited, the
 * picked items and the lists behind each picker. A tap on a row asks the presenter to load that
 * row's choices; the presenter answers through a selector callback, and the view builds a list
 * dialog from the presenter's list and hands the chosen item back with a select call. Dates go
 * straight into the presenter's setters. save checks plate and carrier, copies the plate into the
 * presenter's request, then calls saveCar for a loaded car or commit for a new one.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsInsertCarReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车辆详情: a car of the distribution centre, its plate, carrier, driver, type, use and the dates
 * of its registration, inspection and insurance. Opened with a car ("car_from" 100002, "carId")
 * it is loaded, saved back and can be switched on or off; otherwise a new car is added.
 */
public class CarManagerDetailActivity extends BaseLoadActivity implements CarManagerDetailContract.ICarManagerDetailView {

    /**
     * Only this value of the car_from extra opens an existing car; any other value or a missing
     * extra means adding.
     */
    private static final int EXISTING_CAR = 100002;

    private CarManagerDetailPresenter presenter;
    private boolean existing;
    private EditText plateEdit;

    @Override
    public String getPageName() {
        return "车辆详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_car_manager_detail);
        // Read once here; the title, the status button and whether save updates or inserts all
        // follow it.
        existing = getIntent().getIntExtra("car_from", 0) == EXISTING_CAR;
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(existing ? "车辆详情" : "新增车辆");
        toolbar.showLeft(v -> finish());
        plateEdit = findView(R.id.edt_plateNumber);
        presenter = CarManagerDetailPresenter.newInstance();
        presenter.register(this);
        setOnClickListener(R.id.rl_carrier, v -> presenter.loadCarriers());
        setOnClickListener(R.id.rl_driver, v -> presenter.loadDrivers());
        setOnClickListener(R.id.rl_carLabel, v -> presenter.loadCarLabels());
        setOnClickListener(R.id.rl_useCharacter, v -> presenter.loadUseCharacters());
        setOnClickListener(R.id.rl_registerDate, v -> pickDate(presenter.getRegisterDate(), presenter::setRegisterDate, R.id.txt_registerDate));
        setOnClickListener(R.id.rl_issueDate, v -> pickDate(presenter.getInspectionDate(), presenter::setInspectionDate, R.id.txt_issueDate));
        setOnClickListener(R.id.rl_expiryDate, v -> pickDate(presenter.getExpiryDate(), presenter::setExpiryDate, R.id.txt_expiryDate));
        // The presenter flips the status and the view relabels the button in showStatusUpdated.
        setOnClickListener(R.id.txt_status, v -> presenter.updateCarStatus());
        setOnClickListener(R.id.btn_commit, v -> save());
        setVisible(R.id.txt_status, existing);
        // A new car loads nothing up front; its form stays empty until the user fills it in.
        if (existing) presenter.loadCarDetail(getIntent().getStringExtra("carId"));
    }

    private interface OnDate {
        void onDate(Date date);
    }

    /**
     * Opens the date dialog on the current value, or today when none is set. On a pick it builds
     * the date from year, month and day with the time fields of the moment of picking, since
     * Calendar.getInstance keeps them, stores it through picked and shows it as yyyy.MM.dd. The
     * month goes to Calendar.set unchanged, so it must be zero-based.
     */
    private void pickDate(Date current, OnDate picked, int textId) {
        Calendar calendar = Calendar.getInstance();
        if (current != null) calendar.setTime(current);
        DateDialog.newBuilder(this).calendar(calendar)
                .onDateSetListener((dialog, year, month, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month, dayOfMonth);
                    picked.onDate(cal.getTime());
                    setText(textId, CalendarUtils.formatDate(cal.getTime(), "yyyy.MM.dd"));
                })
                .create()
                .show();
    }

    /**
     * Only plate and carrier are required, the plate checked first; the trimmed plate reaches the
     * presenter's request only here, so edits in the text box count only on save.
     */
    private void save() {
        String plate = plateEdit.getText().toString().trim();
        if (TextUtils.isEmpty(plate)) {
            showToast("请输入车牌号");
            return;
        }
        if (presenter.getSelectedCarrier() == null) {
            showToast("请选择承运商");
            return;
        }
        presenter.getInsertCarReq().setPlateNumber(plate);
        if (existing) {
            presenter.saveCar();
        } else {
            presenter.commit();
        }
    }

    private interface OnPicked {
        void onPicked(int which);
    }

    /**
     * which is the tapped index; each selector builds names in the same order as its list, so the
     * index picks the matching item.
     */
    private void pick(String[] names, OnPicked picked) {
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> picked.onPicked(which)).show();
    }

    /**
     * Reformats a date string through CalendarUtils.parseDate as yyyy.MM.dd; null or empty gives
     * an empty text.
     */
    private static String date(String value) {
        return TextUtils.isEmpty(value) ? "" : CalendarUtils.formatDate(CalendarUtils.parseDate(value), "yyyy.MM.dd");
    }

    /**
     * The name the pickers show for a code of their labels; the code while they are not loaded.
     */
    private static String name(List<TmsCarLabelRes> labels, String code) {
        // nullToEmpty lets a list that is not loaded be walked as empty; a code that matches no
        // label also comes back unchanged.
        for (TmsCarLabelRes label : CommonUitls.nullToEmpty(labels)) {
            if (label.getItemCode().equals(code)) return label.getItemValue();
        }
        return code;
    }

    /**
     * The saved car, as loaded.
     */
    @Override
    public void showCarDetail(TmsInsertCarReq car) {
        // Loading and filling share one path, so the form looks the same after either callback.
        fillCarForm(car);
    }

    @Override
    public void fillCarForm(TmsInsertCarReq car) {
        // Type and use are shown by name through the presenter's lists, so they show their raw
        // codes while those lists are not loaded.
        plateEdit.setText(car.getPlateNumber());
        setText(R.id.txt_carrier, car.getCarrierCompanyName());
        setText(R.id.txt_driver, car.getDriverName());
        setText(R.id.txt_carLabel, name(presenter.getCarLabels(), car.getCarLabel()));
        setText(R.id.txt_useCharacter, name(presenter.getUseCharacters(), car.getUseCharacter()));
        setText(R.id.txt_registerDate, date(car.getRegisterDate()));
        setText(R.id.txt_issueDate, date(car.getIssueDate()));
        setText(R.id.txt_expiryDate, date(car.getExpiryDate()));
        // The button offers the opposite action: a car with status 1 shows 停用, any other status
        // shows 启用.
        setText(R.id.txt_status, car.getStatus() == 1 ? "停用" : "启用");
    }

    /**
     * The carriers are loaded: one is picked.
     */
    @Override
    public void showCarrierSelector() {
        // names and carriers share an index, so which picks the matching carrier.
        List<CarrierCompanyRes> carriers = CommonUitls.nullToEmpty(presenter.getCarrierList());
        String[] names = new String[carriers.size()];
        for (int i = 0; i < names.length; i++) names[i] = carriers.get(i).getCarrierCompanyName();
        pick(names, which -> {
            presenter.selectCarrier(carriers.get(which));
            setText(R.id.txt_carrier, carriers.get(which).getCarrierCompanyName());
            // The driver text is cleared because drivers belong to a carrier, so one shown for the
            // old carrier no longer applies.
            setText(R.id.txt_driver, "");
        });
    }

    /**
     * The car types are loaded: one is picked.
     */
    @Override
    public void showLabelSelector() {
        List<TmsCarLabelRes> labels = CommonUitls.nullToEmpty(presenter.getCarLabels());
        String[] names = new String[labels.size()];
        for (int i = 0; i < names.length; i++) names[i] = labels.get(i).getItemValue();
        pick(names, which -> {
            presenter.selectCarLabel(labels.get(which));
            setText(R.id.txt_carLabel, labels.get(which).getItemValue());
        });
    }

    /**
     * The car was switched on or off.
     */
    @Override
    public void showStatusUpdated() {
        // Same labelling as fillCarForm, read from the presenter's request after the change.
        setText(R.id.txt_status, presenter.getInsertCarReq().getStatus() == 1 ? "停用" : "启用");
        showToast("操作成功");
    }

    /**
     * The car was saved.
     */
    @Override
    public void showSaveSuccess() {
        showToast("保存成功");
        finish();
    }

    /**
     * The carrier's drivers are loaded: one is picked.
     */
    @Override
    public void showDriverSelector() {
        List<TmsDriverListRes> drivers = CommonUitls.nullToEmpty(presenter.getDriverList());
        String[] names = new String[drivers.size()];
        for (int i = 0; i < names.length; i++) names[i] = drivers.get(i).getDriverName();
        pick(names, which -> {
            presenter.selectDriver(drivers.get(which));
            setText(R.id.txt_driver, drivers.get(which).getDriverName());
        });
    }

    /**
     * The kinds of use are loaded: one is picked.
     */
    @Override
    public void showUseCharacterSelector() {
        List<TmsCarLabelRes> uses = CommonUitls.nullToEmpty(presenter.getUseCharacters());
        String[] names = new String[uses.size()];
        for (int i = 0; i < names.length; i++) names[i] = uses.get(i).getItemValue();
        pick(names, which -> {
            presenter.selectUseCharacter(uses.get(which));
            setText(R.id.txt_useCharacter, uses.get(which).getItemValue());
        });
    }

    /**
     * The new car was added.
     */
    @Override
    public void showAddSuccess() {
        showToast("添加成功");
        finish();
    }
}
