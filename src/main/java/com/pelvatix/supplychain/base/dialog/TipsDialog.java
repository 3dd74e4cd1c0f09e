/*
 * Builds a message dialog with a title, a scrollable message and either one button or a
 * cancel/confirm pair. A Builder fills a Params object, and create() hands that same object to a
 * new dialog. When the view is created, the layout is inflated, its views are bound, and initView
 * copies Params onto them. Button clicks come back through onViewClicked to the single
 * OnClickListener with an index, and dismiss releases the view bindings.
 */
package com.pelvatix.supplychain.base.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.R;

public class TipsDialog extends BaseDialog {
    TextView mTxtTitle;
    TextView mTxtMsg;
    TextView mTxtVerifyV2;
    TextView mTxtCancel;
    TextView mTxtVerify;
    LinearLayout mButtonParent;

    /**
     * Must be set before onCreateView, because initView reads every setting from it.
     */
    private Params P;
    /**
     * Non-null only between onCreateView and the first dismiss. dismiss clears it so that a second
     * dismiss does not unbind again, since the binding throws on a repeated unbind.
     */
    private Unbinder mUnbinder;

    protected TipsDialog(@NonNull Activity mContext) {
        super(mContext);
    }

    protected TipsDialog(@NonNull Activity mContext, @StyleRes int themeResId) {
        super(mContext, themeResId);
    }

    protected TipsDialog(@NonNull Activity mContext, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(mContext, cancelable, cancelListener);
    }

    /**
     * Runs inside onCreateView after binding, so every view field is already set. Title and
     * message are replaced only when non-empty; otherwise the layout text stays. A SpannableString
     * message is applied after the plain one, so when both are set the spannable text shows.
     */
    private void initView() {
        setButton(P.items);
        if (!TextUtils.isEmpty(P.mTitle)) setTitle(P.mTitle);
        if (!TextUtils.isEmpty(P.mMessage)) setMessage(P.mMessage);
        if (!TextUtils.isEmpty(P.mSpannableString)) mTxtMsg.setText(P.mSpannableString);
        setCancelable(P.mCancelable);
        // Touching outside cancels the dialog only when it is cancelable; with mCancelable false
        // this call is skipped.
        if (P.mCancelable) setCanceledOnTouchOutside(true);
        setOnCancelListener(P.mOnCancelListener);
        setOnDismissListener(P.mOnDismissListener);
        setMessageListener(P.mListener);
        // Lets a message longer than the TextView scroll inside it.
        mTxtMsg.setMovementMethod(new ScrollingMovementMethod());
    }

    public static Builder newBuilder(Activity context) {
        return new Builder(context);
    }

    @Override
    public void dismiss() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater mInflater) {
        // Binding must come before initView, which writes into the bound views.
        View mView = mInflater.inflate(R.layout.base_dialog_base, null);
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    // The single button and the cancel button report index 0, the confirm button index 1
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_verify_v2) {
            if (P.mOnClickListener == null) return;
            P.mOnClickListener.onItem(this, 0);
        } else if (view.getId() == R.id.dialog_cancel) {
            if (P.mOnClickListener == null) return;
            P.mOnClickListener.onItem(this, 0);
        } else if (view.getId() == R.id.dialog_verify) {
            if (P.mOnClickListener == null) return;
            P.mOnClickListener.onItem(this, 1);
        }
    }

    /**
     * Two or more entries use the cancel/confirm row and hide the single button, with item 0 on
     * cancel and item 1 on confirm; any further entries are ignored. One entry hides the row and
     * labels the single button. Example: Builder.setButton(l, "No", "Yes") shows No as index 0 and
     * Yes as index 1.
     */
    public void setButton(String[] mButton) {
        if (mButton.length > 1) {
            mTxtVerifyV2.setVisibility(View.GONE);
            mTxtCancel.setText(mButton[0]);
            mTxtVerify.setText(mButton[1]);
        } else {
            mButtonParent.setVisibility(View.GONE);
            mTxtVerifyV2.setText(mButton[0]);
        }
    }

    public void setMessage(String message) {
        mTxtMsg.setText(message);
    }

    public void setMessageListener(View.OnClickListener mListener) {
        mTxtMsg.setOnClickListener(mListener);
    }

    public void setP(Params params) {
        this.P = params;
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public interface OnClickListener {
        void onItem(TipsDialog dialog, int which);
    }

    static class Params {
        Activity mContext;
        String mTitle;
        String mMessage;
        SpannableString mSpannableString;
        boolean mCancelable;
        DialogInterface.OnCancelListener mOnCancelListener;
        DialogInterface.OnDismissListener mOnDismissListener;
        OnClickListener mOnClickListener;
        View.OnClickListener mListener;
        String[] items;
    }

    public static class Builder {
        private final Params P;

        /**
         * Dialogs are cancelable unless setCancelable(false) is called.
         */
        private Builder(Activity context) {
            P = new Params();
            this.P.mContext = context;
            this.P.mCancelable = true;
        }

        /**
         * The dialog receives this builder's Params object itself, not a copy. Builder calls made
         * after create but before the view is created therefore still take effect.
         */
        public TipsDialog create() {
            final TipsDialog tipsDialog = new TipsDialog(P.mContext, R.style.BaseDialog);
            tipsDialog.setP(P);
            return tipsDialog;
        }

        public Builder setButton(OnClickListener listener, final String item) {
            P.mOnClickListener = listener;
            P.items = new String[]{item};
            return this;
        }

        public Builder setButton(OnClickListener listener, final String item0, final String item1) {
            P.mOnClickListener = listener;
            P.items = new String[]{item0, item1};
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setMessage(SpannableString mSpannableString) {
            P.mSpannableString = mSpannableString;
            return this;
        }

        public Builder setMessage(String message) {
            P.mMessage = message;
            return this;
        }

        public Builder setMessageListener(View.OnClickListener viewClickListener) {
            P.mListener = viewClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            P.mTitle = title;
            return this;
        }
    }
}
