/*
 * Shows a payment QR code and polls the pay service until that payment is reported done.
 * show(PaymentRes, listener) stores the payment and listener, starts one of two polling chains,
 * and then shows the dialog. onCreateView reads the same payment to fill the amount, order number,
 * prompt and QR image. The polling handle is kept so that both the close button and success can
 * stop it. On success the waiting panel gives way to the success panel, and after a delay the
 * dialog closes and the listener gets the payment info.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PaymentInfoRes;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Rx;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.Utils;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @Description 二维码支付
 */
public class QRPayDialog extends BaseDialog {

    @Autowired(name = "/app/pay")
    IPayService mPayService;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in dismiss.
     */
    TextView mTxtMoney;
    ImageView mImgQrcode;
    TextView mTxtTips;
    ImageView mImgClose;
    RelativeLayout mLLayoutPayWait;
    LinearLayout mLLayoutPaySuccess;
    TextView mTxtPayNo;

    private Unbinder mUnbinder;
    /**
     * Handle of the current polling subscription, captured in doOnSubscribe.
     */
    private Disposable mDisposable;
    private PaymentRes mPayment;
    private OnPayStatusListener mOnPayStatusListener;

    public QRPayDialog(@NonNull Activity context) {
        super(context);
        ARouter.getInstance().inject(this);
        setCancelable(false);
    }

    /**
     * Does nothing when polling never started or was already disposed, so both close and success
     * can call it.
     */
    private void cancelDispose() {
        if (mDisposable == null || mDisposable.isDisposed()) {
            return;
        }
        mDisposable.dispose();
    }

    /**
     * Stops polling first so a later response does not call this again, then hides the close
     * button and shows the success panel.
     */
    private void paySuccess(PaymentInfoRes paymentInfo) {
        cancelDispose();
        mImgClose.setVisibility(View.GONE);
        mLLayoutPayWait.setVisibility(View.GONE);
        mLLayoutPaySuccess.setVisibility(View.VISIBLE);
        // Dismissal and the callback wait out the 2000 delay so the success panel is seen first;
        // dismiss also unbinds the views.
        Rx.runOnUiThread(2000, () -> {
            dismiss();
            if (mOnPayStatusListener != null) {
                mOnPayStatusListener.onSuccess(paymentInfo);
            }
        });
    }

    private void startDispose() {
        // Polls the single-payment lookup. repeatWhen resubscribes 5 seconds after each completed
        // response, and retryWhen resubscribes 5 seconds after an error, so the query keeps
        // running until it is disposed. Only a payment state of 2 leads to paySuccess; any other
        // state keeps polling.
        mPayService.queryPaymentByPaymentInfo(mPayment.getPayOrderNo(), mPayment.getOutTradeNo())
                .repeatWhen(o -> o.delay(5, TimeUnit.SECONDS))
                .retryWhen(o -> o.delay(5, TimeUnit.SECONDS))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .subscribe(new DefaultObserver<PaymentInfoRes>() {
                    @Override
                    protected void onSuccess(PaymentInfoRes data) {
                        if (data.getPaymentState() == 2) {
                            paySuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    private void startMultiDispose() {
        // Same polling as startDispose, but against the purchase-bill call keyed by bill ID, used
        // for multi-pay payments.
        mPayService.payPurchaseBill(mPayment.getPayOrderNo(), mPayment.getBillID())
                .repeatWhen(o -> o.delay(5, TimeUnit.SECONDS))
                .retryWhen(o -> o.delay(5, TimeUnit.SECONDS))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .subscribe(new DefaultObserver<PaymentInfoRes>() {
                    @Override
                    protected void onSuccess(PaymentInfoRes data) {
                        if (data.getPaymentState() == 2) {
                            paySuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void dismiss() {
        // mUnbinder is nulled after unbinding because the binding throws if unbind runs twice, and
        // dismiss is reached from both close and success.
        super.dismiss();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater factory) {
        // Relies on mPayment being set, as show(PaymentRes, listener) does before calling show().
        View view = factory.inflate(R.layout.layout_pay_qr, null);
        mUnbinder = ButterKnife.bind(this, view);

        // The currency symbol is followed by the amount formatted with scale 2.
        mTxtMoney.setText(UserConfig.getMoneySymbol() + CommonUitls.formatScaledPlain(mPayment.getPaymentAmount(), 2));
        mTxtPayNo.setText(mPayment.getPayOrderNo());
        // Pay way 1 picks the first scan prompt; any other value picks the second.
        mTxtTips.setText(mPayment.getPayWay() == 1 ? "请使用微信扫描二维码付款" : "请使用支付宝扫描二维码付款");

        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Uses a zero quiet-zone margin and the highest error-correction level, H. The bitmap
            // is a 180 dp square converted to pixels.
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            Bitmap bitmap = barcodeEncoder.encodeBitmap(mPayment.getPrePayInfo(), BarcodeFormat.QR_CODE,
                    AutoSizeUtils.dp2px(Utils.getContext(), 180.0F), AutoSizeUtils.dp2px(Utils.getContext(), 180.0F),
                    hints);
            mImgQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            LogUtil.logError("QRPayDialog", "二维码生成失败", e);
            mTxtTips.setText("二维码生成失败：" + e.getMessage());
        }

        return view;
    }

    /**
     * Close-button handler: stops polling and dismisses without notifying the listener.
     */
    public void onViewClicked() {
        cancelDispose();
        dismiss();
    }

    public void show(PaymentRes payment, OnPayStatusListener listener) {
        mPayment = payment;
        mOnPayStatusListener = listener;
        // isMultiPay selects the bill-based poll; polling starts before the dialog is shown.
        if (mPayment.isMultiPay()) {
            startMultiDispose();
        } else {
            startDispose();
        }
        show();
    }

    /**
     * Receives the response that ended polling.
     */
    public interface OnPayStatusListener {

        void onSuccess(PaymentInfoRes paymentInfo);

    }

}
