/*
 * Pays one order bill. onCreate has ARouter inject the pay service, shows the amount due from the
 * intent, then asks the service for the online pay ways and lists each one as a tappable row.
 * Tapping a way sends a pre-payment request carrying the user's org and distribution, the bill ID,
 * the amount and freight, and the way's bank and rate. On success a QR dialog shows the payment,
 * and its callback opens the success result and closes this screen.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.base.bean.pay.PaymentReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.pay.PayResultActivity;
import com.pelvatix.supplychain.mendianbao.dialog.QRPayDialog;

/**
 * 订单支付: pays one bill. The online pay ways come from the pay service; the chosen way asks for a
 * pre-payment of the bill's amount, whose code is shown to be scanned, and the paid bill goes on to
 * its pay result.
 */
public class OrderPayActivity extends BaseLoadActivity {

    /**
     * Set by ARouter.getInstance().inject(this) in onCreate and unset before that call.
     */
    @Autowired(name = "/app/pay")
    IPayService mPayService;

    private long billID;
    private double totalPrice;
    private double freight;
    private LinearLayout payWays;

    /**
     * The third amount is the bill's delivery fee, sent with the payment as its freight.
     */
    public static void start(Context context, long billID, double totalPrice, double freight) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("billID", billID);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("freight", freight);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "订单支付";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_pay);
        // Must come before the getOnLinePayWay call below, which uses mPayService.
        ARouter.getInstance().inject(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("订单支付");
        toolbar.showLeft(v -> finish());
        // Missing extras read as 0; the freight text is added only when freight is non-zero.
        billID = getIntent().getLongExtra("billID", 0L);
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0D);
        freight = getIntent().getDoubleExtra("freight", 0D);
        String total = "应付金额：" + UserConfig.getPriceWithSymbol(totalPrice);
        // The freight is only named in brackets after the total and no sum is made. For example,
        // total 100 with freight 8 shows the formatted 100 followed by 含配送费 and the formatted 8.
        if (freight != 0) {
            total += "（含配送费" + UserConfig.getPriceWithSymbol(freight) + "）";
        }
        setText(R.id.txt_total_price, total);
        payWays = findView(R.id.ll_pay_ways);
        // Loading shows on subscribe and hides in doFinally, on success and failure alike; a
        // failure goes to showDialog.
        mPayService.getOnLinePayWay(UserConfig.getDemandOrgID(), UserConfig.isMultiDistribution(), UserConfig.isGroupAccount())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BaseData<BankDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<BankDetail> data) {
                        showPayWays(data);
                    }
                });
    }

    private void showPayWays(BaseData<BankDetail> data) {
        // Cleared first so a repeated answer replaces the rows rather than adding to them; null
        // data or null records leave the list empty.
        payWays.removeAllViews();
        if (data == null || data.getRecords() == null) {
            return;
        }
        for (BankDetail detail : data.getRecords()) {
            TextView item = new TextView(this);
            item.setPadding(32, 32, 32, 32);
            item.setText(detail.getPaymentWayName());
            // Each row captures its own BankDetail, so a tap pays with the way that row shows.
            item.setOnClickListener(v -> pay(detail));
            payWays.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void pay(BankDetail way) {
        PaymentReq req = new PaymentReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setShopID(UserConfig.getShopID());
        req.setDemandID(UserConfig.getOrgID());
        req.setDemandName(UserConfig.getOrgName());
        req.setDistributionID(UserConfig.getDemandOrgID());
        req.setDistributionName(UserConfig.getDemandOrgName());
        req.setBillID(String.valueOf(billID));
        // The bill ID fills both the bill and purchase bill fields; the intent's total is the
        // payment amount and the freight is sent separately.
        req.setPurchaseBillID(String.valueOf(billID));
        req.setPaymentAmount(totalPrice);
        req.setFreight(freight);
        req.setPaymentWay(String.valueOf(way.getPaymentWay()));
        req.setBankID(way.getBankID());
        req.setTariffRate(way.getCommissionRate());
        req.setPayCode("mendianbao://pay.success");
        mPayService.prePayment(req)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<PaymentRes>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }

                    @Override
                    protected void onSuccess(PaymentRes payment) {
                        // The response is stamped with this screen's way, amount and bill ID
                        // before the dialog gets it, so the dialog sees these values whatever the
                        // response carried.
                        payment.setPayWay(way.getPaymentWay());
                        payment.setPaymentAmount(totalPrice);
                        payment.setBillID(String.valueOf(billID));
                        new QRPayDialog(OrderPayActivity.this).show(payment, paymentInfo -> {
                            // The dialog's callback reports success with the local total and the
                            // response's pay order number, then closes this screen so back does
                            // not return to paying.
                            PayResultActivity.start(OrderPayActivity.this, PayResultActivity.PayStatus.SUCCESS,
                                    totalPrice, payment.getPayOrderNo());
                            finish();
                        });
                    }
                });
    }
}
