/*
 * A right-side filter popup for a goods balance query: it picks a month, a set of goods and a set
 * of store stalls, and on confirm hands a GoodsBalanceReq to the listener. The constructor
 * inflates the layout, wires the views and starts two async loads through HomeRepository. Those
 * loads fill mGoodsIDs and mHouseIDs with comma-joined "everything" ID lists, which reset, onEvent
 * and the OK click use when nothing narrower is chosen. initBalanceReq copies an existing request
 * into the UI. showAtLocation registers on EventBus so that a sticky AddGoodsEvent from
 * GoodsActivity can update the goods choice, and dismiss unregisters.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.util.ListJoiner;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.base.model.user.Demand;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.GoodsBalanceReq;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BalanceSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private View mRootView;
    private BaseLoadActivity mActivity;
    private TagFlowLayout mHouseFlow;
    private StallFlowAdapter mHouseAdapter;
    private TextView mTxtGoods;
    private MonthPicker mPickerDate;
    private TextView mTxtDate;

    /**
     * Holds the goods IDs gathered from the category tree. Its size is compared with the selected
     * count to decide whether the label should read "all goods".
     */
    private List<Long> mGoodsList = new ArrayList<>();

    /**
     * These are comma-joined IDs of every loaded goods item and every house. Each stays null until
     * its load callback succeeds.
     */
    private String mGoodsIDs;
    private String mHouseIDs;

    /**
     * initBalanceReq replaces this with a fresh default-based copy rather than changing it in
     * place.
     */
    private GoodsBalanceReq mBalanceReq = new GoodsBalanceReq();
    private OnSelectedListener mOnSelectedListener;

    public interface OnSelectedListener {
        void onSelected(GoodsBalanceReq balanceReq);
    }

    public BalanceSelectWindow(BaseLoadActivity activity) {
        super(activity);
        this.mActivity = activity;
        mRootView = View.inflate(mActivity, R.layout.window_balance_select, null);
        setContentView(mRootView);
        // 860 is a design-width size that AutoUtils scales to the current screen.
        setWidth(AutoUtils.getPercentWidthSize(860));
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.RightAnimation);

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        // initView must come first because loadShopStalls, in the no-stall case, sets the adapter
        // on mHouseFlow straight away.
        initView();
        initData();
    }

    private void initData() {
        loadGoodses();
        loadShopStalls();
    }

    private void initView() {
        mHouseFlow = (TagFlowLayout) mRootView.findViewById(R.id.flowlayout_house);
        mTxtDate = (TextView) mRootView.findViewById(R.id.txt_date);
        mTxtGoods = (TextView) mRootView.findViewById(R.id.txt_goods);
        mPickerDate = (MonthPicker) mRootView.findViewById(R.id.picker_date);
        mPickerDate.setSelectListener(new MonthPicker.DateSelectListener() {
            @Override
            public void onSelected(int year, int month) {
                // The month is zero-padded. Month 3 gives a label like "<year>.03" and a request
                // date like "<year>03", which is the yyyyMM form that initBalanceReq parses back.
                mTxtDate.setText(String.format("%d.%02d", year, month));
                mBalanceReq.setDate(String.format("%d%02d", year, month));
            }
        });

        mRootView.findViewById(R.id.llayout_goods).setOnClickListener(this);

        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
    }

    /**
     * Walks the category tree recursively. Goods are collected only from level-3 categories with
     * a goods list; every other category is descended into, and a null child list ends that
     * branch.
     */
    private void loadGoods(List<GoodsCategory> categories) {
        if (categories == null) {
            return;
        }

        for (GoodsCategory category : categories) {
            if (category.getCategoryLevel() == 3 && category.getGoodsList() != null) {
                for (Goods goods : category.getGoodsList()) {
                    // Category details are written onto each goods object, but only the goods IDs
                    // are kept in mGoodsList. A level-3 category with a null goods list falls
                    // through to the recursive branch.
                    goods.setCategoryID(category.getCategoryID());
                    goods.setCategoryName(category.getCategoryName());
                    goods.setCategoryCode(category.getCategoryCode());
                    mGoodsList.add(goods.getGoodsID());
                }
            } else {
                loadGoods(category.getChilds());
            }
        }
    }

    private void loadGoodses() {
        //初始化商品分类数据
        UserInfo userInfo = new UserInfo();
        userInfo.setFlag("1");
        userInfo.setDistributionID(UserConfig.getDemandOrgID());
        userInfo.setDemandID(UserConfig.getOrgID());
        List<Demand> demandList = new ArrayList<>();
        Demand demand = new Demand();
        demand.setDemandID(UserConfig.getOrgID());
        demand.setDemandType(1);
        demandList.add(demand);
        userInfo.setDemandInfo(demandList);

        mActivity.showLoading();
        HomeRepository.getInstance().queryGoodsCategoryTree(userInfo,new Callback<List<GoodsCategory>>() {
            @Override
            public void onError(UseCaseException e) {
                // The UI is touched only while the activity is still active. On error, mGoodsIDs
                // stays as it was.
                if (mActivity.isActive()) {
                    mActivity.hideLoading();
                    mActivity.showDialog(e);
                }
            }

            @Override
            public void onLoaded(List<GoodsCategory> categoryList) {
                if (mActivity.isActive()) {
                    mActivity.hideLoading();
                    // The list is recreated before the walk so that a repeated load replaces the
                    // IDs instead of appending duplicates.
                    mGoodsList = new ArrayList<>();
                    loadGoods(categoryList);
                    // For example, collected IDs 5 and 8 become "5,8".
                    mGoodsIDs = NumberUtils.join(mGoodsList, ",");
                }
            }
        });
    }

    private void reset() {
        // Starts from the defaults and then selects every goods item and every house.
        // initBalanceReq then copies date, houses, goods and group into another default instance
        // and refreshes the views.
        mBalanceReq = GoodsBalanceReq.getDefault();
        mBalanceReq.setGoodsIDs(mGoodsIDs);
        mBalanceReq.setHouseIDs(mHouseIDs);
        initBalanceReq(mBalanceReq);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    public void initBalanceReq(GoodsBalanceReq balanceReq) {
        mBalanceReq = GoodsBalanceReq.getDefault();

        mBalanceReq.setDate(balanceReq.getDate());
        mBalanceReq.setHouseIDs(balanceReq.getHouseIDs());
        mBalanceReq.setGoodsIDs(balanceReq.getGoodsIDs());
        mBalanceReq.setGroupID(balanceReq.getGroupID());

        // This relies on the date being in yyyyMM form. The same parsed value also positions the
        // month picker.
        mTxtDate.setText(DateUtils.formatDate(DateUtils.parseDate(mBalanceReq.getDate(), "yyyyMM"), "yyyy.MM"));
        mPickerDate.setCalendar(DateUtils.parseDate(mBalanceReq.getDate(), "yyyyMM"));

        String goodsIDs = mBalanceReq.getGoodsIDs();
        if (TextUtils.isEmpty(goodsIDs)) {
            mTxtGoods.setText("全部品项");
        } else {
            // For example, "12,15,20" counts 3. A string of only commas such as ",," splits to
            // length 0, which is also shown as all goods.
            int goodsCount = goodsIDs.split(",").length;
            if (goodsCount == 0 || goodsCount == mGoodsList.size()) {
                mTxtGoods.setText("全部品项");
            } else {
                mTxtGoods.setText("已选 " + goodsCount + " 种品项");
            }
        }

        // The adapter is null until the stall list has loaded. The load callback applies
        // mBalanceReq's house IDs itself when it arrives.
        if (mHouseAdapter != null) {
            mHouseAdapter.setSelectedIDs(mBalanceReq.getHouseIDs());
            mHouseAdapter.notifyDataChanged();
        }
    }

    public void loadShopStalls() {
        // With no stalls, the store itself is the only house, and mHouseIDs is just its org ID.
        if (!UserConfig.isExistStall()) {
            // 门店没有档口的情况
            List<UserOrg> stallList = new ArrayList<>();
            UserOrg userOrg = new UserOrg();
            userOrg.setOrgID(UserConfig.getOrgID());
            userOrg.setOrgName(UserConfig.getOrgName());
            stallList.add(userOrg);

            mHouseFlow.setAdapter(mHouseAdapter = new StallFlowAdapter(mActivity, stallList));
            mHouseAdapter.setSelectedIDs(mBalanceReq.getHouseIDs());
            mHouseAdapter.notifyDataChanged();
            mHouseIDs = String.valueOf(UserConfig.getOrgID());
        } else {
            UserInfo userInfo = new UserInfo();
            userInfo.setIsActive(1);
            userInfo.setOrgDuty("store");
            userInfo.setParentID(UserConfig.getOrgID());
            userInfo.setOrgTypeIDs("7,8,9,10,11,12");
            userInfo.setPageSize(-1);
            mActivity.showLoading();
            HomeRepository.getInstance().queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
                @Override
                public void onError(UseCaseException e) {
                    if (mActivity.isActive()) {
                        mActivity.hideLoading();
                        mActivity.showDialog(e);
                    }
                }

                @Override
                public void onLoaded(List<UserOrg> list) {
                    if (mActivity.isActive()) {
                        mActivity.hideLoading();
                        // A null list leaves both the adapter and mHouseIDs unset.
                        if (list != null) {
                            List<UserOrg> stallOrgs = NumberUtils.copyList(list);
                            UserOrg headOrg = new UserOrg();
                            headOrg.setOrgID(UserConfig.getOrgID());
                            headOrg.setOrgName(UserConfig.getOrgName());
                            // The store is appended after its stalls, so it shows last and is part
                            // of mHouseIDs. Stalls 21 and 22 under store 10 give "21,22,10".
                            stallOrgs.add(headOrg);

                            mHouseFlow.setAdapter(mHouseAdapter = new StallFlowAdapter(mActivity, stallOrgs));
                            mHouseAdapter.setSelectedIDs(mBalanceReq.getHouseIDs());
                            mHouseAdapter.notifyDataChanged();

                            ListJoiner joiner = new ListJoiner(",");
                            for (UserOrg org : stallOrgs) {
                                joiner.append(org.getOrgID() + "");
                            }
                            mHouseIDs = joiner.toString();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llayout_goods) {
            // Goods are chosen in GoodsActivity. The result comes back as a sticky AddGoodsEvent,
            // handled in onEvent while this window is registered.
            mActivity.startActivity(new Intent(mActivity, GoodsActivity.class));
        } else if (v.getId() == R.id.txt_reset_select) {
            reset();
        } else if (v.getId() == R.id.txt_ok_select) {
            dismiss();
            if (mOnSelectedListener != null) {
                // When no house tag is selected, every house is used. Otherwise the selected
                // positions are mapped through the adapter to org IDs.
                if (NumberUtils.isEmpty(mHouseFlow.getSelectedList())) {
                    mBalanceReq.setHouseIDs(mHouseIDs);
                } else {
                    ListJoiner joiner = new ListJoiner(",");
                    for (int index : mHouseFlow.getSelectedList()) {
                        joiner.append(mHouseAdapter.getItem(index).getOrgID() + "");
                    }
                    mBalanceReq.setHouseIDs(joiner.toString());
                }

                mOnSelectedListener.onSelected(mBalanceReq);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removing the sticky event means it is consumed once and not delivered again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        // An empty goods selection means all goods, so the full mGoodsIDs list goes into the
        // request.
        if (NumberUtils.isEmpty(event.getGoodsList())) {
            mTxtGoods.setText("全部品项");
            mBalanceReq.setGoodsIDs(mGoodsIDs);
        } else {
            mTxtGoods.setText("已选 " + event.getGoodsList().size() + " 种品项");

            ListJoiner joiner = new ListJoiner(",");
            for (Goods goods : event.getGoodsList()) {
                joiner.append(goods.getGoodsID() + "");
            }
            mBalanceReq.setGoodsIDs(joiner.toString());
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.mOnSelectedListener = onSelectedListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Registration follows the show and is paired with the unregister in dismiss. Opening
        // through other show methods does not register.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows one text tag per org. Preselection comes from a comma-joined ID string.
     */
    private static class StallFlowAdapter extends TagAdapter<UserOrg> {
        private LayoutInflater inflater;
        private String selectedIDs;

        public StallFlowAdapter(Context context, List<UserOrg> mTagDatas) {
            super(mTagDatas);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg userOrg) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_supply_flow,
                    parent, false);
            tv.setText(getItem(position).getOrgName());
            return tv;
        }

        @Override
        public boolean setSelected(int position, UserOrg userOrg) {
            // When the ID string has as many entries as there are tags, meaning all houses, no tag
            // is preselected. That matches the OK handler, which treats an empty selection as all.
            // With three orgs, "21,22,10" selects none and "21" selects only org 21.
            if (selectedIDs != null && selectedIDs.split(",").length == getCount()) {
                return false;
            }
            // Membership is checked by comparing each org ID as a string.
            return selectedIDs != null
                    && Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(userOrg.getOrgID()));
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }

    }
}
