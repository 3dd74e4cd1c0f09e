/*
 * Side popup for choosing the filter of a cost-difference query: a date range and a set of goods.
 * On construction it requests the goods category tree and flattens it into the list of all goods
 * IDs, which backs both the "all items" label and reset. The caller must call initInStockReq
 * before the date or goods handling runs, because that creates the working request those paths
 * write into. Showing the window registers it with EventBus so onEvent can receive goods choices,
 * dismiss unregisters it, and OK hands the working request to the CostDiffSelectListener.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
import com.pelvatix.supplychain.mendianbao.model.CostDiffReq;
import com.pelvatix.supplychain.base.model.user.Demand;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CostDiffSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private View mRootView;
    private IntervalSelectWindow mDateWindow;
    private BaseLoadActivity mActivity;
    private TextView mTxtGoods;
    private TextView mTxtDate;
    private CostDiffSelectListener mDiffSelectListener;
    private CostDiffReq mCostDiffReq;

    public void setDiffSelectListener(CostDiffSelectListener mDiffSelectListener) {
        this.mDiffSelectListener = mDiffSelectListener;
    }

    /**
     * IDs of every goods found in the category tree; replaced by a fresh list each time the tree
     * loads.
     */
    private List<Long> mGoodsList = new ArrayList<>();
    /**
     * Comma-joined form of mGoodsList, used as the all-items goods filter; null until the tree has
     * loaded.
     */
    private String mGoodsIDs;

    public CostDiffSelectWindow(BaseLoadActivity activity) {
        super(activity);
        this.mActivity = activity;

        mRootView = View.inflate(activity, R.layout.window_cost_diff_select, null);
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

    private void initData() {
        loadGoodses();
    }

    private void initView() {
        mRootView.findViewById(R.id.llayout_goods).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        mTxtGoods = mRootView.findViewById(R.id.txt_goods);
        mTxtDate = mRootView.findViewById(R.id.txt_date);
        mTxtDate.setOnClickListener(this);
    }

    /**
     * Walks the category tree recursively. Only level-3 categories that have a goods list
     * contribute goods; any other category is descended into, so the same ID can be added twice if
     * the tree repeats goods.
     */
    private void loadGoods(List<GoodsCategory> goodsCategoryList) {
        if (goodsCategoryList == null) {
            return;
        }
        for (GoodsCategory goodsCategory : goodsCategoryList) {
            if (goodsCategory.getCategoryLevel() == 3 && goodsCategory.getGoodsList() != null) {
                for (Goods goods : goodsCategory.getGoodsList()) {
                    // Each goods is stamped with its level-3 category's ID, name and code, though
                    // only its ID is kept in mGoodsList.
                    goods.setCategoryID(goodsCategory.getCategoryID());
                    goods.setCategoryName(goodsCategory.getCategoryName());
                    goods.setCategoryCode(goodsCategory.getCategoryCode());
                    mGoodsList.add(goods.getGoodsID());
                }
            } else {
                loadGoods(goodsCategory.getChilds());
            }
        }
    }

    private void loadGoodses() {
        // The query uses the org ID from UserConfig as the demand ID, both on the user info and on
        // its single demand entry.
        UserInfo userInfo = new UserInfo();
        userInfo.setFlag("1");
        // 配送中心ID
        userInfo.setDistributionID(UserConfig.getDemandOrgID());
        // demandID 机构ID
        userInfo.setDemandID(UserConfig.getOrgID());
        List<Demand> demandInfos = new ArrayList<>();
        Demand demand = new Demand();
        // 机构id
        demand.setDemandID(UserConfig.getOrgID());
        demand.setDemandType(1);
        demandInfos.add(demand);
        userInfo.setDemandInfo(demandInfos);

        // Both callbacks hide the loading indicator only while the activity is still active;
        // otherwise they leave the UI and the goods list untouched.
        mActivity.showLoading();
        HomeRepository.getInstance().queryGoodsCategoryTree(userInfo, new Callback<List<GoodsCategory>>() {
            @Override
            public void onError(UseCaseException e) {
                if (mActivity.isActive()) {
                    mActivity.hideLoading();
                    mActivity.showDialog(e);
                }
            }

            @Override
            public void onLoaded(List<GoodsCategory> categoryList) {
                if (mActivity.isActive()) {
                    mActivity.hideLoading();
                    // A new list first, so the recursive walk appends to an empty list rather than
                    // to IDs from an earlier load.
                    mGoodsList = new ArrayList<>();
                    loadGoods(categoryList);
                    mGoodsIDs = NumberUtils.join(mGoodsList, ",");
                }
            }
        });
    }

    private void showDateWindow() {
        // The date window and its listener are built once and reused; each later open only resets
        // its range and starting selection.
        if (mDateWindow == null) {
            mDateWindow = new IntervalSelectWindow(mActivity);
            mDateWindow.setOnDateSelectListener(new OnDateSelectListener() {
                @Override
                public void onSelectDate(DMode dateType, List<String> list) {
                    // Only interval picks with at least one day are applied; the first and last
                    // strings become start and end, so a one-day pick gives equal start and end.
                    if (dateType == DMode.INTERVAL && !NumberUtils.isEmpty(list)) {
                        Date startDate = DateUtils.parseDate(list.get(0), "yyyy-M-d");
                        Date endDate = DateUtils.parseDate(list.get(list.size() - 1), "yyyy-M-d");
                        String startStr = DateUtils.formatDate(startDate, "yyyy.MM.dd");
                        String endStr = DateUtils.formatDate(endDate, "yyyy.MM.dd");
                        mTxtDate.setText(startStr + " ~ " + endStr);
                        // The request keeps dates as yyyyMMdd, the label as yyyy.MM.dd and the
                        // picker as yyyy-M-d, so each day is reformatted between all three, with
                        // month and day zero-padded for the request.
                        mCostDiffReq.setBeginDate(DateUtils.formatDate(startDate, "yyyyMMdd"));
                        mCostDiffReq.setEndDate(DateUtils.formatDate(endDate, "yyyyMMdd"));
                    }
                }
            });
        }
        // The picker spans from one year before now up to now: opened on day D of year Y, the
        // earliest choice is day D of year Y-1.
        Calendar minSelectDate = Calendar.getInstance();
        minSelectDate.set(Calendar.YEAR, minSelectDate.get(Calendar.YEAR) - 1);
        Calendar maxSelectDate = Calendar.getInstance();
        // Starts the picker on the range already in the working request, converted to the picker's
        // unpadded format.
        Date startDate = DateUtils.parseDate(mCostDiffReq.getBeginDate(), "yyyyMMdd");
        Date endDate = DateUtils.parseDate(mCostDiffReq.getEndDate(), "yyyyMMdd");
        mDateWindow.initDate(minSelectDate, maxSelectDate, DateUtils.formatDate(startDate, "yyyy-M-d"), DateUtils.formatDate(endDate, "yyyy-M-d"));

        // Same width and slide animation as this window, anchored right on the activity's decor
        // view so it opens over it.
        mDateWindow.setWidth(AutoUtils.getPercentWidthSize(860));
        mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mDateWindow.setAnimationStyle(R.style.RightAnimation);
        mDateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register in showAtLocation, so goods events reach the window only while
        // it is shown.
        EventBus.getDefault().unregister(this);
    }

    public CostDiffSelectListener getDiffSelectListener() {
        return mDiffSelectListener;
    }

    public interface CostDiffSelectListener {
        void onSelect(CostDiffReq costDiffReq);
    }

    /**
     * Only begin date, end date and goods IDs are copied into a fresh default request, so
     * selections edit this copy and the caller's object stays unchanged until OK passes the copy
     * back.
     */
    public void initInStockReq(CostDiffReq costDiffReq) {
        this.mCostDiffReq = CostDiffReq.getDefault();
        mCostDiffReq.setBeginDate(costDiffReq.getBeginDate());
        mCostDiffReq.setEndDate(costDiffReq.getEndDate());
        mCostDiffReq.setGoodsIDs(costDiffReq.getGoodsIDs());

        Date startDate = DateUtils.parseDate(mCostDiffReq.getBeginDate(), "yyyyMMdd");
        Date endDate = DateUtils.parseDate(mCostDiffReq.getEndDate(), "yyyyMMdd");
        String startStr = DateUtils.formatDate(startDate, "yyyy.MM.dd");
        String endStr = DateUtils.formatDate(endDate, "yyyy.MM.dd");
        mTxtDate.setText(startStr + " ~ " + endStr);

        // Null goods IDs count as none. split never returns an empty array for a non-empty string,
        // so "" still counts as one item; "all items" is shown when the count matches the loaded
        // goods list.
        String goodsIDs = mCostDiffReq.getGoodsIDs();
        String[] goodsIDArr = goodsIDs == null ? new String[0] : goodsIDs.split(",");
        int goodsCount = goodsIDArr.length;
        // The all-items comparison uses mGoodsList as loaded at call time, since the tree arrives
        // asynchronously.
        if (goodsCount == 0 || goodsCount == mGoodsList.size()) {
            mTxtGoods.setText("全部品项");
        } else {
            mTxtGoods.setText("已选 " + goodsCount + " 种品项");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llayout_goods) {
            mActivity.startActivity(new Intent(mActivity, GoodsActivity.class));
        } else if (v.getId() == R.id.txt_date) {
            showDateWindow();
        } else if (v.getId() == R.id.txt_ok_select) {
            // Dismissing first unregisters from EventBus before the listener receives the request.
            dismiss();
            if (mDiffSelectListener != null) {
                mDiffSelectListener.onSelect(mCostDiffReq);
            }
        } else if (v.getId() == R.id.txt_reset_select) {
            // Reset keeps the default request's dates but selects every loaded goods ID, so the
            // count matches mGoodsList and the label reads all items; before loading, mGoodsIDs is
            // null, which counts as none and also reads all items.
            CostDiffReq costDiffReq = CostDiffReq.getDefault();
            costDiffReq.setGoodsIDs(mGoodsIDs);
            initInStockReq(costDiffReq);
        }
    }

    /**
     * Sticky, so an AddGoodsEvent posted while the window was unregistered is still delivered when
     * showAtLocation registers it again.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent addGoodsEvent) {
        // Removing the sticky event keeps the same selection from being replayed on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(addGoodsEvent);
        // An empty selection means all goods, so the filter goes back to every loaded ID.
        if (NumberUtils.isEmpty(addGoodsEvent.getGoodsList())) {
            mTxtGoods.setText("全部品项");
            mCostDiffReq.setGoodsIDs(mGoodsIDs);
        } else {
            mTxtGoods.setText("已选 " + addGoodsEvent.getGoodsList().size() + " 种品项");
            ListJoiner ids = new ListJoiner(",");
            for (Goods goods : addGoodsEvent.getGoodsList()) {
                ids.add(goods.getGoodsID() + "");
            }
            mCostDiffReq.setGoodsIDs(ids.toString());
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        EventBus.getDefault().register(this);
    }
}
