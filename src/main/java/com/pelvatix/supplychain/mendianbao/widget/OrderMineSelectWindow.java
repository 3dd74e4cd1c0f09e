/*
 * Presents a side panel for filtering orders by a date range and a set of suppliers, and reports
 * the choice through OnSelectedListener. The pending filter lives in mUserInfo. The date window
 * callback writes dates into it at once, while supplier IDs are read from the tag layout's
 * selection only when OK is pressed. setSearchReq loads an existing filter into a fresh copy and
 * refreshes the date label and supplier tags, and reset clears the filter through the same path.
 * Nothing reaches the listener until confirm.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderMineSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    /**
     * Supplier list shared with the tag adapter; tag positions index into it.
     */
    private List<ShopSupply> mShopSupplyList;
    private View rootView;
    /**
     * Pending filter, replaced by setSearchReq. This starting empty instance is used until
     * setSearchReq is first called.
     */
    private UserInfo mUserInfo = new UserInfo();
    private TextView mTxtDate;
    /**
     * Created on the first date tap and reused after that.
     */
    private DateIntervalWindow mDateWindow;

    private TagFlowLayout mSupplyFlow;

    private SupplyFlowAdapter mSupplyAdapter;

    public OrderMineSelectWindow(Activity context, List<ShopSupply> shopSupplyList) {
        super(context);

        mShopSupplyList = shopSupplyList;

        rootView = View.inflate(context, R.layout.window_order_mine_select, null);
        setContentView(rootView);
        // Fixed 320 dp width and full height; the animation style slides the panel in from the
        // right.
        setWidth(AutoSizeUtils.dp2px(Utils.getAppContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));

        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        rootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        rootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        mTxtDate = (TextView) rootView.findViewById(R.id.txt_date);
        mTxtDate.setOnClickListener(this);

        // 供应商
        mSupplyFlow = (TagFlowLayout) rootView.findViewById(R.id.flowlayout_supply);
        mSupplyFlow.setAdapter(mSupplyAdapter = new SupplyFlowAdapter(mActivity, mShopSupplyList));

        // An empty ID string starts the panel with no supplier tag selected.
        mSupplyAdapter.setSelectedIDs("");
        mSupplyAdapter.notifyDataChanged();
    }

    /**
     * 重置筛选项
     */
    private void reset() {
        // Cleared in place and then passed to setSearchReq, which copies it into a new instance
        // and redraws the label and tags from the empty values. The listener is not called.
        mUserInfo.setStartDate("");
        mUserInfo.setEndDate("");
        mUserInfo.setSupplierIDs("");

        setSearchReq(mUserInfo);
    }

    /**
     * 日期
     */
    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow(mActivity);
            // The callback reads mUserInfo as a field on each call, so it writes into whichever
            // copy setSearchReq made last, not the one current when the window was built.
            mDateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {

                @Override
                public void onIntervalSelected(Date start, Date end) {
                    String dateText = CalendarUtils.formatDate(start, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(end, "yyyy.MM.dd");
                    mTxtDate.setText(dateText);

                    // Stored as yyyyMMdd for the request, while the label uses yyyy.MM.dd.
                    mUserInfo.setStartDate(CalendarUtils.formatDate(start, "yyyyMMdd"));
                    mUserInfo.setEndDate(CalendarUtils.formatDate(end, "yyyyMMdd"));
                }

            });
        }

        // Selectable dates run from the same day one year back up to now.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 1);

        Calendar maxDate = Calendar.getInstance();

        // The stored yyyyMMdd values are reformatted to the date window's yyyy-M-d form, without
        // zero padding, to preselect the current range.
        Date start = CalendarUtils.parseDate(mUserInfo.getStartDate(), "yyyyMMdd");
        Date end = CalendarUtils.parseDate(mUserInfo.getEndDate(), "yyyyMMdd");

        mDateWindow.initDate(minDate, maxDate, CalendarUtils.formatDate(start, "yyyy-M-d"), CalendarUtils.formatDate(end, "yyyy-M-d"));

        // Size and animation are applied on every show, so the date window matches this panel.
        mDateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getAppContext(), 320));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_date) {
            showDateWindow();
        } else if (view.getId() == R.id.btn_reset_select) {
            reset();
        } else if (view.getId() == R.id.btn_ok_select) {
            clickConfirm();
        }
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private OnSelectedListener listener;

    private void clickConfirm() {
        // Dismissed even when no listener is set, so OK always closes the panel.
        this.dismiss();
        if (listener != null) {
            // Selected tag positions are mapped through the adapter to supplier IDs and joined
            // with commas, the same format setSelectedIDs later splits.
            if (CommonUitls.isCollectionEmpty(mSupplyFlow.getSelectedList())) {
                mUserInfo.setSupplierIDs("");
            } else {
                StringJoiner joiner = new StringJoiner(",");
                for (Integer index : mSupplyFlow.getSelectedList()) {
                    joiner.append(String.valueOf(mSupplyAdapter.getItem(index).getSupplierID()));
                }
                mUserInfo.setSupplierIDs(joiner.toString());
            }

            listener.onSelected(mUserInfo);
        }

    }

    public interface OnSelectedListener {
        void onSelected(UserInfo user);
    }

    public void setSearchReq(UserInfo UserInfo) {
        // A fresh instance, so later edits do not change the caller's object. Only the two dates
        // and the supplier IDs are carried over.
        mUserInfo = new UserInfo();
        mUserInfo.setStartDate(UserInfo.getStartDate());
        mUserInfo.setEndDate(UserInfo.getEndDate());
        mUserInfo.setSupplierIDs(UserInfo.getSupplierIDs());

        // Only the start date decides the label; an empty start shows the placeholder text.
        if (TextUtils.isEmpty(mUserInfo.getStartDate())) {
            mTxtDate.setText("选择日期");
        } else {
            Date start = CalendarUtils.parseDate(mUserInfo.getStartDate(), "yyyyMMdd");
            Date end = CalendarUtils.parseDate(mUserInfo.getEndDate(), "yyyyMMdd");

            String dateText = CalendarUtils.formatDate(start, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(end, "yyyy.MM.dd");
            mTxtDate.setText(dateText);
        }

        if (mSupplyAdapter != null) {
            mSupplyAdapter.setSelectedIDs(mUserInfo.getSupplierIDs());
            mSupplyAdapter.notifyDataChanged();
        }
    }

    private static class SupplyFlowAdapter extends TagAdapter<ShopSupply> {

        private String selectedIDs;
        private LayoutInflater inflater;

        public SupplyFlowAdapter(Context context, List<ShopSupply> data) {
            super(data);

            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopSupply distribution) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tv.setText(getItem(position).getSupplierName());
            return tv;
        }

        @Override
        public boolean setSelected(int position, ShopSupply distribution) {
            if (selectedIDs != null) {
                // When the ID list has as many entries as there are suppliers, no tag is
                // preselected.
                if (selectedIDs.split(",").length == getCount()) {
                    return false;
                }

                // Matches whole IDs in the comma-joined list, so ID 1 does not match inside "12".
                return Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(distribution.getSupplierID()));
            }

            // A null ID string, before setSelectedIDs runs, selects nothing.
            return false;
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

}
