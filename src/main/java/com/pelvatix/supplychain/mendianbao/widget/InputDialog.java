/*
 * Shows a modal text-input dialog with a title, one EditText and two text buttons, and dims the
 * host Activity while it is open. The Builder collects values in a Params holder, and create()
 * passes each value to the dialog through its setters. Those setters look up child views in
 * mRootView, which the constructor inflates, so they work before show(). onCreate then sizes the
 * window and sets mRootView as the content. show() and dismiss() each run a 250 ms animation on
 * the Activity window's alpha, between 1 and 0.7.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.ViewUtils;

public class InputDialog extends AlertDialog {

    /**
     * Host Activity; setWindowAlpha fades its window, not the dialog's.
     */
    protected Activity mActivity;
    /**
     * Content view inflated in the constructor; every setter and getInputString looks up child
     * views in it by id, so a view given to setRootView needs a layout with the same ids.
     */
    protected View mRootView;

    protected InputDialog(@NonNull Activity context) {
        super(context);
    }

    protected InputDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = context;
        mRootView = onCreateView(LayoutInflater.from(mActivity));
    }

    /**
     * Used by Builder.create with the BaseDialog style; inflates the content view at once through
     * the overridable onCreateView.
     */
    private InputDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mActivity = context;
        mRootView = onCreateView(LayoutInflater.from(mActivity));
    }

    public static Builder newBuilder(Activity context){
        return new InputDialog.Builder(context);
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    /**
     * 设置透明度
     */
    private void setWindowAlpha(float alpha) {
        // Writes alpha into the Activity window attributes. FLAG_DIM_BEHIND is cleared only when
        // alpha is exactly 1 and added for any other value, and setAttributes then applies both
        // changes.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the dialog is already gone while the Activity fades back
        // from 0.7 to 1 over 250 ms; below API 21 no fade runs.
        super.dismiss();
        if (Build.VERSION.SDK_INT >= 21) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1f);
            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    setWindowAlpha(alpha);
                }
            });
            valueAnimator.start();
        }
    }

    public String getInputString(){
        // Returns the EditText content with leading and trailing whitespace removed, e.g. "  12 "
        // gives "12".
        EditText editText = mRootView.findViewById(R.id.edt_content);
        return editText.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWindow may return null, and then only the content view is set.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
            // Clearing these focus flags lets the EditText take focus and receive the soft
            // keyboard inside the AlertDialog window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Asks for the keyboard to show when the window gets focus; the width is 275dp,
            // converted to pixels by ViewUtils.dp2px.
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            lp.width = ViewUtils.dp2px(mActivity, 275);
        }
        setContentView(mRootView);
    }

    /**
     * Overridable inflation hook called from the constructors, before any subclass constructor
     * body runs, so an override must not rely on subclass fields.
     */
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.base_dialog_input, null);
    }

    /**
     * items[0] labels the cancel button and items[1] the confirm button. On a click the listener
     * gets this dialog with type 0 or 1. A null listener leaves both buttons inert, and neither
     * click dismisses the dialog here.
     */
    public void setButton(final OnClickListener listener, String[] items) {
        TextView cancel = mRootView.findViewById(R.id.txt_cancel);
        cancel.setText(items[0]);
        cancel.setOnClickListener(v->{
            if (listener != null){
                listener.onItem(this,0);
            }
        });
        TextView confirm = mRootView.findViewById(R.id.txt_confirm);
        confirm.setText(items[1]);
        confirm.setOnClickListener(v->{
            if (listener != null){
                listener.onItem(this,1);
            }
        });
    }

    public void setHint(String hint) {
        EditText editText = mRootView.findViewById(R.id.edt_content);
        editText.setHint(hint);
    }

    public void setInputType(int type){
        // -11 is the Params default meaning no input type was chosen, so the layout's own input
        // type stays.
        if (type == -11){
            return;
        }
        EditText editText = mRootView.findViewById(R.id.edt_content);
        editText.setInputType(type);
    }

    public void setMaxLength(InputFilter[] filter){
        // A null or empty array keeps the layout's filters; otherwise the given filters replace
        // all existing ones on the EditText.
        if (filter == null || filter.length == 0){
            return;
        }
        EditText editText = mRootView.findViewById(R.id.edt_content);
        editText.setFilters(filter);
    }

    public void setText(String text) {
        EditText editText = mRootView.findViewById(R.id.edt_content);
        editText.setText(text);
        // Puts the cursor after the last character; null or empty text gives position 0.
        int pos = TextUtils.isEmpty(text) ? 0 : text.length();
        editText.setSelection(pos);
    }

    public void setTextTitle(String text) {
        TextView txtTitle = mRootView.findViewById(R.id.txt_title);
        txtTitle.setText(text);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // Null is ignored; a non-null watcher is added alongside any already registered, not in
        // place of them.
        if (textWatcher == null){return;}
        EditText editText = mRootView.findViewById(R.id.edt_content);
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void show() {
        // The dialog is shown first, then the Activity fades from 1 to 0.7; dismiss runs the
        // reverse.
        super.show();
        if (Build.VERSION.SDK_INT >= 21) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.7f);
            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    setWindowAlpha(alpha);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * type is 0 for the cancel button and 1 for confirm.
     */
    public interface OnClickListener{
        void onItem(InputDialog dialog,int type);
    }

    /**
     * Plain value holder filled by Builder; mType starts at -11 so InputDialog.setInputType skips
     * it unless the caller sets a type.
     */
    static class Params {
        Activity mContext;
        String mTextTitle;
        String[] items;
        String mHint;
        String mText;
        InputFilter[] filters;
        TextWatcher textWatcher;
        OnClickListener mOnClickListener;
        int mType = -11;
        boolean mCancelable;
    }

    public static class Builder{
        private final InputDialog.Params params;

        /**
         * Private; callers get a Builder from InputDialog.newBuilder. Cancelable defaults to true.
         */
        private Builder(Activity context) {
            this.params = new InputDialog.Params();
            this.params.mContext = context;
            this.params.mCancelable = true;
        }

        public InputDialog create(){
            // Each setter below reads views from the already inflated root view, so all values are
            // in place before show(). Builder.setButton must be called before create, since
            // dialog.setButton indexes into items.
            InputDialog dialog = new InputDialog(params.mContext,R.style.BaseDialog);
            dialog.setButton(params.mOnClickListener,params.items);
            // The one flag controls both cancel by back key and cancel on touch outside.
            dialog.setCancelable(params.mCancelable);
            dialog.setCanceledOnTouchOutside(params.mCancelable);
            dialog.setHint(params.mHint);
            dialog.setInputType(params.mType);
            dialog.setText(params.mText);
            dialog.setMaxLength(params.filters);
            dialog.setTextTitle(params.mTextTitle);
            dialog.setTextWatcher(params.textWatcher);
            return dialog;
        }

        public InputDialog.Builder setButton(OnClickListener listener, String cancel, String confirm){
            params.mOnClickListener = listener;
            // Stored as a two-element array, index 0 for cancel and index 1 for confirm, matching
            // the indices InputDialog.setButton reads.
            params.items = new String[]{cancel,confirm};
            return this;
        }

        public InputDialog.Builder setHint(String hint){
            this.params.mHint = hint;
            return this;
        }

        public InputDialog.Builder setCancelable(boolean cancelable){
            this.params.mCancelable = cancelable;
            return this;
        }

        public InputDialog.Builder setInputType(int type){
            this.params.mType = type;
            return this;
        }

        public InputDialog.Builder setText(String text){
            this.params.mText = text;
            return this;
        }

        public InputDialog.Builder setTextTitle(String title){
            this.params.mTextTitle = title;
            return this;
        }

        public InputDialog.Builder setTextWatcher(TextWatcher textWatcher){
            this.params.textWatcher = textWatcher;
            return this;
        }

        public InputDialog.Builder setMaxLength(InputFilter[] filters){
            this.params.filters = filters;
            return this;
        }
    }
}
