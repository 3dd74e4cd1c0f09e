/*
 * Fades the host activity's window while a popup is open. Every show variant first lowers the
 * window alpha and sets the dim-behind flag, then shows through the parent class. dismiss restores
 * full alpha after the parent has closed the popup. showAnim and dismissAnim are the hooks
 * subclasses override to change or drop the effect, and setWindowAlpha makes the actual change on
 * mActivity's window.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * A popup that dims the screen behind it while it shows; the screen brightens again on dismiss.
 */
public class BaseShadowPopupWindow extends BasePopupWindow {
    /**
     * Alpha of the host window while the popup shows.
     */
    private static final float SHADOW_ALPHA = 0.5f;

    public BaseShadowPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming runs before the popup is shown; only the activity's window attributes change,
        // not the popup's own window.
        showAnim();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAnim();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        showAnim();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAsDropDownFix(View anchor, int gravity) {
        showAnim();
        super.showAsDropDownFix(anchor, gravity);
    }

    @Override
    public void showAsDropDownFix(View parent, View anchor) {
        showAnim();
        super.showAsDropDownFix(parent, anchor);
    }

    @Override
    public void dismiss() {
        // The popup closes first, and the screen brightens afterwards.
        super.dismiss();
        dismissAnim();
    }

    /**
     * Dims the screen as the popup shows; a popup that should not dim overrides it.
     */
    protected void showAnim() {
        setWindowAlpha(SHADOW_ALPHA);
    }

    /**
     * Brightens the screen again as the popup closes.
     */
    protected void dismissAnim() {
        setWindowAlpha(1f);
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        // Only exactly 1 clears the dim flag; any other value, even 0.99, sets it.
        if (alpha == 1f) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the attributes object take effect only when they are written back here.
        mActivity.getWindow().setAttributes(params);
    }
}
