/*
 * Side drawer that collects bill board query filters and hands them to a listener as a
 * QueryBillBoardReq. The constructor first builds four fixed option lists (status, time type,
 * check status, delivery). It then binds those lists, plus the caller's org, warehouse and
 * supplier lists, to TagFlowLayouts and shows today as the default date range. Tapping the date
 * row opens a lazily created DateIntervalWindow, whose callback rewrites mStartDate, mEndDate and
 * the date label. Confirm runs commit, which turns selected tag positions back into list entries
 * and joins their values with commas; reset restores the default tags, commits, then calls
 * onReset.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillBoardReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BillBoardListWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    /**
     * Selected tag positions from mTflBillOrg, mTflHouse and mTflSupplier index straight into
     * these lists, so they must stay the same lists that were passed to the matching adapters.
     */
    private final List<Demand> mBillOrgList;
    private final ArrayList<ShopHouse> mShopHouseList;
    private final List<ShopSupply> mSupplyList;
    private TextView mTxtDate;

    private DateIntervalWindow mDateWindow;
    private OnSelectedListener mOnSelectedListener;

    private BaseLoadActivity mActivity;
    private View mRootView;
    //时间类型
    private ArrayList<Model> mTimeSelectList;
    //处理类型
    private List<Model> mStatusList;
    private TagFlowLayout mTflStatus;
    private TagFlowLayout mTflTimeSelect;
    //状态类型
    private List<Model> mBillStatusList;
    private TagFlowLayout mTflCheckStatus;
    //送货类型
    private List<Model> mDeliveryList;
    private TagFlowLayout mTflDelivery;

    private TagFlowLayout mTflDay;

    /**
     * Current date range; both start as today, are replaced by the date window's selection, and
     * are formatted into the request on commit.
     */
    private Date mStartDate;
    private Date mEndDate;

    private ModelFlowAdapter mTimeSelectAdapter;
    private ModelFlowAdapter mStatusAdapter;
    private ModelFlowAdapter mDeliveryAdapter;
    private ModelFlowAdapter mCheckStatusAdapter;
    private TagFlowLayout mTflSupplier;
    private ShopSupplyFlowAdapter mSupplyFlowAdapter;
    private BillOrgFlowAdapter mBillOrgFlowAdapter;
    private ShopHouseFlowAdapter mShopHouseFlowAdapter;
    private TagFlowLayout mTflBillOrg;
    private TagFlowLayout mTflHouse;

    public BillBoardListWindow(BaseLoadActivity activity, List<Demand> billOrgList, ArrayList<ShopHouse> shopHouseList, List<ShopSupply> shopSuppliers) {
        super(activity);
        mActivity = activity;
        mBillOrgList = billOrgList;
        mShopHouseList = shopHouseList;
        mSupplyList = shopSuppliers;
        mRootView = View.inflate(activity, R.layout.window_bill_board, null);
        setContentView(mRootView);
        // Fixed 300dp wide and full height, entering with the right-side animation; focusable plus
        // outside-touchable lets a tap outside the drawer dismiss it.
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 300.0F));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(184549376);
        setBackgroundDrawable(colorDrawable);
        // The option lists must exist before initView, which builds adapters over them, and
        // initDate must run after initView because it writes to mTxtDate, which is looked up
        // there.
        initStatus();
        initTimeSelect();
        initCheckStatus();
        initDelivery();
        initView();
        initDate();
    }

    /**
     * Closes the window even when nobody listens; only with a listener set does it build the
     * request and deliver it.
     */
    private void commit() {
        dismiss();
        if (mOnSelectedListener == null) {
            return;
        }
        String billOrgId = getBillOrgId();
        String supplyId = getSupplyId();
        String shopHouseId = getShopHouseId();
        QueryBillBoardReq req = new QueryBillBoardReq();
        req.setAgentRules(getSelected(mTflDelivery, mDeliveryAdapter));
        req.setIsChecked(getSelected(mTflStatus, mStatusAdapter));
        req.setBillStatus(getSelected(mTflCheckStatus, mCheckStatusAdapter));
        req.setAllotIDs(billOrgId);
        req.setSupplierIDs(supplyId);
        req.setHouseIDs(shopHouseId);

        // With no time type selected, the request falls back to the same bill date fields and
        // append flag that "订货日" uses.
        if (mTflTimeSelect.getSelectedList().isEmpty()) {
            req.setBillStartDate(CalendarUtils.formatDateText(mStartDate, "yyyyMMdd"));
            req.setBillEndDate(CalendarUtils.formatDateText(mEndDate, "yyyyMMdd"));
            req.setBillExecuteStartDate("");
            req.setBillExecuteEndDate("");
            req.setAppendTime("1");
        } else {

            // Each case fills all five date fields, so when several time tags are selected, the
            // one the loop visits last determines the request.
            for (int typeId : mTflTimeSelect.getSelectedList()) {
                String name = mTimeSelectAdapter.getItem(typeId).getName();
                switch (name) {
                    case "创建日":
                        // "创建日" sends full timestamps, so a one-day range becomes yyyyMMdd000000
                        // to yyyyMMdd235959, and it sets the append flag to "0" instead of "1".
                        req.setBillStartDate(CalendarUtils.formatDateText(mStartDate, "yyyyMMdd") + "000000");
                        req.setBillEndDate(CalendarUtils.formatDateText(mEndDate, "yyyyMMdd") + "235959");
                        req.setBillExecuteStartDate("");
                        req.setBillExecuteEndDate("");
                        req.setAppendTime("0");
                        break;
                    case "订货日":
                        req.setBillStartDate(CalendarUtils.formatDateText(mStartDate, "yyyyMMdd"));
                        req.setBillEndDate(CalendarUtils.formatDateText(mEndDate, "yyyyMMdd"));
                        req.setBillExecuteStartDate("");
                        req.setBillExecuteEndDate("");
                        req.setAppendTime("1");
                        break;
                    case "到货日":
                        // "到货日" moves the range into the execute-date fields and blanks the bill
                        // date fields.
                        req.setBillStartDate("");
                        req.setBillEndDate("");
                        req.setBillExecuteStartDate(CalendarUtils.formatDateText(mStartDate, "yyyyMMdd"));
                        req.setBillExecuteEndDate(CalendarUtils.formatDateText(mEndDate, "yyyyMMdd"));
                        req.setAppendTime("1");
                        break;

                }
            }

        }

        mOnSelectedListener.onSelected(req);
    }

    /**
     * Maps each selected tag position to the Demand at that index and joins their org IDs with
     * commas, so positions 0 and 2 give "<id0>,<id2>"; no selection gives an empty string.
     */
    private String getBillOrgId() {
        String ids = "";
        if (!CommonUitls.isEmpty(mTflBillOrg.getSelectedList())) {
            Iterator<Integer> iterator = mTflBillOrg.getSelectedList().iterator();
            List<String> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                list.add(mBillOrgList.get(id).getOrgID());
            }
            ids = CommonUitls.join(list, ",");
        }
        return ids;
    }

    /**
     * Joins the type values of the selected Model tags with commas, so "已审核" plus "商城取消" in the
     * check status list gives "5,17", in the order the selected list iterates. Selecting only "全部"
     * in the delivery or status list yields an empty string, the same as selecting nothing.
     */
    private String getSelected(TagFlowLayout flowLayout, ModelFlowAdapter adapter) {
        String sel = "";
        if (!CommonUitls.isEmpty(flowLayout.getSelectedList())) {
            StringJoiner supplyID = new StringJoiner(",");
            for (Integer value : flowLayout.getSelectedList()) {
                supplyID.add(adapter.getItem(value).getType());
            }
            sel = supplyID.toString();
        }
        return sel;
    }

    /**
     * Same position-to-entry mapping as getBillOrgId, but sends each ShopHouse's demand ID as
     * text.
     */
    private String getShopHouseId() {
        String ids = "";
        if (!CommonUitls.isEmpty(mTflHouse.getSelectedList())) {
            Iterator<Integer> iterator = mTflHouse.getSelectedList().iterator();
            List<String> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                list.add(String.valueOf(mShopHouseList.get(id).getDemandID()));
            }
            ids = CommonUitls.join(list, ",");
        }
        return ids;
    }

    /**
     * Supplier counterpart of getShopHouseId, joining supplier IDs.
     */
    private String getSupplyId() {
        String ids = "";
        if (!CommonUitls.isEmpty(mTflSupplier.getSelectedList())) {
            Iterator<Integer> iterator = mTflSupplier.getSelectedList().iterator();
            List<String> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                ShopSupply shopSupply = mSupplyList.get(id);
                list.add(String.valueOf(shopSupply.getSupplierID()));
            }
            ids = CommonUitls.join(list, ",");
        }
        return ids;
    }

    private void initCheckStatus() {
        mBillStatusList = new ArrayList<>();
        // The "全部" entry carries "4,5", so selecting it sends both codes together instead of an
        // empty filter.
        mBillStatusList.add(new Model("全部", "4,5"));
        mBillStatusList.add(new Model("已审核", "5"));
        mBillStatusList.add(new Model("未审核", "4"));
        mBillStatusList.add(new Model("商城取消", "17"));
    }

    private void initDate() {
        mStartDate = new Date();
        mEndDate = new Date();
        String date = CalendarUtils.formatDate(mStartDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(mEndDate, "yyyy.MM.dd");
        mTxtDate.setText(date);
    }

    private void initDelivery() {
        mDeliveryList = new ArrayList<>();
        mDeliveryList.add(new Model("全部", ""));
        mDeliveryList.add(new Model("出库", "0"));
        mDeliveryList.add(new Model("直发", "1"));
        mDeliveryList.add(new Model("直配", "2"));
        mDeliveryList.add(new Model("入库", "3"));
    }

    private void initStatus() {
        mStatusList = new ArrayList<>();
        mStatusList.add(new Model("全部", ""));
        mStatusList.add(new Model("未处理", "0"));
        mStatusList.add(new Model("已处理", "1"));
    }

    /**
     * Time type options; commit chooses its branch by name, not by type, so the shared "1" type
     * does not make "订货日" and "到货日" behave alike.
     */
    private void initTimeSelect() {
        mTimeSelectList = new ArrayList<>();
        mTimeSelectList.add(new Model("订货日", "1"));
        mTimeSelectList.add(new Model("创建日", "0"));
        mTimeSelectList.add(new Model("到货日", "1"));
    }

    private void initView() {
        mRootView.findViewById(R.id.lLayout_date).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        mTxtDate = mRootView.findViewById(R.id.txt_date);

        mTflStatus = mRootView.findViewById(R.id.tfl_status);
        mTflCheckStatus = mRootView.findViewById(R.id.tfl_check_status);
        mTflDelivery = mRootView.findViewById(R.id.tfl_delivery_type);
        mTflDay = mRootView.findViewById(R.id.tfl_day);
        mTflSupplier = mRootView.findViewById(R.id.tfl_supplier);
        mTflHouse = mRootView.findViewById(R.id.tfl_house);
        mTflBillOrg = mRootView.findViewById(R.id.tfl_bill_org);
        mTflTimeSelect = mRootView.findViewById(R.id.tfl_time_select);
        // Each ModelFlowAdapter gets the display name of its default tag before setAdapter, so the
        // layout picks up that preselection when it first builds the tags.
        mTimeSelectAdapter = new ModelFlowAdapter(mActivity, mTimeSelectList);
        String say = "订货日";
        mTimeSelectAdapter.setSelectedIDs(say);
        mTflTimeSelect.setAdapter(mTimeSelectAdapter);


        mStatusAdapter = new ModelFlowAdapter(mActivity, mStatusList);
        mStatusAdapter.setSelectedIDs("未处理");
        mTflStatus.setAdapter(mStatusAdapter);

        mCheckStatusAdapter = new ModelFlowAdapter(mActivity, mBillStatusList);
        mCheckStatusAdapter.setSelectedIDs("未审核");
        mTflCheckStatus.setAdapter(mCheckStatusAdapter);


        mDeliveryAdapter = new ModelFlowAdapter(mActivity, mDeliveryList);
        mDeliveryAdapter.setSelectedIDs("全部");
        mTflDelivery.setAdapter(mDeliveryAdapter);

        // The three list adapters take no preselection, so these rows start with nothing checked.
        mSupplyFlowAdapter = new ShopSupplyFlowAdapter(mActivity, mSupplyList);
        mTflSupplier.setAdapter(mSupplyFlowAdapter);

        mBillOrgFlowAdapter = new BillOrgFlowAdapter(mActivity, mBillOrgList);
        mTflBillOrg.setAdapter(mBillOrgFlowAdapter);

        mShopHouseFlowAdapter = new ShopHouseFlowAdapter(mActivity, mShopHouseList);
        mTflHouse.setAdapter(mShopHouseFlowAdapter);
    }

    /**
     * Restores the same defaults initView applies. The notifyDataChanged calls make each
     * TagFlowLayout rebuild its tags, so checked state comes from the adapters again, including
     * the three lists with no preselection.
     */
    private void reset() {
        initDate();
        mStatusAdapter.setSelectedIDs("未处理");
        mCheckStatusAdapter.setSelectedIDs("未审核");
        mDeliveryAdapter.setSelectedIDs("全部");
        mTimeSelectAdapter.setSelectedIDs("订货日");
        mStatusAdapter.notifyDataChanged();
        mCheckStatusAdapter.notifyDataChanged();
        mDeliveryAdapter.notifyDataChanged();
        mTimeSelectAdapter.notifyDataChanged();
        mShopHouseFlowAdapter.notifyDataChanged();
        mBillOrgFlowAdapter.notifyDataChanged();
        mSupplyFlowAdapter.notifyDataChanged();
        // Reset also submits the default filters through commit before onReset, so a listener sees
        // onSelected and then onReset; without a listener, commit only dismisses.
        commit();
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onReset();
        }
    }

    /**
     * Creates the date window once and reuses it, so the listener attached here stays in place for
     * later openings.
     */
    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow(mActivity);
            mDateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date startDate, Date endDate) {
                    mStartDate = startDate;
                    mEndDate = endDate;
                    String date = CalendarUtils.formatDate(mStartDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(mEndDate, "yyyy.MM.dd");
                    mTxtDate.setText(date);

                }
            });
        }
        // The picker allows one year back to one month ahead; setting MONTH past December rolls
        // into January of the next year under the default lenient Calendar.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 1);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH) + 1);
        // If either date is still null, today's date is used as the initial selection.
        mDateWindow.initDate(minCalendar, maxCalendar, CalendarUtils.formatDate(mStartDate == null ? new Date() : mStartDate, "yyyy-M-d"), CalendarUtils.formatDate(mEndDate == null ? new Date() : mEndDate, "yyyy-M-d"));
        mDateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320.0F));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lLayout_date:
                showDateWindow();
                break;
            case R.id.btn_reset_select:
                reset();
                break;
            case R.id.btn_ok_select:
                commit();
                break;

        }
    }

    /**
     * Tag option whose name is shown and also matched for default selection, while type is the
     * value sent in the request.
     */
    private class Model {
        public String name;
        public String type;

        public Model(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    private static class ModelFlowAdapter extends TagAdapter<Model> {
        private LayoutInflater inflater;
        private String selectedIDs;

        public ModelFlowAdapter(Context context, List<Model> suppliers) {
            super(suppliers);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, Model s) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(getItem(position).getName());
            return view;
        }

        /**
         * Preselects a tag when its name appears anywhere inside selectedIDs, so "未审核" checks only
         * that tag in the check status list; a null string preselects nothing.
         */
        @Override
        public boolean setSelected(int position, Model o) {
            return selectedIDs != null && selectedIDs.contains(String.valueOf(o.getName()));
        }

        /**
         * Takes display names, not types, and only affects checked state once the layout rebuilds
         * through setAdapter or notifyDataChanged.
         */
        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    private static class ShopSupplyFlowAdapter extends TagAdapter<ShopSupply> {
        private LayoutInflater inflater;
        private String selectedIDs;

        public ShopSupplyFlowAdapter(Context context, List<ShopSupply> suppliers) {
            super(suppliers);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopSupply s) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(getItem(position).getSupplierName());
            return view;
        }
    }

    private static class ShopHouseFlowAdapter extends TagAdapter<ShopHouse> {
        private LayoutInflater inflater;
        private String selectedIDs;

        public ShopHouseFlowAdapter(Context context, List<ShopHouse> shopHouses) {
            super(shopHouses);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopHouse o) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(getItem(position).getDemandName());
            return view;
        }
    }

    private static class BillOrgFlowAdapter extends TagAdapter<Demand> {
        private LayoutInflater inflater;

        public BillOrgFlowAdapter(Context context, List<Demand> suppliers) {
            super(suppliers);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, Demand s) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(getItem(position).getOrgName());
            return view;
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    /**
     * onSelected receives the request built by commit; onReset follows it only when reset
     * triggered that commit.
     */
    public interface OnSelectedListener {
        void onSelected(QueryBillBoardReq req);

        void onReset();
    }
}
