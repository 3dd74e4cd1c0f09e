/*
 * Shows a right-side filter panel for the in-stock summary report and hands the chosen criteria to
 * an InStockSelectListener as an InStockSumReq. The constructor inflates the panel, starts two
 * separate loads for suppliers and stalls, and resets the request to its default. Each load fills
 * its own tag layout through an adapter when it returns. The request field is shared state: the
 * date picker and the sticky AddGoodsEvent handler write dates and goods IDs into it straight
 * away, while supplier and house IDs are read from the tag layouts' selections only at confirm
 * time. EventBus registration is tied to showAtLocation and dismiss, so goods events arrive only
 * while the panel is shown.
 */
package com.pelvatix.supplychain.report.instocksum;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyAndOrg;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.InStockSumReq;
import com.pelvatix.supplychain.report.source.ReportHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InStockSumSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {
    private BaseLoadActivity mActivity;
    private InStockSelectListener listener;
    /**
     * Current filter criteria. reset assigns a fresh default object here, so a listener that kept
     * an earlier request keeps the old instance.
     */
    private InStockSumReq request;

    private TextView goodsText;

    private TextView dateText;
    /**
     * Created on the first date click and reused after that. Its listener writes into whichever
     * request is current when a range is picked.
     */
    private DateIntervalWindow dateWindow;

    private ImageView supplyArrow;
    private TagFlowLayout supplyLayout;
    /**
     * Null until the supplier load delivers data. fillRequest checks for null because reset can
     * run before either load has returned.
     */
    private SupplyAdapter supplyAdapter;

    private ImageView houseArrow;
    private TagFlowLayout houseLayout;
    private StallAdapter stallAdapter;

    /**
     * Order matters here. initView must bind the labels before reset writes date and goods text
     * into them. initData only starts the loads, so the adapters may still be null when reset
     * runs.
     */
    InStockSumSelectWindow(BaseLoadActivity activity) {
        super(activity);
        mActivity = activity;
        View contentView = View.inflate(activity, R.layout.window_instock_sum_select, null);
        setContentView(contentView);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initView(contentView);
        initData();
        reset();
    }

    /**
     * Supplier and house IDs are gathered only here, from the selected tag positions mapped back
     * to adapter items. Dates and goods IDs are already in request. Without a listener nothing is
     * written, but the panel still closes.
     */
    private void confirm() {
        if (listener != null) {
            // An empty selection sends an empty ID string instead of keeping a value from an
            // earlier confirm.
            if (CommonUitls.isCollectionEmpty(houseLayout.getSelectedList())) {
                request.setHouseIDs("");
            } else {
                StringJoiner joiner = new StringJoiner(",");
                for (int i : houseLayout.getSelectedList()) {
                    joiner.add(stallAdapter.getItem(i).getOrgID() + "");
                }
                request.setHouseIDs(joiner.toString());
            }


            if (CommonUitls.isCollectionEmpty(supplyLayout.getSelectedList())) {
                request.setSupplierIDs("");
            } else {
                StringJoiner joiner = new StringJoiner(",");
                for (int i : supplyLayout.getSelectedList()) {
                    joiner.add(String.valueOf(supplyAdapter.getItem(i).getSupplierID()));
                }
                request.setSupplierIDs(joiner.toString());
            }

            // The listener gets the same request object the panel keeps editing, not a copy.
            listener.onConfirm(request);
        }
        // This override also unregisters from EventBus.
        dismiss();
    }

    public void setListener(InStockSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the arrow between 0 and -180 degrees. Any nonzero rotation, not only -180, goes back
     * to 0.
     */
    private void rotateArrow(ImageView imageView) {
        float toDegrees = imageView.getRotation() == 0 ? -180 : 0;
        imageView.setRotation(toDegrees);
    }

    /**
     * Mirrors a request into the labels. Dates stored as yyyyMMdd are shown as yyyy.MM.dd joined
     * by " ~ ". The goods label counts comma-separated IDs, so "12,34,56" shows 已选 3 种品项 and an
     * empty string shows 全部品项.
     */
    private void fillRequest(InStockSumReq request1) {
        Date bDate = CalendarUtils.parseDate(request1.getBdate(), "yyyyMMdd");
        Date eDate = CalendarUtils.parseDate(request1.getEdate(), "yyyyMMdd");
        String dateRange = CalendarUtils.formatDate(bDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(eDate, "yyyy.MM.dd");
        dateText.setText(dateRange);
        int goodsCount = TextUtils.isEmpty(request1.getGoodsIDs()) ? 0 : request1.getGoodsIDs().split(",").length;
        goodsText.setText(goodsCount == 0 ? "全部品项" : ("已选 " + goodsCount + " 种品项"));

        // Setting selectedIDs to "" and rebuilding makes setSelected return false for every tag.
        // "" splits into one element, so either the count check matches a single tag or the
        // contains test on "" fails.
        if (supplyAdapter != null) {
            supplyAdapter.setSelectedIDs("");
            supplyAdapter.notifyDataChanged();
        }

        if (stallAdapter != null) {
            stallAdapter.setSelectedIDs("");
            stallAdapter.notifyDataChanged();
        }
    }

    /**
     * Asks for active suppliers of the current group, with the current org as the demand side.
     * Each result is wrapped in a ShopSupply that carries only the ID and the name.
     */
    private void loadSupplies() {
        SupplyReq request1 = new SupplyReq();
        request1.setGroupID(UserConfig.getGroupID());
        request1.setIsActive(1);
        request1.setDemandID(UserConfig.getOrgID());
        mActivity.showLoading();
        ReportHomeSource.newInstance().loadSupplies(request1, new Callback<List<SupplyAndOrg>>() {
            @Override
            public void onLoaded(List<SupplyAndOrg> supplyAndOrgs) {
                // If the activity is no longer active, the result is dropped without hiding the
                // loading indicator or touching any views.
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                List<ShopSupply> supplies = new ArrayList<>();
                for (SupplyAndOrg supplyAndOrg : supplyAndOrgs) {
                    ShopSupply supply = new ShopSupply();
                    supply.setSupplierID(Long.valueOf(supplyAndOrg.getSupplierID()));
                    supply.setSupplierName(supplyAndOrg.getSupplierName());
                    supplies.add(supply);
                }
                // Each successful load builds a new adapter that replaces any earlier one.
                supplyAdapter = new SupplyAdapter(mActivity, supplies);
                supplyLayout.setAdapter(supplyAdapter);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                mActivity.showDialog(e);
            }
        });
    }

    /**
     * Both loads start together, and each calls showLoading and hideLoading on its own. The code
     * does not fix which one finishes first.
     */
    private void initData() {
        loadSupplies();
        loadShopStalls();
    }

    /**
     * All six rows route clicks to onClick. The arrows and tag layouts are kept in fields so they
     * can be toggled and read later.
     */
    private void initView(View contentView) {
        contentView.findViewById(R.id.rl_goods).setOnClickListener(this);
        goodsText = contentView.findViewById(R.id.txt_goods);
        contentView.findViewById(R.id.rl_date).setOnClickListener(this);
        dateText = contentView.findViewById(R.id.txt_date);
        contentView.findViewById(R.id.rl_supply).setOnClickListener(this);
        supplyArrow = contentView.findViewById(R.id.img_supply_arrow);
        supplyLayout = contentView.findViewById(R.id.flowlayout_supply);
        contentView.findViewById(R.id.rl_house).setOnClickListener(this);
        houseArrow = contentView.findViewById(R.id.img_house_arrow);
        houseLayout = contentView.findViewById(R.id.flowlayout_house);
        contentView.findViewById(R.id.txt_ok_select).setOnClickListener(this);
        contentView.findViewById(R.id.txt_reset_select).setOnClickListener(this);
    }

    /**
     * Replaces the request with the default and clears supplier and stall preselection through
     * fillRequest. The goods label then follows the default request's goods IDs.
     */
    private void reset() {
        request = InStockSumReq.getDefault();
        fillRequest(request);
    }

    /**
     * The selectable range runs from the same day one year ago up to now, and it is recomputed on
     * every open. The request's current dates are handed over reformatted as yyyy-M-d, without
     * zero padding.
     */
    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateIntervalWindow(mActivity);
            dateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date startDate, Date endDate) {
                    String dateRange = CalendarUtils.formatDate(startDate, "yyyy.MM.dd") + " ~ " + CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
                    dateText.setText(dateRange);
                    request.setBdate(CalendarUtils.formatDate(startDate, "yyyyMMdd"));
                    request.setEdate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                    request.setBdate(CalendarUtils.formatDate(startDate, "yyyyMMdd"));
                    request.setEdate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                }
            });
        }
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 1);
        Calendar maxCalendar = Calendar.getInstance();
        Date bDate = CalendarUtils.parseDate(request.getBdate(), "yyyyMMdd");
        Date eDate = CalendarUtils.parseDate(request.getEdate(), "yyyyMMdd");
        dateWindow.initDate(minCalendar, maxCalendar, CalendarUtils.formatDate(bDate, "yyyy-M-d"), CalendarUtils.formatDate(eDate, "yyyy-M-d"));
        dateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        dateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        dateWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * Paired with showAtLocation. Unregistering here stops goods events from arriving while the
     * panel is closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for active child orgs of the current org that have store duty and match the listed type
     * IDs. houseAuthority is sent as "1" only when the user config enables it, and pageSize is
     * sent as -1.
     */
    public void loadShopStalls() {
        UserInfo request = new UserInfo();
        request.setIsActive(1);
        request.setOrgDuty("store");
        request.setParentID(UserConfig.getOrgID());
        request.setOrgTypeIDs("7,8,9,10,11,12");
        request.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        request.setPageSize(-1);
        mActivity.showLoading();
        ReportHomeSource.newInstance().loadShopStalls(request, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> data) {
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                // Unlike the supplier load, a null list returns early here, which leaves the stall
                // adapter unset so no house tags appear.
                if (data == null) {
                    return;
                }
                // The result is copied before the current org itself is appended as the last tag,
                // so it can be picked alongside its stalls.
                List<UserOrg> all = CommonUitls.toArrayList(data);
                UserOrg store = new UserOrg();
                store.setOrgID(UserConfig.getOrgID());
                store.setOrgName(UserConfig.getOrgName());
                all.add(store);
                stallAdapter = new StallAdapter(mActivity, all);
                houseLayout.setAdapter(stallAdapter);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                mActivity.showDialog(e);
            }
        });
    }

    /**
     * Goods selection opens another screen, and the result comes back through onEvent. The
     * supplier and house rows only fold or unfold their tag layouts, flipping the arrow and the
     * visibility together.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_goods) {
            ARouter.getInstance().build("/main/GoodsActivity").withString("type", "inventory").navigation();
        } else if (v.getId() == R.id.rl_date) {
            showDateWindow();
        } else if (v.getId() == R.id.rl_supply) {
            rotateArrow(supplyArrow);
            supplyLayout.setVisibility(supplyLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.rl_house) {
            rotateArrow(houseArrow);
            houseLayout.setVisibility(houseLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.txt_ok_select) {
            confirm();
        } else if (v.getId() == R.id.txt_reset_select) {
            reset();
        }
    }

    /**
     * Because the subscription is sticky, the last posted AddGoodsEvent is delivered as soon as
     * showAtLocation registers. Removing it keeps it from being applied again on the next show.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        Collection<Goods> goodsList = event.getGoodsList();
        // An empty or null list means no goods filter and clears goodsIDs. Otherwise goods 5 and
        // 8, for example, give "5,8" in the request and a count of 2 in the label.
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            goodsText.setText("全部品项");
            request.setGoodsIDs("");
        } else {
            goodsText.setText(String.format(Locale.getDefault(), "已选 %d 种品项", goodsList.size()));
            StringJoiner joiner = new StringJoiner(",");
            for (Goods goods : goodsList) {
                joiner.add(String.valueOf(goods.getGoodsID()));
            }
            request.setGoodsIDs(joiner.toString());
        }
    }

    /**
     * Registering right after showing delivers any pending sticky AddGoodsEvent to the now-visible
     * panel.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        EventBus.getDefault().register(this);
    }

    /**
     * Receives the filled request once for each confirm that happens while a listener is set.
     */
    public interface InStockSelectListener {
        void onConfirm(InStockSumReq req);
    }

    /**
     * Renders suppliers as tags. selectedIDs only decides which tags start preselected when the
     * layout asks.
     */
    private static class SupplyAdapter extends TagAdapter<ShopSupply> {
        private LayoutInflater inflater;
        private String selectedIDs;

        SupplyAdapter(Context context, List<ShopSupply> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopSupply shopSupply) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            textView.setText(getItem(position).getSupplierName());
            return textView;
        }

        /**
         * Preselects a tag when its supplier ID text occurs in selectedIDs, unless the number of
         * listed IDs equals the tag count, in which case none is preselected. With 3 tags, "7,9"
         * splits into 2 IDs, so the tags with IDs 7 and 9 are preselected. "7,9,11" splits into 3
         * IDs, so none are. A null value preselects nothing.
         */
        @Override
        public boolean setSelected(int position, ShopSupply shopSupply) {
            if (selectedIDs == null || selectedIDs.split(",").length != getCount()) {
                if (selectedIDs != null) {
                    return selectedIDs.contains(String.valueOf(shopSupply.getSupplierID()));
                }
                return false;
            }
            return false;
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    /**
     * Same preselection rule as SupplyAdapter, keyed on org ID and showing org names.
     */
    private static class StallAdapter extends TagAdapter<UserOrg> {
        private LayoutInflater inflater;
        private String selectedIDs;

        StallAdapter(Context context, List<UserOrg> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg userOrg) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            textView.setText(getItem(position).getOrgName());
            return textView;
        }

        @Override
        public boolean setSelected(int position, UserOrg userOrg) {
            if (selectedIDs == null || selectedIDs.split(",").length != getCount()) {
                if (selectedIDs != null) {
                    return selectedIDs.contains(String.valueOf(userOrg.getOrgID()));
                }
                return false;
            }
            return false;
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }
}
