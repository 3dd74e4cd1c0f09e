/*
 * Slide-in filter panel for a distribution goods balance report. It collects a month, house tags,
 * goods or categories, and a 是/否 choice, and passes them to the listener together on confirm. The
 * house list depends on whether the user's group is a third group: if so it holds store stalls
 * plus the current org, converted to the demand record type; if not it holds demand houses from
 * the distribution org. The request field starts as a bare object and is replaced by applyRequest,
 * which reset also goes through. House tags are preselected from the request's house IDs both when
 * the list loads and when a request is applied. EventBus registration spans the time the panel is
 * shown, so the goods screen can deliver its choice as a sticky AddGoodsEvent.
 */
package com.pelvatix.supplychain.report.goodsbalance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.plugin.PluginFlowAdapter;
import com.pelvatix.supplychain.mendianbao.widget.MonthPicker;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.DemandAndShopReq;
import com.pelvatix.supplychain.report.model.DemandAndShopResp;
import com.pelvatix.supplychain.report.model.balance.GoodsBalanceReq;
import com.pelvatix.supplychain.report.source.ReportHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

class DistBalanceSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private View rootView;
    private BaseLoadActivity mActivity;
    private TagFlowLayout houseLayout;
    private TagFlowLayout zeroLayout;
    private TextView dateView;
    private TextView goodsView;
    private MonthPicker monthPicker;
    private StallFlowAdapter adapter;
    /**
     * Holds the two fixed tags 是 and 否; each string serves as its own ID and name.
     */
    private PluginFlowAdapter<String> zeroAdapter;

    private OnSelectedListener listener;

    /**
     * Starts as a bare new request, not the default one. reset and applyRequest replace it, and
     * the month listener writes into whichever object the field holds.
     */
    private GoodsBalanceReq request = new GoodsBalanceReq();
    /**
     * Read only once, in initView: "0" preselects 是 and any other value preselects 否.
     */
    private String demandType;

    DistBalanceSelectWindow(BaseLoadActivity activity, String demandType) {
        super(activity);
        this.demandType = demandType;
        mActivity = activity;

        rootView = View.inflate(activity, R.layout.window_dist_balance_select, null);
        setContentView(rootView);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Views must exist before initData, since both load callbacks set the adapter on
        // houseLayout.
        initView();
        initData();
    }

    private void loadDemandStalls() {
        DemandAndShopReq req = new DemandAndShopReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setDistributionID(UserConfig.getOrgID());
        mActivity.showLoading();
        ReportHomeSource.newInstance().loadDemandAndShop(req, new Callback<DemandAndShopResp>() {
            @Override
            public void onLoaded(DemandAndShopResp shopResp) {
                if (!mActivity.isActive()) return;
                mActivity.hideLoading();
                // A null response or an empty record list shows an error dialog with code 001 and
                // leaves any earlier adapter untouched.
                if (shopResp == null || CommonUitls.isCollectionEmpty(shopResp.getRecords())) {
                    mActivity.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "001", "没有获取到仓位"));
                } else {
                    adapter = new StallFlowAdapter(mActivity, shopResp.getRecords());
                    houseLayout.setAdapter(adapter);
                    // Restores the house selection from the current request, so houses from a
                    // request applied before the list arrived are still marked.
                    adapter.setSelectedIDs(request.getHouseIDs());
                    adapter.notifyDataChanged();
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

    private void initData() {
        // Third-group users see store stalls; everyone else sees demand houses of the current
        // distribution org.
        if (UserConfig.isThirdGroup()) {
            loadShopStalls();
        } else {
            loadDemandStalls();
        }
    }

    private void initView() {
        houseLayout = rootView.findViewById(R.id.flowlayout_house);
        zeroLayout = rootView.findViewById(R.id.flowlayout_zero);
        dateView = rootView.findViewById(R.id.txt_date);
        goodsView = rootView.findViewById(R.id.txt_goods);
        monthPicker = rootView.findViewById(R.id.picker_date);
        // Pads the month to two digits, so 2024 and 3 give 2024.03, and writes into the current
        // request object.
        monthPicker.setSelectListener((year, month) -> {
            dateView.setText(String.format(Locale.getDefault(), "%d.%02d", year, month));
            request.setYearID(year);
            request.setMonth(month);
        });

        rootView.findViewById(R.id.llayout_goods).setOnClickListener(this);
        rootView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        rootView.findViewById(R.id.txt_ok_select).setOnClickListener(this);

        zeroAdapter = new PluginFlowAdapter<>(mActivity, Arrays.asList("是", "否"), new PluginFlowAdapter.FlowWrapper<String>() {
            @Override
            public String getID(String s) {
                return s;
            }

            @Override
            public String getName(String s) {
                return s;
            }
        });
        // For example, a demandType of "1" starts with the 否 tag selected.
        zeroAdapter.setSelectedIDs(demandType.equals("0") ? "是" : "否");
        zeroLayout.setAdapter(zeroAdapter);
    }

    private void loadShopStalls() {
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setParentID(UserConfig.getOrgID());
        userInfo.setOrgTypeIDs("7,8,9,10,11,12");
        userInfo.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        userInfo.setPageSize(-1);
        mActivity.showLoading();
        ReportHomeSource.newInstance().loadShopStalls(userInfo, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> shopStalls) {
                if (!mActivity.isActive()) return;
                mActivity.hideLoading();
                if (shopStalls == null) return;
                List<UserOrg> stalls = CommonUitls.toArrayList(shopStalls);
                UserOrg userOrg = new UserOrg();
                userOrg.setOrgID(UserConfig.getOrgID());
                userOrg.setOrgName(UserConfig.getOrgName());
                stalls.add(userOrg);
                // Copies each org into a DemandAndShop so both load paths feed the same adapter
                // type. The current org, added just above, stays the last tag.
                List<DemandAndShopResp.DemandAndShop> records = new ArrayList<>();
                for (UserOrg stall : stalls) {
                    DemandAndShopResp.DemandAndShop shop = new DemandAndShopResp.DemandAndShop();
                    shop.setOrgID(stall.getOrgID());
                    shop.setOrgName(stall.getOrgName());
                    records.add(shop);
                }
                adapter = new StallFlowAdapter(mActivity, records);
                houseLayout.setAdapter(adapter);
                adapter.setSelectedIDs(request.getHouseIDs());
                adapter.notifyDataChanged();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mActivity.isActive()) return;
                mActivity.hideLoading();
                mActivity.showDialog(e);
            }
        });
    }

    private void reset() {
        // The demand type set here stays on this intermediate object. applyRequest builds a fresh
        // default and copies only the category, house, goods and date fields into it.
        request = GoodsBalanceReq.getDefault();
        request.setDemandType("1");
        applyRequest(request);
    }

    /**
     * Rebuilds the request from defaults and copies over the category, house and goods IDs and
     * the year and month. The date fields are also used for display and the picker.
     */
    void applyRequest(GoodsBalanceReq req) {
        request = GoodsBalanceReq.getDefault();
        request.setCategoryIDs(req.getCategoryIDs());
        request.setHouseIDs(req.getHouseIDs());
        request.setGoodsIDs(req.getGoodsIDs());
        request.setYearID(req.getYearID());
        request.setMonth(req.getMonth());

        // Uses the same padded format as the picker listener, for example 2024.03, and the picker
        // is set by parsing this text.
        String date = String.format(Locale.getDefault(), "%d.%02d", req.getYearID(), req.getMonth());
        dateView.setText(date);
        monthPicker.setCalendar(CalendarUtils.parseCalendar(date, "yyyy.MM"));
        String goodIds = request.getGoodsIDs();
        if (TextUtils.isEmpty(goodIds)) {
            goodsView.setText("全部品项");
        } else {
            // For example, "4,7,9" shows 已选 3 种品项. An ID string of "," splits to length 0 and
            // keeps the all-goods text.
            String[] split = goodIds.split(",");
            if (split.length != 0) {
                goodsView.setText(String.format(Locale.getDefault(), "已选 %d 种品项", split.length));
            } else {
                goodsView.setText("全部品项");
            }
        }
        // 选了分类时以分类数为准，否则保留上面的品项文字
        String categoryIDs = request.getCategoryIDs();
        if (!TextUtils.isEmpty(categoryIDs)) {
            String[] split = categoryIDs.split(",");
            if (split.length != 0) {
                goodsView.setText(String.format(Locale.getDefault(), "已选 %d 种分类", split.length));
            }
        }
        // When the house list has not loaded yet, the load callback applies these house IDs
        // instead.
        if (adapter != null) {
            adapter.setSelectedIDs(request.getHouseIDs());
            adapter.notifyDataChanged();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register in showAtLocation, so a hidden panel no longer receives goods
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llayout_goods) {
            // The chosen goods come back through onEvent.
            ARouter.getInstance().build("/main/GoodsActivity").navigation();
        } else if (v.getId() == R.id.txt_reset_select) {
            reset();
        } else if (v.getId() == R.id.txt_ok_select) {
            // Dismissing first unregisters from EventBus. The tag selections are still read
            // afterwards.
            dismiss();
            if (listener != null) {
                if (CommonUitls.isCollectionEmpty(houseLayout.getSelectedList())) {
                    // No selected house means no house filter. Otherwise selected indexes map to
                    // org IDs; for example, indexes 1 and 2 over orgs 5, 8 and 9 give "8,9".
                    request.setHouseIDs("");
                } else {
                    StringJoiner joiner = new StringJoiner(",");
                    for (int idx : houseLayout.getSelectedList()) {
                        joiner.add(adapter.getItem(idx).getOrgID() + "");
                    }
                    request.setHouseIDs(joiner.toString());
                }
                // Keeps the last selected 是/否 tag, or an empty string when neither is selected.
                String value = "";
                for (int idx : zeroLayout.getSelectedList()) {
                    value = zeroAdapter.getItem(idx);
                }
                listener.onSelected(request, value);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // A sticky event posted while unregistered still arrives on the next register; removing it
        // stops a later showing from applying it again.
        EventBus.getDefault().removeStickyEvent(event);
        // An empty or missing goods list clears the goods filter and shows all goods. A non-empty
        // one sets the count text and the comma-joined goods IDs.
        if (CommonUitls.isCollectionEmpty(event.getGoodsList())) {
            goodsView.setText("全部品项");
            request.setGoodsIDs("");
        } else {
            goodsView.setText(String.format(Locale.getDefault(), "已选 %d 种品项", event.getGoodsList().size()));
            StringJoiner goodsJoiner = new StringJoiner(",");
            for (Goods goods : event.getGoodsList()) {
                goodsJoiner.add(goods.getGoodsID() + "");
            }
            request.setGoodsIDs(goodsJoiner.toString());
        }
    }

    void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        EventBus.getDefault().register(this);
    }

    private static class StallFlowAdapter extends TagAdapter<DemandAndShopResp.DemandAndShop> {

        private LayoutInflater inflater;
        private String selectedIDs;

        StallFlowAdapter(Context context, List<DemandAndShopResp.DemandAndShop> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, DemandAndShopResp.DemandAndShop demandAndShop) {
            TextView tag = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tag.setText(getItem(position).getOrgName());
            return tag;
        }

        /**
         * Takes effect only on the next notifyDataChanged, which each caller issues right after
         * this call.
         */
        void setSelectedIDs(String ids) {
            this.selectedIDs = ids;
        }

        /**
         * If the ID list has as many entries as there are tags, no tag is preselected. Otherwise a
         * tag is preselected when its org ID is one of the IDs in the list.
         */
        @Override
        public boolean setSelected(int position, DemandAndShopResp.DemandAndShop demandAndShop) {
            if (selectedIDs != null && selectedIDs.split(",").length == getCount())
                return false;
            // Compares whole IDs, so "12,34" preselects orgs 12 and 34 but not org 3 or org 1.
            return selectedIDs != null
                    && Arrays.asList(selectedIDs.split(",")).contains(String.valueOf(demandAndShop.getOrgID()));
        }
    }

    /**
     * demand carries the selected 是 or 否 text, or an empty string when neither tag is selected.
     */
    public interface OnSelectedListener {
        void onSelected(GoodsBalanceReq request, String demand);
    }
}
