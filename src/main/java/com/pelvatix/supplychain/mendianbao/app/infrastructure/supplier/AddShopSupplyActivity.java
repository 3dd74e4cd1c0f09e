/*
 * Fills a supplier form from the handed record or a blank one. It embeds AddShopSupplyMoreView for
 * the optional fields and routes that view's row taps by type string to the rate list, the account
 * period list or a date picker. Category and rate picks are written onto shopSupply. Save requires
 * a name and a code, takes the more view's ShopSupply, copies the top fields onto it, and adds or
 * updates through the presenter. The presenter's success callbacks post a sticky event and close
 * the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.MyShopSupplyEvent;
import com.pelvatix.supplychain.mendianbao.model.Rate;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a shop's own supplier, or edits the one handed over ("shopSupply" with a supplier id): name
 * with its mnemonic, category with the code drawn for it, contact, and the optional rate, account
 * period, end time and bank fields.
 */
@PageName("新增供应商页")
public class AddShopSupplyActivity extends BaseLoadActivity implements AddShopSupplyContract.IAddShopSupplyView {

    private AddShopSupplyContract.IAddShopSupplyPresenter presenter;
    /**
     * The handed or blank record. Category and rate picks are written to it, and done posts it
     * with the event.
     */
    private ShopSupply shopSupply;
    private boolean isAdd;
    private EditText mEdtName;
    private TextView mTxtMnemonic;
    private TextView mTxtCategory;
    private TextView mTxtCode;
    private EditText mEdtLinkMan;
    private EditText mEdtLinkTel;
    private EditText mEdtAddress;
    private AddShopSupplyMoreView moreView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_supply);
        shopSupply = getIntent().getParcelableExtra("shopSupply");
        if (shopSupply == null) shopSupply = new ShopSupply();
        // A null supplier id marks a new supplier. That sets the title, the add or update call,
        // the event tag and the silent rate load below.
        isAdd = shopSupply.getSupplierID() == null;
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(isAdd ? "新增供应商" : "编辑供应商");
        toolbar.showLeft(v -> finish());
        mEdtName = findView(R.id.edt_supplier_name);
        mTxtMnemonic = findView(R.id.txt_supplier_mnemonic);
        mTxtCategory = findView(R.id.txt_supplier_category);
        mTxtCode = findView(R.id.txt_supplier_code);
        mEdtLinkMan = findView(R.id.edt_link_man);
        mEdtLinkTel = findView(R.id.edt_link_tel);
        mEdtAddress = findView(R.id.edt_link_address);
        moreView = new AddShopSupplyMoreView(this, shopSupply);
        ((FrameLayout) findView(R.id.flayout_more)).addView(moreView);
        // The listener is set before presenter is assigned. It runs only on a tap, and by then
        // onCreate has finished. An unknown type string does nothing.
        moreView.setOnClickListener((view, type) -> {
            if ("rate".equals(type)) {
                presenter.loadRates(true);
            } else if ("acctperiods".equals(type)) {
                // The periods come straight from the presenter, with no load and no loading state.
                List<String> periods = presenter.getAcctPeriods();
                new AlertDialog.Builder(this)
                        .setItems(periods.toArray(new String[0]), (d, which) -> moreView.setAcctperiodText(periods.get(which)))
                        .show();
            } else if ("time".equals(type)) {
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today. The callback's month is zero-based, hence the +1, so
                // month 0 and day 5 end up as "01" and "05" after the four-digit year.
                new DatePickerDialog(this, (picker, year, month, day) ->
                        moreView.setEndTime(String.format(Locale.CHINA, "%04d.%02d.%02d", year, month + 1, day)),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mEdtName.setText(shopSupply.getSupplierName());
        mTxtMnemonic.setText(shopSupply.getSupplierMnemonicCode());
        mTxtCategory.setText(shopSupply.getCategoryName());
        mTxtCode.setText(shopSupply.getSupplierCode());
        mEdtLinkMan.setText(shopSupply.getLinkMan());
        mEdtLinkTel.setText(shopSupply.getLinkManTel());
        mEdtAddress.setText(shopSupply.getLinkManAddress());
        // The mnemonic follows the name once the name field is left.
        mEdtName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) presenter.loadSupplierMnemonic(mEdtName.getText().toString().trim());
        });
        mTxtCategory.setOnClickListener(v -> presenter.loadCategories());
        setOnClickListener(R.id.btn_save, v -> save());

        presenter = AddShopSupplyPresenter.newInstance();
        presenter.register(this);
        // Only a new supplier loads rates at start, without a window, so a default rate can be
        // preset through setDefaultRate.
        if (isAdd) presenter.loadRates(false);
    }

    private void save() {
        String name = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入供应商名称");
            return;
        }
        // The category check reads the code field. A supplier counts as categorised once it has a
        // code, either from the handed record or through setSupplierCode.
        if (TextUtils.isEmpty(mTxtCode.getText())) {
            showToast("请选择供应商分类");
            return;
        }
        // The more view supplies the base object with its optional fields; the top fields then
        // overwrite what they cover.
        ShopSupply supply = moreView.getShopSupply();
        supply.setSupplierName(name);
        supply.setSupplierMnemonicCode(mTxtMnemonic.getText().toString());
        supply.setSupplierCode(mTxtCode.getText().toString());
        supply.setLinkMan(mEdtLinkMan.getText().toString().trim());
        supply.setLinkManTel(mEdtLinkTel.getText().toString().trim());
        supply.setLinkManAddress(mEdtAddress.getText().toString().trim());
        if (isAdd) presenter.addShopSupply(supply);
        else presenter.updateShopSupply(supply);
    }

    @Override
    public void showCategoryWindow(List<SupplierCategory> categories) {
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) names[i] = categories.get(i).getCategoryName();
        new AlertDialog.Builder(this)
                .setItems(names, (d, which) -> {
                    SupplierCategory category = categories.get(which);
                    // Id and name go onto shopSupply before the presenter hears of the pick.
                    shopSupply.setSuppliercID(category.getSuppliercID());
                    shopSupply.setCategoryName(category.getCategoryName());
                    mTxtCategory.setText(category.getCategoryName());
                    presenter.onCategorySelected(category);
                })
                .show();
    }

    @Override
    public void showRateWindow(List<Rate> rates) {
        String[] names = new String[rates.size()];
        for (int i = 0; i < names.length; i++) names[i] = rates.get(i).getRateName();
        new AlertDialog.Builder(this)
                .setItems(names, (d, which) -> setRate(rates.get(which)))
                .show();
    }

    /**
     * The rate id is stored on shopSupply, while only its name is shown in the more view.
     */
    private void setRate(Rate rate) {
        shopSupply.setRateID(rate.getRateID());
        moreView.setRateText(rate.getRateName());
    }

    @Override
    public void setDefaultRate(List<Rate> rates) {
        // The first rate in the list becomes the default. A null or empty list leaves no rate set.
        if (rates != null && !rates.isEmpty()) setRate(rates.get(0));
    }

    @Override
    public void setSupplierCode(String code) {
        mTxtCode.setText(code);
    }

    private void done(String msg) {
        showToast(msg);
        // Sticky, so a subscriber that registers later still gets it. It carries shopSupply, the
        // record the picks were written to.
        EventBus.getDefault().postSticky(new MyShopSupplyEvent(shopSupply, isAdd ? "add" : "update"));
        finish();
    }

    @Override
    public void onAddSupplierSuccess() {
        done("添加成功");
    }

    @Override
    public void onShopSupplyAdded() {
        // Both add callbacks end the same way, with the add tag.
        done("添加成功");
    }

    @Override
    public void onUpdateSuccess() {
        done("保存成功");
    }

    @Override
    public void setSupplierMnemonic(String mnemonic) {
        mTxtMnemonic.setText(mnemonic);
    }
}
