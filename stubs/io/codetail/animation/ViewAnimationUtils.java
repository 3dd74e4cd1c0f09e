// Stand-in for CircularReveal (io.codetail.animation): makes the reveal animator for a view; the
// stand-in shows the revealed end state without drawing the circle.
package io.codetail.animation;

import android.view.View;

public class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        // The centre is ignored; the radii only pick reveal or hide.
        return new SupportAnimator(view, endRadius >= startRadius);
    }
}
