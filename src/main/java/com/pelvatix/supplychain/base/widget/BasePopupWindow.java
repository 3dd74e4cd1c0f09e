/*
 * A PopupWindow that keeps its Activity and changes how drop-downs are placed depending on the SDK
 * level. On API 24 and above, showAsDropDown works out the anchor's screen position itself and
 * shows the popup at an absolute point just below the anchor. On API 25 it also sets the popup's
 * height to the screen space left below that point. The two showAsDropDownFix variants choose
 * between the platform's showAsDropDown overloads, or, on API 24 only, place the popup absolutely
 * against a parent view.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    protected Activity mActivity;

    public BasePopupWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    /**
     * 使PopupWindow支持7.0以上 显示在对象下面
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        if (Build.VERSION.SDK_INT >= 24) {           // 兼容7.0的代码

            // a[1] is the anchor's top edge in screen coordinates. The popup's y is that value
            // plus the anchor height plus yoff. For example, a top of 300, a height of 100 and a
            // yoff of 10 give y = 410.
            int[] a = new int[2];
            anchor.getLocationOnScreen(a);
            if (Build.VERSION.SDK_INT == 25) {   // 兼容7.1的代码

                Display display = ((WindowManager) getContentView().getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();

                // The height is the display height minus that y. With a 1920 display and the
                // numbers above, it is 1920 - 300 - 100 - 10 = 1510. setHeight keeps this value
                // for later shows as well.
                setHeight(display.getHeight() - a[1] - anchor.getHeight() - yoff);
            }
            // With NO_GRAVITY, xoff is an absolute x position here, not an offset from the
            // anchor's left edge.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, a[1] + anchor.getHeight() + yoff);

        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void showAsDropDownFix(View anchor, int bottomMargin) {
        if (Build.VERSION.SDK_INT >= 19) {
            // The fourth argument of this overload, which needs API 19, is the gravity argument.
            // Below API 19 only the anchor is used and the value is dropped.
            super.showAsDropDown(anchor, 0, 0, bottomMargin);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    public void showAsDropDownFix(View parent, View anchor) {
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            // This uses window coordinates rather than screen coordinates. The popup's y is the
            // anchor's top in its window plus the anchor height, and x is always 0.
            anchor.getLocationInWindow(location);
            super.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
