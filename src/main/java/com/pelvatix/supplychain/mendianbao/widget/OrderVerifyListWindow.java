/*
 * Side panel that picks a date range and at most one BillOrg out of a list of groups, each group
 * shown as a row with its own tag flow. Both dates start at the current moment and are replaced
 * through the nested DateIntervalWindow. The chosen tag is tracked across rows by mPosition (the
 * row), mSelectId (the tag index in that row) and mBillOrg (the item itself). Tapping a tag in one
 * row rebinds every other row with a new OrgFlowAdapter. Confirm passes the dates and mBillOrg to
 * OnClickConfirmListener, and reset returns the dates to now and clears the tracked selection.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderVerifyListWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private View mRootView;
    private BaseLoadActivity mActivity;

    /**
     * Both ends default to the current moment; setDateString shows only the day part.
     */
    private Date mStartDate;
    private Date mEndDate;
    private TextView mTxtDate;

    private RecyclerView mRvList;

    private DateIntervalWindow mDateWindow;
    private List<QueryOrgAndDelShopOrShopOrgRes> mResList;
    private QueryOrgAndDelShopOrShopOrgRes.BillOrg mBillOrg;
    /**
     * mSelectId is a tag index within row mPosition. Both become -1 after reset, and setData reads
     * them to restore the selection.
     */
    private int mSelectId;
    private int mPosition;
    private OrgAdapter mAdapter;

    private OnClickConfirmListener mListener;

    public OrderVerifyListWindow(BaseLoadActivity activity) {
        super(activity);
        this.mActivity = activity;
        mRootView = View.inflate(activity, R.layout.window_order_verify, null);
        setContentView(mRootView);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        // Together with setOutsideTouchable, this background lets a touch outside the panel
        // dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        mStartDate = new Date();
        mEndDate = new Date();
        initView();
    }

    private void initView() {
        mTxtDate = mRootView.findViewById(R.id.txt_date);
        mTxtDate.setOnClickListener(this);

        mRootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        mRvList = mRootView.findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));

        // The label shows today on both sides until a range is picked.
        setDateString(mStartDate, mEndDate);
    }

    private void showDateWindow() {
        // Built once. The listener copies the picked dates into the fields, so confirm and the
        // next open both use them.
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow(mActivity);
            mDateWindow.setOnDateIntervalSelectListener((startDate, endDate) -> {
                mStartDate = startDate;
                mEndDate = endDate;
                setDateString(mStartDate, mEndDate);
            });
        }
        // The selectable range is one year back up to now, recomputed on each open.
        Calendar minCal = Calendar.getInstance();
        minCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR) - 1);
        Calendar maxCal = Calendar.getInstance();
        // A null date falls back to now before it is formatted as yyyy-M-d for the picker's
        // preselection.
        mDateWindow.initDate(minCal, maxCal,
                CalendarUtils.formatDate(mStartDate == null ? new Date() : mStartDate, "yyyy-M-d"),
                CalendarUtils.formatDate(mEndDate == null ? new Date() : mEndDate, "yyyy-M-d"));

        mDateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    /**
     * Rows are rebound only once setData has created mAdapter.
     */
    private void reset() {
        mStartDate = new Date();
        mEndDate = new Date();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Only the tracking fields are cleared; mResList and the adapter stay, so the rows remain
        // listed.
        mBillOrg = null;
        mSelectId = -1;
        mPosition = -1;
        setDateString(mStartDate, mEndDate);
    }

    private void setDateString(Date startDate, Date endDate) {
        String dateString = CalendarUtils.formatDate(startDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
        mTxtDate.setText(dateString);
    }

    /**
     * A null list is ignored and the current rows are kept. The adapter is created only on the
     * first non-null call.
     */
    public void setData(List<QueryOrgAndDelShopOrShopOrgRes> list) {
        if (list == null) {
            return;
        }
        this.mResList = list;
        if (mAdapter == null) {
            mAdapter = new OrgAdapter(R.layout.item_order_verify_window, mResList);
            mRvList.setAdapter(mAdapter);
        }
        // Re-applies the remembered tag in row mPosition. When that row has no bound view, as with
        // mPosition -1, getViewByPosition gives null and this step is skipped.
        TagFlowLayout flowLayout = (TagFlowLayout) mAdapter.getViewByPosition(mRvList, mPosition, R.id.flowlayout_house);
        if (flowLayout != null && flowLayout.getAdapter() != null) {
            OrgFlowAdapter adapter = (OrgFlowAdapter) flowLayout.getAdapter();
            adapter.setSectionPosition(mSelectId);
        }
    }

    private void clickConfirm() {
        // The listener runs before dismiss. mBillOrg is null when no tag is selected or after
        // reset.
        if (mListener != null) {
            mListener.clickConfirm(mStartDate, mEndDate, mBillOrg);
        }
        dismiss();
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

    /**
     * Inner rather than static, because binding reads mResList and mActivity and writes the
     * window's selection fields.
     */
    private class OrgAdapter extends BaseQuickAdapter<QueryOrgAndDelShopOrShopOrgRes, BaseViewHolder> {

        public OrgAdapter(int layoutResId, @Nullable List<QueryOrgAndDelShopOrShopOrgRes> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryOrgAndDelShopOrShopOrgRes item) {
            helper.setText(R.id.txt_house, item.getDemandName());
            TagFlowLayout flowLayout = helper.getView(R.id.flowlayout_house);
            // A new OrgFlowAdapter is made on every bind, so a rebound row starts from a fresh
            // adapter with no preselected tag.
            OrgFlowAdapter orgFlowAdapter = new OrgFlowAdapter(mActivity, item.getList());
            flowLayout.setOnTagClickListener((view, position, parent) -> {
                // Notifies every index below mResList.size() except this row, so each other row is
                // rebound through convert.
                for (int i = 0; i < mResList.size(); i++) {
                    if (i != helper.getAdapterPosition()) {
                        notifyItemChanged(i);
                    }
                }
                return true;
            });
            // A non-empty set records the tag index, the row and the item. An empty set clears
            // only mBillOrg and leaves mSelectId and mPosition unchanged.
            flowLayout.setOnSelectListener((Set<Integer> selectPosSet) -> {
                if (!CommonUitls.isCollectionEmpty(selectPosSet)) {
                    // only the first selected tag is used
                    Iterator<Integer> iterator = selectPosSet.iterator();
                    if (!iterator.hasNext()) {
                        return;
                    }
                    mSelectId = iterator.next();
                    mPosition = helper.getAdapterPosition();
                    mBillOrg = orgFlowAdapter.getItem(mSelectId);
                } else {
                    mBillOrg = null;
                }
            });
            // The adapter is set after both listeners, so the listeners are already attached when
            // the tags are built.
            flowLayout.setAdapter(orgFlowAdapter);
        }
    }

    private class OrgFlowAdapter extends TagAdapter<QueryOrgAndDelShopOrShopOrgRes.BillOrg> {

        private LayoutInflater inflater;

        public OrgFlowAdapter(Context context, List<QueryOrgAndDelShopOrShopOrgRes.BillOrg> data) {
            super(data);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, QueryOrgAndDelShopOrShopOrgRes.BillOrg o) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            // The tag text is the BillOrg's demand name, read through getItem rather than the o
            // parameter.
            view.setText(getItem(position).getDemandName());
            return view;
        }

        /**
         * Marks the single tag at this index as selected through TagAdapter.setSelectedList.
         */
        public void setSectionPosition(int sectionPosition) {
            setSelectedList(sectionPosition);
        }

    }

    /**
     * 确认监听
     */
    public interface OnClickConfirmListener {
        /**
         * billOrg is null when no tag is chosen.
         */
        void clickConfirm(Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg);
    }

    /**
     * Without a listener, confirm only closes the panel.
     */
    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        mListener = listener;
    }
}
