/*
 * Collects the header of a receiving voucher: the supplier, the receiving house (the shop by
 * default), the date (today by default) and a remark. The presenter is given the receiving bill
 * type, so it can load the suppliers and houses to choose from. It answers through setSupplier,
 * showSupplierList and showHouseList. Going on requires a supplier and passes all four values to
 * ScanInhouseActivity as intent extras.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 入库信息: the header of a scan in-house (receiving) voucher, the supplier, the house that takes the
 * goods, the date and a remark; going on opens ScanInhouseActivity to scan its goods.
 */
public class EditInhouseInfoActivity extends BaseLoadActivity implements EditInhouseInfoContract.IEditInhouseInfoView {

    /** voucher type of a receiving voucher, as the 验货入库 page is opened with */
    static final String VOUCHER_TYPE_INHOUSE = "1";

    /**
     * Created at the end of onCreate; the click listeners only reach it after onCreate has
     * finished.
     */
    private EditInhouseInfoContract.IEditInhouseInfoPresenter presenter;
    /**
     * Null until one is chosen, and goToScan refuses to go on while it is null.
     */
    private ShopSupply supplier;
    /**
     * Starts as the logged-in shop; another house can be picked only when stalls exist.
     */
    private UserOrg house;
    private Date date = new Date();
    /**
     * Both windows are built on the first list shown and reused afterwards.
     */
    private SingleSelectWindow<ShopSupply> supplierWindow;
    private SingleSelectWindow<UserOrg> houseWindow;

    @Override
    public String getPageName() {
        return "入库信息";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_inhouse_info);
        MDBApp.addActivity(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("填写入库信息");
        toolbar.showLeft(v -> finish());
        // The shop is the default house, so a shop without stalls never has to pick one.
        house = UserOrg.createByShop(UserConfig.getShop());
        setText(R.id.txt_house_name, house.getOrgName());
        showDate();
        setOnClickListener(R.id.txt_supplier_name, v -> presenter.loadSuppliers());
        setOnClickListener(R.id.txt_house_name, v -> {
            // Without stalls the house field ignores clicks and stays the shop.
            if (UserConfig.isExistStall()) presenter.loadHouses();
        });
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                // Only the day changes, so the time of day stays that of the moment the page
                // opened.
                date = picked.getTime();
                showDate();
            }).show();
        });
        setOnClickListener(R.id.txt_next, v -> goToScan());
        presenter = EditInhouseInfoPresenter.newInstance();
        presenter.register(this);
        // The bill type is set before start(), so the first loads already use it.
        presenter.setBillType(VOUCHER_TYPE_INHOUSE);
        presenter.start();
    }

    private void showDate() {
        setText(R.id.txt_date, "入库日期：" + CalendarUtils.format(date, "yyyy.MM.dd"));
    }

    private void goToScan() {
        if (supplier == null) {
            showToast("请选择供应商");
            return;
        }
        Intent intent = new Intent(this, ScanInhouseActivity.class);
        intent.putExtra("supplier", (Parcelable) supplier);
        // House and date go as Serializable extras, and ScanInhouseActivity reads them with
        // getSerializableExtra. The supplier goes as Parcelable.
        intent.putExtra("house", house);
        intent.putExtra("date", date);
        // The remark is trimmed, so a remark of only spaces is sent as an empty string.
        intent.putExtra("remark", ((EditText) findView(R.id.edt_remark)).getText().toString().trim());
        startActivity(intent);
    }

    /**
     * Takes Object to fit the contract, so anything passed here must be a ShopSupply or the cast
     * fails. The supplier window's listener also lands here.
     */
    @Override
    public void setSupplier(Object supply) {
        supplier = (ShopSupply) supply;
        setText(R.id.txt_supplier_name, supplier.getSupplierName());
    }

    @Override
    public void showSupplierList(List<ShopSupply> supplies) {
        if (supplierWindow == null) {
            supplierWindow = new SingleSelectWindow<>(this, supplies, ShopSupply::getSupplierName);
            supplierWindow.setOnSingleSelectListener(this::setSupplier);
        }
        // The current choice is marked again each time the window opens.
        supplierWindow.setSelected(supplier);
        supplierWindow.showAsDropDownFix(findView(R.id.txt_supplier_name), Gravity.END);
    }

    @Override
    public void showHouseList(List<UserOrg> orgs) {
        if (houseWindow == null) {
            houseWindow = new SingleSelectWindow<>(this, orgs, UserOrg::getOrgName);
            houseWindow.setOnSingleSelectListener(org -> {
                house = org;
                ((TextView) findView(R.id.txt_house_name)).setText(org.getOrgName());
            });
        }
        houseWindow.setSelected(house);
        houseWindow.showAsDropDownFix(findView(R.id.txt_house_name), Gravity.END);
    }
}
