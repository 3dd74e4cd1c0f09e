/*
 * Builds a confirmation-style dialog with a title and either two buttons or one. Builder fills a
 * Params holder, and create() makes the dialog with the BaseDialog style and hands it those
 * Params. onCreateView then inflates the layout, binds the views and applies the Params in
 * initView. Button taps come back through onViewClicked as an index passed to the caller's
 * OnClickListener, and the dialog does not dismiss itself.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class SaveGoodsDialog extends BaseDialog {
    TextView mTxtTitle;
    TextView mTxtCancel;
    TextView mTxtVerify;
    LinearLayout mButtonParent;

    private Unbinder mUnbinder;
    /**
     * Set by create() through setP; initView and onViewClicked both read it.
     */
    private Params P;

    protected SaveGoodsDialog(@NonNull Activity context) {
        super(context);
    }

    protected SaveGoodsDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected SaveGoodsDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds the builder's choices until the view is created; mCancelable starts true in the
     * Builder.
     */
    static class Params {
        /**
         * 上下文
         */
        Activity mContext;
        /**
         * 标题
         */
        String mTitle;
        /**
         * 是否可以点击back键取消
         */
        boolean mCancelable;

        OnClickListener mOnClickListener;

        /**
         * Button titles: two entries fill cancel and verify, while one entry hides the button row.
         */
        String[] items;

        DialogInterface.OnCancelListener mOnCancelListener;

        DialogInterface.OnDismissListener mOnDismissListener;

        SpannableString mSpannableString;

        View.OnClickListener mListener;
    }

    /**
     * Applies Params after binding. A null or empty title keeps the layout's title, and a
     * cancelable dialog also closes on an outside touch.
     */
    private void initView() {
        // Needs P.items, which only Builder.setButton sets.
        setButton(P.items);
        if (!TextUtils.isEmpty(P.mTitle)) {
            setTitle(P.mTitle);
        }
        setCancelable(P.mCancelable);
        if (P.mCancelable) {
            setCanceledOnTouchOutside(true);
        }
        setOnCancelListener(P.mOnCancelListener);
        setOnDismissListener(P.mOnDismissListener);
    }

    public static Builder newBuilder(Activity context) {
        return new Builder(context);
    }

    @Override
    public void dismiss() {
        // Unbinds before dismissing, so the bound fields are null afterwards.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater factory) {
        View view = factory.inflate(R.layout.save_goods_dialog_layout, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * verify_v2 and cancel both report index 0, and verify reports 1; without a listener a tap
     * does nothing. Example: after setButton(l, "No", "Yes"), tapping Yes calls l.onItem(dialog,
     * 1).
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_verify_v2) {
            if (P.mOnClickListener == null) {
                return;
            }
            P.mOnClickListener.onItem(this, 0);
        } else {
            if (view.getId() == R.id.dialog_cancel) {
                if (P.mOnClickListener == null) {
                    return;
                }
                P.mOnClickListener.onItem(this, 0);
            } else if (view.getId() == R.id.dialog_verify) {
                if (P.mOnClickListener != null) {
                    P.mOnClickListener.onItem(this, 1);
                }
            }
        }
    }

    /**
     * A single title, as from setButton(listener, title), gives length 1 and hides the whole
     * cancel/verify row.
     */
    public void setButton(String[] titles) {
        if (titles.length > 1) {
            mTxtCancel.setText(titles[0]);
            mTxtVerify.setText(titles[1]);
        } else {
            mButtonParent.setVisibility(View.GONE);
        }
    }

    public void setP(Params p) {
        P = p;
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public static class Builder {

        private final Params P;

        /**
         * Starts cancelable, so back and outside taps close the dialog unless setCancelable(false)
         * is called.
         */
        private Builder(Activity context) {
            P = new Params();
            P.mContext = context;
            P.mCancelable = true;
        }

        public SaveGoodsDialog create() {
            // The Builder's Params object is handed over by reference, so later builder calls also
            // change dialogs already created.
            SaveGoodsDialog dialog = new SaveGoodsDialog(P.mContext, R.style.BaseDialog);
            dialog.setP(P);
            return dialog;
        }

        public Builder setButton(OnClickListener listener, String title) {
            P.mOnClickListener = listener;
            P.items = new String[]{title};
            return this;
        }

        public Builder setButton(OnClickListener listener, String titleCancel, String titleVerify) {
            P.mOnClickListener = listener;
            P.items = new String[]{titleCancel, titleVerify};
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            P.mCancelable = cancel;
            return this;
        }

        public Builder setMessage(SpannableString spannableString) {
            P.mSpannableString = spannableString;
            return this;
        }

        public Builder setMessageListener(View.OnClickListener listener) {
            P.mListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            P.mTitle = title;
            return this;
        }
    }

    /**
     * which is 0 for cancel or verify_v2 and 1 for verify.
     */
    public interface OnClickListener {
        void onItem(SaveGoodsDialog dialog, int which);
    }
}
