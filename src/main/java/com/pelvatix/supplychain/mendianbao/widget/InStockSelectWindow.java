/*
 * A right-side filter panel for stock-in queries that gathers goods, date range, supplier and
 * stall choices into an InStockReq and hands it to an InStockSelectListener on confirm. Building
 * the window fires separate loads for the goods tree, suppliers and, when the store has stalls,
 * its stalls; each callback stores a comma-joined "everything" ID string that later stands in for
 * an empty selection and for reset. The working request is shared state: initInStockReq seeds it,
 * the date picker and a sticky AddGoodsEvent edit it, and the OK click fills in stalls and
 * suppliers. EventBus registration follows the window's visibility, starting in showAtLocation and
 * ending in dismiss.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.util.ListJoiner;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.dateselector.OnDateSelectListener;
import com.pelvatix.supplychain.dateselector.DMode;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.Demand;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.InStockReq;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InStockSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private View mRootView;

    /**
     * Working request edited in place by the date picker, the goods event and the OK click;
     * initInStockReq swaps in a fresh copy, so callers never share this instance.
     */
    private InStockReq mInstockReq = new InStockReq();

    /**
     * Created lazily on the first date click and reused, so its listener is attached only once.
     */
    private IntervalSelectWindow mDateWindow;

    private TextView mTxtGoods, mTxtDate;
    private TagFlowLayout mSupplyFlow, mHouseFlow;

    private SupplyFlowAdapter mSupplyAdapter;
    private StallFlowAdapter mHouseAdapter;

    /**
     * IDs of every goods found under level-3 categories; its size tells initInStockReq when a
     * goods ID string means "all items".
     */
    private List<Long> mGoodsList = new ArrayList<>();
    private List<ShopSupply> mSupplies;
    /**
     * Comma-joined ID strings covering every loaded goods, supplier and stall; they fill the
     * request when nothing is picked and seed the reset. Each stays null until its load succeeds.
     */
    private String mGoodsIDs, mSupplyIDs, mHouseIDs;

    private BaseLoadActivity mActivity;

    private InStockSelectListener stockSelectListener;

    /**
     * Sets up the popup shell, then binds views before starting loads, because the load callbacks
     * write into the flow layouts found by initView.
     */
    public InStockSelectWindow(BaseLoadActivity activity) {
        super(activity);

        this.mActivity = activity;
        mRootView = View.inflate(activity, R.layout.window_instock_select, null);
        setContentView(mRootView);
        setWidth(AutoUtils.getPercentWidthSize(860));

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.RightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));

        initView();
        initData();
    }

    /**
     * Each request shows the loading indicator and its callback hides it. Without stalls, the
     * house filter collapses to the current org's own ID and its label is hidden.
     */
    private void initData() {
        loadGoodses();
        loadSuppliers();
        if (UserConfig.isExistStall()) {
            loadShopStalls();
        } else {
            mHouseIDs = String.valueOf(UserConfig.getOrgID());
            mRootView.findViewById(R.id.txt_house).setVisibility(View.GONE);
        }
    }

    private void initView() {
        mRootView.findViewById(R.id.llayout_goods).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        mTxtGoods = (TextView) mRootView.findViewById(R.id.txt_goods);
        mTxtDate = (TextView) mRootView.findViewById(R.id.txt_date);
        mTxtDate.setOnClickListener(this);
        mRootView.findViewById(R.id.txt_supply).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_house).setOnClickListener(this);

        mSupplyFlow = (TagFlowLayout) mRootView.findViewById(R.id.flowlayout_supply);
        mHouseFlow = (TagFlowLayout) mRootView.findViewById(R.id.flowlayout_house);
    }

    /**
     * Walks the category tree depth-first and collects goods IDs only at level 3, copying the
     * category's ID, name and code onto each goods. Any other category, including a level-3 one
     * with no goods list, recurses into its children, and a null list ends that branch.
     */
    private void loadGoods(List<GoodsCategory> categories) {
        if (categories == null) {
            return;
        }

        for (GoodsCategory category : categories) {
            // 如果是三级分类就加入到待展示列表中
            if (category.getCategoryLevel() == 3 && category.getGoodsList() != null) {
                List<Goods> goodses = category.getGoodsList();
                for (Goods goods : goodses) {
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

    /**
     * Asks for the category tree for this org as the single demand of type 1, with the
     * distribution ID taken from the configured demand org.
     */
    private void loadGoodses() {
        UserInfo userInfo = new UserInfo();
        userInfo.setFlag("1");
        userInfo.setDistributionID(UserConfig.getDemandOrgID());
        userInfo.setDemandID(UserConfig.getOrgID());
        List<Demand> demands = new ArrayList<>();
        Demand demand = new Demand();
        demand.setDemandID(UserConfig.getOrgID());
        demand.setDemandType(1);
        demands.add(demand);
        userInfo.setDemandInfo(demands);

        mActivity.showLoading();
        HomeRepository.getInstance().queryGoodsCategoryTree(userInfo, new Callback<List<GoodsCategory>>() {
            @Override
            public void onLoaded(List<GoodsCategory> categories) {
                // Callbacks can arrive after the activity has gone, so each one returns early
                // without touching views.
                if (!mActivity.isActive()) return;

                mActivity.hideLoading();
                // The list is replaced rather than appended to, so a repeated load does not double
                // the IDs or the size used for the all-items check.
                mGoodsList = new ArrayList<>();
                loadGoods(categories);
                mGoodsIDs = NumberUtils.join(mGoodsList, ",");
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mActivity.isActive()) return;

                mActivity.hideLoading();
                mActivity.showDialog(e);
            }
        });
    }

    /**
     * Opens the interval picker limited to the last year up to today, preselecting the request's
     * current range.
     */
    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new IntervalSelectWindow(mActivity);
            mDateWindow.setOnDateSelectListener(new OnDateSelectListener() {
                @Override
                public void onSelectDate(DMode type, List<String> params) {
                    // The picker sends "yyyy-M-d" strings; the first and last entries become the
                    // range ends. The label shows them as "yyyy.MM.dd ~ yyyy.MM.dd" and the
                    // request stores them as compact "yyyyMMdd".
                    if (type == DMode.INTERVAL && !NumberUtils.isEmpty(params)) {
                        Date beginDate = DateUtils.parse(params.get(0), "yyyy-M-d");
                        Date endDate = DateUtils.parse(params.get(params.size() - 1), "yyyy-M-d");
                        String date =
                                DateUtils.format(beginDate, "yyyy.MM.dd") + " ~ " + DateUtils.format(endDate, "yyyy.MM.dd");
                        mTxtDate.setText(date);
                        mInstockReq.setBeginDate(DateUtils.format(beginDate, "yyyyMMdd"));
                        mInstockReq.setEndDate(DateUtils.format(endDate, "yyyyMMdd"));
                    }
                }
            });
        }

        // Subtracting one from the year gives a lower bound of the same day one year back; the
        // upper bound is now.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 1);
        Calendar maxDate = Calendar.getInstance();

        // The stored range is converted back to the picker's "yyyy-M-d" form so the current
        // selection shows when the picker opens.
        Date beginDate = DateUtils.parse(mInstockReq.getBeginDate(), "yyyyMMdd");
        Date endDate = DateUtils.parse(mInstockReq.getEndDate(), "yyyyMMdd");
        mDateWindow.initDate(minDate, maxDate, DateUtils.format(beginDate, "yyyy-M-d"), DateUtils.format(endDate, "yyyy-M-d"));
        mDateWindow.setWidth(AutoUtils.getPercentWidthSize(860));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.RightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Ends the registration made in showAtLocation, so goods events arriving while hidden are
        // not handled here.
        EventBus.getDefault().unregister(this);
    }

    public InStockSelectListener getStockSelectListener() {
        return stockSelectListener;
    }

    /**
     * Copies only group, date range, house, goods and supplier IDs onto a fresh default request,
     * then refreshes every label and tag. Adapters may still be loading; their callbacks apply the
     * request's IDs once they exist.
     */
    public void initInStockReq(InStockReq inStockReq) {
        mInstockReq = InStockReq.getDefault();
        mInstockReq.setGroupID(inStockReq.getGroupID());
        mInstockReq.setBeginDate(inStockReq.getBeginDate());
        mInstockReq.setEndDate(inStockReq.getEndDate());
        mInstockReq.setHouseIDs(inStockReq.getHouseIDs());
        mInstockReq.setGoodsIDs(inStockReq.getGoodsIDs());
        mInstockReq.setSupplierIDs(inStockReq.getSupplierIDs());

        Date beginDate = DateUtils.parse(mInstockReq.getBeginDate(), "yyyyMMdd");
        Date endDate = DateUtils.parse(mInstockReq.getEndDate(), "yyyyMMdd");
        String time = DateUtils.format(beginDate, "yyyy.MM.dd") + " ~ " + DateUtils.format(endDate, "yyyy.MM.dd");
        mTxtDate.setText(time);

        // String.split never returns an empty array for an empty string; "" gives a length of 1.
        // So count == 0 only happens when no goods IDs are set; otherwise "all" is detected only
        // when count equals the number of loaded goods.
        String goodsIDs = mInstockReq.getGoodsIDs();
        int count = goodsIDs == null ? 0 : goodsIDs.split(",").length;
        // For example, with 5 goods loaded, a string of 5 IDs shows "all items" and one of 2 IDs
        // shows "2 items selected".
        if (count == 0 || count == mGoodsList.size()) {
            mTxtGoods.setText("全部品项");
        } else {
            mTxtGoods.setText("已选 " + count + " 种品项");
        }

        if (mSupplyAdapter != null) {
            mSupplyAdapter.setSelectedIDs(mInstockReq.getSupplierIDs());
            mSupplyAdapter.notifyDataChanged();
        }

        if (mHouseAdapter != null) {
            mHouseAdapter.setSelectedIDs(mInstockReq.getHouseIDs());
            mHouseAdapter.notifyDataChanged();
        }
    }

    /**
     * Adds the group's active store orgs to the supplier tags, for users who are neither only-shop
     * nor weak-chain shops, after the supplier list has filled mSupplies.
     */
    public void loadDemandOrg() {
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setOrgTypeIDs("4");

        mActivity.showLoading();
        HomeRepository.getInstance().queryDeliverBeans(userInfo, new Callback<List<DeliverBean>>() {
            @Override
            public void onLoaded(List<DeliverBean> organizations) {
                if (!mActivity.isActive()) return;

                mActivity.hideLoading();
                // Each org is turned into a ShopSupply and appended after the suppliers already in
                // mSupplies, so the all-supplier string and the tags cover both.
                for (DeliverBean organization : organizations) {
                    ShopSupply supply = new ShopSupply();
                    supply.setSupplierID(Long.valueOf(organization.getOrgID()));
                    supply.setSupplierName(organization.getOrgName());
                    mSupplies.add(supply);
                }
                ListJoiner joiner = new ListJoiner(",");
                for (ShopSupply supply : mSupplies) {
                    joiner.add(String.valueOf(supply.getSupplierID()));
                }
                mSupplyIDs = joiner.toString();

                mSupplyFlow.setAdapter(mSupplyAdapter = new SupplyFlowAdapter(mActivity, mSupplies));
                mSupplyAdapter.setSelectedIDs(mInstockReq.getSupplierIDs());
                mSupplyAdapter.notifyDataChanged();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mActivity.isActive()) return;

                mActivity.hideLoading();
            }
        });
    }

    /**
     * Loads the active stall orgs whose parent is the current store, with the org type IDs in the
     * query listing the stall kinds.
     */
    public void loadShopStalls() {
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setParentID(UserConfig.getOrgID());
        userInfo.setOrgTypeIDs("7,8,9,10,11,12"); // 门店下的所有档口
        userInfo.setPageSize(-1);

        mActivity.showLoading();
        HomeRepository.getInstance().queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> userOrgs) {
                if (!mActivity.isActive()) return;

                mActivity.hideLoading();
                if (userOrgs != null) {
                    // The result is copied before the store itself is appended, so the current org
                    // also appears as a choosable tag and its ID is part of the all-stall string.
                    List<UserOrg> temps = NumberUtils.copyOf(userOrgs);
                    UserOrg org = new UserOrg();
                    org.setOrgID(UserConfig.getOrgID());
                    org.setOrgName(UserConfig.getOrgName());
                    temps.add(org);

                    mHouseFlow.setAdapter(mHouseAdapter = new StallFlowAdapter(mActivity, temps));
                    mHouseAdapter.setSelectedIDs(mInstockReq.getHouseIDs());
                    mHouseAdapter.notifyDataChanged();

                    // Joined from the same list as the adapter, so the all-stall string lines up
                    // with the tags on screen.
                    ListJoiner joiner = new ListJoiner(",");
                    for (UserOrg userOrg : temps) {
                        joiner.add(userOrg.getOrgID() + "");
                    }
                    mHouseIDs = joiner.toString();
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mActivity.isActive()) return;

                mActivity.hideLoading();
                mActivity.showDialog(e);
            }
        });
    }

    /**
     * Queries active suppliers for the current store, with supplier ID set to 0; SupplyCallback
     * handles the result.
     */
    public void loadSuppliers() {
        SupplyReq req = new SupplyReq();
        req.setIsActive(1);
        req.setPageNo(-1);
        req.setDemandID(UserConfig.getOrgID());
        req.setSupplierID(0L);

        mActivity.showLoading();
        HomeRepository.getInstance().queryShopSupplyList(req, false, new SupplyCallback());
    }

    @Override
    public void onClick(View view) {
        // The goods row opens the goods picker; its choice comes back as a sticky AddGoodsEvent
        // handled by onEvent.
        if (view.getId() == R.id.llayout_goods) {
            mActivity.startActivity(new Intent(mActivity, GoodsActivity.class));
        } else if (view.getId() == R.id.txt_date) {
            showDateWindow();
        } else if (view.getId() == R.id.txt_ok_select) {
            // Dismissing first drops the EventBus registration. When no listener is set, the stall
            // and supplier tags are not written to the request.
            dismiss();
            if (stockSelectListener != null) {
                // An empty tag selection means every stall, so the full ID string is used.
                // Otherwise the selected positions are mapped back to org IDs through the adapter.
                if (NumberUtils.isEmpty(mHouseFlow.getSelectedList())) {
                    mInstockReq.setHouseIDs(mHouseIDs);
                } else {
                    ListJoiner joiner = new ListJoiner(",");
                    for (int index : mHouseFlow.getSelectedList()) {
                        joiner.add(mHouseAdapter.getItem(index).getOrgID() + "");
                    }
                    mInstockReq.setHouseIDs(joiner.toString());
                }
                // Same rule as stalls: no tag picked sends every supplier ID, and picked positions
                // are turned into their supplier IDs.
                if (NumberUtils.isEmpty(mSupplyFlow.getSelectedList())) {
                    mInstockReq.setSupplierIDs(mSupplyIDs);
                } else {
                    ListJoiner joiner = new ListJoiner(",");
                    for (int index : mSupplyFlow.getSelectedList()) {
                        joiner.add(String.valueOf(mSupplyAdapter.getItem(index).getSupplierID()));
                    }
                    mInstockReq.setSupplierIDs(joiner.toString());
                }
                stockSelectListener.onSelect(mInstockReq);
            }
        } else if (view.getId() == R.id.txt_reset_select) {
            // Reset builds a default request carrying the all-goods, all-stall and all-supplier
            // strings, then sends it through initInStockReq so labels and tags redraw together.
            InStockReq inStockReq = InStockReq.getDefault();
            inStockReq.setGoodsIDs(mGoodsIDs);
            inStockReq.setHouseIDs(mHouseIDs);
            inStockReq.setSupplierIDs(mSupplyIDs);
            initInStockReq(inStockReq);
        }
    }

    /**
     * Sticky delivery lets a goods choice posted while this window was unregistered reach it on
     * the next show.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removing the sticky event stops it from being delivered again on the next registration.
        // An empty goods list means all items, so the full goods ID string is restored.
        EventBus.getDefault().removeStickyEvent(event);
        if (NumberUtils.isEmpty(event.getGoodsList())) {
            mTxtGoods.setText("全部品项");
            mInstockReq.setGoodsIDs(mGoodsIDs);
        } else {
            mTxtGoods.setText("已选 " + event.getGoodsList().size() + " 种品项");

            ListJoiner joiner = new ListJoiner(",");
            for (Goods goods : event.getGoodsList()) {
                joiner.add(goods.getGoodsID() + "");
            }
            mInstockReq.setGoodsIDs(joiner.toString());
        }
    }

    public void setStockSelectListener(InStockSelectListener stockSelectListener) {
        this.stockSelectListener = stockSelectListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Registration pairs with the unregister in dismiss, so every show needs a dismiss before
        // the next show.
        EventBus.getDefault().register(this);
    }

    /**
     * Renders each stall as a text tag and marks as selected those whose org ID appears in the
     * comma-joined selectedIDs.
     */
    private static class StallFlowAdapter extends TagAdapter<UserOrg> {

        private String selectedIDs;
        private LayoutInflater inflater;

        public StallFlowAdapter(Context context, List<UserOrg> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg org) {
            TextView txtTag = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            txtTag.setText(getItem(position).getOrgName());
            return txtTag;
        }

        @Override
        public boolean setSelected(int position, UserOrg org) {
            // When the ID count equals the tag count, no tag is marked; for example, 4 IDs over 4
            // tags show nothing selected, and confirming with an empty selection sends all IDs
            // again.
            if (selectedIDs != null && selectedIDs.split(",").length == getCount()) { // 全选
                return false;
            }
            // The check matches whole IDs in the comma-joined string, so an ID of 12 is not shown
            // as selected when the string holds only 112 or 120.
            return selectedIDs != null && Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(org.getOrgID()));
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    /**
     * Same tag and selection rules as StallFlowAdapter, keyed on supplier ID and showing the
     * supplier name.
     */
    private static class SupplyFlowAdapter extends TagAdapter<ShopSupply> {

        private String selectedIDs;
        private LayoutInflater inflater;

        public SupplyFlowAdapter(Context context, List<ShopSupply> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopSupply s) {
            TextView txtTag = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            txtTag.setText(getItem(position).getSupplierName());
            return txtTag;
        }

        @Override
        public boolean setSelected(int position, ShopSupply supply) {
            // An ID string as long as the tag list means all suppliers, shown as no tag marked.
            if (selectedIDs != null && selectedIDs.split(",").length == getCount()) { // 全选
                return false;
            }
            // The match is by exact ID within the comma-joined string, so an ID that is only a part
            // of another selected ID does not show as selected.
            return selectedIDs != null && Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(supply.getSupplierID()));
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    /**
     * Receives the filled request when OK is pressed.
     */
    public interface InStockSelectListener {
        void onSelect(InStockReq inStockReq);
    }

    /**
     * Handles the supplier list; depending on the user type it either builds the tags at once or
     * first appends store orgs through loadDemandOrg.
     */
    private class SupplyCallback implements Callback<List<ShopSupply>> {
        @Override
        public void onLoaded(List<ShopSupply> shopSupplies) {
            if (!mActivity.isActive()) return;

            mActivity.hideLoading();

            if (shopSupplies == null) {
                return;
            }
            // Collections.copy needs a destination at least as long as the source, so the list is
            // first filled with one null per supplier; for 4 suppliers, 4 nulls are added and then
            // overwritten in order.
            mSupplies = new ArrayList<>();
            mSupplies.addAll(Arrays.asList(new ShopSupply[shopSupplies.size()]));
            Collections.copy(mSupplies, shopSupplies);

            // Only-shop and weak-chain-shop users see their own suppliers alone; any other user
            // gets store orgs appended before the tags are built.
            if (UserConfig.isOnlyShop() || UserConfig.isWeakChainShop()) {
                ListJoiner joiner = new ListJoiner(",");
                for (ShopSupply supply : mSupplies) {
                    joiner.add(String.valueOf(supply.getSupplierID()));
                }
                mSupplyIDs = joiner.toString();

                mSupplyFlow.setAdapter(mSupplyAdapter = new SupplyFlowAdapter(mActivity, mSupplies));
                mSupplyAdapter.setSelectedIDs(mInstockReq.getSupplierIDs());
                mSupplyAdapter.notifyDataChanged();
            } else {
                loadDemandOrg();
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (!mActivity.isActive()) return;

            mActivity.hideLoading();
            mActivity.showDialog(e);
        }
    }
}
