/*
 * Receives goods against one purchase bill by scanning. The bill arrives as the "bill" extra; the
 * screen builds the list and hands the bill to ScanReceiveDetailPresenter, which loads the goods
 * and calls back showDetails. A scanned code becomes a ScanReceiveReq sent through the presenter.
 * The receive button first calls presenter.loadBill, and the ticked goods codes go to receiveGoods
 * only when the presenter calls gotoReceive.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CheckBox;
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
import com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch.ScanReceiveBatchActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail.ScanReceiveProcessDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveReq;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货详情: the goods of one purchase bill ("bill") in the warehouse. A scanned code is reported and
 * marks its goods; the ticked goods are received once the bill is checked; goods kept by batch
 * are received batch by batch on their own screen.
 */
public class ScanReceiveDetailActivity extends BaseLoadActivity implements ScanReceiveDetailContract.IScanReceiveView {

    /** background of the row of the goods last scanned */
    static final int COLOR_SCANNED = 0xFFFFF3E0;

    private ScanReceiveDetailPresenter presenter;
    private ScanReceiveItem bill;
    private EditText edtSearch;
    private RecyclerView list;
    private BaseQuickAdapter<ScanReceiveDetailItem, BaseViewHolder> adapter;

    public static void start(Activity activity, ScanReceiveItem bill) {
        activity.startActivity(new Intent(activity, ScanReceiveDetailActivity.class).putExtra("bill", bill));
    }

    @Override
    public String getPageName() {
        return "收货详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_receive_detail);
        bill = getIntent().getParcelableExtra("bill");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(bill.getBillNo());
        toolbar.showLeft(v -> finish());
        edtSearch = findView(R.id.edt_search);
        // Scans on the IME action, which arrives with a null event, and on a key's ACTION_DOWN
        // only, so one Enter press does not scan twice through its ACTION_UP. Returning true
        // consumes every action, so the editor's default handling does not also run.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                scan(v.getText().toString().trim());
            }
            return true;
        });
        list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ScanReceiveDetailItem, BaseViewHolder>(R.layout.item_scan_goods) {
            @Override
            protected void convert(BaseViewHolder helper, ScanReceiveDetailItem item) {
                helper.setText(R.id.txt_name, ScanReceiveProcessDetailActivity.formatGoodsName(item.getGoodsName(), item.getGoodsDesc())
                        + "  " + item.getGoodsCode() + "\n应收 " + item.getGoodsNum() + item.getStandardUnit()
                        + (TextUtils.isEmpty(item.getPurchaseUnit()) ? "" : "（" + item.getPurchaseUnit() + "）")
                        + "  已收 " + item.getReceiptNum() + (item.getIsBatch() == 1 ? "  按批次" : ""));
                helper.setBackgroundColor(R.id.txt_name, item.isScan() ? COLOR_SCANNED : 0xFFFFFFFF);
                CheckBox select = helper.getView(R.id.cb_select);
                // The listener is detached before setChecked because the recycled CheckBox still
                // carries the previous row's listener. Without this, that listener would copy this
                // row's state into the other row's item.
                select.setOnCheckedChangeListener(null);
                select.setChecked(item.isSelected());
                select.setOnCheckedChangeListener((button, checked) -> item.setSelected(checked));
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            ScanReceiveDetailItem item = adapter.getItem(position);
            // Only goods with isBatch equal to 1 react to a tap, opening the batch screen with
            // this bill; other rows are ticked with their checkbox instead.
            if (item.getIsBatch() == 1) {
                ScanReceiveBatchActivity.start(this, bill, item);
            }
        });
        // A receipt with nothing ticked is refused on the device. Otherwise the presenter loads
        // the bill first, and the receipt itself is sent only from gotoReceive. presenter is
        // assigned further down in onCreate, before any click can be handled.
        setOnClickListener(R.id.btn_receive, v -> {
            if (selectedGoodsCodes().isEmpty()) {
                showToast("请勾选收货的品项");
            } else {
                presenter.loadBill();
            }
        });
        presenter = new ScanReceiveDetailPresenter(bill);
        presenter.register(this);
        presenter.start();
        presenter.loadDetailItems(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back, for example from the batch screen, reloads the goods so that receipts made
        // there can show. This reload passes false, while the first load in onCreate passes true.
        presenter.loadDetailItems(false);
    }

    /**
     * Blank input, after trimming, is ignored. The code is sent as both the barcode and the
     * scanned goods code, and the warehouse ID is taken from the bill's allotID.
     */
    private void scan(String code) {
        if (TextUtils.isEmpty(code)) return;
        ScanReceiveReq req = new ScanReceiveReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setOrgId(String.valueOf(UserConfig.getOrgID()));
        req.setBillId(bill.getBillID());
        req.setBillNo(bill.getBillNo());
        req.setHouseId(bill.getAllotID());
        req.setBarcode(code);
        req.setScanGoodsCode(code);
        presenter.scanGoods(req);
    }

    /**
     * Reads the adapter's data at call time, so the codes reflect the ticks as they are when the
     * presenter calls back, not when the button was pressed.
     */
    private List<String> selectedGoodsCodes() {
        List<String> codes = new ArrayList<>();
        for (ScanReceiveDetailItem item : adapter.getData()) {
            if (item.isSelected()) codes.add(item.getGoodsCode());
        }
        return codes;
    }

    /**
     * The bill may still be received: the ticked goods are.
     */
    @Override
    public void gotoReceive() {
        presenter.receiveGoods(selectedGoodsCodes());
    }

    @Override
    public void clearSearch() {
        edtSearch.setText("");
    }

    @Override
    public void showDetails(List<ScanReceiveDetailItem> itemList, boolean fromScan) {
        List<ScanReceiveDetailItem> items = CommonUitls.nullToEmpty(itemList);
        adapter.setNewData(items);
        // For a scan result, the input is cleared for the next code and the list scrolls to each
        // flagged row in turn, so the last flagged row ends in view. For example, with rows 1 and
        // 3 flagged isScan, it stops at 3.
        if (fromScan) {
            clearSearch();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isScan()) list.scrollToPosition(i);
            }
        }
    }
}
