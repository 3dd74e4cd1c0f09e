/*
 * Shows a full-screen, focusable popup that steps through guide images and closes after the last
 * one. Each tap on the single ImageView advances a shared index into a fixed drawable array. Both
 * animation hooks have empty bodies.
 */
package com.pelvatix.supplychain.mendianbao.widget.fastorder;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;

public class FastOrderGuidWindow extends BaseShadowPopupWindow {

    /**
     * Position of the image currently shown. It starts at 0 and only grows, so each tap moves on
     * to the next array entry.
     */
    private int index = 0;

    private ImageView mImgFastOrderGuid;

    private static final int[] FAST_GUID_IMG_ID = new int[]{
            R.drawable.ic_fast_order_guid_2
            , R.drawable.ic_fast_order_guid_1
            , R.drawable.ic_fast_order_guid_3
    };

    public FastOrderGuidWindow(Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.window_fast_order_guid, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        initView(view);
    }

    private void initView(View view) {
        mImgFastOrderGuid = view.findViewById(R.id.img_fast_order_guid);
        mImgFastOrderGuid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                // With three entries, taps one and two show entries 1 and 2. The third tap makes
                // index 3, equal to the length, so the window dismisses instead of reading past
                // the end.
                if (index == FAST_GUID_IMG_ID.length) {
                    dismiss();
                } else {
                    mImgFastOrderGuid.setImageResource(FAST_GUID_IMG_ID[index]);
                }
            }
        });
    }

    @Override
    protected void showAnim() {

    }

    @Override
    protected void dismissAnim() {

    }

}
