/*
 * Checks barcodes against one outbound bill and then sends the bill out. Codes typed or scanned
 * into the search field join the scanning queue. Exactly one code at a time goes to the presenter
 * through scan. The presenter answers with showItems(..., true) for a code it accepted, or with
 * clearSearch alone. Either way clearSearch drops that code and sends the next one, and accepted
 * codes build up in barcodes for submit. Callers open the screen through start, because onCreate
 * reads the "bill" extra right away for the title.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill.detail;

import android.app.Activity;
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
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

/**
 * 出库详情: the goods of one bill to send out ("bill"); each scanned barcode is checked against the
 * bill, and 出库 sends the bill out with the barcodes scanned, dated today.
 */
public class ScanOutBillDetailActivity extends BaseLoadActivity implements ScanOutBillDetailContract.IScanReceiveView {

    private ScanOutBillDetailPresenter presenter;
    private ScanOutBillItem bill;
    private EditText edtSearch;
    private BaseQuickAdapter<ScanOutBillDetailItem, BaseViewHolder> adapter;
    /**
     * Codes the presenter accepted, in the order accepted; nothing here removes a code scanned
     * twice.
     */
    private final List<String> barcodes = new ArrayList<>();
    /** Codes scanned and not yet answered, in order; only the head is sent, so each reply is for it. */
    private final Deque<String> scanning = new ArrayDeque<>();

    public static void start(Activity activity, ScanOutBillItem bill) {
        activity.startActivity(new Intent(activity, ScanOutBillDetailActivity.class).putExtra("bill", bill));
    }

    @Override
    public String getPageName() {
        return "出库详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_out_bill_detail);
        bill = getIntent().getParcelableExtra("bill");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(bill.getBillNo());
        toolbar.showLeft(v -> finish());
        edtSearch = findView(R.id.edt_search);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Soft-keyboard actions arrive with a null event. A hardware enter key, as scanners
            // send, fires on both down and up, and only the down is taken, so one scan is queued
            // once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                String code = v.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    scanning.add(code);
                    // A code is sent now only if the queue was empty. Otherwise it waits: with A
                    // then B scanned quickly, A is sent, B waits, and A's answer sends B.
                    if (scanning.size() == 1) scan(code);
                }
            }
            // The action is always consumed, so the editor runs no default action of its own.
            return true;
        });
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ScanOutBillDetailItem, BaseViewHolder>(R.layout.item_scan_goods) {
            @Override
            protected void convert(BaseViewHolder helper, ScanOutBillDetailItem item) {
                helper.setGone(R.id.cb_select, false);
                helper.setText(R.id.txt_name, ScanReceiveProcessDetailActivity.formatGoodsName(item.getGoodsName(), item.getGoodsDesc())
                        + "  " + item.getGoodsCode() + "\n应出 " + item.getOutboundNum() + item.getStandardUnit()
                        + "  实出 " + item.getGoodsNum());
                // Rows the server marks as scanned get a different background from the rest.
                helper.setBackgroundColor(R.id.txt_name, item.isScan() ? 0xFFFFF3E0 : 0xFFFFFFFF);
            }
        };
        adapter.bindToRecyclerView(list);
        setOnClickListener(R.id.btn_submit, v -> {
            if (barcodes.isEmpty()) {
                showToast("请先扫码");
            } else {
                // Submits every accepted code with the device's current day as yyyyMMdd.
                presenter.submitVoucher(barcodes, CalendarUtils.formatDate(new Date(), "yyyyMMdd"));
            }
        });
        presenter = new ScanOutBillDetailPresenter(bill);
        presenter.register(this);
        presenter.start();
        // The initial load answers through showItems with fromScan false, so no code is counted
        // for it.
        presenter.loadBillDetail();
    }

    private void scan(String code) {
        ScanOutReq req = new ScanOutReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setHouseID(bill.getHouseID());
        req.setBillID(bill.getBillID());
        req.setBillNo(bill.getBillNo());
        req.setBarcode(code);
        // The same code goes out both as the barcode and as the scanned goods code.
        req.setScanGoodsCode(code);
        presenter.scanGoods(req);
    }

    /**
     * After a scan the bill's goods come back with the scanned one marked, and its barcode counts.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showItems(Object items, boolean fromScan) {
        adapter.setNewData(CommonUitls.nullToEmpty((List<ScanOutBillDetailItem>) items));
        if (fromScan) {
            // The head is the code this answer is for. It is counted before clearSearch removes
            // it; reversing the order would count the next code instead.
            barcodes.add(scanning.peek());
            clearSearch();
        }
    }

    @Override
    public void clearSearch() {
        edtSearch.setText("");
        // When the presenter calls this on its own, without showItems, the head code is dropped
        // without being counted and the next queued code is sent.
        scanning.poll();
        if (!scanning.isEmpty()) scan(scanning.peek());
    }

    @Override
    public void onOutSuccess() {
        showToast("出库成功");
        finish();
    }
}
