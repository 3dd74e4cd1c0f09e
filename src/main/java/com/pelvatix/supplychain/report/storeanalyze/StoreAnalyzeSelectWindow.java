/*
 * Shows a right-side filter panel for the store analysis report, where the user picks a date
 * range, a comparison date range and any number of stalls or houses. The constructor builds the
 * views, starts loading the stall tags and fills default dates from CommonQueryReq.getDefault().
 * Each of the four date labels opens one shared DateWindow, whose dismiss handler checks the new
 * date against its paired label before writing it. On confirm, the label texts and selected stall
 * IDs are copied into the held request, which goes to the registered listener before the panel
 * closes.
 */
package com.pelvatix.supplychain.report.storeanalyze;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.CommonQueryReq;
import com.pelvatix.supplychain.report.source.ReportHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoreAnalyzeSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    /**
     * Called from submitQuery with the same request instance this window keeps, so a listener that
     * stores it sees later submissions overwrite its fields until reset replaces the object.
     */
    public interface CommonQuerySelectListener {
        void onSelected(CommonQueryReq req);
    }

    private BaseLoadActivity mActivity;
    /**
     * Created on first use and shared by all four date labels; showDatePicker installs a new
     * dismiss listener on every show, so the handler always refers to the label that opened it.
     */
    private DateWindow dateWindow;
    private TextView startDateView, endDateView;
    private TextView preStartDateView, preEndDateView;
    private TagFlowLayout houseFlowLayout;

    /**
     * Holds the current request; reset swaps in a fresh default, while submitQuery writes into the
     * existing object.
     */
    private CommonQueryReq queryReq;
    private CommonQuerySelectListener selectListener;
    private StallFlowAdapter stallAdapter;

    /**
     * initView must run before loadShopStalls and reset, because both use the views it looks up;
     * stall loading may finish after reset, which is why fillDates checks the adapter for null.
     */
    StoreAnalyzeSelectWindow(BaseLoadActivity activity) {
        super(activity);
        mActivity = activity;
        View contentView = View.inflate(activity, R.layout.window_store_analyze_select, null);
        setContentView(contentView);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // The low-alpha background is what lets setOutsideTouchable dismiss the popup on an
        // outside tap.
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initView(contentView);
        loadShopStalls();
        reset();
    }

    /**
     * Dates are read back from the labels in the "yyyy.MM.dd" display form and rewritten through
     * CalendarUtils.dateToString; the request is only updated when a listener is set, but the
     * panel is dismissed either way.
     */
    private void submitQuery() {
        if (selectListener != null) {
            queryReq.setStartDate(CalendarUtils.dateToString(CalendarUtils.parseDate(startDateView.getText().toString(), "yyyy.MM.dd")));
            queryReq.setEndDate(CalendarUtils.dateToString(CalendarUtils.parseDate(endDateView.getText().toString(), "yyyy.MM.dd")));
            queryReq.setPreStartDate(CalendarUtils.dateToString(CalendarUtils.parseDate(preStartDateView.getText().toString(), "yyyy.MM.dd")));
            queryReq.setPreEndDate(CalendarUtils.dateToString(CalendarUtils.parseDate(preEndDateView.getText().toString(), "yyyy.MM.dd")));
            // No selected tags means no stall filter, sent as null rather than an empty string.
            if (CommonUitls.isEmpty(houseFlowLayout.getSelectedList())) {
                queryReq.setAllotIDs(null);
            } else {
                StringJoiner allotIDs = new StringJoiner(",");
                // Selected positions map to org IDs through the adapter, e.g. positions 0 and 2
                // with IDs 5 and 9 give "5,9".
                for (int i : houseFlowLayout.getSelectedList()) {
                    allotIDs.add(String.valueOf(stallAdapter.getItem(i).getOrgID()));
                }
                queryReq.setAllotIDs(allotIDs.toString());
            }
            selectListener.onSelected(queryReq);
        }
        dismiss();
    }

    public void setSelectListener(CommonQuerySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The picker opens on the date already shown in the label, or on today when the label is
     * empty.
     */
    private void showDatePicker(final TextView tv, final int pickerType) {
        if (dateWindow == null) {
            dateWindow = new DateWindow(mActivity);
        }
        Date date;
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            date = CalendarUtils.parseDate(tv.getText().toString(), "yyyy.MM.dd");
        } else {
            date = new Date();
        }
        dateWindow.setCalendar(date);
        dateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // No selected calendar means the picker closed without a choice, so the label
                // keeps its value.
                if (dateWindow.getSelectCalendar() == null) {
                    return;
                }
                if (pickerType == 1) { // 开始日期
                    Date endDate = CalendarUtils.parseDate(endDateView.getText().toString(), "yyyy.MM.dd");
                    // Formatting and re-parsing drops the time of day, so the comparison uses
                    // whole dates like the label-derived end date.
                    Date startDate = CalendarUtils.parseDate(CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"), "yyyy.MM.dd");
                    // Picking a start adjusts the end instead of rejecting: with start on day 10
                    // and end on day 25 of the next month, end minus one month is day 25, after
                    // day 10, so the end is rewritten to day 10 of the next month.
                    if ((endDate.getTime() - startDate.getTime() < 0) || !isWithinOneMonth(endDate, startDate)) {
                        // 结束日期早于开始日期或超过1个月时，结束日期改为开始日期后1个月
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(dateWindow.getSelectCalendar());
                        calendar.add(Calendar.MONTH, 1);
                        endDateView.setText(CalendarUtils.formatDate(calendar.getTime(), "yyyy.MM.dd"));
                    }
                } else if (pickerType == 2) { // 结束日期
                    Date startDate = CalendarUtils.parseDate(startDateView.getText().toString(), "yyyy.MM.dd");
                    Date endDate = CalendarUtils.parseDate(CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"), "yyyy.MM.dd");
                    // Unlike the start case, a bad end date is refused with a toast and the return
                    // skips the final setText, so the old end remains.
                    if (endDate.getTime() - startDate.getTime() < 0) {
                        ToastUtils.showError(mActivity, "结束日期不能小于开始日期");
                        return;
                    }
                    if (!isWithinOneMonth(endDate, startDate)) {
                        ToastUtils.showError(mActivity, "结束日期不能大于开始日期超过1个月");
                        return;
                    }
                } else if (pickerType == 3) { // 对比开始日期
                    Date endDate = CalendarUtils.parseDate(preEndDateView.getText().toString(), "yyyy.MM.dd");
                    Date startDate = CalendarUtils.parseDate(CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"), "yyyy.MM.dd");
                    // Same adjustment as the main start date, applied to the comparison range.
                    if ((endDate.getTime() - startDate.getTime() < 0) || !isWithinOneMonth(endDate, startDate)) {
                        // 结束日期早于开始日期或超过1个月时，结束日期改为开始日期后1个月
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(dateWindow.getSelectCalendar());
                        calendar.add(Calendar.MONTH, 1);
                        preEndDateView.setText(CalendarUtils.formatDate(calendar.getTime(), "yyyy.MM.dd"));
                    }
                } else if (pickerType == 4) { // 对比结束日期
                    Date startDate = CalendarUtils.parseDate(preStartDateView.getText().toString(), "yyyy.MM.dd");
                    Date endDate = CalendarUtils.parseDate(CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"), "yyyy.MM.dd");
                    // Same checks as the main end date, against the comparison start.
                    if (endDate.getTime() - startDate.getTime() < 0) {
                        ToastUtils.showError(mActivity, "结束日期不能小于开始日期");
                        return;
                    }
                    if (!isWithinOneMonth(endDate, startDate)) {
                        ToastUtils.showError(mActivity, "结束日期不能大于开始日期超过1个月");
                        return;
                    }
                }
                // Reached only when no branch returned early; for types 1 and 3 the paired end
                // label may already have been changed above.
                tv.setText(CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
            }
        });
    }

    /**
     * The request holds dates as "yyyyMMdd"; the labels show "yyyy.MM.dd", the form submitQuery
     * and the picker parse back.
     */
    private void fillDates(CommonQueryReq req) {
        startDateView.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(req.getStartDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        endDateView.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(req.getEndDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        preStartDateView.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(req.getPreStartDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        preEndDateView.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(req.getPreEndDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        if (stallAdapter != null) {
            // An empty ID string clears every tag: "".split(",") has one element, and "" contains
            // no org ID.
            stallAdapter.setSelectedIDs("");
            stallAdapter.notifyDataChanged();
        }
    }

    // date2 不早于 date1 前一个月
    private boolean isWithinOneMonth(Date date1, Date date2) {
        // Returns true when date2 is on or after date1 minus one calendar month, so an end exactly
        // one month after the start passes; a null on either side counts as out of range.
        if (date1 != null && date2 != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            calendar.add(Calendar.MONTH, -1);
            return calendar.getTime().getTime() - date2.getTime() <= 0;
        }
        return false;
    }

    private void initView(View v) {
        houseFlowLayout = v.findViewById(R.id.flowlayout_house);
        startDateView = v.findViewById(R.id.txt_start_date);
        startDateView.setOnClickListener(this);
        endDateView = v.findViewById(R.id.txt_end_date);
        endDateView.setOnClickListener(this);
        preStartDateView = v.findViewById(R.id.txt_pre_start_date);
        preStartDateView.setOnClickListener(this);
        preEndDateView = v.findViewById(R.id.txt_pre_end_date);
        preEndDateView.setOnClickListener(this);
        v.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        v.findViewById(R.id.txt_ok_select).setOnClickListener(this);
    }

    /**
     * Restores default dates and clears stall selection but leaves the panel open.
     */
    private void reset() {
        queryReq = CommonQueryReq.getDefault();
        fillDates(queryReq);
    }

    /**
     * Without stalls, the only tag is the user's own org; with stalls, the user's org is appended
     * after the loaded ones, so it is always the last tag.
     */
    public void loadShopStalls() {
        if (!UserConfig.isExistStall()) {
            List<UserOrg> orgList = new ArrayList<>();
            UserOrg tmp = new UserOrg();
            tmp.setOrgID(UserConfig.getOrgID());
            tmp.setOrgName(UserConfig.getOrgName());
            orgList.add(tmp);
            stallAdapter = new StallFlowAdapter(mActivity, orgList);
            houseFlowLayout.setAdapter(stallAdapter);
            stallAdapter.setSelectedIDs("");
            stallAdapter.notifyDataChanged();
        } else {
            UserInfo userInfo = new UserInfo();
            userInfo.setIsActive(1);
            userInfo.setOrgDuty("store");
            userInfo.setParentID(UserConfig.getOrgID());
            // Restricts the query to these org type IDs; with pageSize -1 every match comes back
            // in one response.
            userInfo.setOrgTypeIDs("7,8,9,10,11,12");
            userInfo.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
            userInfo.setPageSize(-1); //不分页
            mActivity.showLoading();
            ReportHomeSource.newInstance().loadShopStalls(userInfo, new Callback<List<UserOrg>>() {
                @Override
                public void onLoaded(List<UserOrg> userOrgs) {
                    // If the activity is no longer active, nothing is touched, including the
                    // loading indicator.
                    if (!mActivity.isActive()) {
                        return;
                    }

                    mActivity.hideLoading();
                    // A null result leaves any earlier adapter in place, after the loading
                    // indicator is hidden.
                    if (userOrgs == null) {
                        return;
                    }
                    // The user's org is added to a copy rather than to the list the callback
                    // received.
                    List<UserOrg> orgList = CommonUitls.copyList(userOrgs);
                    UserOrg tmp = new UserOrg();
                    tmp.setOrgID(UserConfig.getOrgID());
                    tmp.setOrgName(UserConfig.getOrgName());
                    orgList.add(tmp);
                    // A new adapter replaces any earlier one, so selections made before a reload
                    // are lost.
                    stallAdapter = new StallFlowAdapter(mActivity, orgList);
                    houseFlowLayout.setAdapter(stallAdapter);
                    stallAdapter.setSelectedIDs("");
                    stallAdapter.notifyDataChanged();
                }

                @Override
                public void onError(UseCaseException e) {
                    if (mActivity.isActive()) {
                        mActivity.hideLoading();
                        mActivity.showDialog(e);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Picker types 1 to 4 tell showDatePicker which label is paired with the one being edited.
        if (v.getId() == R.id.txt_ok_select) {
            submitQuery();
        } else if (v.getId() == R.id.txt_reset_select) {
            reset();
        } else if (v.getId() == R.id.txt_start_date) {
            showDatePicker(startDateView, 1);
        } else if (v.getId() == R.id.txt_end_date) {
            showDatePicker(endDateView, 2);
        } else if (v.getId() == R.id.txt_pre_start_date) {
            showDatePicker(preStartDateView, 3);
        } else if (v.getId() == R.id.txt_pre_end_date) {
            showDatePicker(preEndDateView, 4);
        }
    }

    /**
     * Turns UserOrg entries into text tags, and decides which tags start selected from a
     * comma-separated ID string.
     */
    private static class StallFlowAdapter extends TagAdapter<UserOrg> {

        private String selectedIDs;
        private LayoutInflater inflater;

        StallFlowAdapter(Context context, List<UserOrg> list) {
            super(list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg o) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            // Label text comes from the adapter's own item at the position, not from the passed
            // object.
            tv.setText(getItem(position).getOrgName());
            return tv;
        }

        public void setSelectedIDs(String ids) {
            this.selectedIDs = ids;
        }

        @Override
        public boolean setSelected(int position, UserOrg o) {
            if (this.selectedIDs != null) {
                // When the string lists as many IDs as there are tags, nothing is preselected
                // instead of all.
                if (this.selectedIDs.split(",").length == getCount())
                    return false;
            }
            // Uses a plain substring test of the org ID's decimal text against the whole ID
            // string.
            boolean isSelected = this.selectedIDs != null && this.selectedIDs.contains(String.valueOf(o.getOrgID()));
            return isSelected;
        }
    }
}
