/*
 * Builds a popup filter panel for a voucher list and, on confirm, writes the chosen date range,
 * order type, status, stall, supplier and recipient into one VoucherListReq, hands it to an
 * OnSelectedListener and dismisses. The constructor first turns the caller's lists into label/ID
 * pairs, then inflates the layout, creates the request and wires the views, so the request exists
 * before the adapters read it for preselection. Nine RadioGroups act as one exclusive order-type
 * choice through a shared re-entrancy flag. Each tag section maps its selected positions back to
 * IDs joined by commas. Dates are kept as strings that switch between a dotted display form and a
 * compact eight-digit form, and confirm brings both to the compact form before comparing them.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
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

public class OrderListSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    /**
     * Start of the range: in dotted yyyy.MM.dd form after initView or reset, and in compact
     * yyyyMMdd form after a picker choice or a confirm. clickConfirm tells the two forms apart by
     * length.
     */
    private String mStartDate;
    /**
     * End of the range, held in the same two forms as mStartDate.
     */
    private String mEndDate;
    /**
     * Nine groups of order-type buttons that behave as one exclusive choice; clearCheck indexes
     * them 0 to 8 in this order.
     */
    private RadioGroup mRadioGroup01;
    private RadioGroup mRadioGroup02;
    private RadioGroup mRadioGroup03;
    private RadioGroup mRadioGroup04;
    private RadioGroup mRadioGroup05;
    private RadioGroup mRadioGroup06;
    private RadioGroup mRadioGroup07;
    private RadioGroup mRadioGroup08;
    private RadioGroup mRadioGroup09;
    /**
     * True while a listener is clearing the other groups. The callbacks those clears trigger then
     * return at once instead of clearing again or overwriting the chosen type.
     */
    private boolean mChangedGroup;
    private Activity mActivity;
    private View mRootView;
    private TextView mTxtStartDate;
    /**
     * Hidden until its date text is clicked; each click toggles it.
     */
    private DatePicker mStartPicker;
    private DatePicker mEndPicker;
    private TextView mTxtEndDate;
    /**
     * Supplier tags, backed by mListShopSupply through mSupplyAdapter and sent as the supplier ID.
     */
    private TagFlowLayout mSupplyListView;
    private SelectAdapter mSupplyAdapter;
    /**
     * Stall tags, backed by mListUserOrg through mStallAdapter and sent as the house ID.
     */
    private TagFlowLayout mStallListView;
    /**
     * Recipient tags, backed by mListHouse through mHouseAdapter and sent as the allot ID.
     */
    private TagFlowLayout mRecipientsListView;
    /**
     * Status tags, backed by the three fixed entries in mListStatus.
     */
    private TagFlowLayout mStatusListView;
    private SelectAdapter mStallAdapter;
    private SelectAdapter mStatusAdapter;
    private SelectAdapter mHouseAdapter;
    /**
     * One request object, created in the constructor and reused. Every confirm writes into it and
     * passes this same instance to the listener, and initAdapter reads its IDs for preselection.
     */
    private VoucherListReq mVoucherReq;

    private List<SelectData> mListShopSupply;
    /**
     * Every organisation, including the current shop at index 0. mListHouse gets the same
     * organisations without the shop, followed by the houses.
     */
    private List<SelectData> mListUserOrg;
    private List<SelectData> mListHouse;
    private List<SelectData> mListStatus;
    private OnSelectedListener mListener;

    /**
     * Inserts the current shop as the first organisation, which changes the caller's list;
     * initSelectData relies on that position to keep the shop out of the recipient list. The
     * request is created before initView because initAdapter reads its IDs, and with the calls in
     * another order that read would hit a null request.
     */
    public OrderListSelectWindow(Activity activity, List<DeliverBean> listDeliver, List<ShopSupply> listSupply, List<UserOrg> listUserOrg, List<ShopHouse> listHouse) {
        super(activity);
        mActivity = activity;
        if (listUserOrg != null)
            listUserOrg.add(0, UserOrg.createByShop(UserConfig.getShop()));
        initSelectData(listDeliver, listSupply, listUserOrg, listHouse);

        mRootView = View.inflate(mActivity, R.layout.window_order_list_select, null);
        setContentView(mRootView);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.BaseRightAnimation);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x0B000000));

        mVoucherReq = new VoucherListReq();
        initView();
    }

    /**
     * Clears every group whose index differs from exceptIndex, so -1 clears all nine. Clearing a
     * group fires its change listener, which is why that listener guards itself with
     * mChangedGroup.
     */
    private void clearCheck(int exceptIndex) {
        RadioGroup[] groups = new RadioGroup[]{mRadioGroup01, mRadioGroup02, mRadioGroup03, mRadioGroup04, mRadioGroup05, mRadioGroup06, mRadioGroup07, mRadioGroup08, mRadioGroup09};
        for (int i = 0; i < groups.length; i++) {
            if (i != exceptIndex)
                groups[i].clearCheck();
        }
    }

    private void clickConfirm() {
        // A length over 8 means the 10-character dotted form set by initView or reset, and it is
        // rewritten to yyyyMMdd so both ends share one fixed-width form. After a picker choice the
        // value already has 8 characters and is left alone.
        if (mStartDate.length() > 8) {
            mStartDate = CalendarUtils.formatDate(CalendarUtils.parseDate(mStartDate, "yyyy.MM.dd"), "yyyyMMdd");
        }
        if (mEndDate.length() > 8) {
            mEndDate = CalendarUtils.formatDate(CalendarUtils.parseDate(mEndDate, "yyyy.MM.dd"), "yyyyMMdd");
        }
        // With both values in fixed-width yyyyMMdd form, a string comparison orders them by date,
        // because the year, month and day digits sit in the same positions. Equal dates pass. An
        // inverted range shows an error and returns, leaving the window open and the request's
        // dates unset.
        if (mStartDate.compareTo(mEndDate) > 0) {
            ToastUtils.showError(mActivity, "开始时间应小于结束时间");
            return;
        }
        mVoucherReq.setStartDate(mStartDate);
        mVoucherReq.setEndDate(mEndDate);

        // Looks the four tag views up again under the same IDs, so these are the views found in
        // initView.
        mSupplyListView = (TagFlowLayout) mRootView.findViewById(R.id.supply_list_view);
        mStallListView = (TagFlowLayout) mRootView.findViewById(R.id.stall_list_view);
        mRecipientsListView = (TagFlowLayout) mRootView.findViewById(R.id.recipients_list_view);
        mStatusListView = (TagFlowLayout) mRootView.findViewById(R.id.status_list_view);

        // Each section's selection becomes a comma-joined ID string, or an empty string when
        // nothing in that section is selected.
        mVoucherReq.setVoucherStatus(getSelected(mStatusListView, mStatusAdapter));
        mVoucherReq.setHouseID(getSelected(mStallListView, mStallAdapter));
        mVoucherReq.setSupplierID(getSelected(mSupplyListView, mSupplyAdapter));
        mVoucherReq.setAllotID(getSelected(mRecipientsListView, mHouseAdapter));

        // The listener, if one is set, gets the same request instance on every confirm, and the
        // window closes whether or not a listener is set.
        if (mListener != null)
            mListener.onSelected(mVoucherReq);
        dismiss();
    }


    /**
     * Maps the positions selected in listView to the outData of the adapter's items at those
     * positions and joins them with commas; an empty selection gives an empty string. The
     * positions index the adapter, so the adapter must be the one set on that view. For example,
     * positions 1 and 2 in the status view give the IDs 1 and 2.
     */
    private String getSelected(TagFlowLayout listView, SelectAdapter adapter) {
        String result = "";
        if (!CommonUitls.isCollectionEmpty(listView.getSelectedList())) {
            //已选
            StringJoiner ids = new StringJoiner(",");
            for (Integer index : listView.getSelectedList()) {
                ids.add(adapter.getItem(index).outData);
            }
            result = ids.toString();
        }
        return result;
    }

    /**
     * Binds each tag view to its list and preselects the items whose IDs occur in the matching
     * request field. setSelectedIDs comes after setAdapter, so notifyDataChanged is what makes the
     * view call setSelected again with the IDs in place. This must run after initView has found
     * the four tag views.
     */
    private void initAdapter() {

        mSupplyAdapter = new SelectAdapter(mActivity, mListShopSupply);
        mSupplyListView.setAdapter(mSupplyAdapter);
        mSupplyAdapter.setSelectedIDs(mVoucherReq.getSupplierID());
        mSupplyAdapter.notifyDataChanged();

        mStallAdapter = new SelectAdapter(mActivity, mListUserOrg);
        mStallListView.setAdapter(mStallAdapter);
        mStallAdapter.setSelectedIDs(mVoucherReq.getHouseID());
        mStallAdapter.notifyDataChanged();

        mHouseAdapter = new SelectAdapter(mActivity, mListHouse);
        mRecipientsListView.setAdapter(mHouseAdapter);
        mHouseAdapter.setSelectedIDs(mVoucherReq.getAllotID());
        mHouseAdapter.notifyDataChanged();

        mStatusAdapter = new SelectAdapter(mActivity, mListStatus);
        mStatusListView.setAdapter(mStatusAdapter);
        mStatusAdapter.setSelectedIDs(mVoucherReq.getVoucherStatus());
        mStatusAdapter.notifyDataChanged();
    }

    /**
     * Converts the caller's models into label/ID pairs for the four tag sections. Status has three
     * fixed choices, and the all choice sends an empty ID. Suppliers list the deliver
     * organisations first and then the shop suppliers, so positions in the supplier view follow
     * that order.
     */
    private void initSelectData(List<DeliverBean> listDeliver, List<ShopSupply> listSupply, List<UserOrg> listUserOrg, List<ShopHouse> listHouse) {

        mListStatus = new ArrayList<>();

        mListStatus.add(new SelectData("全部", ""));
        mListStatus.add(new SelectData("未审核", "1"));
        mListStatus.add(new SelectData("已审核", "2"));

        mListHouse = new ArrayList<>();
        mListUserOrg = new ArrayList<>();

        if (!CommonUitls.isCollectionEmpty(listUserOrg)) {
            for (int i = 0; i < listUserOrg.size(); i++) {
                UserOrg userOrg = listUserOrg.get(i);
                mListUserOrg.add(new SelectData(userOrg.getOrgName(), String.valueOf(userOrg.getOrgID())));
                // the first entry is the current shop, which is not a recipient
                if (i != 0) {
                    mListHouse.add(new SelectData(userOrg.getOrgName(), String.valueOf(userOrg.getOrgID())));
                }
            }
        }
        // Houses are appended after the organisations. Recipient positions therefore run over
        // organisations 1 to n-1 first and then over the houses.
        if (!CommonUitls.isCollectionEmpty(listHouse)) {
            for (int i = 0; i < listHouse.size(); i++) {
                ShopHouse house = listHouse.get(i);
                mListHouse.add(new SelectData(house.getDemandName(), String.valueOf(house.getDemandID())));
            }
        }
        mListShopSupply = new ArrayList<>();
        if (!CommonUitls.isCollectionEmpty(listDeliver)) {
            for (int i = 0; i < listDeliver.size(); i++) {
                DeliverBean deliverBean = listDeliver.get(i);
                // The deliver organisation ID is already a string and is used as is; the other
                // sources pass their IDs through String.valueOf.
                mListShopSupply.add(new SelectData(deliverBean.getOrgName(), deliverBean.getOrgID()));
            }
        }
        if (!CommonUitls.isCollectionEmpty(listSupply)) {
            for (int i = 0; i < listSupply.size(); i++) {
                ShopSupply shopSupply = listSupply.get(i);
                mListShopSupply.add(new SelectData(shopSupply.getSupplierName(), String.valueOf(shopSupply.getSupplierID())));

            }
        }
    }

    /**
     * Finds every view once and fills in the default dates before the adapters and listeners are
     * built.
     */
    private void initView() {
        // The default range covers 7 days, counting today and the date from CalendarUtils.minusDays(new
        // Date(), 6), kept in the dotted display format. The pickers are set to the same two
        // dates.
        mEndDate = CalendarUtils.formatDate(new Date(), "yyyy.MM.dd");
        mStartDate = CalendarUtils.formatDate(CalendarUtils.minusDays(new Date(), 6), "yyyy.MM.dd");

        mTxtStartDate = (TextView) mRootView.findViewById(R.id.txt_start_date);
        mStartPicker = (DatePicker) mRootView.findViewById(R.id.start_picker);
        mTxtStartDate.setText(mStartDate);
        // The picker starts hidden and is shown by clicking its date text.
        mStartPicker.setVisibility(View.GONE);
        mStartPicker.setCalendar(CalendarUtils.minusDays(new Date(), 6));

        mTxtEndDate = (TextView) mRootView.findViewById(R.id.txt_end_date);
        mEndPicker = (DatePicker) mRootView.findViewById(R.id.end_picker);
        mTxtEndDate.setText(mEndDate);
        mEndPicker.setVisibility(View.GONE);
        mEndPicker.setCalendar(new Date());

        mSupplyListView = (TagFlowLayout) mRootView.findViewById(R.id.supply_list_view);
        mSupplyListView.setFocusable(false);
        mStallListView = (TagFlowLayout) mRootView.findViewById(R.id.stall_list_view);
        mStallListView.setFocusable(false);
        mRecipientsListView = (TagFlowLayout) mRootView.findViewById(R.id.recipients_list_view);
        mRecipientsListView.setFocusable(false);
        mStatusListView = (TagFlowLayout) mRootView.findViewById(R.id.status_list_view);
        mStatusListView.setFocusable(false);

        mRadioGroup01 = (RadioGroup) mRootView.findViewById(R.id.orderBy01);
        mRadioGroup02 = (RadioGroup) mRootView.findViewById(R.id.orderBy02);
        mRadioGroup03 = (RadioGroup) mRootView.findViewById(R.id.orderBy03);
        mRadioGroup04 = (RadioGroup) mRootView.findViewById(R.id.orderBy04);
        mRadioGroup05 = (RadioGroup) mRootView.findViewById(R.id.orderBy05);
        mRadioGroup06 = (RadioGroup) mRootView.findViewById(R.id.orderBy06);
        mRadioGroup07 = (RadioGroup) mRootView.findViewById(R.id.orderBy07);
        mRadioGroup08 = (RadioGroup) mRootView.findViewById(R.id.orderBy08);
        mRadioGroup09 = (RadioGroup) mRootView.findViewById(R.id.orderBy09);
        // initAdapter and initViewListener both use the tag views and radio groups found above, so
        // they come last.
        initAdapter();
        initViewListener();
    }

    private void initViewListener() {
        // Picker choices update both the text and the stored date through the listeners defined
        // below.
        mStartPicker.setSelectListener(new StartDateSelectListener());
        mTxtStartDate.setOnClickListener(this);
        mEndPicker.setSelectListener(new EndDateSelectListener());
        mTxtEndDate.setOnClickListener(this);

        // Clicking a section header toggles its tag list; all these clicks go to onClick.
        mRootView.findViewById(R.id.supply_parent).setOnClickListener(this);
        mRootView.findViewById(R.id.stall_parent).setOnClickListener(this);
        mRootView.findViewById(R.id.recipients_parent).setOnClickListener(this);
        mRootView.findViewById(R.id.status_parent).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);

        // Each group gets its own listener instance, but all of them share the outer mChangedGroup
        // flag, which keeps one check from cascading through the other groups.
        mRadioGroup01.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup02.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup03.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup04.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup05.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup06.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup07.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup08.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRadioGroup09.setOnCheckedChangeListener(new MyRadioGroupOnCheckedChangedListener());
        mRootView.findViewById(R.id.btn_order_type_18).setVisibility(View.VISIBLE);
    }

    /**
     * Restores the default seven-day range in dotted form, clears all order-type groups and the
     * stored type, and clears the selected flags in the four lists. It leaves the request's ID
     * fields alone and does not call the listener; those change only on confirm.
     */
    private void reset() {
        mEndDate = CalendarUtils.formatDate(new Date(), "yyyy.MM.dd");
        mStartDate = CalendarUtils.formatDate(CalendarUtils.minusDays(new Date(), 6), "yyyy.MM.dd");
        // Passing -1 clears all nine groups. Their callbacks map the cleared state to an empty
        // type, and the explicit empty type below sets the same value either way.
        clearCheck(-1);
        mVoucherReq.setVoucherTypes("");
        mTxtStartDate.setText(mStartDate);
        mTxtEndDate.setText(mEndDate);
        mStartPicker.setCalendar(CalendarUtils.minusDays(new Date(), 6));
        mEndPicker.setCalendar(new Date());
        resetList(mListShopSupply, mSupplyAdapter);
        resetList(mListUserOrg, mStallAdapter);
        resetList(mListHouse, mHouseAdapter);
        resetList(mListStatus, mStatusAdapter);
    }

    /**
     * Sets isSelect to false on every entry and refreshes the adapter. initSelectData always
     * creates these lists, so only an empty list is skipped.
     */
    private void resetList(List<SelectData> listData, SelectAdapter adapter) {
        if (!CommonUitls.isCollectionEmpty(listData)) {
            for (SelectData data : listData) {
                data.isSelect = false;
            }
            adapter.notifyDataChanged();
        }
    }

    /**
     * Toggles the end picker: GONE becomes VISIBLE, and any other state, INVISIBLE included,
     * becomes GONE.
     */
    private void showEndPicker() {
        mEndPicker.setVisibility(mEndPicker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Same toggle, for the start picker.
     */
    private void showStartPicker() {
        mStartPicker.setVisibility(mStartPicker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches by view ID: the two date texts toggle their pickers, reset and ok run their
     * actions, and the four section headers toggle their tag lists. Clicks from any other view do
     * nothing.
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
        } else if (v.getId() == R.id.recipients_parent) {
            mRecipientsListView.setVisibility(mRecipientsListView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Registers the single receiver of confirmed requests; a later call replaces the earlier one.
     */
    public void setListener(OnSelectedListener l) {
        mListener = l;
    }

    /**
     * Makes the nine groups one exclusive choice and stores the checked button's type code in the
     * request at once, before confirm.
     */
    class MyRadioGroupOnCheckedChangedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The flag is set while this listener clears the other groups. The callbacks those
            // clears fire land here and return, so they neither clear the group just checked nor
            // replace the type with an empty one.
            if (mChangedGroup)
                return;
            mChangedGroup = true;
            //互斥RadioGroup
            if (group == mRadioGroup01) {
                clearCheck(0);
            } else if (group == mRadioGroup02) {
                clearCheck(1);
            } else if (group == mRadioGroup03) {
                clearCheck(2);
            } else if (group == mRadioGroup04) {
                clearCheck(3);
            } else if (group == mRadioGroup05) {
                clearCheck(4);
            } else if (group == mRadioGroup06) {
                clearCheck(5);
            } else if (group == mRadioGroup07) {
                clearCheck(6);
            } else if (group == mRadioGroup08) {
                clearCheck(7);
            } else if (group == mRadioGroup09) {
                clearCheck(8);
            }
            // The flag is reset before the type is written, so the next check the user makes is
            // handled normally.
            mChangedGroup = false;

            String oTypeChanged;

            // Each listed button ID maps to its own type code string. btn_order_type_00 and any
            // other ID, such as -1 when the group was cleared, give an empty code.
            switch (checkedId) {
                case R.id.btn_order_type_00:
                    oTypeChanged = "";
                    break;
                case R.id.btn_order_type_01:
                    oTypeChanged = "1";
                    break;
                case R.id.btn_order_type_02:
                    oTypeChanged = "2";
                    break;
                case R.id.btn_order_type_03:
                    oTypeChanged = "3";
                    break;
                case R.id.btn_order_type_04:
                    oTypeChanged = "4";
                    break;
                case R.id.btn_order_type_05:
                    oTypeChanged = "5";
                    break;
                case R.id.btn_order_type_07:
                    oTypeChanged = "7";
                    break;
                case R.id.btn_order_type_08:
                    oTypeChanged = "8";
                    break;
                case R.id.btn_order_type_09:
                    oTypeChanged = "9";
                    break;
                case R.id.btn_order_type_10:
                    oTypeChanged = "10";
                    break;
                case R.id.btn_order_type_11:
                    oTypeChanged = "11";
                    break;
                case R.id.btn_order_type_13:
                    oTypeChanged = "13";
                    break;
                case R.id.btn_order_type_14:
                    oTypeChanged = "14";
                    break;
                case R.id.btn_order_type_15:
                    oTypeChanged = "15";
                    break;
                case R.id.btn_order_type_18:
                    oTypeChanged = "18";
                    break;
                case R.id.btn_order_type_19:
                    oTypeChanged = "19";
                    break;
                case R.id.btn_order_type_20:
                    oTypeChanged = "20";
                    break;
                case R.id.btn_order_type_21:
                    oTypeChanged = "21";
                    break;
                case R.id.btn_order_type_22:
                    oTypeChanged = "22";
                    break;
                case R.id.btn_order_type_23:
                    oTypeChanged = "23";
                    break;
                default:
                    oTypeChanged = "";
                    break;
            }

            // The code is stored now, but the request reaches the listener only at confirm.
            mVoucherReq.setVoucherTypes(oTypeChanged);
        }
    }

    /**
     * Adapter for one tag section: it shows each entry's label and decides preselection from a
     * comma-joined ID string.
     */
    private class SelectAdapter extends TagAdapter<SelectData> {
        private String selectedIDs;
        private LayoutInflater inflater;

        public SelectAdapter(Context context, List<SelectData> list) {
            super(list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, SelectData data) {
            TextView view = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            view.setText(data.showData);
            return view;
        }

        @Override
        public boolean setSelected(int position, SelectData data) {
            return selectedIDs != null && selectedIDs.contains(String.valueOf(data.outData));
        }

        /**
         * Takes effect only when the view next rebuilds its tags, so callers follow it with
         * notifyDataChanged.
         */
        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }


    /**
     * One tag entry: showData is the label on the tag, outData is the ID written into the request,
     * and isSelect is a flag cleared by resetList.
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
     * Shows the chosen day in dotted form but stores it in compact yyyyMMdd form, so clickConfirm
     * skips the conversion for a picked date.
     */
    private class StartDateSelectListener implements DatePicker.DateSelectListener {
        @Override
        public void onSelected(int year, int month, int day) {
            mTxtStartDate.setText(CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            mStartDate = CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyyMMdd");
        }
    }

    /**
     * Same as the start listener, for the end date.
     */
    private class EndDateSelectListener implements DatePicker.DateSelectListener {

        @Override
        public void onSelected(int year, int month, int day) {
            mTxtEndDate.setText(CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyy.MM.dd"));
            mEndDate = CalendarUtils.formatDate(CalendarUtils.getCalendar(year, month, day).getTime(), "yyyyMMdd");
        }
    }

    /**
     * Receives the filled request when the user confirms a valid range.
     */
    public interface OnSelectedListener {

        void onSelected(VoucherListReq req);
    }

}
