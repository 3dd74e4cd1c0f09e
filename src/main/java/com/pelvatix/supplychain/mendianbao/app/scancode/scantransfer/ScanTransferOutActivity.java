/*
 * Builds a transfer-out voucher by barcode scanning. The house, the receiving house and the date
 * come in as intent extras. Each code typed or scanned goes to the presenter, which answers with
 * showScannedGoods. That in turn asks for the cost price, which comes back through
 * showVoucherDetail, where addScanned merges it into the shared details list. Submitting turns
 * that list into an AddVoucherModel through buildVoucher, and onSubmitSuccess moves on to the
 * success screen. The listeners use presenter, which is assigned at the end of onCreate, so they
 * work only once the screen is set up.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 扫码调出: goods are scanned into a transfer-out voucher from the house to the house that takes them
 * (both handed over by EditTransferOutActivity, with the voucher date). Each scan adds one scanned
 * unit of the goods at its cost price; submitting saves the voucher through
 * {@link ScanTransferOutPresenter}.
 */
public class ScanTransferOutActivity extends BaseLoadActivity implements ScanTransferOutContract.IScanTransferOutView {

    /** voucher type of a transfer-out, as the shop transfer-out screen saves it */
    static final String VOUCHER_TYPE_TRANSFER_OUT = "10";

    private ScanTransferOutContract.IScanTransferOutPresenter presenter;
    private UserOrg house;
    private UserOrg houseUse;
    private Date date;
    /**
     * One line per goods id, changed in place by each scan; buildVoucher hands out a copy, never
     * this list.
     */
    private final List<AddVoucherDetail> details = new ArrayList<>();
    private TextView txtDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_transfer_out);
        house = (UserOrg) getIntent().getSerializableExtra("house");
        houseUse = (UserOrg) getIntent().getSerializableExtra("house_use");
        date = (Date) getIntent().getSerializableExtra("date");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码调出");
        toolbar.showLeft(v -> finish());
        txtDetails = findView(R.id.txt_details);
        EditText codeEdit = findView(R.id.edt_code);
        codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The editor action comes with a null event for keyboard actions, and with both DOWN
            // and UP for a hardware Enter. Acting only on null or DOWN makes one scan send exactly
            // one query.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                String code = v.getText().toString().trim();
                // The field is cleared before the query so the next scan starts from an empty
                // field.
                v.setText("");
                if (!TextUtils.isEmpty(code)) {
                    presenter.queryGoodsByBarcode(code, house.getOrgID());
                }
            }
            // Returning true consumes the action for every event, including the UP half that is
            // skipped above.
            return true;
        });
        findView(R.id.btn_submit).setOnClickListener(v -> submit());
        presenter = ScanTransferOutPresenter.newInstance();
        presenter.register(this);
        presenter.start();
    }

    @Override
    public void showScannedGoods(Goods goods) {
        AddVoucherDetail detail = AddVoucherDetail.createAddVoucherDetail(goods);
        // The cost price depends on both houses and the voucher date in yyyyMMdd; the presenter
        // answers through showVoucherDetail.
        presenter.loadCostPrice(detail, house.getOrgID(), houseUse.getOrgID(),
            CalendarUtils.format(date, "yyyyMMdd"), presenter.getUnitRatio(goods));
    }

    /**
     * One scan is one scanned unit: unitRate of the standard unit. The goods already on the voucher
     * only grow in number.
     */
    @Override
    public void showVoucherDetail(AddVoucherDetail addVoucherDetail, boolean isShowTaxSwitchIcon, double unitRate) {
        addScanned(details, addVoucherDetail, unitRate);
        showDetails();
    }

    /**
     * Matches on goods id, so scanning the same goods again only raises its number. The sums go
     * through BigDecimal built from strings, so decimal steps add exactly: three scans at unitRate
     * 0.5 give 0.5, 1.0, then 1.5, where a double sum of 0.1 and 0.2 would give
     * 0.30000000000000004.
     */
    static void addScanned(List<AddVoucherDetail> details, AddVoucherDetail scanned, double unitRate) {
        AddVoucherDetail line = null;
        for (AddVoucherDetail d : details) {
            if (d.getGoodsID() == scanned.getGoodsID()) {
                line = d;
                break;
            }
        }
        if (line == null) {
            line = scanned;
            // Whatever number the new detail carries is reset, so the first scan counts exactly
            // unitRate.
            line.setGoodsNum(0);
            details.add(line);
        }
        line.setGoodsNum(new BigDecimal(String.valueOf(line.getGoodsNum()))
            .add(new BigDecimal(String.valueOf(unitRate))).doubleValue());
        // The tax amount is recomputed from the whole number on every scan, so rounding happens
        // once. For example, 1.5 at a tax price of 12.30 gives 18.450, shown as 18.45. An empty
        // tax price counts as 0.
        line.setTaxAmount(new BigDecimal(String.valueOf(line.getGoodsNum()))
            .multiply(new BigDecimal(TextUtils.isEmpty(line.getTaxPrice()) ? "0" : line.getTaxPrice()))
            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    private void showDetails() {
        StringBuilder text = new StringBuilder();
        for (AddVoucherDetail d : details) {
            // The number is a double, so it shows as 1.5 or 2.0, followed by the standard unit
            // when there is one.
            text.append(d.getGoodsName()).append("  ").append(d.getGoodsNum())
                .append(d.getStandardUnit() == null ? "" : d.getStandardUnit()).append('\n');
        }
        txtDetails.setText(text);
    }

    /**
     * The voucher as the shop transfer-out saves it: out of the house into the house that takes
     * the goods, dated with the chosen date, unaudited.
     */
    AddVoucherModel buildVoucher() {
        AddVoucherModel model = new AddVoucherModel();
        model.setDemandType("0");
        // The demand side comes from the logged-in user's config; the house and the allot side
        // come from the two houses passed in.
        model.setDemandID(String.valueOf(UserConfig.getOrgID()));
        model.setDistributionID(String.valueOf(UserConfig.getDemandOrgID()));
        model.setDemandName(String.valueOf(UserConfig.getOrgName()));
        model.setVoucherDate(CalendarUtils.format(date, "yyyyMMdd"));
        model.setVoucherType(VOUCHER_TYPE_TRANSFER_OUT);
        model.setHouseID(String.valueOf(house.getOrgID()));
        model.setHouseName(house.getOrgName());
        model.setAllotID(String.valueOf(houseUse.getOrgID()));
        model.setAllotName(houseUse.getOrgName());
        model.setVoucherStatus("1");
        model.setGroupID(String.valueOf(UserConfig.getGroupID()));
        model.setIsNeedCar("0");
        // The total is the sum of the lines' tax amounts, with empty ones as 0; for example 18.45
        // and 6.00 give 24.45.
        BigDecimal total = BigDecimal.ZERO;
        for (AddVoucherDetail d : details) {
            total = total.add(new BigDecimal(TextUtils.isEmpty(d.getTaxAmount()) ? "0" : d.getTaxAmount()));
        }
        model.setTotalPrice(total.toPlainString());
        // A copy, so that later scans don't change the list inside a voucher already submitted.
        model.setDetails(new ArrayList<>(details));
        return model;
    }

    private void submit() {
        // An empty voucher never reaches the presenter.
        if (details.isEmpty()) {
            showToast("请先扫码添加品项");
            return;
        }
        presenter.submitVoucher(buildVoucher());
    }

    @Override
    public void onSubmitSuccess() {
        startActivity(new Intent(this, TransferOutSuccessActivity.class));
        // Finishing means Back from the success screen doesn't return to a voucher already
        // submitted.
        finish();
    }
}
