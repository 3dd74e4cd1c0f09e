/*
 * Text view with the same permission gating as RightButton, read from the RightButton attributes,
 * except that it re-runs the check on each setEnabled call instead of caching it.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * @Describe 权限按钮控件
 */
public class RightTextView extends AppCompatTextView {

    private String onlyCode;
    private String linkCode;

    public RightTextView(Context context) {
        this(context, null);
    }

    public RightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RightButton);
        onlyCode = ta.getString(1);
        linkCode = ta.getString(0);
        ta.recycle();
        setEnabled(hasRight());
    }

    private boolean hasRight(){
        return RightUtils.checkRight(linkCode + "," + onlyCode);
    }

    @Override
    public void setEnabled (boolean enabled){
        // During the superclass constructor both codes are still null, so any setEnabled call made
        // there checks the string "null,null".
        super.setEnabled(hasRight() && enabled);
    }

}
