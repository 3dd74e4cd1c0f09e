/*
 * Full-screen popup that asks for one number, either a raw-material cost or a gross-margin rate,
 * and returns the trimmed text to OnSelectedListener together with the type it was opened for.
 * setType must be called before the window is shown, because it sets the title, the hint and the
 * TextWatcher that trims invalid input while the user types. Any tap, whether on the confirm
 * button or on the transparent backdrop, closes the window, but only confirm reports a value.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

public class RedLineInputWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private TextView mTxtTitle;
    private EditText mEdtInput;
    private OnSelectedListener mListener;
    private int mType;
    private View mRootView;
    private TextWatcher mWatcher;

    public RedLineInputWindow(Activity context) {
        super(context);
        mRootView = View.inflate(context, R.layout.window_redline_input, null);
        // Taps on the root view, which fills the screen, go to onClick and close the window
        // without reporting a value.
        mRootView.setOnClickListener(this);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A zero-colour drawable keeps the area around the layout fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        mRootView.findViewById(R.id.txt_confirm).setOnClickListener(this);
        mTxtTitle = (TextView) mRootView.findViewById(R.id.txt_title_top);
        mEdtInput = (EditText) mRootView.findViewById(R.id.edt_input);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_confirm) {
            if (mListener != null) {
                mListener.onSelected(mEdtInput.getText().toString().trim(), mType);
            }
        }
        // This runs for every click, so confirm closes the window even when no listener is set.
        dismiss();
    }


    public void setListener(OnSelectedListener listener) {
        mListener = listener;
    }


    /**
     * Each call replaces the previous watcher, so only the check for the current type is active
     * on the field.
     */
    public void setType(int type) {
        // The field is cleared while the previous watcher is still attached, and empty text passes
        // both watchers' checks, so nothing is deleted and no toast appears.
        mEdtInput.setText("");
        mType = type;
        if (mWatcher != null) {
            mEdtInput.removeTextChangedListener(mWatcher);
        }
        // Type 0 selects the raw-material cost prompt; every other value selects the gross-margin
        // prompt.
        if (mType == 0) {
            mTxtTitle.setText("设置原材料费用");
            mEdtInput.setHint("建议参考上月原材料费用 (元）");
            mWatcher = new MaterialsTextWatcher();
        } else {
            mTxtTitle.setText("设置毛利率");
            mEdtInput.setHint("输入毛利率");
            mWatcher = new RateTextWatcher();
        }
        mEdtInput.addTextChangedListener(mWatcher);
    }

    private static class RateTextWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged (CharSequence charSequence,int start, int count, int after){

        }

        @Override
        public void onTextChanged (CharSequence charSequence,int start, int before, int count){

        }

        @Override
        public void afterTextChanged (Editable editable){
            // The condition reads as (not decimal and non-empty) or (parseYuanAmount result below
            // 0 or above 100, and non-empty). Failing text loses its last character, and that edit
            // calls this method again, so trimming repeats until the text passes or is empty.
            if (!CommonUitls.isDecimal(editable.toString()) && editable.length() - 1 >= 0
                    || (CommonUitls.parseYuanAmount(editable.toString()) < 0
                    || CommonUitls.parseYuanAmount(editable.toString()) > 100)
                            && editable.length() - 1 >= 0) {
                editable.delete(editable.length() - 1, editable.length());
                ToastUtils.showWarning(App.context, "请输入正确的数值");
            }
        }
    }

    private static class MaterialsTextWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged (CharSequence text,int start, int count, int after){

        }

        @Override
        public void onTextChanged (CharSequence text,int start, int before, int count){

        }

        @Override
        public void afterTextChanged (Editable editable){
            // Only the decimal check applies here, with no upper bound. On failure the same
            // last-character trimming and re-entry happen.
            if (!CommonUitls.isDecimal(editable.toString()) && editable.length() - 1 >= 0) {
                editable.delete(editable.length() - 1, editable.length());
                ToastUtils.showWarning(App.context, "请输入正确的数值");
            }
        }
    }


    public interface OnSelectedListener {
        void onSelected (String content,int type);
    }
}
