/*
 * Shows the inventory lines in a full-screen dialog, using the detail screen's ListAdapter, and
 * keeps a total-count label in step with adapter callbacks. Touches the dialog does not consume
 * are rebuilt in screen coordinates and handed to the owning activity, so the screen behind still
 * reacts. Tapping the top area dismisses the dialog. The title and bottom bars can be shown or
 * hidden once the dialog has been created.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.RisInvTaskBillDetailActivity;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 盘点商品列表弹窗，显示已盘数量
 */
public class InvGoodsDialog extends AlertDialog {


    private final Activity activity;
    private RelativeLayout titleLayout;
    private View bottomView;
    private RisInvTaskBillDetailActivity.ListAdapter adapter;
    private TextView countText;
    /**
     * The list both shown and counted. The same list object is handed to the adapter, and the
     * count label is computed from this field.
     */
    private ArrayList<InventoryDetail> details;

    public InvGoodsDialog(@NonNull @NotNull Activity context, ArrayList<InventoryDetail> details) {
        super(context, R.style.BaseLoading);
        this.details = details;
        activity = context;
    }

    @Override
    public boolean onTouchEvent(@NonNull @NotNull MotionEvent event) {
        // The dialog's own handling comes first; an event is forwarded to the activity only if
        // that handling did not consume it.
        boolean b = super.onTouchEvent(event);
        return b || forwardTouchEvent(event);
    }

    private boolean forwardTouchEvent(MotionEvent event) {
        //拦截触达事件，自己转换范围
        MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                event.getRawX(), event.getRawY(), event.getPressure(), event.getSize(), event.getMetaState(),
                event.getXPrecision(), event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags());
        //然后从事件发起对象将触达事件转发给最终响应对象
        try {
            // The copy is built from raw X/Y, so the activity gets screen coordinates rather than
            // coordinates relative to the dialog window. Any exception during dispatch is
            // swallowed, and the event is reported as consumed.
            return activity.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Both bar views are looked up in onCreate, so showBars and hideBars may be called only after
     * the dialog has been created.
     */
    public void showBars() {
        titleLayout.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
    }

    public void hideBars() {
        titleLayout.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_inv_goods, null);
        setContentView(rootView);

        // 设置dialog的大小
        Window window = getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Assigning the flags replaces any flags already set. FLAG_NOT_TOUCH_MODAL lets
            // touches outside the dialog window go to the window behind it.
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        countText = rootView.findViewById(R.id.txt_alreadyNum);
        bottomView = rootView.findViewById(R.id.view_bottom);
        titleLayout = rootView.findViewById(R.id.relative_title);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        SimpleDecoration decoration = new SimpleDecoration(Color.parseColor("#979797"), ViewUtils.dp2px(getContext(), 0.5f));
        int margin = ViewUtils.dp2px(getContext(), 10f);
        decoration.setLineMargin(margin, 0, margin, 0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new MaxLineLinearLayoutManager(activity, UserConfig.isUnitsInventory() ? 3 : 5));
        adapter = new RisInvTaskBillDetailActivity.ListAdapter(true);
        // Each time the adapter calls this listener, the whole total is recomputed from details
        // instead of being adjusted for the one row.
        adapter.setListener(position -> {
            countText.setText(RisInvTaskBillDetailScanActivity.getTotalNumText(details));
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(details);
        rootView.findViewById(R.id.view_top).setOnClickListener(v -> {
            dismiss();
        });

        // Sets the total for the initial data; after this, the listener above updates it only when
        // the adapter calls it.
        countText.setText(RisInvTaskBillDetailScanActivity.getTotalNumText(details));
    }
}
