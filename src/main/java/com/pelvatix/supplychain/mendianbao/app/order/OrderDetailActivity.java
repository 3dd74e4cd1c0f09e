/*
 * Shows one store order bill by ID: its number, category name, total and a text list of its
 * details, with submit, withdraw and delete buttons that call the presenter. The presenter is made
 * from the intent's bill ID and started on every resume, and it answers through the IDetailView
 * methods. updateButtons reads the bill back from the presenter to pick which buttons show by
 * status. Status messages and a successful check both lead back into the presenter to reload, so
 * the screen refreshes after each action.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.CheckBillErr;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.model.lifecycle.LifeCycleLog;

import java.util.List;

/**
 * 订货单详情: shows one order bill and its details, and submits, withdraws or deletes it through
 * {@link OrderDetailPresenter}.
 */
public class OrderDetailActivity extends BaseLoadActivity implements OrderContract.IDetailView {

    /**
     * Intent keys written by start; onCreate reads back only INTENT_BILL_ID.
     */
    static final String INTENT_BILL_FROM = "INTENT_BILL_FROM";
    static final String INTENT_BILL_ID = "bill_id";
    static final String INTENT_ACTION = "action";

    private OrderContract.IDetailPresenter presenter;
    private TextView txtBillNo;
    private TextView txtBillStatus;
    private TextView txtTotalPrice;
    private TextView txtDetails;
    /**
     * Last detail list shown, kept so onBillUpdated can redraw the text from it.
     */
    private List<BillDetail> details;

    /**
     * Opens the detail without an action, so the action extra is null.
     */
    public static void start(Context context, BillSource source, long billId) {
        start(context, source, billId, null);
    }

    public static void start(Context context, BillSource source, long billId, String action) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(INTENT_BILL_FROM, source);
        intent.putExtra(INTENT_BILL_ID, billId);
        intent.putExtra(INTENT_ACTION, action);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("订货单详情");
        toolbar.showLeft(v -> finish());
        txtBillNo = findView(R.id.txt_bill_no);
        txtBillStatus = findView(R.id.txt_bill_status);
        txtTotalPrice = findView(R.id.txt_total_price);
        txtDetails = findView(R.id.txt_details);
        // the presenter submits in commitBill, withdraws in withdrawBill and deletes in deleteBill
        findView(R.id.btn_commit).setOnClickListener(v -> presenter.commitBill());
        findView(R.id.btn_withdraw).setOnClickListener(v -> presenter.withdrawBill());
        findView(R.id.btn_delete).setOnClickListener(v -> presenter.deleteBill());
        // The listeners above read the field only when tapped, so creating the presenter last
        // still serves them; a missing bill ID extra gives 0.
        presenter = OrderDetailPresenter.newInstance(this, getIntent().getLongExtra(INTENT_BILL_ID, 0L));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen starts the presenter again, not only
        // the first time.
        presenter.start();
    }

    @Override
    public void showBill(Bill bill) {
        // A null bill leaves the previous text and buttons as they were.
        if (bill == null) {
            return;
        }
        txtBillNo.setText(bill.getBillNo());
        txtBillStatus.setText(bill.getBillCategoryName());
        txtTotalPrice.setText(UserConfig.getPriceWithSymbol(bill.getTotalPrice()));
        updateButtons();
    }

    @Override
    public void showBillDetails(List<BillDetail> details) {
        this.details = details;
        // Each detail becomes one line: the name, two spaces, the quantity with the order unit
        // right after it (a null unit adds nothing), two spaces, then the formatted tax amount.
        // For example, name 米 and unit 袋 give 米, two spaces, the quantity, 袋, two spaces, then the
        // price. A null list clears the text.
        StringBuilder text = new StringBuilder();
        if (details != null) {
            for (BillDetail detail : details) {
                text.append(detail.getGoodsName()).append("  ").append(detail.getGoodsNum())
                    .append(detail.getOrderUnit() == null ? "" : detail.getOrderUnit())
                    .append("  ").append(UserConfig.getPriceWithSymbol(detail.getTaxAmount())).append('\n');
            }
        }
        txtDetails.setText(text);
    }

    @Override
    public void onBillUpdated() {
        // Redraws from the cached list, so it shows changes made to those same detail objects but
        // not a newly loaded list.
        showBillDetails(details);
    }

    @Override
    public void updateButtons() {
        Bill bill = presenter.getBill();
        // bills still in the store (1 未审核, 2 已审核, 6 审核中) can be submitted or deleted
        boolean open = bill != null && (bill.getBillStatus() == 1 || bill.getBillStatus() == 2 || bill.getBillStatus() == 6);
        findView(R.id.btn_commit).setVisibility(open ? View.VISIBLE : View.GONE);
        findView(R.id.btn_delete).setVisibility(open ? View.VISIBLE : View.GONE);
        // Withdraw shows only for status 2, so a bill at 1 or 6 gets submit and delete but no
        // withdraw; with no bill all three are hidden.
        findView(R.id.btn_withdraw).setVisibility(bill != null && bill.getBillStatus() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEditableState() {
        updateButtons();
    }

    @Override
    public void showStatus(String message) {
        // Toasts the message and then reloads, so the screen reflects the action that produced it.
        showToast(message);
        // loadBill reloads the bill
        presenter.loadBill();
    }

    @Override
    public void showBillWithMessage(Bill bill, String message) {
        showBill(bill);
        showMessage(message);
    }

    @Override
    public void showExportTable(String title, String[] titles, List<String[]> rows) {
        // Builds a plain-text table, with the header and each row joined by two spaces on a line
        // of its own. It is shown in a dialog whose OK button only closes it.
        StringBuilder text = new StringBuilder(TextUtils.join("  ", titles)).append('\n');
        for (String[] row : rows) {
            text.append(TextUtils.join("  ", row)).append('\n');
        }
        new AlertDialog.Builder(this).setTitle(title).setMessage(text).setPositiveButton("确定", null).show();
    }

    @Override
    public void showStocks(List<BillStockResp> stocks) {
        // Ignores the stock list itself and shows one fixed warning.
        showMessage("订单有库存不足的品项");
    }

    @Override
    public void showLifeCycle(List<LifeCycleLog> logs) {
        // the life cycle has no view of its own on this screen
    }

    @Override
    public void showApprovalProcess(List<ApprovalProcessResp> list) {
        // the approval process has no view of its own on this screen
    }

    @Override
    public void showCheckBillError(CheckBillErr checkBillErr) {
        showMessage("提交失败");
    }

    @Override
    public void showCheckBillResult(CheckBillRes checkBillRes) {
        showToast("提交成功");
        // Starts the presenter again after a successful check, so the screen reloads.
        presenter.start();
    }

    @Override
    public void showErrorMessage(String message) {
        showMessage(message);
    }

    private void showMessage(String message) {
        // A null positive-button listener means OK just dismisses.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("确定", null).show();
    }
}
