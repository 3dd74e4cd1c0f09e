// Stand-in for Aurora IMUI (cn.jiguang.imui): the look of the message rows, with plain defaults
// measured for the given context. The callers read it under the shrunk getter names:
// date bubble  l() text size, k() text colour, h()/j()/i()/g() padding left/top/right/bottom,
//              f() corner radius, e() background colour;
// bubbles      X() sent, O() received (new drawables each call);
// sending      aa() progress drawable, Z() indeterminate drawable (null: the bar's own);
// sender name  ca() shown on sent rows, ba() shown on received rows, s() text size, r() colour,
//              o()/q()/p()/n() padding left/top/right/bottom, m() width in ems;
// avatar       c() width, a() height, b() corner radius.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class MessageListStyle {

    private final float density;

    public MessageListStyle(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    private Drawable bubble(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    public float l() {
        return 12;
    }

    public int k() {
        return 0xFFFFFFFF;
    }

    public int h() {
        return dp(6);
    }

    public int j() {
        return dp(2);
    }

    public int i() {
        return dp(6);
    }

    public int g() {
        return dp(2);
    }

    public int f() {
        return dp(4);
    }

    public int e() {
        return 0xFFC4C4C4;
    }

    public Drawable X() {
        return bubble(0xFFBCE8F9);
    }

    public Drawable O() {
        return bubble(0xFFFFFFFF);
    }

    public Drawable aa() {
        return null;
    }

    public Drawable Z() {
        return null;
    }

    public boolean ca() {
        return false;
    }

    public boolean ba() {
        return true;
    }

    public float s() {
        return 12;
    }

    public int r() {
        return 0xFF8B8B8B;
    }

    public int o() {
        return 0;
    }

    public int q() {
        return 0;
    }

    public int p() {
        return 0;
    }

    public int n() {
        return dp(2);
    }

    public int m() {
        return 10;
    }

    public int c() {
        return dp(40);
    }

    public int a() {
        return dp(40);
    }

    public int b() {
        return dp(4);
    }
}
