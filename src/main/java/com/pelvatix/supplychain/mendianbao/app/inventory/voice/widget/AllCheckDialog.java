/*
 * Shows a confirmation dialog with an amount tip, a detail text and a middle tip, plus a continue
 * action and a verify action labelled "立即修改". The Builder collects the texts, the hasForbidden
 * flag and the listener, and build() copies them onto a new dialog. onCreateView then binds the
 * views with ButterKnife, fills in the texts, and wires both clicks to the listener with a type
 * code. Setting hasForbidden hides the continue action, leaving only verify. dismiss releases the
 * bindings before closing.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

import lombok.Data;

public class AllCheckDialog extends BaseDialog {
    @BindView(R.id.amount_tip_tv)
    TextView amountTipTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.middle_tip_tv)
    TextView middleTipTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.continue_tv)
    TextView continueTv;
    @BindView(R.id.verify_tv)
    TextView verifyTv;

    private Unbinder unbinder;

    /**
     * Copied from the Builder in build(); onCreateView reads them, so they must be set before the
     * view is created.
     */
    String amountStr;
    String detailStr;
    String middleStr;
    String messageStr;
    private boolean hasForbidden;
    /**
     * Package-private so build() can assign it directly; the click lambdas read this field at
     * click time, so a listener set later through setListener is the one called.
     */
    OnClickListener listener;

    /**
     * Private, so callers outside the class create the dialog through newBuilder and
     * Builder.build; the other constructors are protected for subclasses.
     */
    private AllCheckDialog(@NonNull Activity activity) {
        super(activity);
    }

    protected AllCheckDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
    }

    protected AllCheckDialog(@NonNull Activity activity, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // any container.
        View view = inflater.inflate(R.layout.all_check_dialog, null);
        // Binding has to come before the setText calls below, because the annotated fields stay
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);

        amountTipTv.setText(amountStr);
        detailTv.setText(detailStr);
        middleTipTv.setText(middleStr);
        // With hasForbidden true, the continue action is removed from the layout entirely, not
        // just disabled.
        continueTv.setVisibility(hasForbidden ? View.GONE : View.VISIBLE);
        // The verify label is fixed here rather than taken from the builder.
        verifyTv.setText("立即修改");

        // Type 0 reports the continue action; with a null listener the click does nothing.
        continueTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, 0);
            }
        });

        // Type 1 reports the verify action.
        verifyTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, 1);
            }
        });
        return view;
    }

    @Override
    public void dismiss() {
        if (unbinder != null) {
            // Unbind throws if called twice, so the unbinder is cleared after the first call.
            unbinder.unbind();
            unbinder = null;
        }
        // super.dismiss runs on every call, whether or not bindings were still held.
        super.dismiss();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the dialog itself so the handler can dismiss it; type is 0 for continue and 1 for
     * verify.
     */
    public interface OnClickListener {
        void onClick(AllCheckDialog dialog, int type);
    }

    @Data
    public static class Builder {
        OnClickListener listener;
        Activity activity;
        String amountStr;
        String detailStr;
        String middleStr;
        String messageStr;
        boolean hasForbidden;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAmountStr(String amountStr) {
            this.amountStr = amountStr;
            return this;
        }

        public Builder setDetailStr(String detailStr) {
            this.detailStr = detailStr;
            return this;
        }

        public Builder setMiddleStr(String middleStr) {
            this.middleStr = middleStr;
            return this;
        }

        public Builder setHasForbidden(boolean hasForbidden) {
            this.hasForbidden = hasForbidden;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public AllCheckDialog build() {
            AllCheckDialog dialog = new AllCheckDialog(this.activity);
            dialog.amountStr = this.amountStr;
            dialog.detailStr = this.detailStr;
            dialog.middleStr = this.middleStr;
            dialog.messageStr = this.messageStr;
            dialog.hasForbidden = this.hasForbidden;
            dialog.listener = this.listener;
            return dialog;
        }
    }

}
