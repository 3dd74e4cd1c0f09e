/*
 * ListView adapter for distribution bills awaiting verification, with a checkbox on each row and a
 * click target for the whole row. The checked state lives on each DistributionBillListRes rather
 * than in the adapter. Because of that, checkAll, isAllChecked and getCheckedItems all work by
 * reading or writing those items. Row checkbox clicks update the item and notify an optional
 * OnItemCheck listener, so the screen can recompute its select-all state. Row clicks pass the bill
 * to an optional OnItemClick listener.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderVerifyAdapter extends CommonAdapter<DistributionBillListRes> {

    private OnItemCheck onItemCheckListener;
    private OnItemClick onItemClickListener;

    public OrderVerifyAdapter(Context context, List<DistributionBillListRes> datas) {
        super(context, R.layout.item_order_verify_list, datas);
    }

    private String formatPrice(double price) {
        return UserConfig.getMoneySymbol() + CommonUitls.formatTrimmedNumber(price, 2);
    }

    /**
     * Reformats a yyyyMMdd bill date into yyyy.MM.dd using CalendarUtils, and shows a dashed
     * placeholder when the date is empty.
     */
    private String formatBillDate(DistributionBillListRes item){
        if (TextUtils.isEmpty(item.getBillDate())){
            return "----.--.--";
        }

        String string = CalendarUtils.formatDate(
                CalendarUtils.parseDate(item.getBillDate(), "yyyyMMdd"),
                "yyyy.MM.dd");
        return string;
    }

    /**
     * Builds a new list on each call and returns it empty when there is no data.
     */
    public List<DistributionBillListRes> getCheckedItems() {
        List<DistributionBillListRes> checkedItems = new ArrayList<>();
        if (mDatas != null) {
            for (DistributionBillListRes item : mDatas) {
                if (item.isChecked()) {
                    checkedItems.add(item);
                }
            }
        }
        return checkedItems;
    }

    public void setOnItemCheckListener(OnItemCheck onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, DistributionBillListRes bill, int position) {
        holder.setText(R.id.txt_allotName, bill.getAllotName());
        holder.setText(R.id.txt_billNo, bill.getBillNo());
        holder.setText(R.id.txt_status, bill.getBillCategoryName());
        // Both the date and the creator lines get the same fixed suffix.
        holder.setText(R.id.txt_create_time, formatBillDate(bill) + "创建");
        holder.setText(R.id.txt_create, bill.getBillCreateBy() + "创建");
        holder.setText(R.id.txt_total_price, formatPrice(bill.getTotalPrice()));
        CheckBox checkBox = holder.getView(R.id.cb_order_select);
        // The state is set before the listener is attached, and it is an OnClickListener, so this
        // programmatic change does not notify onItemCheckListener.
        checkBox.setChecked(bill.isChecked());
        // The listener is replaced on every bind so that a recycled row updates the bill it now
        // shows. It reads isChecked after the click has already toggled the box.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bill.setChecked(checkBox.isChecked());
                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemCheck();
                }
            }
        });
        holder.setOnClickListener(R.id.parent_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bill);
                }
            }
        });
    }

    /**
     * Adds to the current list in place. refresh, by contrast, swaps in the caller's list.
     */
    public void appendData(List<DistributionBillListRes> bills) {
        mDatas.addAll(bills);
        notifyDataSetChanged();
    }

    void checkAll(boolean isCheck) {
        if (!CommonUitls.isCollectionEmpty(mDatas)) {
            for (DistributionBillListRes bill : mDatas) {
                bill.setChecked(isCheck);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * An empty or missing list reports false, so select-all is not shown as checked when there are
     * no bills.
     */
    boolean isAllChecked() {
        if (!CommonUitls.isCollectionEmpty(mDatas)) {
            for (DistributionBillListRes bill : mDatas) {
                if (!bill.isChecked()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it become the
     * adapter's data.
     */
    public void refresh(List<DistributionBillListRes> newData) {
        this.mDatas = newData;
        notifyDataSetChanged();
    }

    public interface OnItemCheck {
        void onItemCheck();
    }

    public interface OnItemClick {
        void onItemClick(DistributionBillListRes bill);
    }
}
