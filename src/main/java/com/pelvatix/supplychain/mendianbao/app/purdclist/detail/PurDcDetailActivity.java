/*
 * Shows one distribution purchase bill and its goods, and offers actions on it while its status is
 * 1. The page only draws and forwards: each action button calls the presenter. The presenter is
 * built from the "billID" extra and registered in onCreate, and it is started in every onStart. It
 * calls back through the view methods to fill the header, goods list and totals or to report an
 * outcome. Views are bound by ButterKnife before any listener is set and unbound in onDestroy.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.GridDialog;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.purchasedc.PurDcAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 配送采购单详情: written from PurDcDetailContract, PurDcDetailPresenter, PurDcAdapter and
 * PurDcDetailActivity_ViewBinding. Its caller hands it "billID" (long) and "fromTag".
 */
public class PurDcDetailActivity extends BaseLoadActivity implements PurDcDetailContract.IPurDcDetailView {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    Toolbar mToolbar;
    TextView tvOrderSupply;
    ImageView ivPlatformSupply;
    TextView tvCreateBy;
    TextView tvOrderNo;
    TextView tvOrderArrive;
    TextView createTime;
    TextView goodsTotal;
    TextView tvConsultText;
    TextView totalPrice;
    RecyclerView recyclerView;
    com.pelvatix.supplychain.mendianbao.widget.RightTextView mTxtDelete;
    com.pelvatix.supplychain.mendianbao.widget.RightTextView mTxtEdit;
    TextView mTxtApproval;
    TextView mTxtAudit;
    TextView mTxtUpdate;
    com.pelvatix.supplychain.mendianbao.widget.RightTextView mTxtExamine;
    com.pelvatix.supplychain.mendianbao.widget.RightTextView mTxtReject;
    RelativeLayout bottomParent;

    /**
     * Created after the button listeners are set, which works because the listeners read it only
     * when tapped.
     */
    private PurDcDetailContract.IPurDcDetailPresenter presenter;
    private PurDcAdapter adapter;
    private Unbinder unbinder;

    /**
     * Label of one choice in a string select window: the string itself.
     */
    static String getSelectName(String name) {
        return name;
    }

    @Override
    public String getPageName() {
        return "配送采购单详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pur_dc_detail);
        unbinder = ButterKnife.bind(this);
        mToolbar.setTitle("采购单详情");
        mToolbar.showLeft(v -> finish());
        adapter = new PurDcAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mTxtAudit.setOnClickListener(v -> presenter.auditOrder());
        mTxtExamine.setOnClickListener(v -> presenter.updateOrder());
        mTxtDelete.setOnClickListener(v -> presenter.deleteOrder());
        mTxtReject.setOnClickListener(v -> presenter.queryRejectReason());
        mTxtUpdate.setOnClickListener(v -> presenter.processOrder());
        // A missing billID extra gives 0.
        presenter = PurDcDetailPresenter.newInstance(getIntent().getLongExtra("billID", 0L));
        presenter.register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the presenter's start runs again each time the page comes back
        // into view.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy reached without bind having run.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    private void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPurchase(PurchaseBill purchase) {
        tvOrderSupply.setText(purchase.getSupplierName());
        tvOrderNo.setText("单号：" + purchase.getBillNo());
        tvCreateBy.setText("制单人：" + purchase.getBillCreateBy());
        createTime.setText("制单时间：" + purchase.getBillCreateTime());
        tvOrderArrive.setText("到货日期：" + purchase.getBillExecuteDate());
        // Only status 1 shows the action buttons; any other status hides all five.
        showActions(purchase.getBillStatus() == 1);
    }

    /**
     * Shows or hides the audit, examine, delete, reject and update buttons together; there is no
     * separate state per button.
     */
    private void showActions(boolean unaudited) {
        show(mTxtAudit, unaudited);
        show(mTxtExamine, unaudited);
        show(mTxtDelete, unaudited);
        show(mTxtReject, unaudited);
        show(mTxtUpdate, unaudited);
    }

    @Override
    public void showGoodsList(List<PurchaseDetail> goodsList) {
        // The goods count is the number of lines, not the sum of quantities; three lines of 2, 5
        // and 1 show 3.
        adapter.refresh(goodsList);
        goodsTotal.setText(String.valueOf(goodsList.size()));
        // Adds each line's tax amount as given, with no rounding before formatting; lines of 12.5
        // and 7.5 show the price symbol with 20.
        double sum = 0;
        for (PurchaseDetail detail : goodsList) {
            sum += detail.getTaxAmount();
        }
        totalPrice.setText(UserConfig.getPriceWithSymbol(sum));
    }

    @Override
    public void showDialog(List<PurchaseDetail> lstDirty, String msg) {
        // Each listed line becomes a two-cell row of code and name, matching the two title cells
        // below; msg becomes the dialog title.
        List<String[]> lines = new ArrayList<>();
        for (PurchaseDetail detail : lstDirty) {
            lines.add(new String[]{detail.getGoodsCode(), detail.getGoodsName()});
        }
        new GridDialog.Builder<String[]>(this)
                .setTitle(msg)
                .setTitleLine(new String[]{"编码", "品项"})
                .setLines(lines)
                .build().show();
    }

    @Override
    public void dismissDialog() {
        // Tells the user a goods quantity may not be 0 and redraws every row from the adapter's
        // current data.
        showToast("品项数量不能为0");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showActionButtons() {
        // A new input box is made per call and captured by the OK lambda, so the reason sent is
        // whatever it holds when OK is tapped. An empty box sends an empty string, and cancel
        // sends nothing.
        EditText input = new EditText(this);
        input.setHint("请输入驳回原因");
        new AlertDialog.Builder(this)
                .setTitle("驳回")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> presenter.rejectOrder(input.getText().toString()))
                .show();
    }

    @Override
    public void showDeleteDialog() {
        // Reports a successful reject and closes the page.
        showToast("驳回成功");
        finish();
    }

    @Override
    public void showApprovalDialog() {
        // Reports a successful delete and closes the page.
        showToast("删除成功");
        finish();
    }

    @Override
    public void showEmptyView() {
        // After processing, the page stays open and asks the presenter to load the bill again.
        showToast("处理成功");
        presenter.loadPurchase();
    }

    @Override
    public void hideEditButton() {
        // After a successful audit, the action buttons are hidden locally without reloading the
        // bill.
        showToast("审核成功");
        showActions(false);
    }

    @Override
    public void finishPage() {
        finish();
    }
}
