/*
 * Builds a receiving voucher from scanned codes. Each code sent from the code field goes to
 * ScanInhousePresenter. The presenter answers through showGoods or showGoodsInfo, and showGoods
 * sends the goods back to saveDetail with the house, the supplier, the date and the presenter's
 * amount. Whatever the presenter returns through showDetail is merged into the details list, which
 * the adapter shows directly. Submitting builds an AddVoucherModel from the user config, the
 * intent extras and the lines. After a save, resetScanner empties the list and opens the success
 * page.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * 扫码入库: goods are scanned into a receiving voucher from the supplier into the house (both handed
 * over by EditInhouseInfoActivity, with the date and remark). Each scan adds one scanned unit of
 * the goods at the supplier's price; saving sends the voucher through ScanInhousePresenter.
 */
public class ScanInhouseActivity extends BaseLoadActivity implements ScanInhouseContract.IScanInhouseView {

    private ScanInhouseContract.IScanInhousePresenter presenter;
    /**
     * The supplier, house and date are read once from the extras EditInhouseInfoActivity puts in,
     * and every detail and the voucher use them.
     */
    private ShopSupply supplier;
    private UserOrg house;
    private Date date;
    /**
     * The adapter is built on this same list, so adding lines or clearing it only needs
     * notifyDataSetChanged.
     */
    private final ArrayList<AddVoucherDetail> details = new ArrayList<>();
    private BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "扫码入库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_inhouse);
        MDBApp.addActivity(this);
        supplier = getIntent().getParcelableExtra("supplier");
        house = (UserOrg) getIntent().getSerializableExtra("house");
        date = (Date) getIntent().getSerializableExtra("date");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码入库");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<AddVoucherDetail, BaseViewHolder>(R.layout.item_scan_list_line, details) {
            @Override
            protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
                helper.setText(R.id.txt_name, item.getGoodsName())
                        .setText(R.id.txt_desc, CommonUitls.formatNumber(item.getGoodsNum())
                                + (item.getStandardUnit() == null ? "" : item.getStandardUnit())
                                + "  " + UserConfig.getMoneySymbol() + item.getTaxAmount());
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        EditText codeEdit = findView(R.id.edt_code);
        codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            // A null event comes from the keyboard's action button, and a key event is taken only
            // on ACTION_DOWN. One Enter from a hardware key or scanner therefore sends the code
            // once, not again on key up.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                String code = v.getText().toString().trim();
                // The field is cleared before the code is handled, so the next scan starts empty.
                // Blank codes are dropped.
                v.setText("");
                if (!TextUtils.isEmpty(code)) presenter.onCodeScanned(code);
            }
            // Returning true consumes the action, so the keyboard does not act on it further.
            return true;
        });
        setOnClickListener(R.id.txt_submit, v -> submit());
        presenter = ScanInhousePresenter.newInstance();
        presenter.register(this);
        presenter.start();
    }

    @Override
    public void showGoods(Goods goods) {
        // The date goes as yyyyMMdd. The last argument is what the presenter's getAmount gives for
        // these goods.
        presenter.saveDetail(AddVoucherDetail.createAddVoucherDetail(goods), house.getOrgID(), supplier.getSupplierID(),
                CalendarUtils.format(date, "yyyyMMdd"), presenter.getAmount(goods));
    }

    @Override
    public void showGoodsInfo(Goods goods) {
        // Goods shown this way take the same path as showGoods.
        showGoods(goods);
    }

    /**
     * One scan is one scanned unit, amount standard units; goods already on the voucher only grow in
     * number.
     */
    @Override
    public void showDetail(AddVoucherDetail scanned, boolean isFirstTime, double amount) {
        AddVoucherDetail line = null;
        // Lines are matched by goods ID, so scanning the same goods again grows its line instead
        // of adding one.
        for (AddVoucherDetail d : details) {
            if (d.getGoodsID() == scanned.getGoodsID()) {
                line = d;
                break;
            }
        }
        if (line == null) {
            // A new line starts at 0, so the add below sets it to exactly one scan's amount.
            line = scanned;
            line.setGoodsNum(0);
            details.add(line);
        }
        // Adding through BigDecimal of the string forms keeps decimal sums exact. 0.1 plus 0.2
        // gives 0.3, not 0.30000000000000004.
        line.setGoodsNum(new BigDecimal(String.valueOf(line.getGoodsNum())).add(new BigDecimal(String.valueOf(amount))).doubleValue());
        // The tax amount is number times tax price, rounded half up to 2 places, and an empty
        // price counts as 0. For example 3 at 1.235 gives 3.705, which becomes "3.71".
        line.setTaxAmount(new BigDecimal(String.valueOf(line.getGoodsNum()))
                .multiply(new BigDecimal(TextUtils.isEmpty(line.getTaxPrice()) ? "0" : line.getTaxPrice()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        // A voucher without lines is never sent.
        if (details.isEmpty()) {
            showToast("请先扫码添加品项");
            return;
        }
        AddVoucherModel model = new AddVoucherModel();
        model.setDemandType("0");
        // The demand, distribution and group come from the logged-in user config; the supplier and
        // house come from the extras.
        model.setDemandID(String.valueOf(UserConfig.getOrgID()));
        model.setDistributionID(String.valueOf(UserConfig.getDemandOrgID()));
        model.setDemandName(UserConfig.getOrgName());
        model.setVoucherDate(CalendarUtils.format(date, "yyyyMMdd"));
        model.setVoucherType(EditInhouseInfoActivity.VOUCHER_TYPE_INHOUSE);
        model.setVoucherRemark(getIntent().getStringExtra("remark"));
        model.setSupplierID(String.valueOf(supplier.getSupplierID()));
        model.setSupplierName(supplier.getSupplierName());
        model.setHouseID(String.valueOf(house.getOrgID()));
        model.setHouseName(house.getOrgName());
        model.setVoucherStatus("1");
        model.setGroupID(String.valueOf(UserConfig.getGroupID()));
        // The total is the sum of the line tax amounts, with empty ones as 0. Lines of "3.71" and
        // "10.00" give "13.71".
        BigDecimal total = BigDecimal.ZERO;
        for (AddVoucherDetail d : details) {
            total = total.add(new BigDecimal(TextUtils.isEmpty(d.getTaxAmount()) ? "0" : d.getTaxAmount()));
        }
        model.setTotalPrice(total.toPlainString());
        // The model gets its own copy, so clearing the details in resetScanner does not empty a
        // voucher already handed over.
        model.setDetails(new ArrayList<>(details));
        presenter.addVoucher(model);
    }

    /**
     * Called once the voucher is saved: the scanned goods start over and the success page shows.
     */
    @Override
    public void resetScanner() {
        details.clear();
        adapter.notifyDataSetChanged();
        startActivity(new Intent(this, ScanInhouseSuccessActivity.class));
    }
}
