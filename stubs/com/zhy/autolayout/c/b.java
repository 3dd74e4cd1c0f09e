// Stand-in for AutoLayout (com.zhy:autolayout), its size helper in short-named form: scales pixel sizes drawn for
// the design screen to this screen, as com.zhy.autolayout.utils.AutoUtils does.
package com.zhy.autolayout.c;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

public final class b {
    private b() {
    }

    /** A width in design pixels as pixels on this screen. */
    public static int a(int val) {
        return AutoUtils.getPercentWidthSize(val);
    }

    /** Scales the view's fixed sizes to this screen using the given base (1 width, 2 height, 3 both). */
    public static void b(View view, int base) {
        AutoUtils.auto(view, base);
    }

    /** Scales the view's fixed sizes to this screen, horizontal ones by width and vertical ones by height. */
    public static void d(View view) {
        AutoUtils.auto(view, AutoUtils.BASE_DEFAULT);
    }
}
