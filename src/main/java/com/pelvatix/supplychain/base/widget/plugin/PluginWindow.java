/*
 * Builds and runs a right-edge filter panel: a popup window that stacks configurable filter views
 * and gathers their values into one result object. The nested Builder creates plugin views in call
 * order, and create() puts them into the window's key-ordered map and then into the layout. The
 * reset button, the confirm button, show and dismiss each walk that same map in insertion order.
 * On each, the window calls reset, setSelected, onShow or onHide on every plugin. Confirming
 * passes a fresh Selected object through every plugin before handing it to the listener.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.retail.RetailGoodsCategorySelectedEvent;
import com.pelvatix.supplychain.base.model.retail.RetailShop;
import com.pelvatix.supplychain.base.model.retail.RetailShopSelectedEvent;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.base.widget.plugin.PluginFlowAdapter.FlowWrapper;
import com.pelvatix.supplychain.base.widget.plugin.stall.StallPluginContract;
import com.pelvatix.supplychain.base.widget.plugin.stall.StallPluginView;
import com.pelvatix.supplychain.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * A popup holding filter views keyed by their own key, with one OK/reset footer shared by all of
 * them. It is only built through Builder, because the constructor is private.
 */
public class PluginWindow extends BaseShadowPopupWindow {

    private View mRootView;
    /**
     * LinkedHashMap keeps the builder's call order, so layout, reset, select and show/hide
     * callbacks all run in the same sequence. Two plugins that report the same key share one
     * entry. The later view replaces the earlier one but takes its original position, so only one
     * of them is shown.
     */
    private final Map<String, IPluginView> mPluginViewMap = new LinkedHashMap<>();

    /**
     * Stays null unless setOnSelectListener is called. While null, confirming does nothing at all.
     */
    private OnSelectListener mOnSelectListener;

    private PluginWindow(Activity activity) {
        super(activity);

        // The layout is inflated with no parent, so it has no layout params from a container. The
        // window size is set explicitly below instead.
        mRootView = View.inflate(activity, R.layout.base_window_plugin, null);
        setContentView(mRootView);

        // The width is a fixed 280 dp, converted to pixels through the app-wide context. The
        // height fills the screen, so the panel covers the full height along one edge.
        setWidth(AutoSizeUtils.dp2px(Utils.getAppContext(), 280));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        // Being focusable lets the panel's text inputs receive the keyboard and lets back-press
        // reach the popup.
        setFocusable(true);

        // A background drawable is set together with outside-touchable, because PopupWindow
        // handles outside touches through its background on older platform versions. Touching
        // outside then closes the panel, which triggers the dismiss override below.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        // Reset only clears each plugin's own state. It neither notifies the listener nor closes
        // the window, so the user still has to confirm.
        mRootView.findViewById(R.id.txt_reset_select).setOnClickListener(
                v -> {
                    for (IPluginView pluginView : mPluginViewMap.values()) {
                        pluginView.reset();
                    }
                });

        // Confirm builds the result through selected(). This click handler does not dismiss the
        // window itself.
        mRootView.findViewById(R.id.txt_ok_select).setOnClickListener(
                v -> selected());
    }

    /**
     * Only reachable from Builder.create, before onAttachView. Plugins added after attaching would
     * sit in the map but never appear in the layout.
     */
    private void addPlugin(IPluginView pluginView) {
        mPluginViewMap.put(pluginView.getKey(), pluginView);
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Adds each plugin followed by a freshly inflated horizontal divider, so N plugins produce 2N
     * children, including a divider after the last one. Must run exactly once per window, because
     * a view that already has a parent is rejected by addView.
     */
    private void onAttachView() {
        LinearLayout parent = mRootView.findViewById(R.id.ll_plugin_parent);
        for (IPluginView pluginView : mPluginViewMap.values()) {
            parent.addView(pluginView);
            parent.addView(View.inflate(mActivity, R.layout.base_view_line_h, null));
        }
    }

    /**
     * One Selected instance is shared by all plugins in map order. For example, with a date plugin
     * then a goods plugin, both receive the same object, and only then does the listener get it.
     * Without a listener the plugins are not consulted at all.
     */
    private void selected() {
        if (mOnSelectListener != null) {
            Selected selected = new Selected();
            for (IPluginView pluginView : mPluginViewMap.values()) {
                pluginView.setSelected(selected);
            }
            mOnSelectListener.onSelected(selected);
        }
    }

    @Override
    public void dismiss() {
        // The window is closed first, then every plugin is told it is hidden. This runs for both
        // explicit dismissals and outside-touch dismissals.
        super.dismiss();
        for (IPluginView pluginView : mPluginViewMap.values()) {
            pluginView.onHide();
        }
    }

    /**
     * Returns this so it can be chained after Builder.create().
     */
    public PluginWindow setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        return this;
    }

    public void show() {
        // Anchors to the activity's decor view with END gravity and zero offsets, which places the
        // panel against the trailing edge of the screen.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Overridden so that every entry point into showing the panel, not just show(), notifies
        // each plugin through onShow after the window is visible.
        super.showAtLocation(parent, gravity, x, y);
        for (IPluginView pluginView : mPluginViewMap.values()) {
            pluginView.onShow();
        }
    }

    /**
     * Receives the filled Selected object each time the confirm button is pressed, which can
     * happen several times while the panel stays open.
     */
    public interface OnSelectListener {
        void onSelected(Selected selected);
    }

    /**
     * A numeric range with a unit. The constructor accepts null for any field, and the fields
     * remain publicly mutable afterwards.
     */
    public static class Scope {
        public BigDecimal min;
        public BigDecimal max;
        public String unit;

        public Scope(BigDecimal min, BigDecimal max, String unit) {
            this.min = min;
            this.max = max;
            this.unit = unit;
        }
    }

    /**
     * Lombok generates getters and setters for the plain fields. For the four maps it skips
     * generating getters, because hand-written ones with the same names exist, while setters are
     * still generated.
     */
    @Getter
    @Setter
    @ToString
    public static class Selected {
        private Date date;
        private Date startDate;
        private Date endDate;
        private String goodsIDs;
        private String supplyIDs;
        private String stallIDs;
        private String houseIDs;

        /**
         * A String, like the other ID fields. Whatever ID encoding plugins write here is kept
         * unchanged.
         */
        private String demandIDs;

        private String voucherType;

        /**
         * These maps hold per-key results from plugins whose data does not fit the fixed fields.
         * They start null and are created on first access.
         */
        private Map<String, Object> flows;
        private Map<String, Date[]> dates;
        private Map<String, String> ids;
        private Map<String, Scope> scopes;
        /**
         * Lazily creates an empty map, so callers never get null from this getter. After
         * setFlows(null), the next call creates a new empty map.
         */
        public Map<String, Object> getFlows() {
            if (flows == null) {
                flows = new HashMap<>();
            }
            return flows;
        }

        /**
         * Same lazy creation as getFlows. Each value is a Date array stored per key.
         */
        public Map<String, Date[]> getDates() {
            if (dates == null) {
                dates = new HashMap<>();
            }
            return dates;
        }

        /**
         * Same lazy creation as getFlows. Each key maps to one ID string.
         */
        public Map<String, String> getIds() {
            if (ids == null) {
                ids = new HashMap<>();
            }
            return ids;
        }

        /**
         * Same lazy creation as getFlows. Each key maps to a Scope range.
         */
        public Map<String, Scope> getScopes() {
            if (scopes == null) {
                scopes = new HashMap<>();
            }
            return scopes;
        }
    }

    /**
     * Collects plugin views in call order. The order of bind calls decides the vertical order in
     * the panel and the order of every callback.
     */
    public static class Builder {

        private Activity activity;
        /**
         * Plain list, so duplicates are allowed here. Key collisions are only resolved later by
         * the window's map.
         */
        private List<IPluginView> pluginViews;

        public Builder(Activity activity) {
            this.activity = activity;
            this.pluginViews = new ArrayList<>();
        }

        /**
         * The default date is taken when this builder method runs, not when the panel is shown. A
         * builder kept around past midnight still shows the earlier day.
         */
        public Builder bindDate() {
            DatePluginView pluginView = new DatePluginView(activity);
            pluginView.setDate(new Date());
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindDate(Date date) {
            DatePluginView pluginView = new DatePluginView(activity);
            pluginView.setDate(date);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindMonth() {
            MonthPluginView pluginView = new MonthPluginView(activity);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The caller's key is set on the plugin, so several of these can coexist if their keys
         * differ.
         */
        public Builder bindDateOrNull(String key) {
            DateClearPluginView pluginView = new DateClearPluginView(activity);
            pluginView.setKey(key);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindDateInterval() {
            DateIntervalPluginView pluginView = new DateIntervalPluginView(activity);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The interval is preset from the given type before the view is stored. The no-argument
         * variant leaves the interval at the view's own default.
         */
        public Builder bindDateInterval(DateIntervalPluginView.Type type) {
            DateIntervalPluginView pluginView = new DateIntervalPluginView(activity);
            pluginView.initDate(type);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindDateInterval(String key,
                                        DateIntervalPluginView.Type type) {
            DateIntervalPluginView pluginView = new DateIntervalPluginView(activity);
            pluginView.setKey(key);
            pluginView.initDate(type);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindDateInterval(Date start,
                                        Date end) {
            DateIntervalPluginView pluginView = new DateIntervalPluginView(activity);
            pluginView.initDate(start, end);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * initDate is called before setKey here, the reverse of the key-and-type variant above.
         */
        public Builder bindDateInterval(String key,
                                        Date start,
                                        Date end) {
            DateIntervalPluginView pluginView = new DateIntervalPluginView(activity);
            pluginView.initDate(start, end);
            pluginView.setKey(key);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindDateIntervalNewUI(Date start,
                                        Date end) {
            DateIntervalPluginNewView pluginView = new DateIntervalPluginNewView(activity);
            pluginView.initDate(start, end);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The string is passed to the view as its initial goods IDs. singleSelect is not forwarded
         * to the view.
         */
        public Builder bindGoodsNewUI(String key,boolean singleSelect) {
            GoodsPluginNewView pluginView = new GoodsPluginNewView(activity);
            pluginView.setGoodsIDs(key);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindGoods() {
            GoodsPluginView pluginView = new GoodsPluginView(activity);
            // Starts with an empty goods-ID string rather than null.
            pluginView.setGoodsIDs("");
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The parameter is used as the initial goods IDs, not as a map key.
         */
        public Builder bindGoods(String key) {
            GoodsPluginView pluginView = new GoodsPluginView(activity);
            pluginView.setGoodsIDs(key);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindGoods(boolean curDistribution) {
            GoodsPluginView pluginView = new GoodsPluginView(activity);
            pluginView.setGoodsIDs("");
            pluginView.setDistribution(curDistribution);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The hint text doubles as the plugin's key, so two edit fields with the same hint collide
         * in the window's map and only the later one is shown.
         */
        public Builder bindEdit(String hint) {
            EditTextPluginView pluginView = new EditTextPluginView(activity);
            pluginView.setKey(hint);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindSupplyAndOrg() {
            SupplyAndOrgPluginView pluginView = new SupplyAndOrgPluginView(activity);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindSupplyAndOrg(boolean singleSelect) {
            SupplyAndOrgPluginView pluginView = new SupplyAndOrgPluginView(activity);
            pluginView.setSingleSelect(singleSelect);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindSupplyAndOrg(boolean singleSelect, List<String> selectTypeAndIDs) {
            SupplyAndOrgPluginView pluginView = new SupplyAndOrgPluginView(activity);
            pluginView.setSingleSelect(singleSelect);
            pluginView.setSelectTypeAndIDs(selectTypeAndIDs);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Delegates with showDistribution set to true.
         */
        public Builder bindSupplyAndOrg(boolean showStore, boolean singleSelect) {
            return bindSupplyAndOrg(showStore, singleSelect, true);
        }

        public Builder bindSupplyAndOrg(boolean showStore, boolean singleSelect,
                                        boolean showDistribution) {
            SupplyAndOrgPluginView pluginView = new SupplyAndOrgPluginView(activity);
            pluginView.setShowStore(showStore);
            pluginView.setSingleSelect(singleSelect);
            pluginView.setShowDistribution(showDistribution);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindSupplyAndOrgNewUI(boolean showStore, boolean singleSelect,
                                        boolean showDistribution) {
            SupplyAndOrgPluginNewView pluginView = new SupplyAndOrgPluginNewView(activity);
            pluginView.setShowStore(showStore);
            pluginView.setSingleSelect(singleSelect);
            pluginView.setShowDistribution(showDistribution);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Delegates to the unit-text variant with null min and max units.
         */
        public <T, U> Builder bindScope(String key,
                                        String minHint,
                                        String maxHint,
                                        boolean numberOnly) {
            bindScope(key, minHint, maxHint, null, null, numberOnly);
            return this;
        }

        /**
         * Delegates with numberOnly false, which in turn passes null units.
         */
        public <T, U> Builder bindScope(String key,
                                        String minHint,
                                        String maxHint) {
            bindScope(key, minHint, maxHint, false);
            return this;
        }

        public <T, U> Builder bindScope(String key,
                                        List<U> items,
                                        ScopePluginView.UnitWrapper<U> unitWrapper,
                                        String minHint,
                                        String maxHint) {
            bindScope(key, items, unitWrapper, minHint, maxHint, false);
            return this;
        }

        /**
         * This variant supplies a unit list and wrapper and passes null for the fixed unit
         * strings. setNumberOnly is called only when requested, so false leaves the view's default
         * input mode.
         */
        public <T, U> Builder bindScope(String key,
                                        List<U> items,
                                        ScopePluginView.UnitWrapper<U> unitWrapper,
                                        String minHint,
                                        String maxHint,
                                        boolean numberOnly) {
            ScopePluginView<U> pluginView = new ScopePluginView<>(activity);
            pluginView.initData(key, items, unitWrapper, minHint, maxHint, null, null);
            if (numberOnly) {
                pluginView.setNumberOnly();
            }
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The mirror of the list variant: fixed unit strings with null items and a null wrapper
         * are passed to initData.
         */
        public <T, U> Builder bindScope(String key,
                                        String minHint,
                                        String maxHint,
                                        String minUnit,
                                        String maxUnit,
                                        boolean numberOnly) {
            ScopePluginView<U> pluginView = new ScopePluginView<>(activity);
            pluginView.initData(key, null, null, minHint, maxHint, minUnit, maxUnit);
            if (numberOnly) {
                pluginView.setNumberOnly();
            }
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * An anonymous subclass tells the generic select view how to read categories from the
         * event and how to get names and IDs. The key given here is passed to initData.
         */
        public <T> Builder bindCategorySelect(String key) {
            ISelectPluginView<RetailGoodsCategorySelectedEvent, GoodsCategory> pluginView = new ISelectPluginView<RetailGoodsCategorySelectedEvent, GoodsCategory>(activity) {
                @Override
                protected String getItemName(GoodsCategory goodsCategory) {
                    return goodsCategory.getCategoryName();
                }

                @Override
                protected String getItemId(GoodsCategory goodsCategory) {
                    return String.valueOf(goodsCategory.getCategoryID());
                }

                @Override
                protected Collection<GoodsCategory> getItems(RetailGoodsCategorySelectedEvent event) {
                    return event.getList();
                }

                // This is overridden only to carry the EventBus annotation, because EventBus looks
                // up subscriber methods by the annotation on the concrete class. Being sticky, the
                // most recent event of this type is delivered as soon as the view is registered.
                @Override
                @Subscribe(sticky = true)
                public void onEvent(RetailGoodsCategorySelectedEvent event) {
                    super.onEvent(event);
                }
            };

            // Tapping the view opens the category screen through an ARouter path. The true return
            // value is handed back to the select view.
            pluginView.initData(key, v -> {
                ARouter.getInstance().build("/report/RetailGoodsCategoryActivity").navigation();
                return true;
            });

            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Same pattern as bindCategorySelect, reading retail shops from the shop event and using
         * each shop's name and id.
         */
        public <T> Builder bindShopSelect(String key) {
            ISelectPluginView<RetailShopSelectedEvent, RetailShop> pluginView = new ISelectPluginView<RetailShopSelectedEvent, RetailShop>(activity) {
                @Override
                protected String getItemName(RetailShop shop) {
                    return shop.getName();
                }

                @Override
                protected String getItemId(RetailShop shop) {
                    return String.valueOf(shop.getId());
                }

                @Override
                protected Collection<RetailShop> getItems(RetailShopSelectedEvent event) {
                    return event.getList();
                }

                // The sticky subscription means a shop event posted before this panel existed is
                // still delivered once the view registers.
                @Override
                @Subscribe(sticky = true)
                public void onEvent(RetailShopSelectedEvent event) {
                    super.onEvent(event);
                }
            };

            pluginView.initData(key, v -> {
                ARouter.getInstance().build("/report/RetailShopActivity").navigation();
                return true;
            });

            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Same pattern again for goods, with items taken from the event's goods list.
         */
        public <T> Builder bindGoodsSelect(String key) {
            ISelectPluginView<AddGoodsEvent, Goods> pluginView = new ISelectPluginView<AddGoodsEvent, Goods>(activity) {
                @Override
                protected String getItemName(Goods goods) {
                    return goods.getGoodsName();
                }

                @Override
                protected String getItemId(Goods goods) {
                    return String.valueOf(goods.getGoodsID());
                }

                @Override
                protected Collection<Goods> getItems(AddGoodsEvent event) {
                    return event.getGoodsList();
                }

                // The annotation is re-declared on this subclass so EventBus discovers the handler
                // here.
                @Override
                @Subscribe(sticky = true)
                public void onEvent(AddGoodsEvent event) {
                    super.onEvent(event);
                }
            };

            pluginView.initData(key, v -> {
                ARouter.getInstance().build("/main/GoodsActivity").navigation();
                return true;
            });

            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Delegates with fromReject false.
         */
        public Builder bindDemand(String keyWords) {
            return bindDemand(keyWords, false);
        }

        public Builder bindDemand(String keyWords, boolean fromReject) {
            DemandPluginView pluginView = new DemandPluginView(activity);
            pluginView.setKey(keyWords);
            pluginView.setFromReject(fromReject);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Items and wrapper are set first and the key afterwards. The view's single-select setting
         * is left at its default.
         */
        public <T> Builder bindFlow(String key,
                                    List<T> items,
                                    FlowWrapper<T> flowWrapper) {
            FlowPluginView<T> pluginView = new FlowPluginView<>(activity);
            pluginView.initData(items, flowWrapper);
            pluginView.setKey(key);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Single-select is applied before initData, so the flag is already in place when the items
         * are loaded.
         */
        public <T> Builder bindFlow(String key,
                                    boolean singleSelect,
                                    List<T> items,
                                    FlowWrapper<T> flowWrapper) {
            FlowPluginView<T> pluginView = new FlowPluginView<>(activity);
            pluginView.setSingleSelect(singleSelect);
            pluginView.initData(items, flowWrapper);
            pluginView.setKey(key);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The preselected items are passed with the full list at initialization.
         */
        public <T> Builder bindFlow(String key,
                                    boolean singleSelect,
                                    List<T> items,
                                    List<T> selectedItems,
                                    FlowWrapper<T> flowWrapper) {
            FlowPluginView<T> pluginView = new FlowPluginView<>(activity);
            pluginView.setSingleSelect(singleSelect);
            pluginView.initData(items, selectedItems, flowWrapper);
            pluginView.setKey(key);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The spanCounts varargs may be empty, in which case an empty array reaches initData.
         */
        public <T> Builder bindFlow(String key,
                                    boolean singleSelect,
                                    List<T> items,
                                    FlowWrapper<T> flowWrapper,
                                    int... spanCounts) {
            FlowPluginView<T> pluginView = new FlowPluginView<>(activity);
            pluginView.setSingleSelect(singleSelect);
            pluginView.initData(items, flowWrapper, spanCounts);
            pluginView.setKey(key);
            pluginViews.add(pluginView);
            return this;
        }

        public <T> Builder bindChoice(String key,
                                      List<T> items,
                                      List<T> selectedItems,
                                      FlowWrapper<T> flowWrapper) {
            // The view is held as IPluginView and cast back to call the generic initData, which
            // also takes the key.
            IPluginView pluginView = new ChoicePluginView<T>(activity);
            ((ChoicePluginView<T>)pluginView).initData(key, items, selectedItems, flowWrapper);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindStall(StallPluginContract.IStallPresenter stallPresenter) {
            StallPluginView pluginView = new StallPluginView(activity);
            pluginView.initPresenter(stallPresenter);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * The presenter is attached before the single-select flag is applied.
         */
        public Builder bindStall(boolean singleSelect,
                                 StallPluginContract.IStallPresenter stallPresenter) {
            StallPluginView pluginView = new StallPluginView(activity);
            pluginView.initPresenter(stallPresenter);
            pluginView.setSingleSelect(singleSelect);
            pluginViews.add(pluginView);
            return this;
        }

        public Builder bindHouse() {
            HousePluginView pluginView = new HousePluginView(activity);
            pluginViews.add(pluginView);
            return this;
        }

        /**
         * Each call builds a new window around the same plugin view instances. A second create on
         * one builder would try to add views that already have a parent, so use one builder per
         * window.
         */
        public PluginWindow create() {
            PluginWindow pluginWindow = new PluginWindow(activity);
            for (IPluginView pluginView : pluginViews) {
                pluginWindow.addPlugin(pluginView);
            }
            // Attaching must follow all addPlugin calls, so that duplicate keys are resolved
            // before any view enters the layout.
            pluginWindow.onAttachView();
            return pluginWindow;
        }
    }
}
