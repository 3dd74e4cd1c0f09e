/*
 * Adds nothing to Toolbar: its three constructors pass every argument straight to the parent, so
 * it can be created from code or inflated from XML, with or without a style attribute.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar under the name some screens bind it by; it is the base Toolbar.
 */
public class BaseToolBar extends Toolbar {
    public BaseToolBar(Context context) {
        super(context);
    }

    public BaseToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
