/*
 * Presents a 320dp-wide, full-height popup that slides in from the right, where the user narrows a
 * purchase board by date range, one status, line, shop group, purchase org and order number. The
 * constructor builds the status labels, binds four TagFlowLayouts to adapters over the caller's
 * lists, and then seeds the date range with today. The confirm and reset buttons both end in
 * clickConfirm. It reads the current tag selections, turns the status into a code through
 * getIsChecked, and folds the line, shop group and org picks into one comma-joined ID string
 * through getAllotID. It then hands these, with the dates and the trimmed order number, to the
 * registered OnClickConfirmListener. The date row opens a separate DateIntervalWindow whose
 * callback rewrites the shared start and end dates.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryLineListRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryShopGroupRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PurchaseBoardSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private TextView mTxtDate;

    private TagFlowLayout mFlowlayoutStatus;
    private TagFlowLayout mFlowlayoutLine;
    private TagFlowLayout mFlowlayoutShopGroup;
    private TagFlowLayout mFlowlayoutOrg;
    private ClearEditText mEdtOrderNo;
    private View mRootView;
    private StatusFlowAdapter mStatusFlowAdapter;
    private LineFlowAdapter mLineFlowAdapter;
    private ShopGroupFlowAdapter mShopGroupFlowAdapter;
    private PurchaseOrgFlowAdapter mPurchaseOrgFlowAdapter;

    private DateIntervalWindow mDateWindow;
    /**
     * Start and end of the chosen range. initDate sets both to the current moment, only the date
     * window's callback replaces them, and they are passed to the listener as they are.
     */
    private Date mStartDate;
    private Date mEndDate;

    private OnClickConfirmListener mListener;

    /**
     * The three lists come from the caller and are indexed by tag position in getAllotID, so they
     * must keep the order the adapters were built with.
     */
    private List<QueryLineListRes> mLineList;
    private List<QueryShopGroupRes> mShopGroupList;
    private List<DeliverBean> mPurchaseOrgList;
    /**
     * Label of the last confirmed status, written by clickConfirm just before it is mapped to a
     * code.
     */
    private String mStatus;
    /**
     * Built by initStatus. A position in this list is the tag index returned by mFlowlayoutStatus,
     * and the labels must match the cases in getIsChecked exactly.
     */
    private List<String> mStatusList;

    public PurchaseBoardSelectWindow(BaseLoadActivity mActivity, List<QueryLineListRes> lineList, List<QueryShopGroupRes> shopGroupList, List<DeliverBean> purchaseOrgList) {
        super(mActivity);
        this.mActivity = mActivity;
        this.mLineList = lineList;
        this.mShopGroupList = shopGroupList;
        this.mPurchaseOrgList = purchaseOrgList;

        mRootView = View.inflate(mActivity, R.layout.window_purchase_board, null);
        setContentView(mRootView);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        // The window is focusable, accepts outside touches and has a background drawable, so a tap
        // outside the panel dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        // Order matters here. initView reads mStatusList, so initStatus must run first, and
        // initDate writes into mTxtDate, which initView looks up.
        initStatus();
        initView();
        initDate();
    }

    private void initStatus() {
        mStatusList = new ArrayList<>();
        mStatusList.add("全部");
        mStatusList.add("不可发货");
        mStatusList.add("可发货");
        mStatusList.add("已出库");
        mStatusList.add("已验货");
    }

    private void initView() {
        ((LinearLayout) mRootView.findViewById(R.id.lLayout_date)).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        mTxtDate = mRootView.findViewById(R.id.txt_date);
        mFlowlayoutStatus = mRootView.findViewById(R.id.flowlayout_status);
        mFlowlayoutLine = mRootView.findViewById(R.id.flowlayout_line);
        mFlowlayoutShopGroup = mRootView.findViewById(R.id.flowlayout_shopGroup);
        mFlowlayoutOrg = mRootView.findViewById(R.id.flowlayout_org);
        mEdtOrderNo = mRootView.findViewById(R.id.edt_orderNo);

        mStatusFlowAdapter = new StatusFlowAdapter(mActivity, mStatusList);
        // Preselects the first label; StatusFlowAdapter.setSelected shows how this string is
        // matched against each tag.
        mStatusFlowAdapter.setSelectedIDs("全部");
        mFlowlayoutStatus.setAdapter(mStatusFlowAdapter);

        mLineFlowAdapter = new LineFlowAdapter(mActivity, mLineList);
        mFlowlayoutLine.setAdapter(mLineFlowAdapter);

        mShopGroupFlowAdapter = new ShopGroupFlowAdapter(mActivity, mShopGroupList);
        mFlowlayoutShopGroup.setAdapter(mShopGroupFlowAdapter);

        mPurchaseOrgFlowAdapter = new PurchaseOrgFlowAdapter(mActivity, mPurchaseOrgList);
        mFlowlayoutOrg.setAdapter(mPurchaseOrgFlowAdapter);
    }

    private void initDate() {
        // Both ends default to today, so an untouched filter covers a single day, and the label
        // shows the same date twice.
        mStartDate = new Date();
        mEndDate = new Date();
        String dateString = CalendarUtils.format(mStartDate, "yyyy.MM.dd")
                + " ~ " + CalendarUtils.format(mEndDate, "yyyy.MM.dd");
        mTxtDate.setText(dateString);
    }

    /**
     * Re-rendering each tag list from its adapter drops the user's picks. The status list comes
     * back with the label already stored by setSelectedIDs, and the other lists have no
     * preselection. The filter is then submitted at once, so the listener receives today's range
     * with no line, group or org filter.
     */
    private void reset() {
        initDate();
        mShopGroupFlowAdapter.notifyDataChanged();
        mStatusFlowAdapter.notifyDataChanged();
        mLineFlowAdapter.notifyDataChanged();
        mPurchaseOrgFlowAdapter.notifyDataChanged();

        mStatusFlowAdapter.setSelectedIDs("全部");
        clickConfirm();
    }

    private void clickConfirm() {
        // The set holds tag positions. If several are selected, the one iterated last wins, and an
        // empty selection falls back to the first label, which getIsChecked turns into an empty
        // code.
        Set<Integer> statusSelected = mFlowlayoutStatus.getSelectedList();
        if (!CommonUitls.isEmpty(statusSelected)) {
            for (Integer integer : statusSelected) {
                mStatus = mStatusList.get(integer);
            }
        } else {
            mStatus = "全部";
        }
        String allotID = getAllotID();
        // Trimmed, so input made only of whitespace is sent as an empty string.
        String orderNo = mEdtOrderNo.getText().toString().trim();
        // Without a listener the selections are still read, but nothing is sent. The popup is not
        // dismissed here in either case.
        if (mListener != null) {
            mListener.clickConfirm(mStartDate, mEndDate, allotID, getIsChecked(mStatus), orderNo);
        }
    }

    // Intersects the selected orgs, shop group orgs and line allot IDs; "-1" when the intersection is empty
    private String getAllotID() {
        Set<Integer> shopGroupSelected;
        Set<Integer> lineSelected;
        Set<Integer> orgSelected;
        String shopGroupIds = null;
        // Shop group and line each contribute only the comma-separated ID string of the last
        // selected tag, while every selected org adds its single ID. An empty selection yields an
        // empty string.
        shopGroupSelected = mFlowlayoutShopGroup.getSelectedList();
        if (!CommonUitls.isEmpty(shopGroupSelected)) {
            for (Integer integer : shopGroupSelected) {
                shopGroupIds = mShopGroupList.get(integer).getOrgIDs();
            }
        } else {
            shopGroupIds = "";
        }
        String lineIds = null;
        lineSelected = mFlowlayoutLine.getSelectedList();
        if (!CommonUitls.isEmpty(lineSelected)) {
            for (Integer integer : lineSelected) {
                lineIds = mLineList.get(integer).getAllotIDs();
            }
        } else {
            lineIds = "";
        }

        List<String> orgIds = new ArrayList<String>();
        orgSelected = mFlowlayoutOrg.getSelectedList();
        if (!CommonUitls.isEmpty(orgSelected)) {
            for (Integer integer : orgSelected) {
                orgIds.add(mPurchaseOrgList.get(integer).getOrgID());
            }
        }

        // split(",") turns "B,C" into [B, C]. These lists are only read, because retainAll runs on
        // the separate result list.
        List<String> shopGroupIdList = TextUtils.isEmpty(shopGroupIds) ? new ArrayList<String>() : Arrays.asList(shopGroupIds.split(","));
        List<String> lineIdList = TextUtils.isEmpty(lineIds) ? new ArrayList<String>() : Arrays.asList(lineIds.split(","));
        List<String> result = new ArrayList<String>();
        // Worked example: orgs [A, B] with shop group "B,C" and no line give [B], joined as "B".
        // Orgs [A] with shop group "C" leave nothing, so "-1" is added.
        if (!CommonUitls.isEmpty(orgIds)) {
            result.addAll(orgIds);
            if (!CommonUitls.isEmpty(shopGroupIdList)) {
                result.retainAll(shopGroupIdList);
                if (!CommonUitls.isEmpty(lineIdList)) {
                    result.retainAll(lineIdList);
                }
            } else if (!CommonUitls.isEmpty(lineIdList)) {
                result.retainAll(lineIdList);
            }
            if (CommonUitls.isEmpty(result)) {
                result.add("-1");
            }
        } else {
            // With no org picked, the line IDs are used alone, or intersected with the shop group
            // IDs when a group is picked. For example, group "A,B" and line "B,D" give "B".
            if (CommonUitls.isEmpty(shopGroupIdList)) {
                if (!CommonUitls.isEmpty(lineIdList)) {
                    result.addAll(lineIdList);
                } else {
                    // With no filter at all, the list holds a single empty entry, unlike the "-1"
                    // added when a filter combination matches nothing.
                    result.add("");
                }
            } else {
                result.addAll(shopGroupIdList);
                if (!CommonUitls.isEmpty(lineIdList)) {
                    result.retainAll(lineIdList);
                }
                if (CommonUitls.isEmpty(result)) {
                    result.add("-1");
                }
            }
        }

        return CommonUitls.join(result, ",");
    }

    /**
     * Maps a status label to the code sent as isChecked. The first label gives an empty string,
     * and the other four give "0" to "3" in list order; an unknown label also gives an empty
     * string. The status must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private String getIsChecked(String status) {
        switch (status) {
            case "全部":
                return "";
            case "不可发货":
                return "0";
            case "可发货":
                return "1";
            case "已出库":
                return "2";
            case "已验货":
                return "3";
        }
        return "";
    }

    /**
     * The window and its callback are created once and reused, but the selectable bounds are
     * recomputed on every open: from the same moment one year back up to now.
     */
    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow(mActivity);
            mDateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date sel1, Date sel2) {
                    // The callback only updates the fields and the label. Nothing reaches the
                    // listener until confirm or reset is pressed.
                    mStartDate = sel1;
                    mEndDate = sel2;
                    String dateString = CalendarUtils.format(mStartDate, "yyyy.MM.dd")
                            + " ~ " + CalendarUtils.format(mEndDate, "yyyy.MM.dd");
                    mTxtDate.setText(dateString);
                }
            });
        }
        Calendar earliestDate = Calendar.getInstance();
        earliestDate.set(Calendar.YEAR, earliestDate.get(Calendar.YEAR) - 1);
        Calendar latestDate = Calendar.getInstance();
        // The preselected range uses the "yyyy-M-d" pattern passed to DateIntervalWindow, while
        // the label uses "yyyy.MM.dd". Null dates fall back to today.
        mDateWindow.initDate(earliestDate, latestDate, CalendarUtils.format(mStartDate == null ? new Date() : mStartDate, "yyyy-M-d"), CalendarUtils.format(mEndDate == null ? new Date() : mEndDate, "yyyy-M-d"));
        mDateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        // Anchored to the activity's decor view at the right edge, with the same width, height and
        // animation as this popup.
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lLayout_date) {
            showDateWindow();
        } else if (view.getId() == R.id.btn_reset_select) {
            reset();
        } else if (view.getId() == R.id.btn_ok_select) {
            clickConfirm();
        }
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnClickConfirmListener {
        void clickConfirm(Date start, Date end, String allotIds, String isChecked, String orderNo);
    }

    private static class StatusFlowAdapter extends TagAdapter<String> {
        private LayoutInflater inflater;
        private String selectedIDs;

        public StatusFlowAdapter(Context mContext, List<String> mDatas) {
            super(mDatas);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public View getView(FlowLayout parent, int position, String status) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(getItem(position));
            return tv;
        }

        @Override
        public boolean setSelected(int position, String status) {
            // A tag starts selected when its label is a substring of selectedIDs, so a string
            // containing several labels would preselect each of them. A null value preselects
            // none.
            return selectedIDs != null && selectedIDs.contains(String.valueOf(status));
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    /**
     * Shows line names. Like the shop group and org adapters below, it does not override
     * setSelected, unlike StatusFlowAdapter.
     */
    private static class LineFlowAdapter extends TagAdapter<QueryLineListRes> {
        private LayoutInflater inflater;

        public LineFlowAdapter(Context mContext, List<QueryLineListRes> mDatas) {
            super(mDatas);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public View getView(FlowLayout parent, int position, QueryLineListRes lineList) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(getItem(position).getLineName());
            return tv;
        }
    }

    /**
     * Labels each group by its shop category name. Its getOrgIDs string is what getAllotID splits
     * and intersects.
     */
    private static class ShopGroupFlowAdapter extends TagAdapter<QueryShopGroupRes> {
        private LayoutInflater inflater;

        public ShopGroupFlowAdapter(Context mContext, List<QueryShopGroupRes> mDatas) {
            super(mDatas);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public View getView(FlowLayout parent, int position, QueryShopGroupRes queryShopGroupRes) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(getItem(position).getShopCategoryName());
            return tv;
        }
    }

    /**
     * Labels each org by its name. The getOrgID of every selected item is collected by getAllotID.
     */
    private static class PurchaseOrgFlowAdapter extends TagAdapter<DeliverBean> {
        private LayoutInflater inflater;

        public PurchaseOrgFlowAdapter(Context mContext, List<DeliverBean> mDatas) {
            super(mDatas);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public View getView(FlowLayout parent, int position, DeliverBean deliverBean) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(getItem(position).getOrgName());
            return tv;
        }
    }
}
