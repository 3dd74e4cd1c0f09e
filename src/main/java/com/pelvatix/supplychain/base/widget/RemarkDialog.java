/*
 * A dialog for entering a free-text remark, with an optional remaining-characters counter and two
 * buttons. Callers fill a Params object through the Builder, and create() hands it to the dialog.
 * onCreateView later binds the views and copies those values into them, so the builder setters
 * must be called before create. Text edits reach onTextChanged and button taps reach onViewClicked
 * through the generated view binding. The listener receives the trimmed text and which button was
 * pressed.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.util.ViewUtils;

public class RemarkDialog extends BaseDialog {

    /**
     * These views are package-private so the generated binding class can assign them.
     */
    EditText mEdtContent;
    TextView mTxtRemainNum;
    TextView mTxtCancel;
    TextView mTxtOk;

    private OnClickListener mListener;
    private Params params;

    private RemarkDialog(@NonNull Activity context) {
        super(context);
    }

    private void initWindow() {
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawableResource(R.drawable.base_bg_white_radius_5_solid);
        // Clearing these flags lets the window take focus and reach the input method, so the
        // keyboard can open for the text field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Width is the screen width minus 50 dp. On a 1080 px screen at density 3 that is 1080 −
        // 150 = 930 px.
        getWindow().getAttributes().width = ViewUtils.getScreenWidth(mActivity) - ViewUtils.dp2px(mActivity, 50.0F);
        // Back presses and outside taps do not close the dialog; closing is left to the listener.
        setCancelable(false);
    }

    public static Builder newBuilder(Activity context) {
        return new Builder(context);
    }

    private void setMaxLength(int maxLength) {
        // Zero means no limit: the counter is hidden, no length filter is added and the tag stays
        // null, which makes onTextChanged return early.
        if (maxLength == 0) {
            mTxtRemainNum.setVisibility(View.GONE);
        } else {
            mTxtRemainNum.setVisibility(View.VISIBLE);
            mTxtRemainNum.setText(String.valueOf(maxLength));
            mEdtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // Stores the limit so onTextChanged can compute the remainder.
            mTxtRemainNum.setTag(maxLength);
        }
    }

    private void setParams(Params params) {
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_dialog_remark, null);
        // Binding must run before the fields below are used, since it is what assigns them.
        ButterKnife.bind(this, view);
        mTxtCancel.setText(params.negativeText);
        mTxtOk.setText(params.positiveButton);
        mListener = params.mOnClickListener;
        mEdtContent.setHint(params.hint);
        // This runs before setMaxLength, so if the text fires onTextChanged the tag is still null
        // and the counter is first set by setMaxLength.
        mEdtContent.setText(params.mText);
        ViewUtils.moveCursorToEnd(mEdtContent);
        setMaxLength(params.maxLength);

        return view;
    }

    public void onTextChanged(CharSequence s) {
        if (mTxtRemainNum.getTag() == null) {
            return;
        }
        int maxLength = (int) mTxtRemainNum.getTag();
        // Shows how many characters are left: a limit of 200 with 35 typed shows 165.
        mTxtRemainNum.setText(String.valueOf(maxLength - s.length()));
    }

    public void onViewClicked(View view) {
        // Without a listener both buttons do nothing, and the non-cancelable dialog stays open.
        if (mListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.txt_cancel) {
            // The dialog itself is passed so the listener decides whether to dismiss it.
            mListener.onClick(this, false, mEdtContent.getText().toString().trim());
        } else if (id == R.id.txt_ok) {
            mListener.onClick(this, true, mEdtContent.getText().toString().trim());
        }
    }

    public static class Builder {

        private final Params params;

        private Builder(Activity activity) {
            params = new Params();
            params.mContext = activity;
        }

        public RemarkDialog create() {
            RemarkDialog dialog = new RemarkDialog(params.mContext);
            dialog.setParams(params);
            return dialog;
        }

        public Builder setButtons(CharSequence negrButton, CharSequence posButton, OnClickListener listener) {
            params.mOnClickListener = listener;
            params.negativeText = negrButton;
            params.positiveButton = posButton;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            params.hint = hint;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            params.maxLength = maxLength;
            return this;
        }

        public Builder setText(String text) {
            params.mText = text;
            return this;
        }
    }

    /**
     * Plain holder for builder values, read once in onCreateView.
     */
    static class Params {
        Activity mContext;
        CharSequence negativeText;
        CharSequence positiveButton;
        OnClickListener mOnClickListener;
        CharSequence hint;
        String mText;
        int maxLength;

    }

    public interface OnClickListener {
        void onClick(Dialog dialog, boolean positive, String remark);
    }

}
