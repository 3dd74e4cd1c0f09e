/*
 * Shows a non-cancelable dialog that polls the payment backend for the result of one payment, then
 * swaps a spinner for a success or failure panel. show starts the query, taking the order-query
 * path when getPayWay is 10 and the payment-info path otherwise, and both paths resubscribe on a
 * RetryException while the payment is not yet paid. The IPayService comes from ARouter injection
 * in the constructor, the panels are looked up in onCreate, which the first super.show runs, and
 * the subscription is kept so dismiss can cancel it. The panels' buttons report to an
 * OnPayStatusListener and close the dialog.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.RetryException;
import com.pelvatix.supplychain.base.RetryObservable;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.bean.pay.PaymentInfoRes;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.pay.RechargeActivity;
import com.pelvatix.supplychain.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PayLoadingTipsDialog extends AlertDialog {

    private final View mRootView;
    private final Activity mActivity;
    private final PaymentRes mPaymentRes;
    /**
     * May be null; each call to it is guarded.
     */
    private final PayTipsDialog.OnPayStatusListener mOnPayStatusListener;
    private AnimationDrawable mSpinner;
    private LinearLayout mLinearLoading;
    private LinearLayout mLinearSuccess;
    private LinearLayout mLinearFailure;
    /**
     * Subscription of the running query, captured in doOnSubscribe; dismiss disposes it so no
     * result arrives after the dialog is gone.
     */
    private Disposable mDisposable;
    @Autowired(name = "/app/pay")
    IPayService mPayService;

    public PayLoadingTipsDialog(@NonNull Activity context, PaymentRes paymentRes, PayTipsDialog.OnPayStatusListener listener) {
        super(context,R.style.BaseDialog);
        this.mActivity = context;
        this.mPaymentRes = paymentRes;
        // Must happen here, before show calls toQueryPayStatus or toQueryWXPayStatus, both of
        // which use mPayService.
        ARouter.getInstance().inject(this);

        this.mOnPayStatusListener = listener;
        // Inflated now, but only attached and searched in onCreate.
        this.mRootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pay_loading_tips, null);
    }

    // Throws a RetryException until the WeChat order is reported as paid
    static PayQueryRespV2 checkPayQueryStatus(PayQueryRespV2 payQueryRespV2) throws Exception {
        if (payQueryRespV2 == null || payQueryRespV2.getOrderPayInfo() == null
                || !TextUtils.equals(payQueryRespV2.getOrderPayInfo().getPayStatus(), "SUCCESS")) {
            // The exception carries a retry count of 3 and a 3-second timer for the retryWhen(new
            // RetryObservable()) step; a null response or missing order info counts as unpaid, and
            // TextUtils.equals treats a null status as not "SUCCESS".
            throw RetryException.newBuilder().retryCount(3).timer(3, TimeUnit.SECONDS).create();
        }
        return payQueryRespV2;
    }

    // Throws a RetryException until the payment state is 2
    static PaymentInfoRes checkPaymentState(PaymentInfoRes paymentInfoRes) throws Exception {
        if (paymentInfoRes == null || paymentInfoRes.getPaymentState() != 2) {
            // Unlike checkPayQueryStatus, this also attaches the last response to the exception.
            throw RetryException.newBuilder().resp(paymentInfoRes).retryCount(3).timer(3, TimeUnit.SECONDS).create();
        }
        return paymentInfoRes;
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // Alters the host activity window; the dim flag is cleared only when alpha equals 1.
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(layoutParams);
    }

    private void showFailure() {
        if (null != mSpinner) {
            mSpinner.stop();
        }
        // Each show method sets all three panels, so exactly one of them is visible afterwards.
        mLinearLoading.setVisibility(View.GONE);
        mLinearFailure.setVisibility(View.VISIBLE);
        mLinearSuccess.setVisibility(View.GONE);
        mRootView.findViewById(R.id.txt_confirm_failure).setOnClickListener(v -> {
            if (mOnPayStatusListener != null) {
                mOnPayStatusListener.onSuccess(new PaymentInfoRes());
            }
            dismiss();
        });
        ((TextView) mRootView.findViewById(R.id.txt_payOrderNo)).setText(String.format("支付单号：%s", mPaymentRes.getPayOrderNo()));
    }

    private void showSuccess(PaymentInfoRes resp) {
        if (null != mSpinner) {
            mSpinner.stop();
        }
        mLinearLoading.setVisibility(View.GONE);
        mLinearFailure.setVisibility(View.GONE);
        mLinearSuccess.setVisibility(View.VISIBLE);
        // resp is captured by the lambda, so the listener gets the same object that reached
        // showSuccess.
        mRootView.findViewById(R.id.txt_confirm_success).setOnClickListener(v -> {
            if (mOnPayStatusListener != null) {
                mOnPayStatusListener.onSuccess(resp);
            }
            dismiss();
        });
    }

    private void toQueryPayStatus() {
        Observable<PaymentInfoRes> observable;
        // Multi-pay orders are queried with the bill ID, others with the out-trade number; both
        // streams are mapped to PaymentInfoRes by PaymentInfoMapper and then pass through
        // checkPaymentState, which throws while the state is not 2.
        if (mPaymentRes.isMultiPay()) {
            observable = mPayService.payPurchaseBill(mPaymentRes.getPayOrderNo(),
                    mPaymentRes.getBillID()).map(PaymentInfoMapper.INSTANCE).map(PayLoadingTipsDialog::checkPaymentState);
        } else {
            observable = mPayService.queryPaymentByPaymentInfo(mPaymentRes.getPayOrderNo(),
                    mPaymentRes.getOutTradeNo()).map(PaymentInfoMapper.INSTANCE).map(PayLoadingTipsDialog::checkPaymentState);
        }

        // RetryObservable receives each RetryException and decides whether to resubscribe, which
        // re-sends the request; an error that ends the stream reaches onFailure and the failure
        // panel.
        observable.retryWhen(new RetryObservable())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> PayLoadingTipsDialog.this.mDisposable = disposable)
                .subscribe(new DefaultObserver<PaymentInfoRes>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        PayLoadingTipsDialog.this.showFailure();
                    }

                    @Override
                    protected void onSuccess(PaymentInfoRes paymentInfoRes) {
                        // Only state 2 shows the success panel, the same test checkPaymentState
                        // applies.
                        if (paymentInfoRes.getPaymentState() == 2) {
                            PayLoadingTipsDialog.this.showSuccess(paymentInfoRes);
                        } else {
                            PayLoadingTipsDialog.this.showFailure();
                        }
                    }

                });
    }


    private void toQueryWXPayStatus() {
        // With no order number there is nothing to query, so the failure panel shows at once; this
        // works because super.show has already run onCreate.
        if (TextUtils.isEmpty(mPaymentRes.getPayOrderNo())) {
            showFailure();
            return;
        }
        mPayService.orderQueryV2(mPaymentRes.getPayOrderNo()).map(PayLoadingTipsDialog::checkPayQueryStatus)
                .retryWhen(new RetryObservable())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> PayLoadingTipsDialog.this.mDisposable = disposable)
                .subscribe(new DefaultObserver<PayQueryRespV2>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        PayLoadingTipsDialog.this.showFailure();
                    }

                    @Override
                    protected void onSuccess(PayQueryRespV2 payQueryRespV2) {
                        // Applies checkPayQueryStatus's test again, then turns success into a
                        // PaymentInfoRes whose only field set is state 2, so the listener gets the
                        // same type as from the other path.
                        if (payQueryRespV2 != null
                                && payQueryRespV2.getOrderPayInfo() != null
                                && TextUtils.equals(payQueryRespV2.getOrderPayInfo().getPayStatus(), "SUCCESS")) {
                            PaymentInfoRes paymentInfoRes = new PaymentInfoRes();
                            paymentInfoRes.setPaymentState(2);
                            PayLoadingTipsDialog.this.showSuccess(paymentInfoRes);
                        } else {
                            PayLoadingTipsDialog.this.showFailure();
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing stops pending retries and keeps a late result from updating the panels of a
        // closed dialog.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1f).setDuration(250);
            valueAnimator.addUpdateListener(animation -> setWindowAlpha((float) animation.getAnimatedValue()));
            valueAnimator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 84% of the screen width; if getScreenWidth returns 1080, width is (int)
            // 907.2 = 907.
            lp.width = (int) (ViewUtils.getScreenWidth(mActivity) * 0.84);
        }
        // Back presses and outside taps cannot close it; in the shown code only the panel buttons
        // call dismiss.
        setCancelable(false);
        setContentView(mRootView);
        mLinearLoading = mRootView.findViewById(R.id.linear_loading);
        mLinearSuccess = mRootView.findViewById(R.id.linear_success);
        mLinearFailure = mRootView.findViewById(R.id.linear_failure);
        ImageView spinner = mRootView.findViewById(R.id.spinnerImageView);
        // The cast requires the spinner image's background to be an AnimationDrawable.
        mSpinner = (AnimationDrawable) spinner.getBackground();
        TextView failureTips = mRootView.findViewById(R.id.txt_failure_tips);
        // The layout's failure text is replaced only when the host is RechargeActivity.
        if (mActivity instanceof RechargeActivity) {
            failureTips.setText(
                    "若扣款，请联系星辰客服反馈处理！\n \n"
                            + "若未扣款，请尝试重新支付！");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // AnimationDrawable.start has no visible effect before its view is attached to a window,
        // so the spinner is started on focus change rather than in onCreate.
        if (mSpinner != null) {
            mSpinner.start();
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate the first time, so the panel fields exist before either query
        // can call showFailure or showSuccess.
        super.show();
        if (mPaymentRes.getPayWay() == 10) {
            toQueryWXPayStatus();
        } else {
            toQueryPayStatus();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.7f).setDuration(250);
            valueAnimator.addUpdateListener(animation -> setWindowAlpha((float) animation.getAnimatedValue()));
            valueAnimator.start();
        }
    }

}
