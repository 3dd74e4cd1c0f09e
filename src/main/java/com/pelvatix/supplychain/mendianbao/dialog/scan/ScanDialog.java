/*
 * Shows a camera barcode scanner in a dialog that cannot be cancelled and passes the first decoded
 * text to a listener. show() only displays the dialog once the CAMERA runtime permission is
 * granted, and asks for it through AndPermission when it is missing. onCreateView inflates the
 * layout and binds its views through ButterKnife, which fills the package-visible view fields.
 * onStart resumes the camera and arms a single decode, and onStop pauses it again. A decode
 * dismisses the dialog before calling the listener.
 */
package com.pelvatix.supplychain.mendianbao.dialog.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.ResultPoint;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.DefaultRationale;
import com.pelvatix.supplychain.base.widget.PermissionSetting;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScanDialog extends BaseDialog {
    /**
     * Handle returned by ButterKnife.bind; its unbind() clears the bound view fields and the
     * close-button listener.
     */
    private Unbinder mUnbinder;

    /**
     * These view fields are package-private so ScanDialog_ViewBinding can assign them directly
     * from the inflated layout.
     */
    DecoratedBarcodeView barcodeView;
    ConstraintLayout llayout;
    TextView txt_title;

    private OnScanResultListener mListener;

    public ScanDialog(@NonNull Activity context) {
        super(context);
        setOwnerActivity(context);
        // With cancelling off, back press and outside touches do nothing, so only the close image
        // or a scan result dismisses the dialog.
        setCancelable(false);
    }

    private void initView(View view) {
        // Binding must come first because barcodeView is null until the binding assigns it; the
        // status text then gets a 12 dp bottom margin converted to pixels for the screen density.
        mUnbinder = ButterKnife.bind(this, view);
        ((FrameLayout.LayoutParams) barcodeView.getStatusView()
                .getLayoutParams()).bottomMargin = AutoSizeUtils.dp2px(getContext(), 12);
        FrameLayout.LayoutParams finderParams = (FrameLayout.LayoutParams) barcodeView.getViewFinder().getLayoutParams();
        // -1 is MATCH_PARENT, so the viewfinder overlay and the camera preview both fill the
        // scanner frame.
        finderParams.width = -1;
        finderParams.height = -1;
        FrameLayout.LayoutParams surParams = (FrameLayout.LayoutParams) barcodeView.getBarcodeView().getLayoutParams();
        surParams.width = -1;
        surParams.height = -1;
    }

    public void handleBarcodeResult(BarcodeResult result) {
        dismiss();
        // The listener is optional; without one a scan only closes the dialog.
        if (mListener != null) mListener.onSuccess(result.getText());

    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_scan, null);
        initView(rootView);
        return rootView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        barcodeView.resume();
        // decodeSingle delivers one result and then stops decoding, so each start of the dialog
        // gives at most one callback; the cast makes the method reference implement
        // DefaultBarcodeCallback, whose only abstract method is barcodeResult.
        barcodeView.decodeSingle((DefaultBarcodeCallback) this::handleBarcodeResult);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing a dialog also runs onStop, so the camera is paused whether the dialog closes
        // by scan or by the close button.
        barcodeView.pause();
    }

    /**
     * Wired to the close image by ScanDialog_ViewBinding.
     */
    public void onViewClicked() {
        this.dismiss();
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        Context context = getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Requests CAMERA at runtime with a rationale prompt; in this branch the dialog
            // appears only from onGranted.
            AndPermission.with(context).runtime()
                    .permission(Manifest.permission.CAMERA)
                    .rationale(new DefaultRationale())
                    .onDenied(permissions -> {
                        // If the user has blocked the prompt permanently, the settings screen is
                        // offered; otherwise show() runs again, repeats the check, and asks once
                        // more.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            new PermissionSetting(context).showSetting(permissions);
                        } else show();
                    })
                    .onGranted(results -> {
                        // super.show() skips the permission check above and runs only when the
                        // granted list is not empty.
                        if (!CommonUitls.isCollectionEmpty(results)) super.show();
                    })
                    .start();
        } else
            super.show();
    }


    public interface OnScanResultListener {
        void onSuccess(String content);
    }

    interface DefaultBarcodeCallback extends BarcodeCallback {
        // Possible result points are ignored, so only barcodeResult needs an implementation.
        @Override
        default void possibleResultPoints(List<ResultPoint> list) {
        }
    }
}
