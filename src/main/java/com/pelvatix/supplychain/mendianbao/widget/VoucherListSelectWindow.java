/*
 * Builds a right-side filter popup for a voucher list, with start and end date pickers and three
 * single-choice lists for supplier, stall and audit status. Each picker and list starts collapsed
 * and opens or closes when its header is tapped. Choices are kept as selection flags on the list
 * items themselves, not in the window. Confirm copies the dates and the first flagged item of each
 * list into one reused VoucherListReq, passes it to the listener and dismisses the popup; reset
 * clears the dates and the supplier and status flags.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.VoucherItem;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoucherListSelectWindow extends BaseShadowPopupWindow
        implements View.OnClickListener {

    private Activity mActivity;
    private View mRootView;
    private List<ShopSupply> mShopSupplyList;
    private List<UserOrg> mUserOrgList;
    private List<VoucherItem> mListStatus;
    private ListView mSupplyListView;
    private ListView mStallListView;
    private ListView mStatusListView;
    private DatePicker mStartPicker;
    private DatePicker mEndPicker;
    private TextView mTxtStartDate;
    private TextView mTxtEndDate;
    /**
     * Dates in yyyyMMdd form; each stays empty until its picker reports a day, and is copied into
     * the request as it is on confirm.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * One request object is reused for every confirm; each confirm overwrites all five filter
     * fields, so the listener gets the same instance each time.
     */
    private VoucherListReq mVoucherReq;
    private OnSelectedListener mListener;
    private SupplyAdapter mSupplyAdapter;
    private StallAdapter mStallAdapter;
    private StatusAdapter mStatusAdapter;

    /**
     * Either list may be null; then nothing is added to it, and the matching adapter shows zero
     * rows and reports an empty selection.
     */
    public VoucherListSelectWindow(Activity activity, List<ShopSupply> listSupply, List<UserOrg> listStall) {
        super(activity);
        this.mActivity = activity;
        this.mShopSupplyList = listSupply;
        this.mUserOrgList = listStall;
        // The user's own shop is inserted into the caller's list itself, so building another
        // window with the same list adds another copy at the top.
        if (mUserOrgList != null) {
            mUserOrgList.add(0, UserOrg.createByShop(UserConfig.getShop()));
        }
        // For a chain shop with a named demand organisation, that organisation is added as the
        // first supplier choice; picking it sends its ID as the supplier filter.
        if (mShopSupplyList != null && UserConfig.isChainShop() &&!TextUtils.isEmpty(UserConfig.getDemandOrgName())) {
            ShopSupply item = new ShopSupply();
            item.setSupplierName(UserConfig.getDemandOrgName());
            item.setSupplierID(UserConfig.getDemandOrgID());
            mShopSupplyList.add(0, item);
        }
        mRootView = View.inflate(activity, R.layout.window_voucher_list_select, null);
        setContentView(mRootView);
        setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent background, set together with focusable and outside-touchable so that a tap
        // outside the popup can close it.
        setBackgroundDrawable(new ColorDrawable(0x0000000000));
        // Created once per window and filled only in clickConfirm.
        mVoucherReq = new VoucherListReq();
        initView();
    }

    public interface OnSelectedListener {
        void onSelected(VoucherListReq voucherListReq);
    }

    private void initView() {
        mTxtStartDate = (TextView) mRootView.findViewById(R.id.txt_start_date);
        mStartPicker = (DatePicker) mRootView.findViewById(R.id.start_picker);
        mStartPicker.setSelectListener(new StartDateSelectListener());
        mTxtStartDate.setOnClickListener(this);
        mStartDate = "";
        // Both labels show the placeholder text and both pickers stay hidden until the user taps a
        // label.
        mTxtStartDate.setText("时间");
        mStartPicker.setVisibility(View.GONE);

        mTxtEndDate = (TextView) mRootView.findViewById(R.id.txt_end_date);
        mEndPicker = (DatePicker) mRootView.findViewById(R.id.end_picker);
        mEndPicker.setSelectListener(new EndDateSelectListener());
        mTxtEndDate.setOnClickListener(this);
        mEndDate = "";
        mTxtEndDate.setText("时间");
        mEndPicker.setVisibility(View.GONE);

        final RelativeLayout supplyParent = (RelativeLayout) mRootView.findViewById(R.id.supply_parent);
        mSupplyListView = (ListView) mRootView.findViewById(R.id.supply_list_view);
        mSupplyListView.setFocusable(false);
        supplyParent.setOnClickListener(this);
        final RelativeLayout stallParent = (RelativeLayout) mRootView.findViewById(R.id.stall_parent);
        mStallListView = (ListView) mRootView.findViewById(R.id.stall_list_view);
        mStallListView.setFocusable(false);
        stallParent.setOnClickListener(this);

        // Three status choices: the empty status is shown as the all row, and "1" and "2" are
        // mapped to labels in StatusAdapter. None starts selected, so confirming without a pick
        // sends an empty status, just as picking the all row does.
        mListStatus = new ArrayList();
        mListStatus.add(new VoucherItem(""));
        mListStatus.add(new VoucherItem("1"));
        mListStatus.add(new VoucherItem("2"));
        final RelativeLayout statusParent = (RelativeLayout) mRootView.findViewById(R.id.status_parent);
        mStatusListView = (ListView) mRootView.findViewById(R.id.status_list_view);
        mStatusListView.setFocusable(false);
        statusParent.setOnClickListener(this);

        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
        initAdapter();
    }

    /**
     * Each list's row click calls its adapter's select, which keeps at most one row flagged.
     * Because the flag lives on the data item, it survives scrolling and view reuse.
     */
    private void initAdapter() {
        mSupplyAdapter = new SupplyAdapter(mActivity, R.layout.order_item_text, mShopSupplyList);
        mSupplyListView.setAdapter(mSupplyAdapter);
        mSupplyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSupplyAdapter.select(position);
            }
        });
        mStallAdapter = new StallAdapter(mActivity, R.layout.order_item_text, mUserOrgList);
        mStallListView.setAdapter(mStallAdapter);
        mStallListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStallAdapter.select(position);
            }
        });
        mStatusAdapter = new StatusAdapter(mActivity, R.layout.order_item_text, mListStatus);
        mStatusListView.setAdapter(mStatusAdapter);
        mStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStatusAdapter.select(position);
            }
        });
    }

    /**
     * Header taps switch the matching list between GONE and VISIBLE, and date label taps do the
     * same for their picker, so a second tap closes what the first opened.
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
        } else if (v.getId() == R.id.supply_parent) {
            mSupplyListView.setVisibility(mSupplyListView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        } else if (v.getId() == R.id.status_parent) {
            mStatusListView.setVisibility(mStatusListView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        } else if (v.getId() == R.id.stall_parent) {
            mStallListView.setVisibility(mStallListView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    private void showStartPicker() {
        mStartPicker.setVisibility(mStartPicker.getVisibility() == View.GONE
                ? View.VISIBLE
                : View.GONE);
    }

    private void showEndPicker() {
        mEndPicker.setVisibility(mEndPicker.getVisibility() == View.GONE
                ? View.VISIBLE
                : View.GONE);
    }

    /**
     * Pickers go back to today and the labels back to the placeholder. Stall flags are not touched
     * here, so a stall chosen earlier is still sent by the next confirm.
     */
    private void reset() {
        mStartDate = "";
        mEndDate = "";
        mTxtStartDate.setText("时间");
        mTxtEndDate.setText("时间");
        mStartPicker.setCalendar(new Date());
        mEndPicker.setCalendar(new Date());
        // The null and empty check also keeps refresh from running on an adapter with no data.
        if (!CommonUitls.isEmpty(mShopSupplyList)) {
            for(ShopSupply item : mShopSupplyList) {
                item.setSelect(false);
            }
            mSupplyAdapter.refresh();
        }
        if (!CommonUitls.isEmpty(mListStatus)) {
            for(VoucherItem item : mListStatus) {
                item.setSelected(false);
            }
            mStatusAdapter.refresh();
        }
    }


    /**
     * Values are read at tap time, and an unset date or list goes out as an empty string. The
     * listener is optional; without one the popup only closes.
     */
    private void clickConfirm() {
        mVoucherReq.setStartDate(mStartDate);
        mVoucherReq.setEndDate(mEndDate);
        mVoucherReq.setVoucherStatus(mStatusAdapter.getSelected());
        mVoucherReq.setHouseID(mStallAdapter.getSelected());
        mVoucherReq.setSupplierID(mSupplyAdapter.getSelected());
        if (mListener != null) {
            mListener.onSelected(mVoucherReq);
        }
        dismiss();
    }

    /**
     * Formats the same picked day twice: dotted yyyy.MM.dd for the label and compact yyyyMMdd for
     * the request. How year, month and day are read is up to CalendarUtils.getCalendar.
     */
    private class StartDateSelectListener implements DatePicker.DateSelectListener {
        @Override
        public void onSelected(int year, int month, int day) {
            mTxtStartDate.setText(CalendarUtils.format(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            mStartDate = CalendarUtils.format(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyyMMdd");
        }
    }

    private class EndDateSelectListener implements DatePicker.DateSelectListener {
        @Override
        public void onSelected(int year, int month, int day) {
            mTxtEndDate.setText(CalendarUtils.format(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            mEndDate = CalendarUtils.format(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyyMMdd");
        }
    }

    /**
     * Rows show the supplier name, and the flag drives the text view's selected state for
     * highlighting. getSelected returns the first flagged supplier's ID as text, or an empty
     * string when none is flagged or the list is null.
     */
    private static class SupplyAdapter extends CommonAdapter<ShopSupply> {

        SupplyAdapter(Context context, int layoutId, List<ShopSupply> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, ShopSupply item, int position) {
            final TextView textView = holder.getView(R.id.text_name);
            textView.setText(item.getSupplierName());
            textView.setSelected(item.isSelect());
        }

        @Override
        public void onViewHolderCreated(com.zhy.adapter.abslistview.ViewHolder holder, View itemView) {
        }

        @Override
        public int getCount() {
            // Reports zero rows for a null list, so the window can be built without supplier data.
            return mDatas == null ? 0 : mDatas.size();
        }

        void refresh() {
            notifyDataSetChanged();
        }

        String getSelected() {
            if (mDatas == null) {
                return "";
            }
            for(ShopSupply item : mDatas) {
                if (item.isSelect()) {
                    return String.valueOf(item.getSupplierID());
                }
            }
            return "";
        }

        /**
         * Clears every flag before setting the tapped one, so at most one supplier is selected;
         * tapping the selected row again keeps it selected.
         */
        void select(int position) {
            for(ShopSupply item : mDatas) {
                if (item.isSelect()) {
                    item.setSelect(false);
                }
            }
            ShopSupply item = getItem(position);
            item.setSelect(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Works like SupplyAdapter but uses UserOrg's check flag and org name. The flagged org's ID is
     * what clickConfirm sends as the house ID.
     */
    private static class StallAdapter extends CommonAdapter<UserOrg> {

        StallAdapter(Context context, int layoutId, List<UserOrg> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, UserOrg item, int position) {
            final TextView textView = holder.getView(R.id.text_name);
            textView.setText(item.getOrgName());
            textView.setSelected(item.isCheck());
        }

        @Override
        public void onViewHolderCreated(com.zhy.adapter.abslistview.ViewHolder holder, View itemView) {
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        void refresh() {
            notifyDataSetChanged();
        }

        String getSelected() {
            if (mDatas == null) {
                return "";
            }
            for(UserOrg item : mDatas) {
                if (item.isCheck()) {
                    return String.valueOf(item.getOrgID());
                }
            }
            return "";
        }

        /**
         * The same single-choice rule as the supplier list: clear all check flags, then set the
         * tapped row's flag.
         */
        void select(int position) {
            for(UserOrg item : mDatas) {
                if (item.isCheck()) {
                    item.setCheck(false);
                }
            }
            UserOrg item = getItem(position);
            item.setCheck(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Its list is always the three-item list built in initView, so getSelected and select iterate
     * it without a null check.
     */
    private static class StatusAdapter extends CommonAdapter<VoucherItem> {

        StatusAdapter(Context context, int layoutId, List<VoucherItem> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, VoucherItem item, int position) {
            final TextView textView = holder.getView(R.id.text_name);
            // Maps status codes to labels: "1" shows as not audited, "2" as audited, and an empty
            // status as all.
            if (TextUtils.equals("1", item.getVoucherStatus())) {
                textView.setText("未审核");
            } else if (TextUtils.equals("2", item.getVoucherStatus())) {
                textView.setText("已审核");
            } else if (TextUtils.isEmpty(item.getVoucherStatus())) {
                textView.setText("全部");
            }
            textView.setSelected(item.isSelected());
        }

        @Override
        public void onViewHolderCreated(com.zhy.adapter.abslistview.ViewHolder holder, View itemView) {
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        void refresh() {
            notifyDataSetChanged();
        }

        /**
         * Returns the flagged item's own status code, so picking the all row and picking nothing
         * both give an empty status.
         */
        String getSelected() {
            for(VoucherItem item : mDatas) {
                if (item.isSelected()) {
                    return item.getVoucherStatus();
                }
            }
            return "";
        }

        /**
         * Clears every flag without checking it first, then flags the tapped row; the result is
         * the same single selection as in the other two adapters.
         */
        void select(int position) {
            for(VoucherItem item : mDatas) {
                item.setSelected(false);
            }
            VoucherItem item = getItem(position);
            item.setSelected(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the latest listener is kept, and it is read when confirm is tapped, so it can be set
     * after construction.
     */
    public void setListener(OnSelectedListener listener) {
        this.mListener = listener;
    }
}
