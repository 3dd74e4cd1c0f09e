/*
 * Shows a centered custom toast for a payment result and plays a list-item removal animation.
 * showPayToast keeps the last toast and its message in static fields. It skips showing a new toast
 * while an earlier one with the same message, compared ignoring case, is still visible. Any other
 * message, or one whose toast is no longer visible, inflates a fresh layout in which the status
 * picks the icon, title and reason line.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.pay.PayResultActivity;

public class AppViewUtils {
    /**
     * Last toast shown; it is read only to test whether its view is still visible.
     */
    private static Toast toast;

    /**
     * Starts as "" and is reset to "" when a null message is stored, so equalsIgnoreCase is never
     * called on null.
     */
    private static String lastMessage = "";

    public static void showPayToast(Context context, String message, PayResultActivity.PayStatus status) {
        // A null message never equals lastMessage, so it always produces a new toast.
        if (toast == null || !lastMessage.equalsIgnoreCase(message) || toast.getView().getWindowVisibility() != View.VISIBLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_toast_layout, null);
            TextView tvToastResult = view.findViewById(R.id.tv_toast_result);
            TextView tvToastReason = view.findViewById(R.id.tv_toast_reason);
            ImageView ivResult = view.findViewById(R.id.iv_result);
            // Switching on a null status throws NullPointerException before any toast is built.
            switch (status) {
                case SUCCESS:
                    ivResult.setImageResource(R.drawable.toast_success);
                    tvToastResult.setText("支付成功");
                    tvToastReason.setVisibility(View.GONE);
                    break;
                case FAIL:
                    ivResult.setImageResource(R.drawable.toast_fail);
                    tvToastResult.setText("支付失败");
                    if (tvToastReason.getVisibility() == View.GONE) tvToastReason.setVisibility(View.VISIBLE);
                    tvToastReason.setText(message);
                    break;
                case PAYING:
                    // PAYING reuses the fail icon, puts the caller's message in the title and puts
                    // fixed delay text in the reason line.
                    ivResult.setImageResource(R.drawable.toast_fail);
                    tvToastResult.setText(message);
                    if (tvToastReason.getVisibility() == View.GONE) tvToastReason.setVisibility(View.VISIBLE);
                    tvToastReason.setText("支付有延迟\n请稍后检查账户余额");
                    break;
            }
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            lastMessage = message;
            if (lastMessage == null) lastMessage = "";
        }
    }

    /**
     * Loads base_listview_item_remove and starts it on the view; any work that should follow the
     * animation belongs in the listener.
     */
    public static void playRemoveAnimation(View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.base_listview_item_remove);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
