/*
 * A full-screen popup for editing the remark of one item of any type T. setWrapper tells the
 * window how to read the item's name and remark and how to write the remark back. showRemark fills
 * the fields and raises the keyboard, and setConfirmListener receives the final trimmed text.
 * Every text change is written to the item through the wrapper, so the item already holds the
 * typed text whether the user confirms or just closes the window. The close button, background
 * taps and confirm all go through the overridden dismiss, which hides the soft keyboard first.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.BasePopupWindow;
import com.pelvatix.supplychain.mendianbao.R;

public class DetailRemarkWindow<T> extends BasePopupWindow {
    private ConstraintLayout contentLayout;
    private TextView titleView;
    private ImageView dismissButton;

    private ConstraintLayout inputLayout;
    private ImageView nameIcon;
    private TextView nameView;
    private ImageView remarkIcon;
    private EditText remarkInput;
    private TextView confirmView;

    private T t;
    private Wrapper<T> wrapper;
    private OnConfirm<T> confirmListener;
    private View rootView;

    public DetailRemarkWindow(Activity activity) {
        super(activity);
        // The window fills the screen, so the area around the content card is part of the root
        // view, and a tap there reaches the root's click listener.
        rootView = View.inflate(activity, R.layout.window_bill_detail_remark, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable is needed so the EditText can take input and bring up the keyboard inside the
        // popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0CC00000));
        initView();
    }

    private void initView() {
        contentLayout = rootView.findViewById(R.id.cl_content);
        titleView = rootView.findViewById(R.id.tv_title);
        dismissButton = rootView.findViewById(R.id.iv_dismiss);

        inputLayout = rootView.findViewById(R.id.cl_input);
        nameIcon = rootView.findViewById(R.id.iv_name);
        nameView = rootView.findViewById(R.id.tv_name);
        remarkIcon = rootView.findViewById(R.id.iv_remark);
        remarkInput = rootView.findViewById(R.id.tv_remark);
        confirmView = rootView.findViewById(R.id.tv_confirm);

        rootView.setOnClickListener(v -> dismiss());
        dismissButton.setOnClickListener(v -> dismiss());
        // consume clicks on the content so they don't reach the root and dismiss
        contentLayout.setOnClickListener(v -> {
        });
        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until setWrapper is called, typed text is not stored anywhere but the EditText.
                if (wrapper != null) {
                    wrapper.setRemark(t, s.toString());
                }
            }
        });
        // The window is dismissed before the listener runs, so the listener sees it already
        // closed; the text it receives is trimmed, while the wrapper got the untrimmed text on
        // each change.
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm(remarkInput.getText().toString().trim(), t);
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while remarkInput's window token is still
        // valid.
        InputMethodManager manager = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(remarkInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.dismiss();
    }

    public void setWrapper(Wrapper<T> wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * The item is stored even when no wrapper is set, but then nothing is shown, so setWrapper
     * must be called first. wrapper.getRemark must not return null, because its length is read to
     * place the cursor.
     */
    public void showRemark(T t) {
        this.t = t;
        if (wrapper == null) {
            return;
        }
        nameView.setText(wrapper.getName(this.t));
        CharSequence remark = wrapper.getRemark(this.t);
        remarkInput.setText(remark);
        // Places the cursor after the existing remark, so typing appends to it.
        remarkInput.setSelection(remark.length());
        remarkInput.requestFocus();
        InputMethodManager manager = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(remarkInput, InputMethodManager.SHOW_FORCED);
    }

    public void setConfirmListener(OnConfirm<T> confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Adapts any item type to this window: getName fills the read-only label, getRemark seeds the
     * input, and setRemark receives every edit.
     */
    public interface Wrapper<T> {
        CharSequence getName(T t);

        void setRemark(T t, String remark);

        CharSequence getRemark(T t);
    }

    public interface OnConfirm<T> {
        void onConfirm(String remark, T t);
    }
}
