/*
 * A full-screen transparent popup with a freight input field and cancel and confirm buttons. A
 * text watcher removes trailing characters and shows a toast while the text fails
 * CommonUitls.isDecimal. Cancel dismisses the window. Confirm passes the field and its text to the
 * OnClick callback and does not dismiss, so closing after confirm is left to the callback.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

public class FreightDialog extends BaseShadowPopupWindow implements View.OnClickListener {
    private EditText mEdtFreight;
    private TextView mBtnCancel;
    private TextView mBtnSure;
    private OnClick mOnClick;

    public interface OnClick {
        /**
         * Receives both the input field and its current text.
         */
        void sure(EditText editText, String count);
    }

    public FreightDialog(@NonNull Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.freight_dialog, null);
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.BasePopupAnimation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        mEdtFreight = contentView.findViewById(R.id.freight);
        mBtnCancel = contentView.findViewById(R.id.btn_cancel);
        mBtnSure = contentView.findViewById(R.id.btn_sure);
        mBtnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);

        mEdtFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting from s inside afterTextChanged calls this watcher again, so characters
                // keep being cut from the end, one per call and each with a toast, until isDecimal
                // passes or the text is empty.
                if (!CommonUitls.isDecimal(s.toString())) {
                    // Keeps delete from running on an empty text, where the range would start at
                    // -1.
                    if (s.length() - 1 >= 0) {
                        s.delete(s.length() - 1, s.length());
                        ToastUtils.showToast(App.context, "请输入正确的数值");
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_sure:
                // mOnClick is used without a null check, so setOnClick must be called before the
                // confirm button can be tapped.
                mOnClick.sure(mEdtFreight, mEdtFreight.getText().toString());
                break;
        }
    }

    public void setOnClick(OnClick click) {
        this.mOnClick = click;
    }
}
