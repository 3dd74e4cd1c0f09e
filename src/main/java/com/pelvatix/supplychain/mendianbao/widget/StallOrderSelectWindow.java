/*
 * Shows a right-side filter panel for stall orders, where the user picks a date range, one stall
 * and one bill status, and hands the result back through OnSelectedListener. All picks collect in
 * mUserInfo: the date window writes dates into it, setSearchReq copies an outside request into a
 * fresh instance and redraws the tags, and clickConfirm reads the tag selections into it before
 * calling the listener. The status tags are built in the constructor, but the stall tags arrive
 * later from HomeRepository, so mHouseAdapter stays null until that query returns.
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
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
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

public class StallOrderSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private View            mRootView;
    private TextView        mTxtDate;
    private TagFlowLayout   mHouseFlow;
    private TagFlowLayout mStatusFlow;
    private StallFlowAdapter mHouseAdapter;
    private StatusFlowAdapter mStatusAdapter;
    private BaseLoadActivity mActivity;
    private DateIntervalWindow mDateWindow;
    /**
     * Working filter state; setSearchReq replaces the whole object, so other code must read this
     * field each time rather than keep a reference to it.
     */
    private UserInfo mUserInfo = new UserInfo();

    private OnSelectedListener listener;

    /**
     * The panel is 320 dp wide, fills the screen height and slides in from the right; initView
     * must run before initData because the load callback fills mHouseFlow, which initView looks
     * up.
     */
    public StallOrderSelectWindow(BaseLoadActivity activity) {
        super(activity);
        mActivity = activity;
        mRootView = View.inflate(activity, R.layout.window_order_select, null);
        setContentView(mRootView);

        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);

        // Being focusable and outside-touchable, with a background set, lets a tap outside the
        // panel dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));

        initView();
        initData();
    }

    /**
     * Dismisses first, then builds the result only if a listener is set, so without one the tag
     * picks are never copied into mUserInfo.
     */
    private void clickConfirm() {
        dismiss();
        if (listener != null) {
            // Stays 0 when no stall tag is picked; otherwise it ends as the OrgID of the last
            // index in the selected set.
            long houseID = 0;
            if (!CommonUitls.isCollectionEmpty(mHouseFlow.getSelectedList())) {
                for (int index : mHouseFlow.getSelectedList()) {
                    houseID = mHouseAdapter.getItem(index).getOrgID();
                }
            }
            mUserInfo.setAllotID(houseID);

            // No status tag gives an empty bill status; the last tag in getStatusList, for
            // example, gives the string "12".
            if (CommonUitls.isCollectionEmpty(mStatusFlow.getSelectedList())) {
                mUserInfo.setBillStatus("");
            } else {
                int status = 0;
                for (int index : mStatusFlow.getSelectedList()) {
                    status = mStatusAdapter.getItem(index).getBillStatus();
                }
                mUserInfo.setBillStatus(String.valueOf(status));
            }
            listener.onSelected(mUserInfo);
        }
    }

    /**
     * Tag adapter for stalls; an item starts selected when its OrgID is one of the comma-joined
     * selectedIDs.
     */
    private static class StallFlowAdapter extends TagAdapter<UserOrg> {
        private LayoutInflater inflater;
        /**
         * Comma-joined IDs checked by setSelected while the layout rebuilds the tags; null means
         * no tag starts selected.
         */
        private String         selectedIDs;

        public StallFlowAdapter(Context context, List<UserOrg> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg houseInfo) {
            TextView flowText = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            UserOrg item = getItem(position);
            flowText.setText(item.getOrgName());
            return flowText;
        }

        @Override
        public boolean setSelected(int position, UserOrg contractInfo) {
            if (selectedIDs != null) {
                // An exact match: with selectedIDs "12", only the ID 12 counts as selected.
                return Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(contractInfo.getOrgID()));
            } else {
                return false;
            }
        }

        public void setSelectedIDs(String ids) {
            this.selectedIDs = ids;
        }
    }

    /**
     * Status values are fixed: 1 to 5 and then 12. They are matched against the bill status string
     * exactly, so a selected "12" marks only 12.
     */
    private List<UserOrg> getStatusList() {
        List<UserOrg> list = new ArrayList<>();
        list.add(new UserOrg(false,"未审核",1));
        list.add(new UserOrg(false,"已审核",2));
        list.add(new UserOrg(false,"已提交",3));
        list.add(new UserOrg(false,"总部已审核",4));
        list.add(new UserOrg(false,"总部已接单",5));
        list.add(new UserOrg(false,"已驳回",12));
        return list;
    }

    /**
     * Tag adapter for bill statuses; selection uses an exact match on getBillStatus().
     */
    private static class StatusFlowAdapter extends TagAdapter<UserOrg> {
        private LayoutInflater inflater;
        private String         selectedIDs;

        public StatusFlowAdapter(Context context, List<UserOrg> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg houseInfo) {
            TextView flowText = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            UserOrg item = getItem(position);
            // Shows the status name, where the stall adapter shows the org name, though both
            // adapters hold UserOrg items.
            flowText.setText(item.getStatusName());
            return flowText;
        }

        @Override
        public boolean setSelected(int position, UserOrg contractInfo) {
            if (selectedIDs != null) {
                return Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(contractInfo.getBillStatus()));
            } else {
                return false;
            }
        }

        public void setSelectedIDs(String ids) {
            this.selectedIDs = ids;
        }
    }

    /**
     * Built at construction from the local list; setting "" selects nothing, because "".split(",")
     * yields one empty string, which matches no status number.
     */
    private void initAdapter() {
        mStatusAdapter = new StatusFlowAdapter(mActivity, getStatusList());
        mStatusFlow.setAdapter(mStatusAdapter);
        mStatusAdapter.setSelectedIDs("");
        mStatusAdapter.notifyDataChanged();
    }

    /**
     * Only the stall list needs loading; the status list is local and is already set up by
     * initView.
     */
    private void initData() {
        loadShopStalls();
    }

    private void initView() {
        mTxtDate = mRootView.findViewById(R.id.txt_date);
        mTxtDate.setOnClickListener(this);

        mHouseFlow = mRootView.findViewById(R.id.flowlayout_house);
        mStatusFlow = mRootView.findViewById(R.id.flowlayout_status);

        mRootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        // Status tags need only the local list, so they are attached here, while stall tags wait
        // for loadShopStalls.
        initAdapter();
    }

    /**
     * Clears dates, stall and status, then runs setSearchReq to copy the cleared values and redraw
     * the panel; the listener is not told until the user confirms.
     */
    private void reset(){
        mUserInfo.setStartDate("");
        mUserInfo.setEndDate("");
        mUserInfo.setAllotID(0L);
        mUserInfo.setBillStatus("");
        setSearchReq(mUserInfo);
    }

    /**
     * The date window and its listener are created only once; the listener reads the mUserInfo
     * field each time it runs, so dates chosen after a setSearchReq land in the current instance.
     */
    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow(mActivity);
            mDateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date start, Date end) {
                    // The label uses dotted dates for display, while mUserInfo keeps the compact
                    // yyyyMMdd form that setSearchReq and this method parse back.
                    String date = CalendarUtils.formatDate(start, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(end, "yyyy.MM.dd");
                    mTxtDate.setText(date);

                    mUserInfo.setStartDate(CalendarUtils.formatDate(start,"yyyyMMdd"));
                    mUserInfo.setEndDate(CalendarUtils.formatDate(end,"yyyyMMdd"));
                }
            });
        }
        // The selectable range runs from the same day one year ago up to now.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 1);
        Calendar maxDate = Calendar.getInstance();
        // The previous choice is passed back in yyyy-M-d form so the window opens on it.
        Date minDateSelect = CalendarUtils.parseDate(mUserInfo.getStartDate(),"yyyyMMdd");
        Date maxDateSelect = CalendarUtils.parseDate(mUserInfo.getEndDate(),"yyyyMMdd");

        mDateWindow.initDate(minDate, maxDate,
                CalendarUtils.formatDate(minDateSelect, "yyyy-M-d"),
                CalendarUtils.formatDate(maxDateSelect, "yyyy-M-d"));
        // Size and animation match this panel, so the date window covers it from the right.
        mDateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    /**
     * Queries active store organisations under the user's org and rebuilds the stall tags from the
     * result; the loading indicator stays until one of the two callbacks runs.
     */
    public void loadShopStalls() {
        UserInfo queryReq = new UserInfo();
        queryReq.setIsActive(1);
        queryReq.setOrgDuty("store");
        queryReq.setParentID(UserConfig.getOrgID());
        queryReq.setOrgTypeIDs("7,8,9,10,11,12");
        // House authority is sent as "1" only when the user config reports it, otherwise as an
        // empty string.
        queryReq.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        queryReq.setPageSize(-1);

        mActivity.showLoading();
        HomeRepository.getInstance().queryUserOrgs(queryReq, new Callback<List<UserOrg>>() {
            @Override
            public void onError(UseCaseException e) {
                // Both callbacks return early once the activity is no longer active, leaving its
                // views untouched.
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                mActivity.showDialog(e);
            }

            @Override
            public void onLoaded(List<UserOrg> result) {
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                // A null result only hides the loading indicator and leaves any earlier stall
                // adapter in place.
                if (result == null) {
                    return;
                }
                // Each successful load makes a new adapter that replaces the earlier one.
                List<UserOrg> list = CommonUitls.toArrayList(result);
                mHouseAdapter = new StallFlowAdapter(mActivity, list);
                mHouseFlow.setAdapter(mHouseAdapter);
                // Preselection uses the same allot ID as setSearchReq, so a selection made before
                // the list loaded is reapplied here.
                mHouseAdapter.setSelectedIDs(String.valueOf(mUserInfo.getAllotID()));
                mHouseAdapter.notifyDataChanged();
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_date) {
            showDateWindow();
        }else if (v.getId() == R.id.btn_reset_select){
            reset();
        } else if (v.getId() == R.id.btn_ok_select) {
            clickConfirm();
        }
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {

        void onSelected(UserInfo req);
    }

    /**
     * Copies the four filter fields into a new UserInfo, so later edits in this panel don't touch
     * the caller's object, then redraws the date label and both tag groups.
     */
    public void setSearchReq(UserInfo info){
        mUserInfo = new UserInfo();

        mUserInfo.setStartDate(info.getStartDate());
        mUserInfo.setEndDate(info.getEndDate());
        mUserInfo.setAllotID(info.getAllotID());
        mUserInfo.setBillStatus(info.getBillStatus());

        // Only the start date decides whether a range is shown; the end date is parsed as it
        // stands.
        if (!TextUtils.isEmpty(mUserInfo.getStartDate())) {
            Date start = CalendarUtils.parseDate(mUserInfo.getStartDate(), "yyyyMMdd");
            Date end = CalendarUtils.parseDate(mUserInfo.getEndDate(), "yyyyMMdd");
            String date = CalendarUtils.formatDate(start, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(end, "yyyy.MM.dd");
            mTxtDate.setText(date);
        } else {
            mTxtDate.setText("选择日期");
        }

        // An empty bill status selects no tag, as in initAdapter.
        mStatusAdapter.setSelectedIDs(mUserInfo.getBillStatus());
        mStatusAdapter.notifyDataChanged();
        // Skipped while the stall list is still loading.
        if (mHouseAdapter != null) {
            // An AllotID of 0 means no stall; no stall has the ID 0, so nothing is marked.
            mHouseAdapter.setSelectedIDs(String.valueOf(mUserInfo.getAllotID()));
            mHouseAdapter.notifyDataChanged();
        }

    }
}
