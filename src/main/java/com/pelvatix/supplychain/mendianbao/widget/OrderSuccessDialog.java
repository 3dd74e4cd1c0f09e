/*
 * Two-button dialog built from window_order_success, where this dialog is the click handler of
 * both text buttons. onClick closes the dialog and then forwards the tap to the OnButtonClick
 * given through setOnButtonClick: txt_go_commit goes to commitButtonClick and txt_go_main to
 * mainButtonClick.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class OrderSuccessDialog extends BaseDialog implements View.OnClickListener {

    private OnButtonClick onButtonClick;

    /**
     * All three constructors only forward to BaseDialog; the buttons get their handler in
     * onCreateView.
     */
    public OrderSuccessDialog(@NonNull Activity activity) {
        super(activity);
    }

    public OrderSuccessDialog(@NonNull Activity activity, @StyleRes int styleRes) {
        super(activity, styleRes);
    }

    public OrderSuccessDialog(@NonNull Activity activity, boolean isBindTextViewSingleLine, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        super(activity, isBindTextViewSingleLine, onCancelListener);
    }

    @Override
    public void onClick(View v) {
        // Any tap closes the dialog first, even when no callback is set.
        dismiss();

        if (v.getId() == R.id.txt_go_commit && onButtonClick != null) {
            onButtonClick.commitButtonClick();
            // The early return keeps a commit tap from also reaching the main-button check.
            return;
        }
        if (v.getId() == R.id.txt_go_main && onButtonClick != null) {
            onButtonClick.mainButtonClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater) {
        // The view is inflated with no parent, and both buttons are cast to TextView to attach
        // this dialog as their click handler.
        View view = layoutInflater.inflate(R.layout.window_order_success, null);
        ((TextView) view.findViewById(R.id.txt_go_main)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.txt_go_commit)).setOnClickListener(this);
        return view;
    }

    public interface OnButtonClick {
        /**
         * 去提交
         */
        void commitButtonClick();

        /**
         * 返回首页
         */
        void mainButtonClick();
    }

    /**
     * Without this call, taps still close the dialog but trigger no action.
     */
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }
}
