/*
 * Shows one bill item in a full-screen popup. The constructor inflates the window layout and puts
 * the item alone into an ImgBillGoodsAdapter wired to the caller's listener. It then sets the
 * window's size, animation and touch handling; showing the window is left to the caller.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.util.ArrayList;

/**
 * 图片单品项详情窗口：单独展示一个品项，加减数量与列表中的行相同，选中变化交给 listener。
 */
public class ImgBillDetailWindow extends PopupWindow {

    public ImgBillDetailWindow(Activity activity, BillDetail detail, ImgBillGoodsAdapter.OnActionListener listener) {
        View contentView = View.inflate(activity, R.layout.window_img_bill_detail, null);
        // 点击品项以外的区域关闭窗口
        contentView.setOnClickListener(v -> dismiss());
        RecyclerView listView = contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<BillDetail> details = new ArrayList<>();
        details.add(detail);
        // A one-element list lets the same adapter and row layout draw the item, so its buttons
        // report through the same listener as in the list.
        ImgBillGoodsAdapter adapter = new ImgBillGoodsAdapter(activity, R.layout.item_purchase_img_goods_add, details);
        adapter.setOnActionListener(listener);
        listView.setAdapter(adapter);
        setContentView(contentView);
        // At full-screen size the content view covers everything, so a tap anywhere off the item
        // reaches its dismiss listener.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable, here fully transparent, for setOutsideTouchable
        // to take effect.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
