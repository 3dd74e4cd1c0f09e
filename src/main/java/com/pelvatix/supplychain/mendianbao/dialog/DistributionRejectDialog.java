/*
 * Fragment dialog with a title, one text field and cancel/confirm buttons. newInstance stores
 * title, hint and host activity in fields. onCreateView inflates the layout, and initView wires
 * the buttons and applies the title and hint. onStart then sizes the window. Cancel dismisses,
 * while confirm only forwards the field and its trimmed text to the listener, leaving dismissal to
 * the caller; show() relies on the activity given to newInstance.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;

public class DistributionRejectDialog extends DialogFragment {

    public interface OnRightButtonClickListener {
        /**
         * Receives the edit field itself, so the handler can change or clear it, along with its
         * trimmed text.
         */
        void rightButtonClickListener(ClearEditText editText, String desc);
    }

    private OnRightButtonClickListener mOnRightButtonClickListener;

    private String mEditTextHint; //editText输入框提示语
    private String mTitle; //标题
    private TextView mTxtTitle; // 标题
    private TextView mTvCancel; //取消按钮
    private TextView mTvOk; //确定按钮
    private ClearEditText mCltDesc; //处理描述录入框
    private AppCompatActivity mActivity;
    /**
     * 初始化View
     */
    private void initView(View view) {
        mTxtTitle = view.findViewById(R.id.tv_title);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvOk = view.findViewById(R.id.tv_ok);
        mCltDesc = view.findViewById(R.id.clt_desc);

        //左边按钮点击事件
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //右边按钮点击事件
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the confirm button does nothing, and with one the dialog stays
                // open until the listener dismisses it.
                if (mOnRightButtonClickListener != null) {
                    // Trimmed, so input of only spaces arrives as an empty string.
                    mOnRightButtonClickListener.rightButtonClickListener(mCltDesc, mCltDesc.getText().toString().trim());
                }
            }
        });

        // A null title or hint passed to newInstance leaves the title blank or the field without a
        // hint.
        mTxtTitle.setText(mTitle);
        mCltDesc.setHint(mEditTextHint);
    }

    public static DistributionRejectDialog newInstance(AppCompatActivity mActivity,
            String editTextHint, String title) {
        DistributionRejectDialog dialog = new DistributionRejectDialog();
        dialog.mTitle = title;
        dialog.mEditTextHint = editTextHint;
        dialog.mActivity =  mActivity;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the view becomes dialog content, which
        // DialogFragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_single_edittext, null);
        initView(view);
        return view;
    }

    /**
     * 重写start()
     * 设置窗口大小
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is 75% of screen width, truncated: 1080 pixels gives 810, and the height wraps
            // the content.
            int width =(int) (dm.widthPixels * 0.75);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }


    public void setOnRightButtonClickLlistener(OnRightButtonClickListener listener) {
        mOnRightButtonClickListener = listener;
    }


    public void show() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added under tag "single", and commitAllowingStateLoss lets the commit go
        // ahead after the activity has saved its state instead of throwing.
        transaction.add(this, "single");
        transaction.commitAllowingStateLoss();
    }
}
