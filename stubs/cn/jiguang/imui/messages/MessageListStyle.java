// Stand-in for Aurora IMUI (cn.jiguang.imui): the look of the message rows, with plain defaults
// measured for the given context: the date bubble, the sent and received bubbles (new drawables
// each call), the sending progress drawables (null: the bar's own), the sender name on sent and
// received rows, and the avatar.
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

    public float getDateTextSize() {
        return 12;
    }

    public int getDateTextColor() {
        return 0xFFFFFFFF;
    }

    public int getDatePaddingLeft() {
        return dp(6);
    }

    public int getDatePaddingTop() {
        return dp(2);
    }

    public int getDatePaddingRight() {
        return dp(6);
    }

    public int getDatePaddingBottom() {
        return dp(2);
    }

    public int getDateBgCornerRadius() {
        return dp(4);
    }

    public int getDateBgColor() {
        return 0xFFC4C4C4;
    }

    public Drawable getSendBubbleDrawable() {
        return bubble(0xFFBCE8F9);
    }

    public Drawable getReceiveBubbleDrawable() {
        return bubble(0xFFFFFFFF);
    }

    public Drawable getSendingProgressDrawable() {
        return null;
    }

    public Drawable getSendingIndeterminateDrawable() {
        return null;
    }

    public boolean getShowSenderDisplayName() {
        return false;
    }

    public boolean getShowReceiverDisplayName() {
        return true;
    }

    public float getDisplayNameTextSize() {
        return 12;
    }

    public int getDisplayNameTextColor() {
        return 0xFF8B8B8B;
    }

    public int getDisplayNamePaddingLeft() {
        return 0;
    }

    public int getDisplayNamePaddingTop() {
        return 0;
    }

    public int getDisplayNamePaddingRight() {
        return 0;
    }

    public int getDisplayNamePaddingBottom() {
        return dp(2);
    }

    public int getDisplayNameEmsNumber() {
        return 10;
    }

    public int getAvatarWidth() {
        return dp(40);
    }

    public int getAvatarHeight() {
        return dp(40);
    }

    public int getAvatarRadius() {
        return dp(4);
    }
}
