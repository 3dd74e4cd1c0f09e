/*
 * Binds bill-board detail rows into a list through CommonAdapter, showing goods, description,
 * remark, supplier, ordering organisation, status and quantity for each row. Row selection is kept
 * in each detail's own checked flag, so the checkbox, the bulk helpers and getCheckedItems all
 * read and write the same state. A checkbox tap writes the new state back to the model and then
 * notifies OnItemCheck. A tap on the row group passes the detail to OnItemClick. addAll appends to
 * the current list, while refresh swaps in a new list reference.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BillBoardAdapter extends CommonAdapter<BillBoardDetail> {

    public interface OnItemCheck {
        void onItemCheck();
    }

    public interface OnItemClick {
        void onItemClick(BillBoardDetail detail);
    }

    private OnItemCheck checkListener;
    private OnItemClick clickListener;

    // Processing state label followed by the bill's audit state label
    private String getStatusText(BillBoardDetail detail) {
        // Codes that match no case add nothing, so an unknown pair yields an empty string. The
        // string getIsChecked is a processing code, separate from the boolean isChecked used for
        // row selection.
        String status = "";
        switch (detail.getIsChecked()) {
            case "0":
                status += "未处理";
                break;
            case "1":
                status += "已处理";
                break;
        }

        switch (detail.getBillStatus()) {
            case "4":
                status += "未审核";
                break;
            case "5":
                status += "已审核";
                break;
            case "17":
                status += "商城取消";
                break;
        }
        return status;
    }


    /**
     * Keeps list order and returns an empty list, never null, when mDatas is null or nothing is
     * selected.
     */
    public List<BillBoardDetail> getCheckedItems() {

        List<BillBoardDetail> checkedItems = new ArrayList<>();

        if (mDatas != null) {
            for (BillBoardDetail detail : mDatas) {
                if (detail.isChecked()) {
                    checkedItems.add(detail);
                }
            }


        }

        return checkedItems;
    }

    public void setOnItemCheck(OnItemCheck checkListener) {
        this.checkListener = checkListener;
    }

    public void setOnItemClick(OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    public BillBoardAdapter(Context context, int layoutId, List<BillBoardDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BillBoardDetail detail, int position) {
        holder.setText(R.id.txt_goodName, detail.getGoodsName());
        if ((!TextUtils.isEmpty(detail.getGoodsDesc()))) {
            holder.setText(R.id.txt_goodDesc, "(" + detail.getGoodsDesc() + ")");
            holder.setVisible(R.id.txt_goodDesc, true);
        } else {
            holder.setVisible(R.id.txt_goodDesc, false);
        }
        if ((!TextUtils.isEmpty(detail.getDetailRemark()))) {
            holder.setText(R.id.txt_detailRemark, "备注：" + detail.getDetailRemark());
            holder.setVisible(R.id.txt_detailRemark, true);
        } else {
            holder.setVisible(R.id.txt_detailRemark, false);
        }
        // Uses the house name when the supplier name is null or empty.
        holder.setText(R.id.txt_supplier_name, "供应商：" + ((TextUtils.isEmpty(detail.getSupplierName()) ? detail.getHouseName() : detail.getSupplierName())));
        holder.setText(R.id.txt_bill_org, "订货组织：" + detail.getAllotName());

        holder.setText(R.id.txt_status, getStatusText(detail));

        // The quantity text is parsed with Double.valueOf, so it must be numeric, and the order
        // unit is appended directly after the formatted number.
        holder.setText(R.id.txt_good_num, CommonUitls.formatTrimmedNumber(Double.valueOf(detail.getGoodsNum()), 2) + detail.getOrderUnit());

        final CheckBox checkBox = holder.getView(R.id.cb_order_select);
        // Row views are recycled, so the box is reset from the model on every bind; without this,
        // a reused view would show the previous row's selection.
        checkBox.setChecked(detail.isChecked());
        // A click listener, unlike a checked-change listener, does not fire on the setChecked call
        // above, so binding never writes back to the model.
        checkBox.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The CheckBox has already toggled itself when onClick
                                            // runs, so isChecked reads the new state.
                                            detail.setChecked(checkBox.isChecked());
                                            if (checkListener != null) {
                                                checkListener.onItemCheck();
                                            }

                                        }
                                    }
        );

        holder.setOnClickListener(R.id.parent_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(detail);
                }
            }
        });
    }

    /**
     * Appends to the existing list object, so mDatas must be non-null and mutable.
     */
    public void addAll(List<BillBoardDetail> datas) {
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Does nothing, and skips the redraw, when the list is null or empty.
     */
    void setAllChecked(boolean allChecked) {
        if (!CommonUitls.isCollectionEmpty(mDatas)) {
            for (BillBoardDetail detail : mDatas) {
                detail.setChecked(allChecked);
            }

            notifyDataSetChanged();
        }
    }

    public List<BillBoardDetail> getDatas() {
        return mDatas;
    }

    /**
     * A null or empty list reports false, so a select-all control stays unchecked when there are
     * no rows.
     */
    boolean isAllChecked() {
        if (!CommonUitls.isCollectionEmpty(mDatas)) {
            for (BillBoardDetail detail : mDatas) {
                if (!detail.isChecked()) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Stores the caller's list by reference; selection flags carry over only for detail objects
     * present in the new list.
     */
    public void refresh(List<BillBoardDetail> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
