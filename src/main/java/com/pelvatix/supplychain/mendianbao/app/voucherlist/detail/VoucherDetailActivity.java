/*
 * Shows one voucher and lets the user audit, submit, delete or stop it, or view its approval
 * steps. onCreate binds the views and reads the ID and type. After registering the view, it asks
 * the presenter for the voucher and its appendix, and the presenter answers through the show
 * methods. Every action goes to the presenter with voucherID. Audit, submit and stop reload the
 * voucher on success, while delete closes the screen. showDraftDetail decides which buttons are
 * visible from the status and workflow flags, and they act only once the presenter holds a loaded
 * record.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.nested_scorll.RecyclerScrollView;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.GridDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 单据详情: written from VoucherDetailContract, VoucherDetailPresenter, VoucherDetailAdapter and
 * VoucherDetailActivity_ViewBinding. Callers hand it "voucherID" and "voucherType".
 */
public class VoucherDetailActivity extends BaseLoadActivity implements VoucherDetailContract.IOrderPurchaseDetailView {
    ToolbarNew mToolbar;
    TextView mTxtAllotName;
    TextView mTxtVoucherType;
    TextView mTxtVoucherStatus;
    TextView mTxtVoucherNo;
    TextView mTxtSupplierName;
    TextView mTxtCreateTime;
    TextView mTxtRemark;
    LinearLayout mLlRemark;
    TextView mTxtAmountLeft;
    TextView mTxtTaxAmount;
    TextView mTxtAmountMiddle;
    TextView mTxtPreTaxAmount;
    TextView mTxtAmountRight;
    TextView mTxtTax;
    RecyclerView mRecycleView;
    RightTextView mTxtReAudit;
    TextView mTxtDelete;
    TextView mTxtEdit;
    TextView mTxtUpdate;
    TextView mTxtCommit;
    TextView mTxtRejectBill;
    LinearLayout mBottomParent;
    RelativeLayout mRlHead;
    RecyclerScrollView mRecyclerScroll;
    ImageView mIvSupplierName;
    TextView mTxtCreateBy;
    TextView mTxtApprovalProcess;
    TextView mTxtStopAudit;

    private VoucherDetailContract.IOrderPurchaseDetailPresenter presenter;
    private VoucherDetailAdapter adapter;
    private Unbinder unbinder;
    private String voucherID;
    private String voucherType;

    @Override
    public String getPageName() {
        return "单据详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail);
        // Views are bound before any field below is touched; the unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // String.valueOf accepts the extra whatever its type, so a number put by the caller
        // becomes its digits. With no extras at all, the ID is an empty string.
        voucherID = String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("voucherID"));
        voucherType = getIntent().getStringExtra("voucherType");
        mToolbar.setTitle("单据详情");
        mToolbar.showLeft(v -> finish());
        // The adapter gets an empty type rather than null when the caller sends none.
        adapter = new VoucherDetailAdapter(voucherType == null ? "" : voucherType);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        presenter = VoucherDetailPresenter.create();
        // Registered before start and the loads, so their results have a view to reach.
        presenter.register(this);
        presenter.start();
        presenter.loadVoucher(voucherID);
        presenter.loadAppendix();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Handles the bottom buttons. It does nothing until the presenter holds a loaded detail with a
     * record, so taps made while loading are ignored.
     */
    public void onViewClicked(View v) {
        VoucherItemDetail detail = presenter.getVoucherDetail();
        if (detail == null || detail.getRecord() == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.txt_commit) {
            // Auditing passes along who created the voucher, read from the loaded record.
            presenter.auditVoucher(voucherID, detail.getRecord().getCreateBy());
        } else if (id == R.id.txt_update) {
            presenter.submitVoucher(voucherID);
        } else if (id == R.id.txt_delete) {
            presenter.deleteVoucher(voucherID);
        } else if (id == R.id.txt_approval_process) {
            // The approval list is asked for by the voucher type as a number.
            presenter.loadApprovalProcess(Integer.parseInt(voucherType));
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it needs only the ID and type read in
     * onCreate.
     */
    public void stopAudit(View v) {
        presenter.stopWorkFlow(voucherID, voucherType);
    }

    private void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVoucherDetail(VoucherItemDetail.RecordBean record, List<AddVoucherDetail> details) {
        mTxtVoucherNo.setText("单号：" + record.getVoucherNo());
        mTxtVoucherType.setText("单据类型：" + record.getVoucherType());
        // Only status "1" reads as unaudited; any other value, including null, shows as audited.
        mTxtVoucherStatus.setText(TextUtils.equals(record.getVoucherStatus(), "1") ? "未审核" : "已审核");
        mTxtAllotName.setText(record.getHouseName());
        mTxtSupplierName.setText(record.getSupplierName());
        mTxtCreateTime.setText(record.getCreateTime());
        mTxtCreateBy.setText(record.getCreateBy());
        // The remark row is hidden when there is no remark; the text is set either way.
        mLlRemark.setVisibility(TextUtils.isEmpty(record.getVoucherRemark()) ? View.GONE : View.VISIBLE);
        mTxtRemark.setText(record.getVoucherRemark());
        // The total with tax is formatted with the user's price symbol through UserConfig.
        mTxtTaxAmount.setText(UserConfig.getPriceWithSymbol(record.getTotalPrice()));
        adapter.setNewData(details);
    }

    @Override
    public void showDraftDetail(VoucherItemDetail.RecordBean record, List<AddVoucherDetail> details) {
        // Both flags count only when they are the string "1". An unaudited voucher without
        // workflow shows commit and delete. An unaudited one with workflow shows update, delete,
        // stop and approval. An audited one with workflow shows only stop and approval, and one
        // without workflow shows none.
        boolean unaudited = TextUtils.equals(record.getVoucherStatus(), "1");
        boolean workFlow = TextUtils.equals(record.getNeedWorkFlow(), "1");
        show(mTxtCommit, unaudited && !workFlow);
        show(mTxtDelete, unaudited);
        show(mTxtUpdate, unaudited && workFlow);
        show(mTxtStopAudit, workFlow);
        show(mTxtApprovalProcess, workFlow);
    }

    @Override
    public void showAppendix(AppendixData appendixData) {
    }

    /**
     * Reloading fetches the voucher again, so its new status and buttons are shown.
     */
    @Override
    public void showAuditSuccess(String type) {
        showToast("审核成功");
        presenter.loadVoucher(voucherID);
    }

    @Override
    public void showSubmitSuccess(String type) {
        showToast("提交成功");
        presenter.loadVoucher(voucherID);
    }

    @Override
    public void showWorkFlowStopped(String type) {
        showToast("已终止审批");
        presenter.loadVoucher(voucherID);
    }

    @Override
    public void showDeleteSuccess(String type) {
        // No reload after a delete: the voucher is gone, so the screen closes.
        showToast("删除成功");
        finish();
    }

    @Override
    public void showStockShortage(String stocks) {
        // stocks is shown as it comes, as the dialog's single message text.
        TipsDialog.newBuilder(this)
                .setTitle("库存不足")
                .setMessage(stocks)
                .setButton((dialog, index) -> dialog.dismiss(), "确定")
                .create()
                .show();
    }

    @Override
    public void showApprovalProcess(List<ApprovalProcessResp> list) {
        // Each step becomes one row whose three cells line up with the title line: node, approver,
        // comment.
        List<String[]> lines = new ArrayList<>();
        for (ApprovalProcessResp resp : list) {
            lines.add(new String[]{resp.getTaskName(), resp.getApproveUserName(), resp.getApprovalComment()});
        }
        new GridDialog.Builder<String[]>(this)
                .setTitle("审批流程")
                .setTitleLine(new String[]{"节点", "审批人", "意见"})
                .setLines(lines)
                .build().show();
    }
}
