// Stand-in for AutoLayout (com.zhy:autolayout): lets a ViewGroup scale the px sizes its children declared in XML
// (kept in each child's AutoLayoutInfo) to this screen before it measures them.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

public class AutoLayoutHelper {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Layout params that carry the sizes their child declared in XML. */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    private final ViewGroup mHost;

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
        AutoUtils.init(host.getContext());
    }

    /** Applies each child's declared sizes, scaled to this screen. */
    public void adjustChildren() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            View child = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) info.fillAttrs(child);
            }
        }
    }

    /** Reads the sizes given in px among the layout attributes. */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoUtils.init(context);
        // Only width, height and margins are read; AutoLayout also reads padding, text size and
        // min and max sizes given in px, and scales them.
        int margin = px(attrs, "layout_margin");
        int[] margins = {
                pick(px(attrs, "layout_marginLeft"), margin),
                pick(px(attrs, "layout_marginTop"), margin),
                pick(px(attrs, "layout_marginRight"), margin),
                pick(px(attrs, "layout_marginBottom"), margin)};
        return new AutoLayoutInfo(Math.max(0, px(attrs, "layout_width")),
                Math.max(0, px(attrs, "layout_height")), margins);
    }

    private static int pick(int value, int fallback) {
        return value >= 0 ? value : fallback;
    }

    /** The attribute's value if it is given in px, else -1. */
    private static int px(AttributeSet attrs, String name) {
        String value = attrs == null ? null : attrs.getAttributeValue(ANDROID_NS, name);
        if (value == null || !value.endsWith("px")) return -1;
        try {
            return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
