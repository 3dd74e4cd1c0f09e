/*
 * Button whose enabled state depends on a permission check of two codes read from its XML
 * attributes. Callers can disable it further but can never enable it without the right.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * @Describe 权限按钮控件
 */
public class RightButton extends AppCompatButton {

  private boolean hasRight;
  public RightButton(Context context) {
    this(context, null);
  }

  public RightButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RightButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RightButton);
    String onlyCode = ta.getString(1);
    String linkCode = ta.getString(0);
    ta.recycle();
    // The codes are joined as link code, a comma, then only code, and an unset attribute becomes
    // the text "null" in that string. The result is cached for every later setEnabled call.
    hasRight = RightUtils.checkRight(linkCode + "," + onlyCode);
    setEnabled(hasRight);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(hasRight && enabled);
  }
}
