/*
 * Screen for ordering goods by scanning codes. start passes the current details in the intent.
 * onCreate binds the views, creates the presenter and hands it those details before initView sets
 * up listeners. A code typed with Enter, or read by the scan dialog, goes to presenter.search,
 * which answers through showDetail with one detail card whose quantity field edits that detail.
 * The scanned list can be reviewed in a result panel. submitScanned posts the list as a sticky
 * event and closes, and leaving with scans present asks for confirmation first.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddGoodsByHistory;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanDialog;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.widget.ScanResultView;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanBillActivity extends BaseLoadActivity implements IScanBillContract.IScanPurchaseView {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate.
     */
    ToolbarNew toolbar;
    CardView goodsCard;
    EditText edtSearch;
    EditText edtNum;
    TextView txtName;
    TextView txtDesc;
    TextView txtUnit;
    TextView txtCount;
    TextView txtGoodsOk;
    ScanResultView<BillDetail> viewScanResult;
    private ScanBillAdapter adapter;
    private ScanDialog scanDialog;
    private TextWatcher textWatcher;
    private IScanBillContract.IScanPurchasePresenter presenter;

    private void initView() {

        toolbar.showLeft(v -> onBackPressed());
        toolbar.setTitle("扫码订货");
        edtSearch.setOnKeyListener((v, keyCode, event) -> {

            // Only the Enter key-up is handled and consumed; key-down and other keys fall through
            // to the field.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    presenter.search(edtSearch.getText().toString().trim());
                    // Refocusing and selecting all leaves the code highlighted, so the next scan
                    // or typed code replaces it.
                    edtSearch.clearFocus();
                    edtSearch.requestFocus();
                    edtSearch.selectAll();
                }
                return true;
            }
            return false;
        });
        adapter = new ScanBillAdapter(new ArrayList<>());
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));
        viewScanResult.bindAdapter(adapter);
        // The presenter must already exist here, because the count is read from it.
        updateCount();
    }

    private void hideGoodsCard() {

        ViewUtils.hideSoftInput(edtNum);
        goodsCard.setVisibility(View.GONE);
    }

    private void resetSearch() {

        txtGoodsOk.setVisibility(View.GONE);
        edtSearch.requestFocus();
        edtSearch.selectAll();
    }

    private void confirmExit() {

        TipsDialog.newBuilder(this)
                  .setTitle("提示")
                  .setMessage("当前已扫描品项未添加到订货列表，是否退出？")
                  .setButton((dialog, which) -> {

                      // Button index 1 is the second label, 确定, which exits; 取消 only closes the
                      // dialog.
                      if (which == 1) {
                          finish();
                      }

                      dialog.dismiss();
                  }, "取消", "确定")
                  .create()
                  .show();
    }

    private void showGoodsCard() {

        goodsCard.setVisibility(View.VISIBLE);
    }

    private void showGoodsOk() {

        txtGoodsOk.setVisibility(View.VISIBLE);
    }

    private void submitScanned() {

        AddGoodsByHistory event = new AddGoodsByHistory();
        event.setFromScan(true);
        event.setGoodsList(presenter.getScannedDetails());
        // Posting it sticky lets a receiver that registers after this activity finishes still get
        // the event.
        EventBus.getDefault().postSticky(event);

        finish();
    }

    private void openScanner() {

        // The dialog and its listener are created once and reused on later taps.
        if (scanDialog == null) {
            scanDialog = new ScanDialog(this);
            scanDialog.setOnScanResultListener(code -> presenter.search(code));
        }
        scanDialog.show();
    }

    public static void start(Context context, List<BillDetail> details) {

        Intent intent = new Intent(context, ScanBillActivity.class);
        // details must not be null, because new ArrayList copies it.
        intent.putExtra("KEY_DETAILS", new ArrayList<>(details));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_purchase);
        ButterKnife.bind(this);

        presenter = ScanBillPresenter.create(this);

        // Read under the same key that start writes.
        ArrayList<BillDetail> details = getIntent().getParcelableArrayListExtra("KEY_DETAILS");
        presenter.setDetails(details);
        initView();
    }

    private void updateCount() {

        txtCount.setText(String.valueOf(presenter.getScannedDetails()
                                                 .size()));
    }

    @Override
    public void showDetail(BillDetail detail) {

        // A new result closes the review panel so the card can be seen.
        if (viewScanResult.isShown()) {
            viewScanResult.dismiss();
        }

        // A null detail means nothing to show, so the card is hidden.
        if (detail == null) {
            hideGoodsCard();
            return;
        }

        showGoodsCard();
        // The old watcher is detached and the text is set before the new watcher is added. Filling
        // the field therefore never writes into the previous or the current detail.
        if (textWatcher != null) {
            edtNum.removeTextChangedListener(textWatcher);
        }
        txtName.setText(detail.getGoodsName());
        txtDesc.setText(detail.getGoodsDesc());
        txtDesc.setVisibility(TextUtils.isEmpty(detail.getGoodsDesc()) ? View.GONE : View.VISIBLE);
        txtUnit.setText(String.format("当前订货数量（%s）", detail.getOrderUnit()));
        // Quantity is formatted with scale 8 here, against 2 in the review list.
        edtNum.setText(CommonUitls.formatScaledPlain(detail.getGoodsNum(), 8));
        textWatcher = new ScanBillNumWatcher(this, detail);
        edtNum.addTextChangedListener(textWatcher);

        updateCount();
    }

    /**
     * Writes the edited quantity into the detail object itself and reveals the confirm control.
     */
    public void updateGoodsNum(BillDetail detail, double value) {

        detail.setGoodsNum(value);
        showGoodsOk();
    }

    @Override
    public void onBackPressed() {

        // Back first closes the review panel, then warns about unsubmitted scans, and exits
        // directly only when nothing is scanned.
        if (viewScanResult.isShown()) {
            viewScanResult.dismiss();
        } else if (!presenter.getScannedDetails()
                             .isEmpty()) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.lLayout_scan:
                openScanner();
                break;
            case R.id.iv_success:

                // Toggles the review panel. Opening it hides the card and fills the list with a
                // fresh copy of the scanned details.
                if (viewScanResult.isShown()) {
                    viewScanResult.dismiss();
                } else {
                    hideGoodsCard();
                    viewScanResult.show();
                    adapter.setNewData(new ArrayList<>(presenter.getScannedDetails()));
                }
                break;
            case R.id.txt_goods_ok:
                // Confirming a quantity hides the card and refocuses the search box for the next
                // code.
                hideGoodsCard();
                resetSearch();
                break;
            case R.id.txt_ok:
                submitScanned();
                break;
            default:
                break;
        }
    }
}
