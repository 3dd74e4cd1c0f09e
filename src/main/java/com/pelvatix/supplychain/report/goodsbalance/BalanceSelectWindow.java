/*
 * Slide-in filter panel for a goods balance report. The user picks a month, any number of stall
 * tags and optionally a goods list, and confirming passes one GoodsBalanceReq to the registered
 * listener. The constructor builds the views, loads the stall tags and then resets the request.
 * That order matters because the reset writes into the views and clears the tag selection. The
 * month picker and the goods screen both write into the request field; the goods choice arrives as
 * a sticky AddGoodsEvent while the panel is registered on EventBus, between showAtLocation and
 * dismiss. Stall IDs are read from the tag layout only when the user confirms.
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
import com.pelvatix.supplychain.mendianbao.widget.MonthPicker;
import com.pelvatix.supplychain.report.R;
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
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

class BalanceSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private BaseLoadActivity mActivity;
    private TagFlowLayout houseLayout;
    private TextView dateView;
    private TextView goodsView;
    private MonthPicker monthPicker;
    /**
     * Stays null until a stall list is built; on the server path it is set only when the callback
     * arrives, which is why showRequest checks it.
     */
    private StallFlowAdapter adapter;

    private OnSelectedListener listener;

    /**
     * Replaced by reset rather than cleared, so code must read this field at the moment of use, as
     * the month listener does.
     */
    private GoodsBalanceReq request;

    BalanceSelectWindow(BaseLoadActivity activity) {
        super(activity);
        mActivity = activity;

        View rootView = View.inflate(activity, R.layout.window_balance_select, null);
        setContentView(rootView);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // initView must run before reset, because showRequest writes into dateView, goodsView and
        // monthPicker. When there are no stalls, loadShopStalls builds the adapter right away, and
        // reset then clears its selection again.
        initView(rootView);
        loadShopStalls();
        reset();
    }

    private void showRequest(GoodsBalanceReq request) {
        String goodsIDs = request.getGoodsIDs();
        if (TextUtils.isEmpty(goodsIDs)) {
            goodsView.setText("全部品项");
        } else {
            String[] split = goodsIDs.split(",");
            // Java's split drops trailing empty strings, so an ID string of "," gives length 0 and
            // falls back to the all-goods text, while "4,7,9" shows 已选 3 种品项.
            goodsView.setText(split.length != 0 ? "已选 " + split.length + " 种品项" : "全部品项");
        }
        // Year and month are printed without padding, so 2024 and 3 give 2024.3, and the picker is
        // set by parsing that same text back.
        dateView.setText(String.format(Locale.getDefault(), "%d.%d", request.getYearID(), request.getMonth()));
        monthPicker.setCalendar(CalendarUtils.parseCalendar(dateView.getText().toString(), "yyyy.MM"));
        if (adapter != null) {
            // An empty ID string preselects nothing in setSelected, so every stall tag starts
            // unselected after a reset.
            adapter.setSelectedIDs("");
            adapter.notifyDataChanged();
        }
    }

    private void initView(View contentView) {
        houseLayout = contentView.findViewById(R.id.flowlayout_house);
        dateView = contentView.findViewById(R.id.txt_date);
        goodsView = contentView.findViewById(R.id.txt_goods);
        monthPicker = contentView.findViewById(R.id.picker_date);
        monthPicker.setSelectListener(new MonthPicker.DateSelectListener() {
            @Override
            public void onSelected(int year, int month) {
                // Pads the month to two digits, so 2024 and 3 give 2024.03. The values go into
                // whichever request the field holds when the picker fires.
                dateView.setText(String.format(Locale.getDefault(), "%d.%02d", year, month));
                request.setYearID(year);
                request.setMonth(month);
            }
        });

        contentView.findViewById(R.id.llayout_goods).setOnClickListener(this);
        contentView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
        contentView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
    }

    private void reset() {
        request = GoodsBalanceReq.getDefault();
        // After every reset this panel's request carries demand type "0".
        request.setDemandType("0");
        showRequest(request);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register in showAtLocation. This runs on confirm and on any other
        // dismissal, so the panel stops receiving goods events once hidden.
        EventBus.getDefault().unregister(this);
    }

    public void loadShopStalls() {
        if (!UserConfig.isExistStall()) {//无档口时只列出当前机构
            List<UserOrg> stalls = new ArrayList<>();
            UserOrg userOrg = new UserOrg();
            userOrg.setOrgID(UserConfig.getOrgID());
            userOrg.setOrgName(UserConfig.getOrgName());
            stalls.add(userOrg);
            adapter = new StallFlowAdapter(mActivity, stalls);
            houseLayout.setAdapter(adapter);
            adapter.setSelectedIDs("");
            adapter.notifyDataChanged();
            return;
        }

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
                // Returns before touching views or the loading indicator when the activity is no
                // longer active.
                if (!mActivity.isActive()) return;
                mActivity.hideLoading();
                // A null list leaves the previous adapter, possibly none, in place. The current
                // org is appended after the server stalls, so it is always the last tag.
                if (shopStalls == null) return;
                List<UserOrg> stalls = CommonUitls.toArrayList(shopStalls);
                UserOrg userOrg = new UserOrg();
                userOrg.setOrgID(UserConfig.getOrgID());
                userOrg.setOrgName(UserConfig.getOrgName());
                stalls.add(userOrg);
                adapter = new StallFlowAdapter(mActivity, stalls);
                houseLayout.setAdapter(adapter);
                adapter.setSelectedIDs("");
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llayout_goods) {
            // The goods choice comes back through onEvent as an AddGoodsEvent, not as an activity
            // result.
            ARouter.getInstance().build("/main/GoodsActivity").withString("type", "inventory").navigation();
        } else if (v.getId() == R.id.txt_reset_select) {
            reset();
        } else if (v.getId() == R.id.txt_ok_select) {
            // Dismissing first unregisters from EventBus. The selected tag indexes are still read
            // from the layout afterwards.
            dismiss();
            if (listener != null) {
                // With no tag selected the house filter becomes empty. Otherwise each selected
                // index is mapped to its org ID; for example, indexes 0 and 2 over orgs 11, 12 and
                // 13 give "11,13".
                if (CommonUitls.isCollectionEmpty(houseLayout.getSelectedList())) {
                    request.setHouseIDs("");
                } else {
                    StringJoiner houseJoiner = new StringJoiner(",");
                    for (int idx : houseLayout.getSelectedList()) {
                        houseJoiner.add(adapter.getItem(idx).getOrgID() + "");
                    }
                    request.setHouseIDs(houseJoiner.toString());
                }
                listener.onSelected(request);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Because the subscription is sticky, a list posted while the panel was unregistered is
        // delivered on the next register. Removing it stops a later showing from applying the same
        // list again.
        EventBus.getDefault().removeStickyEvent(event);
        Collection<Goods> goodsList = event.getGoodsList();
        // An empty or missing goods list means no goods filter, shown as all goods.
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            goodsView.setText("全部品项");
            request.setGoodsIDs("");
        } else {
            goodsView.setText(String.format(Locale.getDefault(), "已选 %d 种品项", goodsList.size()));
            StringJoiner goodsJoiner = new StringJoiner(",");
            for (Goods goods : goodsList) {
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

    private static class StallFlowAdapter extends TagAdapter<UserOrg> {

        private LayoutInflater inflater;
        private String selectedIDs;

        StallFlowAdapter(Context context, List<UserOrg> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg userOrg) {
            TextView tag = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            tag.setText(getItem(position).getOrgName());
            return tag;
        }

        @Override
        public boolean setSelected(int position, UserOrg userOrg) {
            // With an empty ID string the split has one element, so a single tag returns false
            // here. With more tags the contains check below also fails, so nothing is preselected.
            // Otherwise a tag is preselected when its org ID text appears anywhere in selectedIDs.
            if (selectedIDs != null && selectedIDs.split(",").length == getCount())
                return false;
            return selectedIDs != null
                    && selectedIDs.contains(String.valueOf(userOrg.getOrgID()));
        }

        public void setSelectedIDs(String ids) {
            this.selectedIDs = ids;
        }
    }

    /**
     * Called once per confirm, after the house IDs have been rebuilt from the current tag
     * selection.
     */
    public interface OnSelectedListener {
        void onSelected(GoodsBalanceReq request);
    }
}
