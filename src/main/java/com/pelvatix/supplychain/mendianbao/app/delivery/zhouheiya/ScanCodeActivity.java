/*
 * Runs the scan to return screen as the view of ScanCodePresenter. The presenter keeps the current
 * goods, which the taps, dialogs and text watchers write the batch, date, count, reason and remark
 * into. The presenter answers through showGoodsInfo, showDictionaries, showRefreshedGoods and
 * onDictionaryAdded. onCreate has to hand over the trace codes before presenter.start, and leaving
 * always goes through onBackPressed, which posts the list first.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 扫码退货: the scan screen of ScanCodePresenter. A barcode (typed or scanned) looks up the goods;
 * its batch, production date, quantity, reason and remark are filled in and it is added to the
 * return list. Leaving the screen posts the list (AddDeliveryGoodsEvent) to the screen that opened
 * it. "source" carries the trace codes that screen already holds, so a code is not scanned twice.
 */
public class ScanCodeActivity extends BaseLoadActivity implements ScanCodeContract.IScanCodeView {

    ToolbarNew toolbar;
    EditText mEdtSearchCode;
    TextView mTxtSearch;
    TextView mTxtGoodsName;
    TextView mTxtCode;
    TextView mTxtDate;
    TextView mTxtStock;
    TextView mTxtBatchNum;
    TextView mTxtInfo;
    EditText mTxtCount;
    TextView mTxtReason;
    EditText mEdtRemark;
    TextView mTxtCommit;
    CardView mCardGoods;
    ImageView mImgScan;
    TextView mTxtLabel1;
    Group mGroupTraceTop;
    EditText mEdtBatchNum;
    TextView mTxtSelectDate;

    private ScanCodePresenter presenter;

    /**
     * Started for result with the caller's request code, and source is passed on as the already
     * scanned trace codes.
     */
    public static void start(Activity activity, int requestCode, String source) {
        Intent intent = new Intent(activity, ScanCodeActivity.class);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getPageName() {
        return "扫码退货";
    }

    @Override
    public String getPageID() {
        return "ScanCodeActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        toolbar.setTitle("扫码退货");
        toolbar.showLeft(v -> onBackPressed());
        // The goods card stays hidden until a barcode matches a goods.
        mCardGoods.setVisibility(View.GONE);
        mEdtRemark.addTextChangedListener(new ScanCodeEditWatcher(this));
        mEdtBatchNum.addTextChangedListener(new ScanCodeInputWatcher(this));

        presenter = ScanCodePresenter.newInstance();
        presenter.register(this);
        // Set before start, so the first lookup already knows which codes are taken.
        presenter.setScannedTraceCodes(getIntent().getStringExtra("source"));
        presenter.start();
    }

    @Override
    public void onBackPressed() {
        // Posted before super, which finishes the screen; the toolbar back arrow comes here too,
        // so both ways post the list.
        presenter.postAddedGoods();
        super.onBackPressed();
    }

    public void onClick(View view) {
        int id = view.getId();
        // The search text and the scan icon both send the code typed in the search field, trimmed.
        if (id == R.id.txt_search || id == R.id.img_scan) {
            String code = mEdtSearchCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入或扫描条码");
                mEdtSearchCode.requestFocus();
                return;
            }
            presenter.onBarcodeScanned(code);
        } else if (id == R.id.txt_reason) {
            presenter.loadDictionaries();
        } else if (id == R.id.txt_select_date) {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> {
                // DatePickerDialog months count from 0, so month 0 with day 5 becomes "01" and
                // "05" after the year under %02d.
                String date = String.format(Locale.CHINA, "%04d%02d%02d", year, month + 1, day);
                mTxtSelectDate.setText(date);
                DeliveryGoods goods = presenter.getCurrentGoods();
                goods.setProductionDate(date);
                // The stock is asked again because it is queried for the goods' production date
                // and batch.
                presenter.queryRemainStock(goods);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.txt_commit) {
            String count = mTxtCount.getText().toString().trim();
            // An empty count is sent as 0, and any other text is parsed as a decimal number.
            presenter.getCurrentGoods().setReturnNum(TextUtils.isEmpty(count) ? 0 : Double.parseDouble(count));
            presenter.addToReturnList();
        }
    }

    /**
     * Called by ScanCodeEditWatcher with the remark typed.
     */
    public void updateDetailRemark(String remark) {
        presenter.getCurrentGoods().setDetailRemark(remark);
    }

    /**
     * Called by ScanCodeInputWatcher with the batch typed; the stock of that batch is looked up.
     */
    public void updateBatchNumber(String batchNumber) {
        DeliveryGoods goods = presenter.getCurrentGoods();
        // Each call queries the stock again for the batch typed so far.
        goods.setBatchNumber(batchNumber);
        presenter.queryRemainStock(goods);
    }

    @Override
    public void showGoodsInfo(DeliveryGoods goods, String barcode, boolean traceInfo) {
        mCardGoods.setVisibility(View.VISIBLE);
        mTxtGoodsName.setText(goods.getGoodsName());
        mTxtCode.setText(barcode);
        mTxtDate.setText(goods.getProductionDate());
        mTxtBatchNum.setText(goods.getBatchNumber());
        // An unknown stock shows blank, and a known one goes through formatTrimmedNumber with 8.
        mTxtStock.setText(goods.getRemainNumber() == null ? "" : CommonUitls.formatTrimmedNumber(goods.getRemainNumber(), 8));
        mTxtInfo.setText(goods.getStandardUnit());
        // A trace goods carries its batch and date with the code; other goods have them typed in.
        mGroupTraceTop.setVisibility(traceInfo ? View.VISIBLE : View.GONE);
        mEdtBatchNum.setVisibility(traceInfo ? View.GONE : View.VISIBLE);
        mTxtSelectDate.setVisibility(traceInfo ? View.GONE : View.VISIBLE);
        // A trace code stands for one item, so the count is fixed at 1 and locked; other goods
        // keep the count that was typed.
        mTxtCount.setEnabled(!traceInfo);
        if (traceInfo) {
            mTxtCount.setText("1");
        }
    }

    @Override
    public void showRefreshedGoods() {
        showToast("已加入退货列表");
        // The presenter is reset first, and then the fields are cleared for the next code.
        presenter.reset();
        mCardGoods.setVisibility(View.GONE);
        mEdtSearchCode.setText("");
        mTxtCount.setText("");
        mEdtRemark.setText("");
        mEdtBatchNum.setText("");
        mTxtSelectDate.setText("");
        mTxtReason.setText("");
    }

    @Override
    public void showDictionaries(List<QueryDictionaryRes.Dictionary> dictionaries) {
        // The last row adds a reason, for example 4 reasons give 5 rows, and row 4 opens the
        // input.
        String[] items = new String[dictionaries.size() + 1];
        for (int i = 0; i < dictionaries.size(); i++) {
            items[i] = dictionaries.get(i).getItemValue();
        }
        items[dictionaries.size()] = "新增原因";
        new AlertDialog.Builder(this)
                .setTitle("退货原因")
                .setItems(items, (dialog, which) -> {
                    if (which == dictionaries.size()) {
                        EditText input = new EditText(this);
                        new AlertDialog.Builder(this)
                                .setTitle("新增原因")
                                .setView(input)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (d, w) -> presenter.insertDictionaryItem(input.getText().toString().trim()))
                                .show();
                        return;
                    }
                    QueryDictionaryRes.Dictionary dictionary = dictionaries.get(which);
                    DeliveryGoods goods = presenter.getCurrentGoods();
                    // The name, id and code of the reason all go onto the current goods.
                    goods.setReason(dictionary.getItemValue());
                    goods.setReasonID(dictionary.getItemID());
                    goods.setReasonCode(dictionary.getItemCode());
                    mTxtReason.setText(dictionary.getItemValue());
                })
                .show();
    }

    @Override
    public void onDictionaryAdded(String dictionary) {
        // Only a toast is shown; the list is not reloaded, and a later reason tap fetches it again
        // through loadDictionaries.
        showToast("已新增原因：" + dictionary);
    }
}
