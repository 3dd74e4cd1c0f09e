/*
 * Binds each Bill to a row of number, allot name, status name, creator and formatted total, and
 * routes three taps to one OnItemClickListener. The pay button shows only for a prepaid user and a
 * bill in status 1, 2 or 6. refresh replaces the list and appendData extends it, and both redraw.
 */
package com.pelvatix.supplychain.mendianbao.app.order.myorder;

import android.content.Context;
import android.view.View;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.OnItemClickListener;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the store order bills of my orders and the history orders. A tap on the row
 * opens the bill, the pay button (shown for prepaid bills) pays it, and the detail text opens the
 * bill detail.
 */
public class OrderAdapter extends CommonAdapter<Bill> {

    private final int paymentMethod;
    private OnItemClickListener itemClickListener;

    /**
     * paymentMethod is the user's payment method; 1 is prepaid, where unpaid bills can be paid.
     */
    public OrderAdapter(Context context, int layoutId, List<Bill> datas, int paymentMethod) {
        super(context, layoutId, datas);
        this.paymentMethod = paymentMethod;
    }

    @Override
    protected void convert(ViewHolder holder, Bill item, int position) {
        holder.setText(R.id.txt_order_no, item.getBillNo());
        holder.setText(R.id.txt_order_name, item.getAllotName());
        // statusLabel maps the code to its name; an unknown code shows empty text.
        holder.setText(R.id.txt_audit_status, statusLabel(item.getBillStatus()));
        holder.setText(R.id.txt_create_by, item.getBillCreateBy());
        holder.setText(R.id.txt_total_price, UserConfig.getPriceWithSymbol(item.getTotalPrice()));
        // only a prepaid user pays, and only bills not yet sent on (status 1, 2 or 6)
        boolean payable = paymentMethod == 1 && isUnsubmitted(item.getBillStatus());
        holder.setVisible(R.id.txt_pay, payable);
        // The row calls onItemClick, the pay button calls onItemLongClick and the detail text
        // calls onItemAltClick; each tap does nothing while no listener is set.
        holder.setOnClickListener(R.id.parent_group, view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
        });
        holder.setOnClickListener(R.id.txt_pay, view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(item, position);
            }
        });
        holder.setOnClickListener(R.id.txt_detail, view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemAltClick(item, position);
            }
        });
    }

    /**
     * Shared with the pay check. For example, status 3 or 12 gives false, which hides the pay
     * button.
     */
    static boolean isUnsubmitted(int billStatus) {
        return billStatus == 1 || billStatus == 2 || billStatus == 6;
    }

    /**
     * The status names of the order filters: 1 未审核, 6 审核中, 2 已审核, 3 已提交, 4 总部已审核,
     * 5 总部已接单, 12 已驳回, 13 已提交至WMS.
     */
    static String statusLabel(int billStatus) {
        switch (billStatus) {
            case 1:
                return "未审核";
            case 2:
                return "已审核";
            case 3:
                return "已提交";
            case 4:
                return "总部已审核";
            case 5:
                return "总部已接单";
            case 6:
                return "审核中";
            case 12:
                return "已驳回";
            case 13:
                return "已提交至WMS";
            default:
                // Codes outside the list, such as 7, give an empty label.
                return "";
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void appendData(List<Bill> bills) {
        // A null list is replaced by a new one; a null argument adds nothing but still redraws.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (bills != null) {
            mDatas.addAll(bills);
        }
        notifyDataSetChanged();
    }

    public void refresh(List<Bill> bills) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter
        // until the next refresh; null gives an empty list.
        mDatas = bills == null ? new ArrayList<>() : new ArrayList<>(bills);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null-safe, so the ListView sees 0 rows while mDatas is null.
        return mDatas == null ? 0 : mDatas.size();
    }
}
