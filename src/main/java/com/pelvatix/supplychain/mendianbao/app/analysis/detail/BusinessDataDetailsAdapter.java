/*
 * Shows one row per BusinessSumResp in a list of business figures, filling a date label, one
 * chosen figure and a change-rate label. The date style follows dateType and the figure follows
 * amountType. Both are set in the constructor and replaced together in updateData, which also
 * swaps the list and triggers a redraw. The rate for each row is worked out from the whole list,
 * not from the row alone.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.analysis.BusinessDataUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Date;
import java.util.List;

class BusinessDataDetailsAdapter extends CommonAdapter<BusinessSumResp> {

    /**
     * Figure selector read in convert: 111 to 118 each pick one field of BusinessSumResp, and any
     * other value leaves the figure blank.
     */
    private int amountType = -1;
    /**
     * Must not be null once rows are drawn, because the string switch in convert throws
     * NullPointerException on null. Unmatched values show the raw date string.
     */
    private String dateType;

    BusinessDataDetailsAdapter(Context context, int layoutId, List<BusinessSumResp> datas, int currentAmountType, String currentDateType) {
        super(context, layoutId, datas);
        dateType = currentDateType;
        amountType = currentAmountType;
    }

    @Override
    protected void convert(ViewHolder holder, BusinessSumResp resp, int position) {
        String dateStr;
        switch (dateType) {
            case "按周": {
                // Both ends come from getOffsetDate with offsets 1 and 7 on the parsed date, each
                // formatted as "M.d". For example, "3.2" and "3.8" give "3.2-3.8".
                Date date = CalendarUtils.parseDate(resp.getDate(), "yyyyMMdd");
                String start = CalendarUtils.formatDate(CalendarUtils.getOffsetDate(date, 0, 1), "M.d");
                String end = CalendarUtils.formatDate(CalendarUtils.getOffsetDate(date, 0, 7), "M.d");
                // If either end fails to format, the unparsed date from the response is shown
                // instead.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    dateStr = resp.getDate();
                } else {
                    dateStr = start + "-" + end;
                }
            }
            break;
            case "按日": {
                Date date = CalendarUtils.parseDate(resp.getDate(), "yyyyMMdd");
                dateStr = CalendarUtils.formatDate(date, "yyyy.MM.dd");
            }
            break;
            case "按月": {
                Date date = CalendarUtils.parseDate(resp.getDate(), "yyyyMM");
                dateStr = CalendarUtils.formatDate(date, "yyyy.M");
            }
            break;
            default:
                dateStr = resp.getDate();
                break;
        }
        holder.setText(R.id.txt_date, dateStr);
        switch (amountType) {
            case 111: {
                String customerNum = CommonUitls.formatStringScaled(resp.getCustomerAmt(), 0);
                holder.setText(R.id.txt_num, customerNum);
                break;
            }
            case 112:
                String personAvgAmt = CommonUitls.formatStringScaled(resp.getPersonAvg(), 0);
                holder.setText(R.id.txt_num, personAvgAmt);
                break;
            case 113:
                String orderNum = CommonUitls.formatStringScaled(resp.getOrderAmt(), 0);
                holder.setText(R.id.txt_num, orderNum);
                break;
            case 114:
                String orderAvgAmt = CommonUitls.formatStringScaled(resp.getOrderAvg(), 0);
                holder.setText(R.id.txt_num, orderAvgAmt);
                break;
            case 115:
                String flowNum = CommonUitls.formatStringScaled(resp.getFlowAmt(), 0);
                holder.setText(R.id.txt_num, flowNum);
                break;
            case 116:
                String discountAmt = CommonUitls.formatStringScaled(resp.getDiscountAmt(), 0);
                holder.setText(R.id.txt_num, discountAmt);
                break;
            case 117:
                String incomeAmt = CommonUitls.formatStringScaled(resp.getIncomeAmt(), 0);
                holder.setText(R.id.txt_num, incomeAmt);
                break;
            case 118: {
                // The gross margin is parsed as a percentage and shown with two decimals, unlike
                // the other figures, which are scaled to zero decimals.
                String grossMargin = CommonUitls.formatTrimmedNumber(Double.valueOf(CommonUitls.parsePercent(resp.getGrossMargin())), 2);
                holder.setText(R.id.txt_num, grossMargin);
                break;
            }
            default:
                holder.setText(R.id.txt_num, "");
                break;

        }

        TextView txtRate = holder.getView(R.id.txt_rate);
        // formatChangeRate gets the selector, the position and the full list, so a row's rate can
        // depend on other rows. Changing the order or the selector changes every rate.
        CharSequence rate = BusinessDataUtils.buildCompareSpan(BusinessDataUtils.formatChangeRate(amountType, position, mDatas), "");
        txtRate.setText(rate);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View convertView) {
        super.onViewHolderCreated(viewHolder, convertView);
    }

    /**
     * The list and both selectors are replaced before notifyDataSetChanged, so every redrawn row
     * uses the new settings together.
     */
    public void updateData(List<BusinessSumResp> data, int currentAmountType, String currentDateType) {
        mDatas = data;
        dateType = currentDateType;
        amountType = currentAmountType;
        notifyDataSetChanged();
    }
}
