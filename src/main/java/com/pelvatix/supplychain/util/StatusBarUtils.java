/*
 * Colours a screen's status bar and sets its icon contrast. setColor darkens a colour by an alpha
 * and draws it opaque, setLightMode switches the icon style from API 23, and setLightStatusBar
 * combines the two for a white bar. setTranslucentStatusBar instead lets the layout run under a
 * transparent bar.
 */
package com.pelvatix.supplychain.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon style of a screen.
 */
public class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * The colour darkened by alpha (0 keeps it, 255 is black), as the bar's background.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // The window only paints the bar colour with this flag, and a translucent status flag
        // would override the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(darken(color, alpha));
    }

    /**
     * Dark icons on a light bar, or light icons when the bar is dark.
     */
    public static void setLightMode(Activity activity, boolean darkBackground) {
        // The light status bar flag exists only from API 23, so older versions keep their icons.
        if (Build.VERSION.SDK_INT < 23) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status bit changes; the other visibility flags stay as they are.
        if (darkBackground) flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * A white bar with dark icons.
     */
    public static void setLightStatusBar(Activity activity) {
        setColor(activity, Color.WHITE, 0);
        setLightMode(activity, false);
    }

    /**
     * The screen draws under a transparent bar with light icons.
     */
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Replaces every visibility flag, which also clears the light-status bit and leaves light
        // icons.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int darken(int color, int alpha) {
        // With alpha 0 the colour is returned untouched, including its own alpha.
        if (alpha == 0) return color;
        // The share of each channel kept, e.g. alpha 51 keeps 0.8, so (200, 100, 50) becomes (160,
        // 80, 40).
        float keep = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        // The result is always fully opaque, whatever the input's alpha.
        return Color.argb(255, red, green, blue);
    }
}
