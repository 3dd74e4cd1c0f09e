/*
 * Shows transport delivery orders as list rows and forwards each row's action buttons to a
 * listener set by the hosting screen. convert fills one row from a DeliveryOrderListRes and uses
 * the list-wide status string to choose which block of action buttons is visible. formatDriverInfo
 * builds the driver summary text shown in each row. addData and setData change the backing list
 * and redraw, while the click listener is attached separately after construction.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TransTaskListAdapter extends CommonAdapter<DeliveryOrderListRes> {

    /**
     * Set through setOnAdapterClickListener, usually after the adapter is already showing rows, so
     * every button handler checks it for null and ignores taps until it exists.
     */
    private OnAdapterClickListener clickListener;
    private Activity activity;

    TransTaskListAdapter(Activity context, int layoutId, List datas, String status) {
        super(context, layoutId, datas);
        this.status = status;
        this.activity = context;
    }

    /**
     * Each callback receives the item that was bound to the row when its button was tapped.
     */
    public interface OnAdapterClickListener {
        void onSend(DeliveryOrderListRes item);

        void onChangeDriver(DeliveryOrderListRes item);

        void onDelete(DeliveryOrderListRes item);

        void onComplete(DeliveryOrderListRes item);

        void onCancel(DeliveryOrderListRes item);
    }

    /**
     * Joins only the non-empty parts: name N, phone P and plate L give "N（P）/L"; with no name this
     * becomes "（P）/L", and with every part empty the result is "".
     */
    public static String formatDriverInfo(DeliveryOrderListRes item) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getDriverName())) {
            sb.append(item.getDriverName());
        }
        if (!TextUtils.isEmpty(item.getMobilePhone())) {
            sb.append("（");
            sb.append(item.getMobilePhone());
            sb.append("）");
        }
        if (!TextUtils.isEmpty(item.getPlateNumber())) {
            sb.append("/");
            sb.append(item.getPlateNumber());
        }
        return sb.toString();
    }

    @Override
    protected void convert(final ViewHolder holder, final DeliveryOrderListRes item, int position) {
        holder.setText(R.id.txt_deliveryNo, item.getDeliveryNo());
        holder.setText(R.id.txt_create_time, item.getCreateTimeStr());
        holder.setText(R.id.txt_lineName, item.getLineName());
        holder.setText(R.id.txt_driver, formatDriverInfo(item));
        // The confirmation dialog shows the driver's phone number and uses the same number when
        // dialing.
        holder.setOnClickListener(R.id.img_call, v -> {
            TipsDialog.newBuilder(activity)
                    .setTitle("联系司机")
                    .setMessage(item.getMobilePhone())
                    .setButton((dialog, which) -> {
                        dialog.dismiss();
                        // The dialog closes on either button; only which == 1, the second button,
                        // places the call.
                        if (which == 1) {
                            CommonUitls.dialPhone(activity, item.getMobilePhone());
                        }
                    }, "取消", "拨打")
                    .create()
                    .show();
        });
        // One status is shared by all rows: "11" shows the rl_todo block, "21" shows the rl_doing
        // block, and any other value, including null, hides both blocks and the divider line.
        if (TextUtils.equals(status, "11")) {
            holder.setVisible(R.id.rl_todo, true);
            holder.setVisible(R.id.rl_doing, false);
            holder.setVisible(R.id.view_line, true);
        } else if (TextUtils.equals(status, "21")) {
            holder.setVisible(R.id.rl_todo, false);
            holder.setVisible(R.id.rl_doing, true);
            holder.setVisible(R.id.view_line, true);
        } else {
            holder.setVisible(R.id.rl_todo, false);
            holder.setVisible(R.id.rl_doing, false);
            holder.setVisible(R.id.view_line, false);
        }
        holder.setOnClickListener(R.id.txt_send, v -> {
            if (clickListener == null) {
                return;
            }
            clickListener.onSend(item);
        });
        holder.setOnClickListener(R.id.txt_changeDriver, v -> {
            if (clickListener == null) {
                return;
            }
            clickListener.onChangeDriver(item);
        });
        holder.setOnClickListener(R.id.txt_delete, v -> {
            if (clickListener == null) {
                return;
            }
            clickListener.onDelete(item);
        });
        holder.setOnClickListener(R.id.txt_cancel, v -> {
            if (clickListener == null) {
                return;
            }
            clickListener.onCancel(item);
        });
        holder.setOnClickListener(R.id.txt_complete, v -> {
            if (clickListener == null) {
                return;
            }
            clickListener.onComplete(item);
        });
    }

    /**
     * Fixed at construction, so changing the status filter requires a new adapter.
     */
    private final String status;

    public void addData(List<DeliveryOrderListRes> newDatas) {
        // Appends to the list inherited from CommonAdapter and redraws; rows already shown stay in
        // place.
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void setData(List<DeliveryOrderListRes> newDatas) {
        // Clears and then refills, so the new list fully replaces the old rows.
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void setOnAdapterClickListener(OnAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
