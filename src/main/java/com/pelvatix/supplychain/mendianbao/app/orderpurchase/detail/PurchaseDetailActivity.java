/*
 * Shows one purchase bill and routes every action on it to the presenter. start passes the bill ID
 * to onCreate, which builds the presenter. onStart runs the presenter each time the screen returns
 * to the foreground. Views are bound with ButterKnife and released in onDestroy. The presenter
 * answers with show* callbacks that fill the header, promotion, goods and address, and that open
 * dialogs. Dialog choices call back into the presenter, and most successful actions end in
 * loadDetail, which redraws the whole page.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.GridDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.OrderPayActivity;
import com.pelvatix.supplychain.mendianbao.app.purchase.PurchaseGiftActivity;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOutResult;
import com.pelvatix.supplychain.mendianbao.model.RePreOrderResp;
import com.pelvatix.supplychain.mendianbao.model.YhtRelatedBillResp;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 采购单详情: written from PurchaseDetailContract, PurchaseDetailPresenter, PurchaseDetailAdapter and
 * PurchaseDetailActivity_ViewBinding. The presenter runs every bill action; this screen draws what it
 * is given and sends each button to the presenter member that does that job.
 */
public class PurchaseDetailActivity extends BaseLoadActivity implements PurchaseDetailContract.IOrderPurchaseDetailView {
    /**
     * Serves as both the toolbar title and the page name reported by getPageName.
     */
    public static final String logTag = "采购单详情";
    private static final String BILL_ID = "billID";
    private static final String FROM = "from";

    RightTextView mBtnReverse;
    RightTextView mBtnDelete;
    RightTextView mBtnAgain;
    RightTextView mBtnReject;
    RightTextView mBtnPay;
    TextView mBtnEdit;
    TextView mBtnCommit;
    TextView mBtnStopAudit;
    RightTextView mBtnExamine;
    LinearLayout mLLayoutRemark;
    TextView mTxtBillRemark;
    TextView mTxtBillReason;
    LinearLayout mLLayoutReason;
    TextView mTxtDiscountAmount;
    TextView mTxtGoodsDiscount;
    TextView mTxtOrderDiscount;
    TextView mTxtGiftInfoName;
    TextView mTxtGiftInfo;
    TextView mTxtOrderPromotionRule;
    TextView mTxtOrderPromotionDetail;
    LinearLayout mLLayoutOrderPromotion;
    RecyclerView mRecPurchase;
    View mLine4;
    View mViewOrderPromotionBottom;
    View mViewRecyclerHeader;
    ConstraintLayout mLayoutAddress;
    TextView mTxtName;
    TextView mTxtPhone;
    TextView mTxtInfo;
    RightTextView mBtnCancelPay;

    PurchaseDetailAdapter adapter;
    private PurchaseDetailContract.IOrderPurchaseDetailPresenter presenter;
    /**
     * Keeps the ButterKnife binding made in onCreate so that onDestroy can release it.
     */
    private Unbinder unbinder;

    public static void start(Context context, long billID, String from) {
        Intent intent = new Intent(context, PurchaseDetailActivity.class);
        intent.putExtra(BILL_ID, billID);
        intent.putExtra(FROM, from);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
        // Activity. The "from" string is put into the Intent but never read here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return logTag;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_detail);
        unbinder = ButterKnife.bind(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(logTag);
        toolbar.showLeft(v -> finish());
        // The refresh entry in the toolbar is always shown. In onViewClicked it maps to
        // presenter.loadDetail.
        setVisible(R.id.rtxt_update, true);
        adapter = new PurchaseDetailAdapter(new ArrayList<>());
        mRecPurchase.setLayoutManager(new LinearLayoutManager(this));
        mRecPurchase.setAdapter(adapter);
        // A missing bill ID extra becomes 0. The presenter is created and registered here but only
        // started in onStart.
        presenter = PurchaseDetailPresenter.newInstance(getIntent().getLongExtra(BILL_ID, 0L));
        presenter.register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from the pay or gift screens starts the presenter
        // again.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The binding is released before super.onDestroy, and the null check covers the case where
        // onCreate never reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        // Every action needs the loaded bill, so taps are ignored until the presenter holds one.
        if (presenter.getPurchase() == null) {
            return;
        }
        if (id == R.id.btn_examine) {
            presenter.examineBill();
        } else if (id == R.id.btn_commit) {
            presenter.commitBill();
        } else if (id == R.id.btn_reject) {
            presenter.queryRejectReason();
        } else if (id == R.id.btn_reverse) {
            presenter.doReverse();
        } else if (id == R.id.btn_stop_audit) {
            presenter.stopAudit();
        } else if (id == R.id.btn_pay) {
            presenter.prePay();
        } else if (id == R.id.btn_cancel_pay) {
            presenter.cancelPay();
        } else if (id == R.id.rtxt_update) {
            presenter.loadDetail();
        }
    }

    private void showButton(View button, boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPurchase(PurchaseBill bill) {
        int status = bill.getBillStatus();
        // Status 1 is shown as 未审核 and 32 as 待付款. Every other value, including 2, falls through to
        // 已审核. The total is formatted with the user's currency symbol.
        setText(R.id.txt_bill_info, String.format(Locale.getDefault(), "单号：%s\n供应商：%s\n到货日期：%s\n状态：%s\n合计：%s",
                bill.getBillNo(), bill.getSupplierName(), bill.getBillExecuteDate(),
                status == 1 ? "未审核" : status == 32 ? "待付款" : "已审核",
                UserConfig.getPriceWithSymbol(bill.getTotalPrice())));
        // The remark row and the reason row are hidden whenever their text is null or empty.
        mLLayoutRemark.setVisibility(TextUtils.isEmpty(bill.getBillRemark()) ? View.GONE : View.VISIBLE);
        mTxtBillRemark.setText(bill.getBillRemark());
        mLLayoutReason.setVisibility(TextUtils.isEmpty(bill.getReason()) ? View.GONE : View.VISIBLE);
        mTxtBillReason.setText(bill.getReason());
        // The four audit actions appear only for status 1, and only when the presenter is not
        // read-only. For example, status 1 on a read-only bill shows none of them.
        boolean unaudited = status == 1 && !presenter.isReadOnly();
        showButton(mBtnExamine, unaudited);
        showButton(mBtnCommit, unaudited);
        showButton(mBtnReject, unaudited);
        showButton(mBtnStopAudit, unaudited);
        // Pay and cancel-pay are shown together for status 32 alone. Reverse is shown for status 2
        // alone.
        showButton(mBtnPay, status == 32);
        showButton(mBtnCancelPay, status == 32);
        showButton(mBtnReverse, status == 2);
        // The address is fetched only when the bill names one. Its result arrives in showAddress,
        // so the address block keeps its previous state when the ID is empty.
        if (!TextUtils.isEmpty(bill.getDeliveryAddressID())) {
            presenter.loadAddress(bill.getDeliveryAddressID());
        }
    }

    @Override
    public void showPromotion(PurchasePromoInfo promoInfo, List<PurchaseGift> gifts) {
        // A promotion counts only when it has a non-empty promotion ID. The section is shown if
        // there is either a promotion or at least one gift.
        boolean hasPromotion = promoInfo != null && !TextUtils.isEmpty(promoInfo.getPromotionID());
        boolean hasGifts = gifts != null && !gifts.isEmpty();
        mLLayoutOrderPromotion.setVisibility(hasPromotion || hasGifts ? View.VISIBLE : View.GONE);
        if (hasPromotion) {
            mTxtOrderPromotionRule.setText(promoInfo.getRuleTypeName());
            mTxtOrderPromotionDetail.setText(promoInfo.getRuleName());
            mTxtDiscountAmount.setText("优惠金额：" + UserConfig.getPriceWithSymbol(promoInfo.getDiscountPrice()));
            mTxtGoodsDiscount.setText("品项优惠：" + UserConfig.getPriceWithSymbol(promoInfo.getPromotionPrice()));
            mTxtOrderDiscount.setText("整单优惠：" + UserConfig.getPriceWithSymbol(promoInfo.getOrderDiscountPrice()));
        }
        mTxtGiftInfoName.setVisibility(hasGifts ? View.VISIBLE : View.GONE);
        mTxtGiftInfo.setVisibility(hasGifts ? View.VISIBLE : View.GONE);
        if (hasGifts) {
            // The gift line shows the number of gift rules, for example 3 gifts give "3个赠品规则".
            // Tapping it opens the gift list with false as the last argument.
            mTxtGiftInfo.setText(String.format(Locale.getDefault(), "%d个赠品规则", gifts.size()));
            mTxtGiftInfo.setOnClickListener(v -> PurchaseGiftActivity.start(this, gifts, false));
        }
    }

    @Override
    public void showGoods(List<PurchaseDetail> list, Double deliveryCost) {
        adapter.setNewData(list);
        // The goods count is taken from the adapter's item count after the data is replaced.
        setText(R.id.goods_total, String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void showAddress(AddressBean address) {
        // A null address hides the whole address block. Area and detail are joined with no
        // separator.
        mLayoutAddress.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            mTxtName.setText(address.getReceiverName());
            mTxtPhone.setText(address.getMobile());
            mTxtInfo.setText(address.getArea() + address.getAddressDetail());
        }
    }

    @Override
    public void showOrderPay(PurchaseBill bill) {
        // Hands payment to OrderPayActivity with the bill ID, its total and its delivery cost
        // amount.
        OrderPayActivity.start(this, bill.getBillID(), bill.getTotalPrice(), bill.getDeliveryCostAmount());
    }

    @Override
    public void showApprovalProcess(List<ApprovalProcessResp> list) {
        // Each approval node becomes one grid row of task name, approver and comment, in the order
        // the presenter supplied them.
        List<String[]> lines = new ArrayList<>();
        for (ApprovalProcessResp resp : list) {
            lines.add(new String[]{resp.getTaskName(), resp.getApproveUserName(), resp.getApprovalComment()});
        }
        showGridDialog("审批流程", new String[]{"节点", "审批人", "意见"}, lines);
    }

    @Override
    public void showCheckOutResult(List<BillCheckOutResult> list) {
        // Each item short of stock becomes one grid row of goods name, required quantity and stock
        // balance.
        List<String[]> lines = new ArrayList<>();
        for (BillCheckOutResult result : list) {
            lines.add(new String[]{result.getGoodsName(), result.getGoodsNum(), result.getStockBalanceNum()});
        }
        showGridDialog("库存不足", new String[]{"品项", "数量", "库存"}, lines);
    }

    @Override
    public void showGridDialog(String title, String[] titleLine, List<String[]> lines) {
        new GridDialog.Builder<String[]>(this)
                .setTitle(title)
                .setTitleLine(titleLine)
                .setLines(lines)
                .build().show();
    }

    @Override
    public void showTipsDialog(String msg) {
        showTips(msg);
    }

    @Override
    public void showError(String msg) {
        showTips(msg);
    }

    private void showTips(String msg) {
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setButton(new PurchaseDetailActivityClosure2(this), "确定")
                .create()
                .show();
    }

    @Override
    public void showMessage(String msg, boolean reload, boolean refreshList, boolean close) {
        // The toast always appears. close takes precedence, so reload is applied only when the
        // page stays open.
        showToast(msg);
        if (close) {
            finish();
        } else if (reload) {
            presenter.loadDetail();
        }
    }

    @Override
    public void showDiscountConfirm(PurchaseBill bill, List<PurchaseDetail> details, PurchasePromoInfo promoInfo) {
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(String.format(Locale.getDefault(), "本单优惠%s，确认付款？", UserConfig.getPriceWithSymbol(promoInfo.getDiscountPrice())))
                .setButton((dialog, index) -> {
                    dialog.dismiss();
                    if (index == 1) {
                        presenter.confirmPay();
                    }
                }, "取消", "确定")
                .create()
                .show();
    }

    @Override
    public void showRePreOrder(RePreOrderResp resp) {
        // For example, 2 unpaid bills totalling 50 read "有2张单据未付款，共" followed by 50 with the
        // currency symbol.
        showTips(String.format(Locale.getDefault(), "有%d张单据未付款，共%s", resp.getUnPayedCount(), UserConfig.getPriceWithSymbol(resp.getUnPayedAmount())));
    }

    @Override
    public void showYhtRelatedBill(YhtRelatedBillResp resp) {
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage("以下单据将一起取消付款：" + resp.getBillNos())
                .setButton((dialog, index) -> {
                    dialog.dismiss();
                    if (index == 1) {
                        presenter.cancelPayRecord(resp);
                    }
                }, "取消", "确定")
                .create()
                .show();
    }

    @Override
    public void showRejectInput() {
        EditText input = new EditText(this);
        input.setHint("请输入驳回原因");
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("驳回")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> presenter.rejectBill(input.getText().toString()))
                .show();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showAuditSuccess() {
        showToast("审核成功");
        // Audit, commit and reverse all reload the bill, so the status header and button set are
        // rebuilt from the server's new state.
        presenter.loadDetail();
    }

    @Override
    public void showCommitSuccess() {
        showToast("提交成功");
        presenter.loadDetail();
    }

    @Override
    public void showReverseSuccess() {
        presenter.loadDetail();
    }

    @Override
    public void shareToWeChat(SendMessageToWX.Req req) {
        // Builds the WeChat API with the application's app ID on every call, then sends the
        // prepared request.
        WXAPIFactory.createWXAPI(this, MDBApplication.wechatAppId).sendReq(req);
    }

    @Override
    public void shareToQQ(Bundle bundle) {
        // QQ share parameters: the project ships no QQ SDK to hand them to, so they are dropped.
    }
}
