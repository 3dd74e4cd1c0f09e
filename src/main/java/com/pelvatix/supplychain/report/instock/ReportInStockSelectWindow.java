/*
 * Shows a right-side popup filter that builds an InStockReq for an in-stock report from a date
 * range, chosen goods, suppliers and stores, then hands it to an InStockSelectListener. The
 * constructor sets up the window, starts both network loads and resets the request to its default,
 * so the window opens with default dates and empty chip selections. Goods come back from a
 * separate screen as a sticky AddGoodsEvent, so the window registers with EventBus in
 * showAtLocation and unregisters in dismiss. The date picker, the goods event and the confirm
 * button all write into the same stockReq field, which reset replaces with a fresh default.
 */
package com.pelvatix.supplychain.report.instock;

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
import com.pelvatix.supplychain.report.model.InStockReq;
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

public class ReportInStockSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    /**
     * Needed for its loading indicator, error dialogs, isActive checks and as the anchor for the
     * date window.
     */
    private BaseLoadActivity mActivity;
    private TextView dateText;
    private TextView goodsText;

    private TagFlowLayout supplyFlow;
    private TagFlowLayout houseFlow;

    private ImageView supplyArrow;
    private ImageView houseArrow;

    private DateIntervalWindow dateWindow;

    private InStockSelectListener selectListener;

    /**
     * The request being edited; reset swaps in a new default instance, and the listener receives
     * this same instance, not a copy.
     */
    private InStockReq stockReq;
    /**
     * Built only once the store list arrives, so it stays null until loadShopStalls succeeds.
     */
    private StallAdapter stallAdapter;
    private SupplyAdapter supplyAdapter;

    /**
     * Initialization order matters: initView must bind the views before initData's callbacks set
     * adapters on them, and reset must run before anything reads stockReq.
     */
    ReportInStockSelectWindow(BaseLoadActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        View view = View.inflate(mActivity, R.layout.window_instock_sum_select, null);
        setContentView(view);
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000 + 0x0B000000));

        initView(view);
        initData();
        reset();
    }

    /**
     * Store and supplier IDs are only read from the chip selections here, on confirm; dates and
     * goods are already written into stockReq as they change. The window is dismissed whether or
     * not a listener is set.
     */
    private void submitSelection() {
        if (selectListener != null) {

            // An empty chip selection becomes an empty ID string, which the goods handling uses to
            // mean all items.
            if (CommonUitls.isCollectionEmpty(houseFlow.getSelectedList())) {
                stockReq.setHouseIDs("");
            } else {
                StringJoiner joiner = new StringJoiner(",");
                // The flow layout reports selected positions, which are mapped back to items
                // through the adapter to get the org IDs.
                for (int i : houseFlow.getSelectedList()) {
                    joiner.add(stallAdapter.getItem(i).getOrgID() + "");
                }
                stockReq.setHouseIDs(joiner.toString());
            }

            if (CommonUitls.isCollectionEmpty(supplyFlow.getSelectedList())) {
                stockReq.setSupplierIDs("");
            } else {
                StringJoiner joiner = new StringJoiner(",");
                for (int i : supplyFlow.getSelectedList()) {
                    joiner.add(String.valueOf(supplyAdapter.getItem(i).getSupplierID()));
                }
                stockReq.setSupplierIDs(joiner.toString());
            }

            selectListener.onStockSelected(stockReq);
        }
        dismiss();
    }

    /**
     * Flips between 0 and -180 degrees, so each tap on a section header reverses the arrow in step
     * with showing or hiding its chips.
     */
    private void rotateArrow(ImageView v) {
        float rot = v.getRotation() == 0 ? -180f : 0f;
        v.setRotation(rot);
    }

    /**
     * Refreshes the labels from a request and clears every chip selection. Dates stored as
     * yyyyMMdd are shown as yyyy.MM.dd joined by " ~ ".
     */
    private void updateSummary(InStockReq req) {
        Date bDate = CalendarUtils.parseDate(req.getBdate(), "yyyyMMdd");
        Date eDate = CalendarUtils.parseDate(req.getEdate(), "yyyyMMdd");
        String dateText = CalendarUtils.formatDate(bDate, "yyyy.MM.dd") + " ~ " +
                CalendarUtils.formatDate(eDate, "yyyy.MM.dd");
        this.dateText.setText(dateText);

        // The goods count is the number of comma-separated IDs, e.g. "12,34,56" gives 3 and shows
        // "已选 3 种品项"; an empty string gives 0 and shows "全部品项".
        int goodsLen = TextUtils.isEmpty(req.getGoodsIDs()) ? 0 : req.getGoodsIDs().split(",").length;
        goodsText.setText(goodsLen == 0 ? "全部品项" : "已选 " + goodsLen + " 种品项");

        // Adapters may not exist yet if their load has not finished; setting "" and notifying
        // redraws the chips with none preselected, because setSelected finds no ID in an empty
        // string.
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
     * Loads active suppliers for the current group and demanding org, then turns each SupplyAndOrg
     * into a ShopSupply holding just the ID and name the chips need.
     */
    private void loadSupplies() {
        SupplyReq req = new SupplyReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setIsActive(1);
        req.setDemandID(UserConfig.getOrgID());
        mActivity.showLoading();
        ReportHomeSource.newInstance().loadSupplies(req, new Callback<List<SupplyAndOrg>>() {
            @Override
            public void onLoaded(List<SupplyAndOrg> suppliers) {
                // The activity may have gone while the request was in flight; returning early
                // avoids touching its views or dialogs.
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                List<ShopSupply> supplies = new ArrayList<>();
                for (SupplyAndOrg supplier : suppliers) {
                    ShopSupply supply = new ShopSupply();
                    supply.setSupplierID(Long.valueOf(supplier.getSupplierID()));
                    supply.setSupplierName(supplier.getSupplierName());
                    supplies.add(supply);
                }
                // A new adapter replaces any previous one, so earlier chip selections on the
                // supplier list are not kept.
                supplyAdapter = new SupplyAdapter(mActivity, supplies);
                supplyFlow.setAdapter(supplyAdapter);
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
     * Starts both loads at once; each shows the loading indicator and hides it when its own result
     * arrives.
     */
    private void initData() {
        loadSupplies();
        loadShopStalls();
    }

    private void initView(View view) {
        view.findViewById(R.id.rl_goods).setOnClickListener(this);
        goodsText = (TextView) view.findViewById(R.id.txt_goods);

        view.findViewById(R.id.rl_date).setOnClickListener(this);
        dateText = (TextView) view.findViewById(R.id.txt_date);

        view.findViewById(R.id.rl_supply).setOnClickListener(this);
        supplyArrow = (ImageView) view.findViewById(R.id.img_supply_arrow);
        supplyFlow = (TagFlowLayout) view.findViewById(R.id.flowlayout_supply);

        view.findViewById(R.id.rl_house).setOnClickListener(this);
        houseArrow = (ImageView) view.findViewById(R.id.img_house_arrow);
        houseFlow = (TagFlowLayout) view.findViewById(R.id.flowlayout_house);

        view.findViewById(R.id.txt_ok_select).setOnClickListener(this);
        view.findViewById(R.id.txt_reset_select).setOnClickListener(this);
    }

    /**
     * Restores the default request and clears the chips and labels through updateSummary.
     */
    private void reset() {
        stockReq = InStockReq.getDefault();
        updateSummary(stockReq);
    }

    /**
     * The date window is created once and reused; its listener writes the chosen range back into
     * stockReq as yyyyMMdd and updates the label directly.
     */
    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateIntervalWindow(mActivity);
            dateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date beginDate, Date endDate) {
                    String show = CalendarUtils.formatDate(beginDate, "yyyy.MM.dd") + " ~ " +
                            CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
                    dateText.setText(show);
                    stockReq.setBdate(CalendarUtils.formatDate(beginDate, "yyyyMMdd"));
                    stockReq.setEdate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                    stockReq.setBdate(CalendarUtils.formatDate(beginDate, "yyyyMMdd"));
                    stockReq.setEdate(CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                }
            });
        }
        // The picker allows dates from one year before today up to today.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 1);
        Calendar maxDate = Calendar.getInstance();

        // The current range is reformatted from yyyyMMdd into the yyyy-M-d form that initDate
        // takes, so the picker opens on the range already chosen.
        Date beginDate = CalendarUtils.parseDate(stockReq.getBdate(), "yyyyMMdd");
        Date endDate = CalendarUtils.parseDate(stockReq.getEdate(), "yyyyMMdd");

        dateWindow.initDate(minDate, maxDate,
                CalendarUtils.formatDate(beginDate, "yyyy-M-d"),
                CalendarUtils.formatDate(endDate, "yyyy-M-d"));
        dateWindow.setWidth(AutoSizeUtils.dp2px(Utils.getContext(), 320));
        dateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        dateWindow.showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.END, 0, 0);
    }

    /**
     * Unregisters here so goods events sent while the window is closed stay sticky until it is
     * next shown.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the active stores under the current org and adds the current org itself as the last
     * chip, so it can be picked as well.
     */
    public void loadShopStalls() {
        UserInfo req = new UserInfo();
        req.setIsActive(1); // 所有可用的门店
        req.setOrgDuty("store");
        req.setParentID(UserConfig.getOrgID());
        req.setOrgTypeIDs("7,8,9,10,11,12");
        // Sends "1" when the user has house authority and an empty string otherwise.
        req.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        req.setPageSize(-1);

        mActivity.showLoading();
        ReportHomeSource.newInstance().loadShopStalls(req, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> records) {
                if (!mActivity.isActive()) {
                    return;
                }
                mActivity.hideLoading();
                // A null result leaves the store chips as they were and stallAdapter unchanged.
                if (records == null) {
                    return;
                }

                // 将自己的也塞进去
                List<UserOrg> data = CommonUitls.copyList(records);
                UserOrg org = new UserOrg();
                org.setOrgID(UserConfig.getOrgID());
                org.setOrgName(UserConfig.getOrgName());
                data.add(org);

                stallAdapter = new StallAdapter(mActivity, data);
                houseFlow.setAdapter(stallAdapter);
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

    @Override
    public void onClick(View view) {
        // Opens the goods picker; the chosen goods come back through onEvent while this window is
        // registered.
        if (view.getId() == R.id.rl_goods) {
            ARouter.getInstance()
                    .build("/main/GoodsActivity")
                    .withString("type", "inventory")
                    .navigation();
        } else if (view.getId() == R.id.rl_date) {
            showDateWindow();
        } else if (view.getId() == R.id.rl_supply) {
            rotateArrow(supplyArrow);
            supplyFlow.setVisibility(supplyFlow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.rl_house) {
            rotateArrow(houseArrow);
            houseFlow.setVisibility(houseFlow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.txt_ok_select) {
            submitSelection();
        } else if (view.getId() == R.id.txt_reset_select) {
            reset();
        }
    }

    /**
     * Sticky delivery means a goods event posted before or during registration is still received
     * once showAtLocation registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removed at once so the same selection is not redelivered the next time the window is
        // shown.
        EventBus.getDefault().removeStickyEvent(event);

        Collection<Goods> goodsList = event.getGoodsList();
        // An empty or missing list clears the goods filter back to all items.
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            goodsText.setText("全部品项");
            stockReq.setGoodsIDs("");
        } else {
            goodsText.setText(String.format(Locale.getDefault(), "已选 %d 种品项", goodsList.size()));

            StringJoiner joiner = new StringJoiner(",");
            for (Goods goods : goodsList) {
                joiner.add(String.valueOf(goods.getGoodsID()));
            }
            stockReq.setGoodsIDs(joiner.toString());
        }
    }

    /**
     * Registers only after the window is shown, matching the unregister in dismiss.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 将下席页面里选取的商品发给当前页
        EventBus.getDefault().register(this);
    }

    public void setSelectListener(InStockSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Called by submitSelection with the completed request just before the window closes.
     */
    public interface InStockSelectListener {
        void onStockSelected(InStockReq stockReq);
    }

    /**
     * Supplier chips use the shared item_supply_flow layout and show the supplier name.
     */
    private static class SupplyAdapter extends TagAdapter<ShopSupply> {

        private LayoutInflater inflater;
        private String selectedIDs;

        SupplyAdapter(Context context, List<ShopSupply> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, ShopSupply source) {
            TextView flowText = (TextView) inflater.inflate(R.layout.item_supply_flow,
                    parent, false);
            flowText.setText(getItem(position).getSupplierName());
            return flowText;
        }

        /**
         * A chip starts selected only when selectedIDs contains its supplier ID and does not split
         * into as many entries as there are chips; e.g. "3,5" with four suppliers preselects those
         * whose ID text occurs in it, while an empty string preselects none.
         */
        @Override
        public boolean setSelected(int position, ShopSupply source) {
            String[] selectedIDs = null;
            if (this.selectedIDs != null) {
                selectedIDs = this.selectedIDs.split(",");
            }
            boolean select = false;
            if (selectedIDs == null || selectedIDs.length != getCount()) {
                if (this.selectedIDs != null &&
                        this.selectedIDs.contains(String.valueOf(source.getSupplierID()))) {
                    select = true;
                }
            }
            return select;
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }

    /**
     * Store chips reuse the supplier chip layout and show the org name.
     */
    private static class StallAdapter extends TagAdapter<UserOrg> {

        private LayoutInflater inflater;
        private String selectedIDs;

        StallAdapter(Context context, List<UserOrg> datas) {
            super(datas);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, UserOrg source) {
            TextView flowText =
                    (TextView) inflater.inflate(R.layout.item_supply_flow, parent, false);
            flowText.setText(getItem(position).getOrgName());
            return flowText;
        }

        /**
         * Same rule as the supplier adapter, matched against the org ID instead.
         */
        @Override
        public boolean setSelected(int position, UserOrg source) {
            String[] selectedIDs = null;
            if (this.selectedIDs != null) {
                selectedIDs = this.selectedIDs.split(",");
            }
            boolean select = false;
            if (selectedIDs == null || selectedIDs.length != getCount()) {
                if (this.selectedIDs != null &&
                        this.selectedIDs.contains(String.valueOf(source.getOrgID()))) {
                    select = true;
                }
            }
            return select;
        }

        public void setSelectedIDs(String selectedIDs) {
            this.selectedIDs = selectedIDs;
        }
    }
}
