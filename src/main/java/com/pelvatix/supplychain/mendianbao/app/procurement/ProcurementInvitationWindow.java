/*
 * A full-width popup whose whole setup happens in the constructor. It inflates the invitation
 * layout, takes focus, closes when touched outside, and wires two buttons. The procurement button
 * dismisses the popup first and then starts ProcurementActivity from the host activity.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 采购邀请: the invitation shown from the module list; "去采购" opens the procurement screen and
 * "关闭" closes the window.
 */
public class ProcurementInvitationWindow extends BaseShadowPopupWindow {

    public ProcurementInvitationWindow(Activity activity) {
        super(activity);
        View contentView = View.inflate(activity, R.layout.window_procurement_invitation, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Without a background drawable, setOutsideTouchable has no effect on older platforms. A
        // fully transparent one leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        contentView.findViewById(R.id.btn_procurement).setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, ProcurementActivity.class));
        });
        contentView.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
