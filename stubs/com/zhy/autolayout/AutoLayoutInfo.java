// Stand-in for AutoLayout (com.zhy:autolayout): the sizes a child declared in its layout XML in design pixels
// (px), applied to the child scaled to this screen.
package com.zhy.autolayout;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoLayoutInfo {
    /** Declared width and height in design px, or 0 where not given in px. */
    private final int width;
    private final int height;
    /** Declared margins left, top, right, bottom in design px, or -1 where not given in px. */
    private final int[] margins;

    public AutoLayoutInfo(int width, int height, int[] margins) {
        this.width = width;
        this.height = height;
        this.margins = margins;
    }

    /** Gives the view its declared sizes scaled to this screen. */
    public void fillAttrs(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        if (width > 0) lp.width = AutoUtils.scale(width, AutoUtils.BASE_DEFAULT, true);
        if (height > 0) lp.height = AutoUtils.scale(height, AutoUtils.BASE_DEFAULT, false);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            if (margins[0] >= 0) mlp.leftMargin = AutoUtils.scale(margins[0], AutoUtils.BASE_DEFAULT, true);
            if (margins[1] >= 0) mlp.topMargin = AutoUtils.scale(margins[1], AutoUtils.BASE_DEFAULT, false);
            if (margins[2] >= 0) mlp.rightMargin = AutoUtils.scale(margins[2], AutoUtils.BASE_DEFAULT, true);
            if (margins[3] >= 0) mlp.bottomMargin = AutoUtils.scale(margins[3], AutoUtils.BASE_DEFAULT, false);
        }
    }
}
