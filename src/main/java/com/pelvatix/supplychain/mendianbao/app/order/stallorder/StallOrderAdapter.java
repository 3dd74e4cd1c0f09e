/*
 * Binds each Bill to a row of the stall order list and forwards row clicks and checkbox clicks to
 * listeners set by the screen. convert chooses labels, buttons and the checkbox from three things:
 * the bill's status (4, 6 or below 4), its main bill ID, and whether the workflow applies in
 * UserConfig. The adapter holds its list by reference: refresh swaps it, append adds to it, and
 * getCheckedBills reads each bill's checked flag. The adapter never sets that flag itself, so the
 * OnItemCheck listener has to update it.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.OnItemClickListener;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StallOrderAdapter extends CommonAdapter<Bill> {

    private OnItemClickListener itemClickListener;
    private OnItemCheck itemCheckListener;

    /**
     * Returns the live backing list, not a copy, so changes to it show after the next
     * notifyDataSetChanged.
     */
    public List<Bill> getData() {
        return this.mDatas;
    }

    public StallOrderAdapter(Context context, int layoutId, List<Bill> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
    }

    @Override
    protected void convert(ViewHolder holder, Bill item, int position) {

        // The row title is the bill number followed by the bracketed category name, or by nothing
        // for other categories.
        String category = getCategoryTitle(item.getBillCategory());
        holder.setText(R.id.txt_order_no, item.getBillNo() + category);
        holder.setText(R.id.txt_order_name, item.getAllotName());
        // Only a bill whose main bill ID is "0" shows an audit state: 4 reads as audited, 6 as
        // under audit, and anything else as not audited. Other bills read as generated.
        if (TextUtils.equals(item.getMainBillID(), "0")) {
            holder.setVisible(R.id.txt_audit_status, true);
            holder.setText(R.id.txt_audit_status, 4 == item.getBillStatus() ? "已审核" : 6 == item.getBillStatus() ? "审核中" : "未审核");
            holder.setTextColor(R.id.txt_audit_status, 4 != item.getBillStatus() ? R.color.base_no_reviewed_new : R.color.base_txt_desc_new);
        } else {
            holder.setText(R.id.txt_audit_status, "已生成");
        }
        holder.setText(R.id.txt_create_time, formatCreateTime(item));
        holder.setText(R.id.txt_create_by, item.getBillCreateBy());
        holder.setText(R.id.txt_total_price, formatPrice(item.getTotalPrice()));
        // Tapping the row calls onItemAltClick, the audit and commit buttons both call
        // onItemClick, and stop-audit calls onItemLongClick.
        holder.setOnClickListener(R.id.parent_group, view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemAltClick(item, position);
            }
        });
        holder.setOnClickListener(R.id.btn_item_exam, view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
        });
        holder.setOnClickListener(R.id.btn_item_commit, view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
        });
        holder.setOnClickListener(R.id.btn_item_stop_audit, view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(item, position);
            }
        });
        // 提交审批或审核
        holder.setText(R.id.btn_item_exam, isWorkFlowNeeded(item)
                ? "提交审批" : "审核");
        // 未审核，或无需审批流且审核中时显示
        holder.setVisible(R.id.btn_item_exam, item.getBillStatus() < 4 || !isWorkFlowNeeded(item) && item.getBillStatus() == 6);
        // Visibility is decided by status, but the button is enabled only when the audit flag is
        // empty or "0", or when UserConfig.isShopAuditReserveOrder() is true.
        holder.getView(R.id.btn_item_exam).setEnabled(TextUtils.isEmpty(item.getAuditFlag()) || "0".equals(item.getAuditFlag()) || UserConfig.isShopAuditReserveOrder());
        // 终止审核
        holder.setVisible(R.id.btn_item_stop_audit, isWorkFlowNeeded(item) && item.getBillStatus() == 6);
        // 选中框
        CheckBox checkBox = holder.getView(R.id.cb_order_select);
        // The checked state is reapplied from the bill on every bind because rows are reused. Only
        // status 4 bills get an enabled box with a click listener; all others stay disabled.
        checkBox.setChecked(item.isChecked());
        if (item.getBillStatus() == 4) {
            bindCheckBox(item, checkBox);
        } else {
            checkBox.setEnabled(false);
        }
        // The box is shown only for status 4 bills whose main bill ID is "0".
        holder.setVisible(R.id.cb_order_select, item.getBillStatus() == 4 && TextUtils.equals(item.getMainBillID(), "0"));
        // The divider depends on the visibilities set above, so this step has to stay after them.
        if (holder.getView(R.id.btn_item_exam).getVisibility() == View.VISIBLE || holder.getView(R.id.cb_order_select).getVisibility() == View.VISIBLE) {
            holder.setVisible(R.id.line_view, true);
        } else {
            holder.setVisible(R.id.line_view, false);
        }
    }

    /**
     * When UserConfig hides prices the total shows as "*"; otherwise it shows the money symbol
     * plus two decimals.
     */
    private String formatPrice(double price) {
        if (UserConfig.isShowPrice())
            return UserConfig.getMoneySymbol() + CommonUitls.formatScaledPlain(price, 2);
        else
            return "*";
    }

    private String formatCreateTime(Bill bill) {
        // Converts yyyyMMdd to yyyy.MM.dd, and an empty date shows a dashed placeholder.
        if (TextUtils.isEmpty(bill.getBillDate())) return "----.--.--";
        return CalendarUtils.format(CalendarUtils.parse(bill.getBillDate(), "yyyyMMdd"), "yyyy.MM.dd");
    }

    /**
     * 日叫货单  220
     * 周叫货单  221
     * 特殊叫货单  229
     *
     * @return 日/周/特殊叫货单标题，其他类别为空串
     */
    private String getCategoryTitle(String category) {
        // A switch on a String throws NullPointerException for a null category, so the bill's
        // category must not be null.
        switch (category) {
            case "220":
                return "【日叫货单】";
            case "221":
                return "【周叫货单】";
            case "229":
                return "【特殊叫货单】";
            default:
                return "";
        }
    }

    private void bindCheckBox(Bill bill, CheckBox checkBox) {
        checkBox.setEnabled(true);
        // Reports the box's state after the click. Updating the bill's own checked flag is left to
        // the listener.
        checkBox.setOnClickListener(v -> {
            if (itemCheckListener != null) {
                itemCheckListener.onItemChecked(bill, checkBox.isChecked());
            }
        });
    }

    private boolean isWorkFlowNeeded(Bill item) {

        // The workflow applies only when it is on in UserConfig and the bill's flag is the string
        // "1".
        return UserConfig.isWorkFlow()
                && "1".equals(item.getIsNeedWorkFlow());
    }

    /**
     * Collects the bills whose checked flag is set, in list order; the result is empty when there
     * is no data.
     */
    public List<Bill> getCheckedBills() {
        List<Bill> result = new ArrayList<>();
        if (mDatas != null) {
            for (Bill bill : mDatas) {
                if (bill.isChecked())
                    result.add(bill);
            }
        }
        return result;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void append(List<Bill> records) {
        // With no list yet, the given list itself becomes the backing list, so later appends add
        // into the caller's list.
        if (mDatas == null) {
            mDatas = records;
        } else {
            mDatas.addAll(records);
        }
        notifyDataSetChanged();
    }

    public void refresh(List<Bill> records) {
        // Replaces the backing list by reference. Null is accepted, since getCount treats it as
        // empty.
        mDatas = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemCheck(OnItemCheck onItemCheckListener) {
        this.itemCheckListener = onItemCheckListener;
    }

    /**
     * Called from a status 4 row's checkbox with the bill and its state after the click.
     */
    public interface OnItemCheck {
        void onItemChecked(Bill bill, boolean isChecked);
    }
}
