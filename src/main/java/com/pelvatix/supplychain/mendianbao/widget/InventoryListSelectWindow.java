/*
 * Slide-in side panel that collects a date range and a set of organisations, then hands them to a
 * listener inside a UserInfo. The constructor turns the caller's UserOrg list into SelectData
 * tags, inflates the layout and calls initView, which sets a default seven-day range ending today
 * and wires the pickers, tag list and buttons. The picker callbacks and clickConfirm share the
 * mStartDate and mEndDate strings, which may be in dotted display form or compact form, and
 * clickConfirm normalises both before it compares them. Reset restores the defaults on the same
 * fields and on the single mUserInfo object.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InventoryListSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private Activity       mActivity;
    private View           mRootView;
    private DatePicker     mStartPicker;
    private DatePicker     mEndPicker;
    private TagFlowLayout  mStallListView;
    private SelectAdapter  mStallAdapter;
    private TextView       mTxtStartDate;
    private TextView       mTxtEndDate;
    private String         mStartDate;
    private String         mEndDate;
    private UserInfo       mUserInfo;
    private OnSelectedListener     mListener;
    /**
     * Tag data built once in the constructor; its order matches the tag positions that
     * TagFlowLayout reports as selected.
     */
    private List<SelectData> mListUserOrg;

    public InventoryListSelectWindow(Activity activity, List<UserOrg> listUserOrg) {
        super(activity);
        this.mActivity = activity;
        if (listUserOrg != null) {
            // Puts the current shop first, so it becomes the leading tag. This changes the list
            // the caller passed in.
            listUserOrg.add(0, UserOrg.createByShop(UserConfig.getShop()));
        }
        initSelectData(listUserOrg);
        mRootView = View.inflate(activity, R.layout.window_inventory_list_select, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        // One UserInfo is created here and refilled on every confirm, so each listener call
        // receives this same object with its fields overwritten.
        mUserInfo = new UserInfo();
        mUserInfo.setDemandID(UserConfig.getOrgID());
        initView();
    }

    /**
     * Each date field holds either a ten-character "yyyy.MM.dd" string from initView or reset, or
     * an eight-character "yyyyMMdd" string from a picker listener. Anything longer than eight is
     * converted to the compact form, and that form is stored back and sent on.
     */
    private void clickConfirm() {
        if (mStartDate.length() > 8) mStartDate = CalendarUtils.formatDate(CalendarUtils.parse(mStartDate, "yyyy.MM.dd"), "yyyyMMdd");
        if (mEndDate.length() > 8) mEndDate = CalendarUtils.formatDate(CalendarUtils.parse(mEndDate, "yyyy.MM.dd"), "yyyyMMdd");

        // Fixed-width year, month and day digits make string order equal date order. A start after
        // the end shows a toast and keeps the window open. Equal dates pass.
        if (mStartDate.compareTo(mEndDate) > 0) {
            ToastUtils.showToast(mActivity, "开始时间应小于结束时间");
            return;
        }

        mUserInfo.setStartDate(mStartDate);
        mUserInfo.setEndDate(mEndDate);
        if(CommonUitls.isEmpty(mStallListView.getSelectedList())){
            mUserInfo.setHouseIDs("");
        }else {
            // Selected positions index into mListUserOrg through the adapter, and their ids are
            // joined with commas: ids "12" and "30" give "12,30". With no tag selected, an empty
            // string is sent instead.
            StringJoiner ids = new StringJoiner(",");
            for (int selectedPos : mStallListView.getSelectedList()) {
                SelectData selectData = (SelectData) mStallAdapter.getItem(selectedPos);
                ids.add(selectData.outData);
            }
            mUserInfo.setHouseIDs(ids.toString());
        }

        // The listener is optional; the window closes once the range is valid either way.
        if (mListener != null) mListener.onSelected(mUserInfo);
        dismiss();
    }

    private void initAdapter() {
        mStallAdapter = new SelectAdapter(mActivity, mListUserOrg);
        mStallListView.setAdapter(mStallAdapter);
        // Pre-selects the tags whose id occurs in the UserInfo's house id string. The adapter
        // reads that string only here, so later changes to mUserInfo do not reach it.
        mStallAdapter.setSelectedIDs(mUserInfo.getHouseIDs());
        mStallAdapter.notifyDataChanged();
    }

    /**
     * Each UserOrg becomes a tag labelled with its name, and its numeric id is turned into the
     * string returned on confirm.
     */
    private void initSelectData(List<UserOrg> listUserOrg) {
        mListUserOrg = new ArrayList<>();
        for (int i = 0; i < listUserOrg.size(); i++) {
            UserOrg temp = listUserOrg.get(i);
            SelectData selectData = new SelectData(temp.getOrgName(), String.valueOf(temp.getOrgID()));
            mListUserOrg.add(selectData);
        }
    }

    private void initView() {
        // By default the range ends today and starts six days earlier, which is seven days
        // counting both ends. The fields stay in dotted form until confirm. The pickers are set to
        // the same two days and start hidden.
        mEndDate = CalendarUtils.format(new Date(), "yyyy.MM.dd");
        mStartDate = CalendarUtils.format(CalendarUtils.minusDays(new Date(), 6), "yyyy.MM.dd");
        mTxtStartDate = mRootView.findViewById(R.id.txt_start_date);
        mStartPicker = mRootView.findViewById(R.id.start_picker);
        mTxtStartDate.setText(mStartDate);
        mStartPicker.setVisibility(View.GONE);
        mStartPicker.setCalendar(CalendarUtils.minusDays(new Date(), 6));
        mTxtEndDate = mRootView.findViewById(R.id.txt_end_date);
        mEndPicker = mRootView.findViewById(R.id.end_picker);
        mTxtEndDate.setText(mEndDate);
        mEndPicker.setVisibility(View.GONE);
        mEndPicker.setCalendar(new Date());
        mStallListView = mRootView.findViewById(R.id.stall_list_view);
        mStallListView.setFocusable(false);
        initAdapter();

        initViewListener();
    }

    private void initViewListener() {
        mStartPicker.setSelectListener(new StartDateSelectListener());
        mTxtStartDate.setOnClickListener(this);
        mEndPicker.setSelectListener(new EndDateSelectListener());
        mTxtEndDate.setOnClickListener(this);
        mRootView.findViewById(R.id.stall_parent).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
    }

    /**
     * Returns the dates, pickers and UserInfo to the initial seven-day range with no house ids,
     * then clears the tag flags. Nothing reaches the listener until confirm.
     */
    private void reset() {
        mEndDate = CalendarUtils.format(new Date(), "yyyy.MM.dd");
        mStartDate = CalendarUtils.format(CalendarUtils.minusDays(new Date(), 6), "yyyy.MM.dd");
        mUserInfo.setStartDate(mStartDate);
        mUserInfo.setEndDate(mEndDate);
        mUserInfo.setHouseIDs("");
        mTxtStartDate.setText(mStartDate);
        mTxtEndDate.setText(mEndDate);
        mStartPicker.setCalendar(CalendarUtils.minusDays(new Date(), 6));
        mEndPicker.setCalendar(new Date());
        resetList(mListUserOrg, mStallAdapter);
    }

    /**
     * Clears every tag's isSelect flag and redraws the tags. This is skipped when
     * CommonUitls.isEmpty reports the list empty.
     */
    private void resetList(List<SelectData> list, SelectAdapter adapter) {
        if (!CommonUitls.isEmpty(list)) {
            for (SelectData temp : list) {
                temp.isSelect = false;
            }
            adapter.notifyDataChanged();
        }
    }

    private void showEndPicker() {
        mEndPicker.setVisibility(mEndPicker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void showStartPicker() {
        mStartPicker.setVisibility(mStartPicker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches by view id. The date labels toggle their pickers, the stall header toggles the
     * tag list, and the two buttons reset or confirm.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_start_date) {
            showStartPicker();
        } else if (v.getId() == R.id.txt_end_date) {
            showEndPicker();
        } else if (v.getId() == R.id.txt_reset_select) {
            reset();
        } else if (v.getId() == R.id.txt_ok_select) {
            clickConfirm();
        } else if (v.getId() == R.id.stall_parent) {
            mStallListView.setVisibility(mStallListView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(OnSelectedListener listener) {
        mListener = listener;
    }

    private class SelectAdapter extends TagAdapter<SelectData> {

        private LayoutInflater inflater;
        private String selectedIDs;

        public SelectAdapter(Context context, List<SelectData> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, SelectData data) {
            TextView showView = (TextView) inflater.inflate(R.layout.item_supply_flow,
                    parent, false);
            showView.setText(data.showData);
            return showView;
        }

        @Override
        public boolean setSelected(int position, SelectData data) {

            // Initial selection is a substring test of the tag's id against the comma-joined id
            // string. It is false while no string has been set.
            return selectedIDs != null && selectedIDs.contains(String.valueOf(data.outData));
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    private class StartDateSelectListener implements DatePicker.DateSelectListener {

        @Override
        public void onSelected(int y, int m, int d) {
            // The label gets the dotted form while the field keeps the compact form, so
            // clickConfirm needs no conversion for a picked date.
            mTxtStartDate.setText(CalendarUtils.formatDate(CalendarUtils.getCalendar(y, m, d).getTime(), "yyyy.MM.dd"));
            mStartDate = CalendarUtils.formatDate(CalendarUtils.getCalendar(y, m, d).getTime(), "yyyyMMdd");
        }
    }

    private class EndDateSelectListener implements DatePicker.DateSelectListener {

        @Override
        public void onSelected(int y, int m, int d) {
            mTxtEndDate.setText(CalendarUtils.formatDate(CalendarUtils.getCalendar(y, m, d).getTime(), "yyyy.MM.dd"));
            mEndDate = CalendarUtils.formatDate(CalendarUtils.getCalendar(y, m, d).getTime(), "yyyyMMdd");
        }
    }

    /**
     * One tag: showData is its label, outData the organisation id sent back in the house id list,
     * and isSelect a flag that resetList clears.
     */
    public class SelectData {
        public String showData;
        public String outData;
        public boolean isSelect = false;

        public SelectData(String showData, String outData) {
            this.showData = showData;
            this.outData = outData;
        }
    }

    /**
     * Called from clickConfirm with the shared UserInfo, which holds compact start and end dates
     * and the comma-joined house ids.
     */
    public interface OnSelectedListener {

        void onSelected(UserInfo userInfo);
    }
}
