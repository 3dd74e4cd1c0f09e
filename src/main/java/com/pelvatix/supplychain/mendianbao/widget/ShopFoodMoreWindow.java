/*
 * Shows a small fixed-width popup with one action. That action opens the add-dish screen if the
 * user holds the required right, or otherwise shows a tips dialog saying the right is missing.
 * Either way, the popup dismisses itself after handling the tap.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopfood.add.ShopFoodAddActivity;
import com.pelvatix.supplychain.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopFoodMoreWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private Activity activity;
    private View rootView;

    public ShopFoodMoreWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = View.inflate(activity, R.layout.window_shop_food_more, null);
        setContentView(rootView);

        // Width is 160 dp, converted to pixels for the current screen through the autosize helper.
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 160));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView();
    }

    private void addFood() {
        // Both right codes are passed as one comma-separated string; RightUtils.checkRight decides
        // how they are matched.
        if(RightUtils.checkRight("mendianbao.caipu.add,mendianbao.dandiancaipu.add")) {
            activity.startActivity(new Intent(activity, ShopFoodAddActivity.class));
        }else{
            // The tips dialog's single button only closes that dialog and leaves the user on the
            // current screen.
            DialogUtils.showDialog(activity, "无权限","您没有新增菜品的权限",  "确定" ,new TipsDialog.OnClickListener() {
                @Override
                public void onItem(TipsDialog dialog, int position) {
                    dialog.dismiss();
                }
            });
        }
        // Runs after either branch, so the menu closes whether or not access was granted.
        dismiss();
    }

    private void initView() {
        rootView.findViewById(R.id.btn_add_food).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_food) {
            addFood();
        }
    }
}
