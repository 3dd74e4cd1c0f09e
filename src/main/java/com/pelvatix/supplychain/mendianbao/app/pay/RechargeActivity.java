/*
 * Tops up the shop's account. The user types an amount and picks a way in a bottom window, and
 * recharge checks both before it asks the pay service for a pre-payment. The reply, with the way
 * and the amount copied in, drives a QR pay dialog. When that dialog reports payment, the result
 * screen opens as successful and this screen closes.
 */
package com.pelvatix.supplychain.mendianbao.app.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PaymentReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.dialog.QRPayDialog;
import com.pelvatix.supplychain.mendianbao.widget.RechargeWindow;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 充值: tops the shop's account at its distribution centre up by the amount typed, with the way
 * chosen in the recharge window; the pre-payment's code is scanned and the paid recharge shows its
 * result.
 */
public class RechargeActivity extends BaseLoadActivity {

    /**
     * Filled by ARouter.inject in onCreate and null before that call.
     */
    @Autowired(name = "/app/pay")
    IPayService mPayService;

    /**
     * Zero means no way has been chosen. The window's callback stores the chosen type, and the
     * same number is sent as the payment way string.
     */
    private int payWay;

    @Override
    public String getPageName() {
        return "充值";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Injection runs before any listener is set, so mPayService is ready by the time the
        // commit button can be tapped.
        ARouter.getInstance().inject(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("充值");
        toolbar.showLeft(v -> finish());
        setOnClickListener(R.id.txt_pay_way, v -> {
            RechargeWindow window = new RechargeWindow(this);
            window.setOnSelectedListener(type -> {
                payWay = type;
                // The label is rebuilt from the type's payment way name, so the row always shows
                // the latest choice.
                setText(R.id.txt_pay_way, "充值方式：" + CommonUitls.getPaymentWayName(String.valueOf(type)));
            });
            window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });
        setOnClickListener(R.id.btn_commit, v -> recharge());
    }

    private void recharge() {
        double amount = CommonUitls.parseDouble(((EditText) findView(R.id.edit_amount)).getText().toString());
        // The amount is checked before the way, so an empty form first asks for an amount.
        if (amount <= 0) {
            showToast("请输入充值金额");
            return;
        }
        if (payWay == 0) {
            showToast("请选择充值方式");
            return;
        }
        PaymentReq req = new PaymentReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setShopID(UserConfig.getShopID());
        req.setPaydemandID(UserConfig.getOrgID());
        req.setPaydemandName(UserConfig.getOrgName());
        req.setDistributionID(UserConfig.getDemandOrgID());
        req.setDistributionName(UserConfig.getDemandOrgName());
        req.setPaymentAmount(amount);
        req.setPaymentWay(String.valueOf(payWay));
        req.setPayCode("mendianbao://pay.success");
        // Loading shows on subscribe and hides in doFinally, so it clears on success and on
        // failure alike; failures go to the base error dialog.
        mPayService.prePaymentV3(req)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<PaymentRes>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }

                    @Override
                    protected void onSuccess(PaymentRes payment) {
                        // The chosen way and the typed amount are copied into the reply, so the QR
                        // dialog has them without another request.
                        payment.setPayWay(payWay);
                        payment.setPaymentAmount(amount);
                        // The result screen opens only from the dialog's paid callback, always as
                        // SUCCESS, with the typed amount and the reply's pay order number. Finish
                        // follows, so pressing back does not return to the form.
                        new QRPayDialog(RechargeActivity.this).show(payment, paymentInfo -> {
                            PayResultActivity.start(RechargeActivity.this, PayResultActivity.PayStatus.SUCCESS,
                                    amount, payment.getPayOrderNo());
                            finish();
                        });
                    }
                });
    }
}
