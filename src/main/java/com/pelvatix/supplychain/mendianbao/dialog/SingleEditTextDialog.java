/*
 * A DialogFragment with a title, one clearable text field, and cancel and OK actions. newInstance
 * stores the title, hint and host activity in instance fields rather than in an arguments Bundle.
 * show adds the fragment through that activity's support fragment manager. onCreateView inflates
 * the layout, and initView wires the buttons. OK hands the field and its trimmed text to the
 * listener without closing the dialog, while cancel only dismisses.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;

public class SingleEditTextDialog extends DialogFragment {

    private TextView mTxtTitle;
    private TextView mTvCancel;
    private TextView mTvOk;
    private ClearEditText mCltDesc;
    private AppCompatActivity mActivity;
    private String mTitle;
    private String mEditTextHint;

    /**
     * Finds the views, attaches the handlers and applies mTitle and mEditTextHint. newInstance
     * must have set those fields first.
     */
    private void initView(View view) {
        mTxtTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        mCltDesc = (ClearEditText) view.findViewById(R.id.clt_desc);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ClearEditText is passed so the listener can read or change the field
                // directly. The text is trimmed, so "  ab " arrives as "ab".
                if (mOnRightButtonClickListener != null) {
                    mOnRightButtonClickListener.rightButtonClickListener(mCltDesc, mCltDesc.getText().toString().trim());
                }
            }
        });
        mTxtTitle.setText(mTitle);
        mCltDesc.setHint(mEditTextHint);
    }

    public static SingleEditTextDialog newInstance(AppCompatActivity activity, String editTextHint, String title) {
        SingleEditTextDialog dialog = new SingleEditTextDialog();
        dialog.mTitle = title;
        dialog.mEditTextHint = editTextHint;
        dialog.mActivity = activity;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requestWindowFeature must come before the dialog's content is set, which DialogFragment
        // does only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //加载布局
        View view = inflater.inflate(R.layout.dialog_single_edittext, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 75% of the screen width in pixels, truncated: a 1080-pixel display gives
            // 810. Height follows the content. This is done after super.onStart so the size
            // applies to the shown window.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);

        }
    }

    private OnRightButtonClickListener mOnRightButtonClickListener;

    public interface OnRightButtonClickListener {
        void rightButtonClickListener(ClearEditText clearEditText, String content);
    }

    /**
     * Optional. Without a listener, OK does nothing.
     */
    public void setOnRightButtonClickLlistener(OnRightButtonClickListener listener) {
        this.mOnRightButtonClickListener = listener;
    }

    public void show() {
        FragmentTransaction transaction = mActivity.getSupportFragmentManager()
                .beginTransaction();
        transaction.add(this, "single");
        // commitAllowingStateLoss lets show run even after the activity has saved its state, but
        // then the add is not kept if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
