/*
 * Builds a receipt without a purchase bill by scanning. ScanReceiveWithoutDetailPresenter is given
 * only the bill number. The warehouse and supplier live on this screen's bill object, set from the
 * pick dialogs that showHouseList and showSupplierList open, and each scan reads them from there.
 * Scan results return through showDetailItems, a failed scan through onScanFailed, and a
 * successful submit through onSubmitSuccess, which closes the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.detail;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail.ScanReceiveProcessDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.SupplierItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receiveprocess.ScanReceiveProcessReq;
import com.pelvatix.supplychain.mendianbao.bean.receivewithout.ScanReceiveWithoutItem;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * 无单收货详情: a receipt without a purchase bill ("bill", by its number). The warehouse and the
 * supplier are chosen, goods are scanned into it and 完成收货 closes it.
 */
public class ScanReceiveWithoutDetailActivity extends BaseLoadActivity implements ScanReceiveWithoutDetailContract.IScanReceiveView {

    private ScanReceiveWithoutDetailPresenter presenter;
    private ScanReceiveWithoutItem bill;
    private EditText edtSearch;
    private BaseQuickAdapter<ScanReceiveDetailItem, BaseViewHolder> adapter;

    public static void start(Activity activity, ScanReceiveWithoutItem bill) {
        activity.startActivity(new Intent(activity, ScanReceiveWithoutDetailActivity.class).putExtra("bill", bill));
    }

    @Override
    public String getPageName() {
        return "无单收货详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_receive_without_detail);
        bill = getIntent().getParcelableExtra("bill");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(bill.getBillNo());
        toolbar.showLeft(v -> finish());
        // The labels show the bill's current choices and are rewritten by the pick dialogs.
        setText(R.id.txt_house, bill.getHouseName());
        setText(R.id.txt_supplier, bill.getSupplierName());
        edtSearch = findView(R.id.edt_search);
        // Scans on the IME action (null event) or a key's ACTION_DOWN, so one Enter press scans
        // once; every action is consumed.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                scan(v.getText().toString().trim());
            }
            return true;
        });
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ScanReceiveDetailItem, BaseViewHolder>(R.layout.item_scan_goods) {
            @Override
            protected void convert(BaseViewHolder helper, ScanReceiveDetailItem item) {
                // This screen never reads ticks, so the checkbox of the shared row layout is
                // hidden.
                helper.setGone(R.id.cb_select, false);
                // The second line shows the received number with the standard unit, then the
                // purchase unit in full-width brackets when there is one.
                helper.setText(R.id.txt_name, ScanReceiveProcessDetailActivity.formatGoodsName(item.getGoodsName(), item.getGoodsDesc())
                        + "  " + item.getGoodsCode() + "\n已收 " + item.getReceiptNum() + item.getStandardUnit()
                        + (TextUtils.isEmpty(item.getPurchaseUnit()) ? "" : "（" + item.getPurchaseUnit() + "）"));
                helper.setBackgroundColor(R.id.txt_name, item.isScan() ? 0xFFFFF3E0 : 0xFFFFFFFF);
            }
        };
        adapter.bindToRecyclerView(list);
        presenter = new ScanReceiveWithoutDetailPresenter(bill.getBillNo());
        presenter.register(this);
        presenter.start();
        // These listeners are set after presenter is assigned, so a tap always finds it; the pick
        // lists come back through showHouseList and showSupplierList.
        setOnClickListener(R.id.txt_house, v -> presenter.loadHouseItems());
        setOnClickListener(R.id.txt_supplier, v -> presenter.loadSuppliers());
        setOnClickListener(R.id.btn_submit, v -> presenter.submitReceive());
        presenter.refreshDetailItems(true);
    }

    private void scan(String code) {
        // Blank input is ignored, and no request is sent until bill has both a warehouse ID and a
        // supplier ID. The code goes out as both the barcode and the scanned goods code.
        if (TextUtils.isEmpty(code)) return;
        if (TextUtils.isEmpty(bill.getHouseId()) || TextUtils.isEmpty(bill.getSupplierId())) {
            showToast("请先选择仓库和供应商");
            return;
        }
        ScanReceiveProcessReq req = new ScanReceiveProcessReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setOrgId(String.valueOf(UserConfig.getOrgID()));
        req.setBillNo(bill.getBillNo());
        req.setHouseId(bill.getHouseId());
        req.setSupplierId(bill.getSupplierId());
        req.setBarcode(code);
        req.setScanGoodsCode(code);
        presenter.scanGoods(req);
    }

    @Override
    public void showDetailItems(List<ScanReceiveDetailItem> items, boolean fromScan) {
        // The search field is cleared only for the results of a scan; other refreshes leave it as
        // it is.
        adapter.setNewData(CommonUitls.nullToEmpty(items));
        if (fromScan) edtSearch.setText("");
    }

    @Override
    public void onScanFailed() {
        // A failed scan also clears the field, so the next code is not appended to the rejected
        // one.
        edtSearch.setText("");
    }

    @Override
    public void showHouseList(List<HouseItem> houseItems) {
        List<HouseItem> houses = CommonUitls.nullToEmpty(houseItems);
        // names and houses share indexes, so the which passed to the click handler picks the
        // matching HouseItem; an empty list gives a dialog with no rows.
        String[] names = new String[houses.size()];
        for (int i = 0; i < names.length; i++) names[i] = houses.get(i).getHouseName();
        new AlertDialog.Builder(this).setTitle("选择仓库").setItems(names, (dialog, which) -> {
            // The choice is kept only on bill, where scan reads it for the next request.
            bill.setHouseId(houses.get(which).getHouseId());
            bill.setHouseName(houses.get(which).getHouseName());
            setText(R.id.txt_house, bill.getHouseName());
        }).show();
    }

    @Override
    public void showSupplierList(List<SupplierItem> supplierItems) {
        List<SupplierItem> suppliers = CommonUitls.nullToEmpty(supplierItems);
        String[] names = new String[suppliers.size()];
        for (int i = 0; i < names.length; i++) names[i] = suppliers.get(i).getSupplierName();
        new AlertDialog.Builder(this).setTitle("选择供应商").setItems(names, (dialog, which) -> {
            // Same index rule as the warehouse dialog: which selects the supplier whose name was
            // shown at that row.
            bill.setSupplierId(suppliers.get(which).getSupplierId());
            bill.setSupplierName(suppliers.get(which).getSupplierName());
            setText(R.id.txt_supplier, bill.getSupplierName());
        }).show();
    }

    @Override
    public void onSubmitSuccess() {
        showToast("收货成功");
        // Closing returns to the list, whose onRestart reloads the receipts.
        finish();
    }
}
