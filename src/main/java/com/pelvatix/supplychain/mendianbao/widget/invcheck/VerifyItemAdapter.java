/*
 * Turns one inventory-check response into the summary rows of a RecyclerView list and draws those
 * rows. combineVerifiedItem builds one InvCheckBean per pending category in a fixed order;
 * processTransfer adds the store-transfer row in the middle of that order. Most rows take their
 * count from the size of a response list and pass a flag that is true when that count is zero,
 * together with a route string and the response's start date, end date and house ID. UserConfig
 * settings decide whether some rows appear and which route one row uses. convert then styles the
 * row at position 0 differently from all later rows.
 */
package com.pelvatix.supplychain.mendianbao.widget.invcheck;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class VerifyItemAdapter extends BaseQuickAdapter<InvCheckBean, BaseViewHolder> {
    /**
     * Grey text colour used only for the row at adapter position 0.
     */
    private final int mTitleColor = Color.parseColor("#9CA2AE");
    /**
     * Resolved once in the constructor as a ColorStateList, so the colour can vary with the
     * enabled state that convert sets on the number view.
     */
    private final ColorStateList mContentColor;

    public VerifyItemAdapter(List<InvCheckBean> data, Context context) {
        super(R.layout.item_verfied_layout, data);
        mContentColor = context.getResources().getColorStateList(R.color.text_color_show);
    }

    /**
     * Rows are added in this order: to verify, to check, to refund, distribution difference,
     * scrap, meal (only without a stall), store transfer (conditional), day settle (only when
     * check is forced), not subtracted, unsubmitted bill. A count of "0" is used whenever
     * CommonUitls.isCollectionEmpty reports the list empty, so size() is called only on non-empty
     * lists.
     */
    public static List<InvCheckBean> combineVerifiedItem(InventoryTypeBean resp, boolean isIntervalEmpty) {
        List<InvCheckBean> data = new ArrayList<>();
        String beginDate = resp.getStartDate();
        String endDate = resp.getEndDate();
        String houseID = resp.getHouseID();
        boolean isEmptyToVerified = CommonUitls.isCollectionEmpty(resp.getUncheckVoucherInfo());
        String itemNum = isEmptyToVerified ? "0" : String.valueOf(resp.getUncheckVoucherInfo().size());
        InvCheckBean toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.ToVerified, itemNum,
                InvCheckBean.CheckType.ToVerified.getDesc(), isEmptyToVerified, "/check/AllVoucherActivity",
                beginDate, endDate, houseID);
        data.add(toVerifiedBean);

        boolean isEmptyToCheck = CommonUitls.isCollectionEmpty(resp.getUnInspectedData());
        itemNum = isEmptyToCheck ? "0" : String.valueOf(resp.getUnInspectedData().size());
        toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.ToCheck, itemNum,
                InvCheckBean.CheckType.ToCheck.getDesc(), isEmptyToCheck,
                UserConfig.isVoucherFlow() ? "/inspection/InspectionListActivity" : "/check/ShopSupplyActivity",
                beginDate, endDate, houseID);
        data.add(toVerifiedBean);

        boolean isEmptyToRefund = CommonUitls.isCollectionEmpty(resp.getReverseList());
        itemNum = isEmptyToRefund ? "0" : String.valueOf(resp.getReverseList().size());
        toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.ToRefund, itemNum,
                InvCheckBean.CheckType.ToRefund.getDesc(), isEmptyToRefund,
                "/check/DeliveryListActivity", beginDate, endDate, houseID);
        data.add(toVerifiedBean);

        boolean isEmptyToDistributeDiff = CommonUitls.isCollectionEmpty(resp.getDiffList());
        itemNum = isEmptyToDistributeDiff ? "0" : String.valueOf(resp.getDiffList().size());
        toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.ToDistributeDiff, itemNum,
                InvCheckBean.CheckType.ToDistributeDiff.getDesc(), isEmptyToDistributeDiff,
                "/inventory/InventoryTabActivity", beginDate, endDate, houseID);
        data.add(toVerifiedBean);

        // A single pass over the scrap list fills two counters: type "1" counts toward the scrap
        // row and type "2" toward the meal row, while any other type is counted in neither. For
        // example, types "1","2","1","3" give scapNum 2 and mealNum 1.
        int scapNum = 0;
        int mealNum = 0;
        if (!CommonUitls.isCollectionEmpty(resp.getUnChainScrapList())) {
            for (InventoryTypeBean.ScrapBean scrap : resp.getUnChainScrapList()) {
                if (TextUtils.equals(scrap.getScrapType(), "1")) {
                    scapNum++;
                } else if (TextUtils.equals(scrap.getScrapType(), "2")) {
                    mealNum++;
                }
            }
        }
        // The scrap and meal rows have no route (null), and their flag comes from the counted
        // number rather than from list emptiness.
        toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.ToCheckScrap, String.valueOf(scapNum),
                InvCheckBean.CheckType.ToCheckScrap.getDesc(), scapNum == 0,
                null, beginDate, endDate, houseID);
        data.add(toVerifiedBean);

        // mealNum is always counted, but its row is only added when no stall exists.
        if (!UserConfig.isExistStall()) {
            toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.ToCheckMeal, String.valueOf(mealNum),
                    InvCheckBean.CheckType.ToCheckMeal.getDesc(), mealNum == 0,
                    null, beginDate, endDate, houseID);
            data.add(toVerifiedBean);
        }

        boolean isForceCheck = UserConfig.isForceCheckInventory();
        // The transfer row is skipped only when the interval is empty and check is not forced. For
        // example, isIntervalEmpty true with force off adds nothing, and isIntervalEmpty true with
        // force on adds the row.
        if (!isIntervalEmpty || isForceCheck) {
            processTransfer(resp, data, beginDate, endDate, houseID);
        }

        if (isForceCheck) {
            boolean isEmptyDaySettle = CommonUitls.isCollectionEmpty(resp.getEndDayCheckList());
            itemNum = isEmptyDaySettle ? "0" : String.valueOf(resp.getEndDayCheckList().size());
            // Unlike the other rows, this one always passes false as the flag, even when the
            // end-of-day list is empty.
            toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.DaySettle,
                    itemNum, InvCheckBean.CheckType.DaySettle.getDesc(), false,
                    "/check/OutBoundActivity", beginDate, endDate, houseID);
            data.add(toVerifiedBean);
        }

        boolean isEmptyNoSubtracted = CommonUitls.isCollectionEmpty(resp.getNoSubtractedList());
        itemNum = isEmptyNoSubtracted ? "0" : String.valueOf(resp.getNoSubtractedList().size());
        toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.NoSubtracted,
                itemNum, InvCheckBean.CheckType.NoSubtracted.getDesc(),
                isEmptyNoSubtracted, null, beginDate, endDate, houseID);
        data.add(toVerifiedBean);

        boolean isEmptyUnSubmitBill = CommonUitls.isCollectionEmpty(resp.getUnSubmitBillList());
        itemNum = isEmptyUnSubmitBill ? "0" : String.valueOf(resp.getUnSubmitBillList().size());
        toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.UnSubmitBill, itemNum,
                InvCheckBean.CheckType.UnSubmitBill.getDesc(), isEmptyUnSubmitBill,
                "/check/AllVoucherActivity", beginDate, endDate, houseID);
        data.add(toVerifiedBean);
        return data;
    }

    /**
     * Appends the store-transfer-awaiting-check-in row to the end of the list built so far, so it
     * lands after the scrap or meal row and before the day-settle row.
     */
    private static void processTransfer(InventoryTypeBean resp, List<InvCheckBean> data,
                                        String beginDate, String endDate, String houseID) {
        boolean isEmptyTransferWait = CommonUitls.isCollectionEmpty(resp.getStoreTransferNoCheckInList());
        String itemNum = isEmptyTransferWait ? "0" : String.valueOf(resp.getStoreTransferNoCheckInList().size());
        InvCheckBean toVerifiedBean = new InvCheckBean(InvCheckBean.CheckType.TransWaitOtherStore,
                itemNum, InvCheckBean.CheckType.TransWaitOtherStore.getDesc(),
                isEmptyTransferWait, "/check/AllVoucherActivity", beginDate, endDate, houseID);
        data.add(toVerifiedBean);

    }

    @Override
    protected void convert(BaseViewHolder helper, InvCheckBean item) {
        TextView descView = helper.getView(R.id.txt_desc);
        TextView numView = helper.getView(R.id.txt_num);
        float numSP;
        // Position 0 is styled as a header: grey, centred, not bold and 11sp. Every later row is
        // start-aligned, bold and 13sp. Both branches set every property because holders are
        // recycled, and a reused header view would otherwise keep the header style.
        if (helper.getAdapterPosition() == 0) {
            descView.setTextColor(mTitleColor);
            descView.setGravity(Gravity.CENTER);
            numView.setTextColor(mTitleColor);
            numView.getPaint().setFakeBoldText(false);
            numSP = 11f;
        } else {
            descView.setTextColor(mContentColor);
            descView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            numView.setTextColor(mContentColor);
            numView.getPaint().setFakeBoldText(true);
            numSP = 13f;
        }
        numView.setTextSize(numSP);
        descView.setText(item.getItemDesc());
        numView.setText(item.getItemNum());
        // The enabled state comes from the bean, which lets mContentColor switch colour by state.
        numView.setEnabled(item.isEnable());

    }
}
