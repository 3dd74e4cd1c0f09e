/*
 * A modal dialog that waits for a payment to finish and reports the result to a listener.
 * show(payment, listener) stores the payment, starts polling the pay service every 5 seconds and
 * then displays the dialog. It polls payPurchaseBill for multi-pay and queryPaymentByPaymentInfo
 * otherwise. mDisposable holds the live poll, so dismiss, a button tap or success can stop it. A
 * result with state 2 swaps to the success layout, then closes the dialog and notifies the
 * listener.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PaymentInfoRes;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Rx;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.base.widget.Loading;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PayTipsDialog extends BaseDialog {

    LinearLayout mLLayoutPayTips;
    LinearLayout mLLayoutPaySuccess;
    TextView     mTxtMoney;

    /**
     * Set by ARouter.inject in the constructor, and every query goes through it.
     */
    @Autowired(name = "/app/pay")
    IPayService mPayService;

    private Disposable       mDisposable;
    private PaymentRes       mPayment;
    private Unbinder         mUnbinder;
    private OnPayStatusListener mOnPayStatusListener;

    public PayTipsDialog(@NonNull Activity context) {
        super(context);
        ARouter.getInstance().inject(this);
        setCancelable(false);
    }

    /**
     * Does nothing when no poll has started or it is already disposed, so callers may call it
     * repeatedly.
     */
    private void cancelDispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Stops polling first so no later response calls back in. After the 1000 delay handed to
     * Rx.runOnUiThread, it dismisses the dialog and passes the result to the listener.
     */
    private void paySuccess(PaymentInfoRes paymentInfoRes) {
        cancelDispose();
        mLLayoutPayTips.setVisibility(View.GONE);
        mLLayoutPaySuccess.setVisibility(View.VISIBLE);
        Rx.runOnUiThread(1000, () -> {
            dismiss();
            if (null != mOnPayStatusListener) {
                mOnPayStatusListener.onSuccess(paymentInfoRes);
            }
        });
    }

    /**
     * repeatWhen resubscribes 5 seconds after each completed query, and retryWhen does the same
     * after each error, so polling runs until mDisposable is disposed. doOnSubscribe sits below
     * both, so it records one disposable for the whole repeating chain. Results with a state other
     * than 2 are ignored.
     */
    private void startDispose() {
        mPayService.queryPaymentByPaymentInfo(mPayment.getPayOrderNo(), mPayment.getOutTradeNo())
                .repeatWhen(e -> e.delay(5, TimeUnit.SECONDS))
                .retryWhen(e -> e.delay(5, TimeUnit.SECONDS))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> mDisposable = d)
                .subscribe(new DefaultObserver<PaymentInfoRes>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                    }

                    @Override
                    protected void onSuccess(PaymentInfoRes data) {
                        if (data.getPaymentState() == 2) {
                            paySuccess(data);
                        }
                    }
                });
    }

    /**
     * Uses the same 5-second loop as startDispose, but polls payPurchaseBill with the bill ID.
     */
    private void startMultiDispose() {
        mPayService.payPurchaseBill(mPayment.getPayOrderNo(), mPayment.getBillID())
                .repeatWhen(e -> e.delay(5, TimeUnit.SECONDS))
                .retryWhen(e -> e.delay(5, TimeUnit.SECONDS))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> mDisposable = d)
                .subscribe(new DefaultObserver<PaymentInfoRes>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                    }

                    @Override
                    protected void onSuccess(PaymentInfoRes data) {
                        if (data.getPaymentState() == 2) {
                            paySuccess(data);
                        }
                    }
                });
    }

    /**
     * Cancels polling before closing. mUnbinder is nulled because unbind throws on a second call,
     * and dismiss can run more than once.
     */
    @Override
    public void dismiss() {
        cancelDispose();
        super.dismiss();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Needs mPayment already set, which show(PaymentRes, ...) does before calling show().
     */
    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pay_tips, null);
        mUnbinder = ButterKnife.bind(this, view);
        mTxtMoney.setText(UserConfig.getMoneySymbol() + CommonUitls.formatScaledPlain(mPayment.getPaymentAmount(), 2));
        return view;
    }

    /**
     * Both bound buttons land here without checking which view was tapped. It cancels the poll and
     * sends a single query, with the Loading spinner shown from subscribe until doFinally.
     */
    public void onViewClicked(View view) {
        cancelDispose();
        Observable<PaymentInfoRes> paymentInfoResObservable = mPayment.isMultiPay() ?
                mPayService.payPurchaseBill(mPayment.getPayOrderNo(), mPayment.getBillID()) :
                mPayService.queryPaymentByPaymentInfo(mPayment.getPayOrderNo(), mPayment.getOutTradeNo());
        paymentInfoResObservable.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> Loading.instance().show(getOwnerActivity()))
                .doFinally(() -> Loading.instance().dismiss())
                .subscribe(new DefaultObserver<PaymentInfoRes>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        dismiss();
                        TipsDialog.newBuilder(getOwnerActivity()).setTitle(e.getCode())
                                .setMessage(e.getMsg())
                                .setButton((dialog1, which) -> dialog1.dismiss(),
                                        "确定")
                                .create()
                                .show();
                    }

                    @Override
                    protected void onSuccess(PaymentInfoRes data) {
                        // State 2 goes through the success layout and delay. Any other state
                        // closes the dialog at once but still hands the data to onSuccess, after
                        // an empty refund key is replaced with the pay order number.
                        if (data.getPaymentState() == 2) {
                            paySuccess(data);
                        } else {
                            dismiss();
                            if (null != mOnPayStatusListener) {
                                if (TextUtils.isEmpty(data.getPayRefundKey())) {
                                    data.setPayRefundKey(mPayment.getPayOrderNo());
                                }
                                mOnPayStatusListener.onSuccess(data);
                            }
                        }
                    }
                });
    }

    /**
     * A null payment returns without showing anything. Polling starts before show(), and a null
     * listener means results are only displayed.
     */
    public void show(PaymentRes payment, OnPayStatusListener onPayStatusListener) {
        if (payment == null) {
            return;
        }
        mPayment = payment;
        this.mOnPayStatusListener = onPayStatusListener;

        if(payment.isMultiPay()){
            startMultiDispose();
        }else {
            startDispose();
        }

        show();
    }

    public interface OnPayStatusListener {
        void onSuccess(PaymentInfoRes paymentInfoRes);
    }
}
