// Stand-in for AutoLayout (com.zhy:autolayout): scales pixel sizes drawn for a design screen (manifest meta-data
// design_width / design_height, in px) to this screen; without a design size, sizes stay as given.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AutoUtils {
    /** Scale every size by the width ratio. */
    public static final int BASE_WIDTH = 1;
    /** Scale every size by the height ratio. */
    public static final int BASE_HEIGHT = 2;
    /** Scale horizontal sizes by the width ratio and vertical sizes by the height ratio. */
    public static final int BASE_DEFAULT = 3;

    private static int designWidth;
    private static int designHeight;
    private static boolean designRead;

    private AutoUtils() {
    }

    /** Reads the design size from the application's manifest meta-data, once. */
    static void init(Context context) {
        if (designRead || context == null) return;
        designRead = true;
        // A missing design size or a failed lookup is swallowed, so sizes stay as given;
        // AutoLayout instead throws, asking for design_width and design_height in the manifest.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", 0);
                designHeight = meta.getInt("design_height", 0);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // no design size: sizes stay as given
        }
    }

    private static int scale(int px, boolean horizontal) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int design = horizontal ? designWidth : designHeight;
        int screen = horizontal ? metrics.widthPixels : metrics.heightPixels;
        if (design <= 0 || screen <= 0) return px;
        return (int) ((long) px * screen / design);
    }

    /** A width in design pixels as pixels on this screen. */
    public static int getPercentWidthSize(int val) {
        return scale(val, true);
    }

    /** Scales a design-pixel size along one direction, using the given base. */
    public static int scale(int px, int base, boolean horizontal) {
        if (px <= 0) return px;
        switch (base) {
            case BASE_WIDTH:
                return scale(px, true);
            case BASE_HEIGHT:
                return scale(px, false);
            default:
                return scale(px, horizontal);
        }
    }

    /** Scales the view's fixed sizes to this screen, horizontal ones by width and vertical ones by height. */
    public static void auto(View view) {
        auto(view, BASE_DEFAULT);
    }

    /**
     * Scales the view's own fixed sizes (width, height, margins, padding, and a TextView's text size),
     * given in design pixels, to this screen.
     */
    public static void auto(View view, int base) {
        init(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = scale(lp.width, base, true);
            if (lp.height > 0) lp.height = scale(lp.height, base, false);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = scale(mlp.leftMargin, base, true);
                mlp.rightMargin = scale(mlp.rightMargin, base, true);
                mlp.topMargin = scale(mlp.topMargin, base, false);
                mlp.bottomMargin = scale(mlp.bottomMargin, base, false);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scale(view.getPaddingLeft(), base, true), scale(view.getPaddingTop(), base, false),
                scale(view.getPaddingRight(), base, true), scale(view.getPaddingBottom(), base, false));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    scale((int) textView.getTextSize(), base, false));
        }
    }
}
