/*
 * Fills one list row per return order from DeliveryOrder fields, maps the numeric bill status to a
 * label and colour, and forwards row taps to a single listener. The row list is replaced by
 * refresh or extended by addData, and getCount tolerates a null list.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Date;
import java.util.List;

/**
 * @Description : 统配退货单adapter
 */

public class DeliveryListAdapter extends CommonAdapter<DeliveryOrder> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    DeliveryListAdapter(Context context, int layoutId, List<DeliveryOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override protected void convert(ViewHolder viewHolder, DeliveryOrder deliveryOrder, int position) {

        // The text is set on every row even when hidden, so a recycled row never keeps another
        // order's reason.
        viewHolder.setText(R.id.txt_remark, "驳回原因：" + deliveryOrder.getReason());
        // 仅驳回状态且有驳回原因时显示
        viewHolder.setVisible(R.id.ll_remark,
                deliveryOrder.getBillStatus() == 12 && !TextUtils.isEmpty(deliveryOrder.getReason()));

        viewHolder.setText(R.id.txt_voucher_Status, getStatusText(deliveryOrder));
        viewHolder.setText(R.id.txt_allot_Name, deliveryOrder.getAllotName());
        // Status 1 gets the highlight colour; every other status uses the plain description
        // colour.
        viewHolder.setTextColorRes(R.id.txt_voucher_Status,
                (1 == deliveryOrder.getBillStatus()) ? R.color.base_no_reviewed_new : R.color.base_txt_desc_new);
        viewHolder.setText(R.id.txt_create_by, deliveryOrder.getBillCreateBy());
        viewHolder.setText(R.id.txt_voucher_No, deliveryOrder.getBillNo());
        // The creation time arrives as a 14-digit yyyyMMddHHmmss string and is shown as yyyy.MM.dd
        // HH:mm, so the seconds are dropped.
        Date createTime = CalendarUtils.parse(deliveryOrder.getBillCreateTime(), "yyyyMMddHHmmss");
        viewHolder.setText(R.id.txt_create_time, CalendarUtils.format(createTime, "yyyy.MM.dd HH:mm"));
        viewHolder.setText(R.id.txt_supplier_name, deliveryOrder.getDemandName());
        viewHolder.setText(R.id.txt_total_price, UserConfig.getPriceWithSymbol(deliveryOrder.getTotalPrice().doubleValue()));
        viewHolder.setOnClickListener(R.id.parent_group, v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(deliveryOrder, position);
            }

        });

    }

    /**
     * With no list yet the given list itself becomes the backing list, so later appends change the
     * caller's list; otherwise the page is appended in place.
     */
    public void addData(List<DeliveryOrder> datas) {
        if (this.mDatas == null) {
            this.mDatas = datas;
        } else {
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Status 2 splits on isChecked: "1" gives the mall-reviewed label and any other value the
     * plain reviewed label. Codes not listed, including -1, give an empty string.
     */
    public String getStatusText(DeliveryOrder deliveryOrder) {
        switch (deliveryOrder.getBillStatus()) {
            case 1:
                return "未处理";
            case 2:
                return "1".equals(deliveryOrder.getIsChecked()) ? "商城已审核" : "已审核";
            case 4:
                return "审核通过";
            case 12:
                return "已驳回";
            case 14:
                return "已推送商城";
            case 17:
                return "商城驳回";
            default:
                return "";
        }

    }

    @Override public int getCount() {
        return this.mDatas == null ? 0 : this.mDatas.size();
    }

    @Override public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {
        super.onViewHolderCreated(viewHolder, itemView);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the backing list by reference without copying it; a null list shows as empty
     * through getCount.
     */
    public void refresh(List<DeliveryOrder> deliveryOrders) {
        this.mDatas = deliveryOrders;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(DeliveryOrder deliveryOrder, int position);
    }
}
