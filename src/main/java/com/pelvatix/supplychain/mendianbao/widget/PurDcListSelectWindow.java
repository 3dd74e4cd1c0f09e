/*
 * Right-side filter drawer for a purchase document list. The user picks a date interval and any
 * number of suppliers and salesmen, and the result comes back as a UserInfo. setSearchReq loads
 * existing criteria into a private copy, then refreshes the date label and both tag adapters. The
 * date picker writes into that copy as dates are chosen. Confirming dismisses the drawer, turns
 * the tag layouts' selected positions into comma-joined ID strings and passes the copy to the
 * OnSelectedListener.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.SalesmanRes;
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

/**
 * Desc: 采购单据 列表 筛选
 */

public class PurDcListSelectWindow extends BaseShadowPopupWindow
        implements View.OnClickListener {

    /**
     * 参数
     */
    private UserInfo mUserInfo = new UserInfo();
    /**
     * 视图
     */
    private TextView mTxtDate;
    /**
     * Created on the first tap of the date label and reused after that, so its callback is
     * registered once.
     */
    private DateIntervalWindow mDateWindow;

    private TagFlowLayout mSupplyFlow;
    private TagFlowLayout mSalesmanFlow;
    /**
     * 供货商数据
     */
    private SupplyFlowAdapter mSupplyAdapter;
    /**
     * Selected tag positions in mSupplyFlow index into this list through mSupplyAdapter when
     * confirming.
     */
    private List<ShopSupply> mShopSupplyList;
    /**
     * 业务员数据
     */
    private SalesFlowAdapter mSalesAdapter;
    private List<SalesmanRes.SalesManBean> mSalesmanList;
    /**
     * 选择结果回调
     */
    private OnSelectedListener listener;

    /**
     * Receives the window's own UserInfo instance, not a copy. Later date picks or confirms write
     * into that same object until setSearchReq swaps in a new one.
     */
    public interface OnSelectedListener {
        void onSelected(UserInfo userInfo);
    }

    /**
     * Both lists are stored before initView runs because initView builds the two adapters from
     * these fields.
     */
    public PurDcListSelectWindow(Activity activity,
                                 List<ShopSupply> shopSupplyList,
                                 List<SalesmanRes.SalesManBean> salesmanList) {
        super(activity);
        mSalesmanList = salesmanList;
        mShopSupplyList = shopSupplyList;

        View rootView = View.inflate(activity, R.layout.window_pur_dc_list_select, null);
        setContentView(rootView);
        // 设置宽高
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320f));
        // showDateWindow gives the date picker this same width, height and right-edge placement,
        // so it covers the same area as this drawer.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        //点击返回键消失
        setFocusable(true);
        //点击外部消失
        setOutsideTouchable(true);
        //设置动画
        setAnimationStyle(R.style.BaseRightAnimation);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        initView(rootView);
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        rootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        // 日期
        mTxtDate = rootView.findViewById(R.id.txt_date);
        mTxtDate.setOnClickListener(this);

        // 供货商选择
        mSupplyFlow = rootView.findViewById(R.id.flowlayout_supply);
        mSupplyAdapter = new SupplyFlowAdapter(mActivity, mShopSupplyList);
        mSupplyFlow.setAdapter(mSupplyAdapter);

        // 业务员选择
        mSalesmanFlow = rootView.findViewById(R.id.flowlayout_salesman);
        mSalesAdapter = new SalesFlowAdapter(mActivity, mSalesmanList);
        mSalesmanFlow.setAdapter(mSalesAdapter);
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

    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow(mActivity);
            // The callback reads the mUserInfo field at call time, so dates still land in the
            // current criteria after setSearchReq replaces the object.
            mDateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date startDate, Date endDate) {
                    String dateStr = CalendarUtils.formatDate(startDate, "yyyy.MM.dd") +
                            " ~ " + CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
                    mTxtDate.setText(dateStr);

                    // Stored as yyyyMMdd, the pattern that setSearchReq and the next opening of
                    // this picker parse back.
                    mUserInfo.setStartDate(CalendarUtils.formatDate(startDate, "yyyyMMdd"));
                    mUserInfo.setEndDate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                }
            });
        }

        // The selectable range runs from one year before now up to now and is recomputed on each
        // opening.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) - 1);
        Calendar endCalendar = Calendar.getInstance();

        // Current criteria are reformatted to the unpadded yyyy-M-d pattern given to initDate for
        // its preselection, so a stored month of 03 becomes 3.
        Date startDate = CalendarUtils.parseDate(mUserInfo.getStartDate(), "yyyyMMdd");
        Date endDate = CalendarUtils.parseDate(mUserInfo.getEndDate(), "yyyyMMdd");
        mDateWindow.initDate(startCalendar, endCalendar,
                CalendarUtils.formatDate(startDate, "yyyy-M-d"),
                CalendarUtils.formatDate(endDate, "yyyy-M-d"));
        mDateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320f));
        mDateWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private void reset() {
        // Both ends get the current date in the CalendarUtils default format. Only local state
        // changes here; the listener sees these values only after confirm.
        String dateDefault = CalendarUtils.formatDefaultDate(new Date());
        mUserInfo.setStartDate(dateDefault);
        mUserInfo.setEndDate(dateDefault);
        mUserInfo.setSupplierIDs("");
        mUserInfo.setSalesmanID("");
        // Going through setSearchReq refreshes the date label and both adapters' preselection in
        // one place.
        setSearchReq(mUserInfo);
    }

    /**
     * 点击确定按钮
     */
    private void clickConfirm() {
        // The drawer is dismissed even when no listener is set, and in that case the tag
        // selections are never written into mUserInfo.
        dismiss();
        if (listener != null) {
            if (CommonUitls.isCollectionEmpty(mSupplyFlow.getSelectedList())) {
                mUserInfo.setSupplierIDs("");
            } else {
                StringJoiner supplyStr = new StringJoiner(",");
                // Selected positions map through the adapter to IDs. For example, positions 0 and
                // 2 over suppliers with IDs 5, 8 and 11 produce 5 and 11 joined by a comma.
                for (int index : mSupplyFlow.getSelectedList()) {
                    supplyStr.append(String.valueOf(mSupplyAdapter.getItem(index).getSupplierID()));
                }
                mUserInfo.setSupplierIDs(supplyStr.toString());
            }

            if (CommonUitls.isCollectionEmpty(mSalesmanFlow.getSelectedList())) {
                mUserInfo.setSalesmanID("");
            } else {
                StringJoiner salesStr = new StringJoiner(",");
                for (int index : mSalesmanFlow.getSelectedList()) {
                    salesStr.append(String.valueOf(mSalesAdapter.getItem(index).getSalesManID()));
                }
                mUserInfo.setSalesmanID(salesStr.toString());
            }
            listener.onSelected(mUserInfo);
        }
    }

    /**
     * @param userInfo 筛选条件回显
     */
    public void setSearchReq(UserInfo userInfo) {
        // A fresh object is built so edits made in this window never change the caller's UserInfo.
        mUserInfo = new UserInfo();

        mUserInfo.setStartDate(userInfo.getStartDate());
        mUserInfo.setEndDate(userInfo.getEndDate());
        mUserInfo.setSupplierIDs(userInfo.getSupplierIDs());
        mUserInfo.setSalesmanID(userInfo.getSalesmanID());
        // An empty start date shows the placeholder label. Otherwise the end date is parsed as
        // well, and both are shown as yyyy.MM.dd joined by a tilde.
        if (TextUtils.isEmpty(mUserInfo.getStartDate())) {
            mTxtDate.setText("选择日期");
        } else {
            Date startDate = CalendarUtils.parseDate(mUserInfo.getStartDate(), "yyyyMMdd");
            Date endDate = CalendarUtils.parseDate(mUserInfo.getEndDate(), "yyyyMMdd");
            String dateStr = CalendarUtils.formatDate(startDate, "yyyy.MM.dd") +
                    " ~ " + CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
            mTxtDate.setText(dateStr);
        }

        if (mSupplyAdapter != null) {
            mSupplyAdapter.setSelectedIDs(mUserInfo.getSupplierIDs());
            mSupplyAdapter.notifyDataChanged();
        }
        if (mSalesAdapter != null) {
            mSalesAdapter.setSelectedIDs(mUserInfo.getSalesmanID());
            mSalesAdapter.notifyDataChanged();
        }
    }

    /**
     * Renders each supplier as a tag and decides initial selection from the comma-separated
     * supplier IDs held in selectedIDs.
     */
    private static class SupplyFlowAdapter extends TagAdapter<ShopSupply> {

        private LayoutInflater inflater;
        private String selectedIDs;

        SupplyFlowAdapter(Context context, List<ShopSupply> list) {
            super(list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopSupply shopSupply) {
            // The label comes from getItem(position), and each tag view is inflated fresh for its
            // position.
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(getItem(position).getSupplierName());
            return view;
        }

        @Override
        public boolean setSelected(int position, ShopSupply shopSupply) {
            // When the ID count equals the number of suppliers, no tag is preselected. With 3
            // suppliers, 4,7,9 leaves every tag unselected, while 4,9 preselects the suppliers
            // with IDs 4 and 9.
            if (selectedIDs != null && selectedIDs.split(",").length == getCount()) {
                return false;
            } else {
                // 按逗号拆分后整项比较，避免 ID 子串误匹配
                return selectedIDs != null
                        && Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(shopSupply.getSupplierID()));
            }
        }

        void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    /**
     * Follows the same scheme as SupplyFlowAdapter for salesmen, reusing the supplier tag layout
     * and matching on salesman IDs.
     */
    private static class SalesFlowAdapter extends TagAdapter<SalesmanRes.SalesManBean> {

        private LayoutInflater inflater;
        private String selectedIDs;

        SalesFlowAdapter(Context context, List<SalesmanRes.SalesManBean> list) {
            super(list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, SalesmanRes.SalesManBean item) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(getItem(position).getSalesmanName());
            return view;
        }

        @Override
        public boolean setSelected(int position, SalesmanRes.SalesManBean item) {
            // Same count rule as the supplier adapter: as many IDs as salesmen leaves every tag
            // unselected.
            if (selectedIDs != null && selectedIDs.split(",").length == getCount()) {
                return false;
            } else {
                // 按逗号拆分后整项比较，避免 ID 子串误匹配
                return selectedIDs != null
                        && Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(item.getSalesManID()));
            }
        }

        void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }
}
