/*
 * Restricts an edit field to decimal numbers. After every change it validates the whole text and,
 * when the text fails, removes the last character and shows a toast. Because the cursor is kept at
 * the end, that last character is the one just typed.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberEditText extends AppCompatEditText implements TextWatcher {
    /**
     * Accepts 0, or an integer of one to ten digits without a leading zero. Either may be followed
     * by a lone point, or by a point and one to eight digits. So 12, 0.5 and 12. pass, while 012
     * and 1.123456789 fail.
     */
    private static final Pattern PATTERN = Pattern.compile("^([1-9]\\d{0,9}|0)([.]?|(\\.\\d{1,8})?)$");

    public NumberEditText(Context context) {
        this(context, null);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting from the Editable calls afterTextChanged again, so the shortened text is
        // checked in turn. The length test stops this on empty text, which checkNum rejects.
        if (!checkNum(s.toString()) && s.length() - 1 >= 0) {
            s.delete(s.length() - 1, s.length());
            ToastUtils.showToast(App.app, "请输入正确的数值");
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A caret placed anywhere is moved to the end, but a range selection is left alone.
        if (selStart == selEnd && getText() != null) {
            setSelection(getText().length());
        }
    }


    /**
     * 判断是否为正确的数字
     */
    public static boolean checkNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        }
        Matcher matcher = PATTERN.matcher(num);
        return matcher.find();
    }
}
