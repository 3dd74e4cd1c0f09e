/*
 * Side panel that edits an order search filter made of a date range, picked through a nested
 * DateIntervalWindow, and a bill-status code, picked from six fixed tags. setSearchReq copies the
 * caller's UserInfo into mUserInfo and paints the date label and tag selection from it. Date
 * picks, reset and confirm then all edit that copy. Confirm writes the selected tag's code into
 * the copy and hands the copy to OnSelectedListener, so the object passed to setSearchReq is never
 * edited here. setSearchReq has to run before the user taps anything, because mUserInfo is
 * assigned nowhere else.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private View mRootView;
    private BaseLoadActivity mActivity;
    private OnSelectedListener listener;

    private TextView mTxtDate;
    private TagFlowLayout mStatusFlow;

    /**
     * Working copy of the filter, created in setSearchReq. Its dates are kept as yyyyMMdd strings.
     * Its status is read as a comma-separated list of codes but written back as a single code.
     */
    private UserInfo mUserInfo;
    private StatusFlowAdapter mStatusAdapter;

    private DateIntervalWindow mDateWindow;

    public OrderSelectWindow(BaseLoadActivity activity) {
        super(activity);
        this.mActivity = activity;
        mRootView = View.inflate(activity, R.layout.window_order_select, null);
        setContentView(mRootView);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        // Together with the background drawable set below, this makes a touch outside the panel
        // dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initView();
    }

    private void initView() {
        mTxtDate = mRootView.findViewById(R.id.txt_date);
        mTxtDate.setOnClickListener(this);

        mStatusFlow = mRootView.findViewById(R.id.flowlayout_status);
        // The txt_house title and flowlayout_house row of the shared layout are hidden, leaving
        // only the date and status filters.
        mRootView.findViewById(R.id.txt_house).setVisibility(View.GONE);
        mRootView.findViewById(R.id.flowlayout_house).setVisibility(View.GONE);

        mRootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        initAdapter();
    }

    private void initAdapter() {
        mStatusAdapter = new StatusFlowAdapter(mActivity, getStatusList());
        mStatusFlow.setAdapter(mStatusAdapter);
        // Start with no tag preselected; setSearchReq later replaces this with the stored status.
        mStatusAdapter.setSelectedIDs("");
        mStatusAdapter.notifyDataChanged();
    }

    /**
     * List order is the display order of the tags. clickConfirm maps a selected tag index back to
     * its item through getItem, so tag indexes and status codes need not line up.
     */
    private List<UserOrg> getStatusList() {
        List<UserOrg> userOrgs = new ArrayList<>();
        userOrgs.add(new UserOrg(false, "未审核", 1));
        userOrgs.add(new UserOrg(false, "已审核", 2));
        userOrgs.add(new UserOrg(false, "已提交", 3));
        userOrgs.add(new UserOrg(false, "总部已审核", 4));
        userOrgs.add(new UserOrg(false, "总部已接单", 5));
        userOrgs.add(new UserOrg(false, "已驳回", 12));
        return userOrgs;
    }

    private void showDateWindow() {
        // The picker and its listener are built once and reused. The lambda reads the mUserInfo
        // field at call time, so it writes into whichever copy reset or setSearchReq installed
        // last.
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow(mActivity);
            mDateWindow.setOnDateIntervalSelectListener((startDate, endDate) -> {
                // The label uses yyyy.MM.dd, while mUserInfo keeps yyyyMMdd, the form that
                // setSearchReq and showDateWindow parse back.
                String dateString = CalendarUtils.formatDate(startDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
                mTxtDate.setText(dateString);
                mUserInfo.setStartDate(CalendarUtils.formatDate(startDate, "yyyyMMdd"));
                mUserInfo.setEndDate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
            });
        }
        // The selectable range runs from one year before now up to now. It is recomputed on every
        // open, so it follows the current time.
        Calendar minCal = Calendar.getInstance();
        minCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR) - 1);
        Calendar maxCal = Calendar.getInstance();
        // The stored yyyyMMdd strings are reformatted as yyyy-M-d, with no leading zeros on month
        // and day, so initDate can preselect the current range.
        Date startDate = CalendarUtils.parseDate(mUserInfo.getStartDate(), "yyyyMMdd");
        Date endDate = CalendarUtils.parseDate(mUserInfo.getEndDate(), "yyyyMMdd");
        mDateWindow.initDate(minCal, maxCal, CalendarUtils.formatDate(startDate, "yyyy-M-d"), CalendarUtils.formatDate(endDate, "yyyy-M-d"));

        mDateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    public void setSearchReq(UserInfo userInfo) {
        // A fresh UserInfo gets only the group, dates and status. Any other field of the argument,
        // such as an allot id, is not carried in.
        mUserInfo = new UserInfo();
        mUserInfo.setGroupID(userInfo.getGroupID());
        mUserInfo.setStartDate(userInfo.getStartDate());
        mUserInfo.setEndDate(userInfo.getEndDate());
        mUserInfo.setBillStatus(userInfo.getBillStatus());
        // Only the start date is checked. When it is present, the end date is parsed and shown
        // without its own check.
        if (!TextUtils.isEmpty(mUserInfo.getStartDate())) {
            Date startDate = CalendarUtils.parseDate(mUserInfo.getStartDate(), "yyyyMMdd");
            Date endDate = CalendarUtils.parseDate(mUserInfo.getEndDate(), "yyyyMMdd");
            String dateString = CalendarUtils.formatDate(startDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
            mTxtDate.setText(dateString);
        } else {
            mTxtDate.setText("选择日期");
        }
        // Selection is matched by exact code, so a stored "12" highlights only the tag with code 12.
        mStatusAdapter.setSelectedIDs(mUserInfo.getBillStatus());
        mStatusAdapter.notifyDataChanged();
    }

    /**
     * Clears the dates and status on the current copy, then runs it back through setSearchReq.
     * This reverts the label to the choose-date text and leaves no code in selectedIDs to match.
     */
    private void reset() {
        mUserInfo.setStartDate("");
        mUserInfo.setEndDate("");
        mUserInfo.setAllotID(0L);
        mUserInfo.setBillStatus("");
        setSearchReq(mUserInfo);
    }

    private void clickConfirm() {
        // The panel closes before reporting. With no listener set, the tag selection is dropped
        // without touching mUserInfo.
        dismiss();
        if (listener != null) {
            // An empty selection stores an empty status string.
            if (CommonUitls.isCollectionEmpty(mStatusFlow.getSelectedList())) {
                mUserInfo.setBillStatus("");
            } else {
                // If several tags are selected, id ends as the code of the last index the set
                // yields, so only one code is reported. Example: with only the fourth tag
                // selected, index 3 goes through getItem to that item's getBillStatus.
                int id = 0;
                for (Integer integer : mStatusFlow.getSelectedList()) {
                    id = mStatusAdapter.getItem(integer).getBillStatus();
                }
                mUserInfo.setBillStatus(String.valueOf(id));
            }
            listener.onSelected(mUserInfo);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_date) {
            showDateWindow();
        } else if (v.getId() == R.id.btn_reset_select) {
            reset();
        } else if (v.getId() == R.id.btn_ok_select) {
            clickConfirm();
        }
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(UserInfo userInfo);
    }

    /**
     * Static, so it holds no reference to the window. It keeps the selected-code string itself and
     * inflates one item_supply_flow TextView per status.
     */
    private static class StatusFlowAdapter extends TagAdapter<UserOrg> {
        private LayoutInflater inflater;
        private String selectedIDs;

        public StatusFlowAdapter(Context context, List<UserOrg> data) {
            super(data);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg o) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(getItem(position).getStatusName());
            return view;
        }

        @Override
        public boolean setSelected(int position, UserOrg userOrg) {
            // Used as the preselection test for each tag. Example: selectedIDs "2,12" splits to
            // ["2","12"], which selects the tags with code 2 or 12 but not the one with code 1. A
            // null string selects nothing.
            return selectedIDs != null && Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(userOrg.getBillStatus()));
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }
}
