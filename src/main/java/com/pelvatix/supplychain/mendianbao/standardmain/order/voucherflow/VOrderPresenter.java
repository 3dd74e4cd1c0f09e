/*
 * Restores a stored shopping cart for an order screen, checks its supplier, loads suppliers,
 * purchase category types and promotion rules, and prices goods before they are shown. reloadCart
 * starts the main chain: validateCartSupplier, then loadCartGoods reads stored cart rows and
 * fetches their goods, loadPriceDetails prices them through the inherited price loaders,
 * loadTemplates or loadTemplatesOnDate attaches template data, and applyTemplates shows the cart.
 * Failures along this chain fall back to loadInitialData, which picks the default category and
 * supplier and sets dataLoaded. Supplier and category lists are cached in fields by the query
 * mappers, while cart state lives in the shared PurchaseCartManager instance. register must run
 * before any other call, since the view is dereferenced without null checks.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.promotion.GoodsPromoRule;
import com.pelvatix.supplychain.base.bean.promotion.OrderPromoRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShoppingCartBean;
import com.pelvatix.supplychain.base.greendao.ShoppingCartBeanDao;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.provider.IBillService;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.TemplateGoodsReq;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VOrderPresenter extends VPurchasePricePresenter
        implements VOrderContract.IOrderPresenter {

    /**
     * Filled by ARouter when the constructor calls inject, from the registry path named on each
     * field; until then these fields are null.
     */
    @Autowired(name = "/bill/bill")
    IBillService mBillService;
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    /**
     * True until start() runs once; together with dataLoaded it makes start() reload the cart on
     * first show and again on any later start while the last load has not completed.
     */
    private boolean firstStart = true;
    private VOrderContract.IOrderView orderView;
    /**
     * Read by loadSupplies and by the default supplier choice in loadInitialData; when it is null
     * or empty, loadSupplies queries again.
     */
    private List<ShopSupply> supplies;
    private List<PurchaseCategoryType> categories;
    /**
     * Set false at the start of each accepted reloadCart and true only once loadInitialData
     * reaches a supplier selection; canSubmit returns it, so submitting is blocked while a reload
     * runs or after an empty supplier list.
     */
    private boolean dataLoaded = false;

    /**
     * Time in milliseconds of the last accepted reloadCart call; zero lets the first call through.
     */
    private long lastRefreshTime = 0L;

    /**
     * The constructor is private, so instances come only from here, each one a new presenter with
     * its services injected.
     */
    public static VOrderPresenter newInstance() {
        return new VOrderPresenter();
    }

    private VOrderPresenter() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void start() {
        if (firstStart || !dataLoaded) {
            firstStart = false;
            // reloadCart may still drop this call if another reload was accepted less than 500 ms
            // earlier.
            reloadCart();
        }
    }

    @Override
    public void loadSupplies() {
        if (CommonUitls.isCollectionEmpty(supplies)) {
            // Loading is shown on subscribe and hidden in doFinally after success, failure or
            // disposal; AutoDispose ends the request with the view owner's lifecycle.
            querySuppliers()
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> orderView.showLoading())
                    .doFinally(() -> orderView.hideLoading())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(orderView.getOwner())))
                    .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            orderView.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(BaseData<ShopSupply> resp) {
                            // An empty list is an error only when the convenient router is off;
                            // with it on, querySuppliers emits an empty response without a
                            // request, so an empty result is expected.
                            if (CommonUitls.isCollectionEmpty(resp.getRecords()) && !UserConfig.isOpenConvenientRouter()) {
                                orderView.showDialog(new UseCaseException(UseCaseException.Level.SERIOUS, "提示", "没有获取到供应商，请检查当前门店是否添加了供货商"));
                            } else {
                                // Shows the supplies field, which the mapper in querySuppliers set
                                // from this same response before onSuccess ran.
                                orderView.showSupplies(supplies);
                            }
                        }
                    });
        } else {
            orderView.showSupplies(supplies);
        }
    }

    @Override
    public void selectSupply(ShopSupply supply) {
        // With the convenient router on, the given supply is ignored and not stored in the cart,
        // and only the content view is shown.
        if (!UserConfig.isOpenConvenientRouter()) {
            if (supply == null) return;
            PurchaseCartManager.instance.setSupply(supply);
            orderView.showSupply(supply);
        }
        orderView.showContent();
    }

    @Override
    public void register(VOrderContract.IOrderView view) {
        CommonUitls.checkNotNull(view);
        orderView = (VOrderContract.IOrderView) view;
    }

    @Override
    public boolean canSubmit() {
        return dataLoaded;
    }

    @Override
    public void selectCategory(PurchaseCategoryType category) {
        // A null category is ignored, leaving the cart's current category and the view unchanged.
        if (category == null) return;
        PurchaseCartManager.instance.setCategory(category);
        orderView.showCategory(category);
        orderView.showContent();
    }

    @Override
    public void addGoods(Collection<Goods> goods) {
        // An empty collection makes loadPriceDetails run loadInitialData instead, and
        // PriceCallback is never called.
        loadPriceDetails(goods, new PriceCallback());
    }

    /**
     * Builds one PurchaseDetail per goods item, applies its goods promotion rule, copies the
     * quantity, stamps the cart supplier when one is set and the current org as allotment org,
     * then hands the list, the order date, the view and the callback to the inherited loader
     * chosen by isSupplyRequired. On empty input loadInitialData runs and the callback is never
     * invoked.
     */
    private void loadPriceDetails(Collection<Goods> goodsList, Callback<List<PurchaseDetail>> callback) {
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            loadInitialData();
            return;
        }

        List<PurchaseDetail> details = new ArrayList<>();
        ShopSupply supply = PurchaseCartManager.instance.getSupply();
        for (Goods goods : goodsList) {
            PurchaseDetail detail = PurchaseDetail.createByGoods(goods);
            GoodsPromoRule rule = PromoRuleManager.getGoodsPromoRule(detail);
            GoodsUtils.applyPromoRule(detail, rule);
            detail.setGoodsNum(goods.getGoodsNum());
            detail.setEdit(false);
            // Without a cart supplier the supplier fields stay as createByGoods left them.
            if (supply != null) {
                detail.setSupplierID(String.valueOf(supply.getSupplierID()));
                detail.setSupplierName(supply.getSupplierName());
            }
            detail.setAllotName(UserConfig.getOrgName());
            detail.setAllotID(String.valueOf(UserConfig.getOrgID()));
            detail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
            details.add(detail);
        }

        // Distribution pricing is used when isSupplyRequired is true and supplier pricing
        // otherwise; both get the same date from getOrderDate.
        if (PurchaseCartManager.isSupplyRequired()) {
            loadPurchasePriceByDistribution(getOrderDate(), details, orderView, callback);
        } else {
            loadPurchasePriceBySupply(getOrderDate(), details, orderView, callback);
        }
    }

    /**
     * Keys templates by the string form of their IDs to match the detail's string template ID. A
     * matching detail takes the template's arrival date as execute date plus its type code and
     * name; a detail with a non-empty ID and no match is dropped and its goods removed from the
     * stored cart; an empty ID is kept as is. Example: templates 7 and 9, details "7", "8" and ""
     * leave "7" (updated) and "".
     */
    private void applyTemplates(List<PurchaseTemplate> records, List<PurchaseDetail> details) {
        // With no templates at all, nothing is filtered and every detail is shown as it came in.
        if (!CommonUitls.isCollectionEmpty(records)) {
            Map<String, PurchaseTemplate> templateMap = new HashMap<>();
            for (PurchaseTemplate template : records) {
                templateMap.put(String.valueOf(template.getTemplateID()), template);
            }

            if (!CommonUitls.isCollectionEmpty(details)) {
                Iterator<PurchaseDetail> iterator = details.iterator();
                while (iterator.hasNext()) {
                    PurchaseDetail detail = iterator.next();
                    if (templateMap.containsKey(detail.getTemplateID())) {
                        PurchaseTemplate template = templateMap.get(detail.getTemplateID());
                        if (template != null) {
                            detail.setBillExecuteDate(template.getArrivalDate());
                            detail.setTemplateTypeCode(template.getTemplateTypeCode());
                            detail.setTemplateTypeName(template.getTemplateTypeName());
                        }
                        continue;
                    }
                    if (!TextUtils.isEmpty(detail.getTemplateID())) {
                        iterator.remove();
                        GoodsUtils.removeShoppingCartGoods(detail.getGoodsID());
                    }
                }
            }
        }

        // The cart is shown first, then loadInitialData finishes the reload and sets the default
        // category and supplier.
        orderView.showCartDetails(details, false);
        loadInitialData();
    }

    private String getOrderDate() {
        // Today's date when isOrderDatePrice is on, tomorrow otherwise; called on the 10th with
        // the flag off, it formats the 11th.
        return CalendarUtils.formatDate(UserConfig.isOrderDatePrice() ? new Date() : CalendarUtils.addDays(new Date(), 1));
    }

    @Override
    public void reloadCart() {
        // Drops calls within 500 ms of the last accepted one: a call at 1000 ms sets the mark, one
        // at 1300 ms returns (300 < 500), one at 1600 ms proceeds.
        if (System.currentTimeMillis() - lastRefreshTime < 500) {
            return;
        }

        lastRefreshTime = System.currentTimeMillis();
        dataLoaded = false;
        // A fast order edit leaves the cart manager untouched and goes straight to
        // loadInitialData.
        if (orderView.isFastOrderEdit()) {
            loadInitialData();
        } else {
            // The supplier tested below is read after this clear(false) call, so only what that
            // call keeps decides whether the stored cart is validated.
            PurchaseCartManager.instance.clear(false);
            ShoppingCartBeanDao dao = DaoSessionManager.getDaoSession().getShoppingCartBeanDao();
            UserBean userBean = UserConfig.getUser();
            // Without a cart DAO or a logged-in user nothing is restored and only the initial data
            // is loaded.
            if (dao != null && userBean != null) {
                // The stored cart is checked only while a supplier is selected and the
                // bill-control estimate-time option is off; otherwise the cart is cleared and
                // loading starts fresh.
                if (PurchaseCartManager.instance.getSupply() != null && !UserConfig.isOpenBillControlEstimateTime()) {
                    validateCartSupplier();
                } else {
                    PurchaseCartManager.instance.clearCart();
                    loadInitialData();
                }
            } else {
                loadInitialData();
            }
        }
    }

    private void loadCheckInRecords() {
        // Runs only when check-in is required; the request carries bill type 2 and the current
        // group and org, results are shown only when non-empty, and failures show a dialog.
        if (!UserConfig.isNeedCheckIn()) {
            return;
        }

        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("billType", 2)
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgID", UserConfig.getOrgID())
                .put("orgName", UserConfig.getOrgName())
                .create();
        NewApiServiceProvider.getNewApiService()
                .getHasDetailDateV3(request)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> orderView.showLoading())
                .doFinally(orderView::hideLoading)
                .subscribe(new DefaultObserver<BaseData<HasDetailsResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        orderView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<HasDetailsResp> resp) {
                        if (!CommonUitls.isCollectionEmpty(resp.getRecords())) {
                            orderView.showHasDetails(resp.getRecords());
                        }
                    }
                });
    }

    /**
     * Fetches suppliers and restores the stored cart only when the cart's supplier ID is among
     * them, compared with equals on the boxed IDs; if the query fails, the list is empty, or no ID
     * matches, the cart manager is reset and loadInitialData runs instead. With the convenient
     * router on the records are empty, so found stays false and the cart is reset.
     */
    private void validateCartSupplier() {
        querySuppliers()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> orderView.showLoading())
                .doFinally(() -> orderView.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(orderView.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        PurchaseCartManager.instance.reset();
                        loadInitialData();
                    }

                    @Override
                    protected void onSuccess(BaseData<ShopSupply> resp) {
                        ShopSupply supply = PurchaseCartManager.instance.getSupply();
                        if ((!CommonUitls.isCollectionEmpty(resp.getRecords()) || UserConfig.isOpenConvenientRouter()) && supply != null) {
                            boolean found = false;
                            if (resp.getRecords() != null) {
                                for (ShopSupply supplier : resp.getRecords()) {
                                    if (supplier.getSupplierID().equals(supply.getSupplierID())) {
                                        found = true;
                                        break;
                                    }
                                }
                            }

                            if (found) {
                                loadCartGoods();
                            } else {
                                PurchaseCartManager.instance.reset();
                                loadInitialData();
                            }
                        } else {
                            PurchaseCartManager.instance.reset();
                            loadInitialData();
                        }
                    }
                });
    }

    /**
     * Filters a supplier response in place: entries with supplier code "-1" are removed, then
     * records is replaced by a new list. Non-chain shops keep only type 24; chain shops with
     * multi-distribution keep types 4 and 24 except the one whose ID equals the demand org ID,
     * other chain shops keep type 24, and chain shops also get a built type-4 entry for the demand
     * org. Example: chain, multi, demand org 5, records [A type 24, B type 4 ID 5, C code "-1"]
     * give [demand org, A].
     */
    public static BaseData<ShopSupply> filterSupplies(BaseData<ShopSupply> resp) {
        if (!CommonUitls.isCollectionEmpty(resp.getRecords())) {
            Iterator<ShopSupply> iterator = resp.getRecords().iterator();
            while (iterator.hasNext()) {
                // TextUtils.equals accepts a null supplier code, which just does not match.
                if (TextUtils.equals("-1", iterator.next().getSupplierCode())) {
                    iterator.remove();
                }
            }

            List<ShopSupply> supplies = new ArrayList<>();
            if (!UserConfig.isChainShop()) {
                for (ShopSupply supplier : resp.getRecords()) {
                    if (supplier.getSupplierType() == 24) {
                        supplies.add(supplier);
                    }
                }
            } else {
                if (UserConfig.isMultiDistribution()) { // 多组织配送
                    for (ShopSupply supplier : resp.getRecords()) {
                        if ((supplier.getSupplierType() == 4 || supplier.getSupplierType() == 24) && supplier.getSupplierID().longValue() != UserConfig.getDemandOrgID()) {
                            supplies.add(supplier);
                        }
                    }
                } else {
                    for (ShopSupply supplier : resp.getRecords()) {
                        if (supplier.getSupplierType() == 24) {
                            supplies.add(supplier);
                        }
                    }
                }

                ShopSupply dispatch = new ShopSupply();
                dispatch.setSupplierType(4);
                dispatch.setSupplierID(UserConfig.getDemandOrgID());
                dispatch.setSupplierName(UserConfig.getDemandOrgName());
                // Inserted at index 0, ahead of every filtered supplier.
                supplies.add(0, dispatch);
            }
            resp.setRecords(supplies);
        }
        return resp;
    }

    /**
     * The zips that use the two promotion queries ignore their results and only wait for both to
     * succeed.
     */
    private Observable<BaseData<OrderPromoRule>> orderPromoRules() {
        return PromoRuleManager.getInstance().queryCurrentOrderPromo();
    }

    private Observable<BaseData<GoodsPromoRule>> goodsPromoRules() {
        return PromoRuleManager.getInstance().queryCurrentGoodsPromo();
    }

    private Observable<BaseData<ShopSupply>> querySuppliers() {
        // No request is made and an empty BaseData is emitted at once, leaving the supplies cache
        // as it was.
        if (UserConfig.isOpenConvenientRouter()) {
            return Observable.just(new BaseData<>());
        }

        return mOrgService.querySupAndOrgByShop(UserConfig.getOrgID())
                .map(BaseDataFunction.INSTANCE)
                .map(resp -> {
                    // Caches the list so loadSupplies() and the default supplier choice can reuse
                    // it without another request.
                    supplies = resp.getRecords();
                    return resp;
                });
    }

    private Observable<List<PurchaseCategoryType>> loadCategoryTypes() {
        return mBillService.queryPurchaseCategoryType(UserConfig.getGroupID())
                .map(categories -> {
                    // Cached so loadCategories() and the default category choice don't query again.
                    this.categories = categories;
                    return categories;
                });
    }

    /**
     * When editing a fast order only promotion rules are loaded, otherwise suppliers are loaded
     * as well. The zip waits for every source, so one failure fails the whole load and a dialog is
     * shown.
     */
    private void loadInitialData() {
        // 列表为空时只加载促销规则，否则同时加载供应商
        Observable<BaseData<ShopSupply>> source = null;
        if (orderView.isFastOrderEdit()) {
            if (UserConfig.isOpenPromotion()) {
                // The promotion results are dropped and an empty BaseData is emitted, since a fast
                // order edit needs no supplier list.
                source = Observable.zip(orderPromoRules(), goodsPromoRules(), (orderRules, goodsRules) -> new BaseData<>());
            }
        } else {
            if (UserConfig.isOpenPromotion()) {
                // Suppliers and both promotion queries run in parallel; only the supplier response
                // is passed on.
                source = Observable.zip(orderPromoRules(), goodsPromoRules(), querySuppliers(), (orderRules, goodsRules, resp) -> resp);
            } else {
                source = querySuppliers();
            }
        }

        // A fast order edit without promotions has nothing to fetch, so the load is marked
        // complete right away.
        if (source == null) {
            dataLoaded = true;
            selectSupply(PurchaseCartManager.instance.getSupply());
            return;
        }
        Observable<BaseData<ShopSupply>> observable = source;
        // Under order bill control with associated control types, category types load alongside;
        // the zip still passes only the supplier response, and the categories arrive through the
        // field loadCategoryTypes sets.
        if (BillControlManager.isOrderControlled() && UserConfig.isOpenAssociateControlType()) {
            observable = Observable.zip(source, loadCategoryTypes(), (resp, types) -> resp);
        }

        observable
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> orderView.showLoading())
                .doFinally(() -> orderView.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(orderView.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        orderView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ShopSupply> resp) {
                        // In a fast order edit, supplier and category defaults are skipped and only
                        // the cart's current supplier is selected again.
                        if (orderView.isFastOrderEdit()) {
                            dataLoaded = true;
                            selectSupply(PurchaseCartManager.instance.getSupply());
                            return;
                        }

                        // An empty supplier list stops here with a serious dialog and leaves
                        // dataLoaded false, so canSubmit stays false.
                        if (CommonUitls.isCollectionEmpty(resp.getRecords()) && !UserConfig.isOpenConvenientRouter()) {
                            orderView.showDialog(new UseCaseException(UseCaseException.Level.SERIOUS, "提示", "没有获取到供应商，请检查当前门店是否添加了供货商"));
                        } else {
                            // The cart's category wins; otherwise the first cached category is
                            // used, and with neither the category is left unset.
                            PurchaseCategoryType category = PurchaseCartManager.instance.getCategory();
                            if (category != null) {
                                selectCategory(category);
                            } else if (!CommonUitls.isCollectionEmpty(categories)) {
                                selectCategory(categories.get(0));
                            }

                            // Set before selectSupply, so canSubmit is already true when the view
                            // is told to show its content.
                            dataLoaded = true;
                            // With the convenient router on, selectSupply(null) only shows the
                            // content; otherwise the cart's supplier is kept, else the first
                            // cached supplier becomes the default, and with neither nothing is
                            // selected.
                            if (UserConfig.isOpenConvenientRouter()) {
                                selectSupply(null);
                            } else {
                                ShopSupply supply = PurchaseCartManager.instance.getSupply();
                                if (supply != null) {
                                    selectSupply(supply);
                                } else if (!CommonUitls.isCollectionEmpty(supplies)) {
                                    selectSupply(supplies.get(0));
                                }
                            }

                            // Check-in records load last, only after suppliers were found.
                            loadCheckInRecords();
                        }
                    }
                });
    }

    /**
     * Reads the current user's stored cart rows with a positive quantity for this org and group,
     * fetches their goods from the template goods API and prices them.
     */
    private void loadCartGoods() {
        ShoppingCartBeanDao dao = DaoSessionManager.getDaoSession().getShoppingCartBeanDao();
        List<ShoppingCartBean> carts = dao.queryBuilder()
                .where(ShoppingCartBeanDao.Properties.OrgID.eq(UserConfig.getOrgID()),
                        ShoppingCartBeanDao.Properties.GroupID.eq(UserConfig.getGroupID()),
                        ShoppingCartBeanDao.Properties.Id.eq((Object) UserConfig.getId()),
                        ShoppingCartBeanDao.Properties.GoodsNum.gt(0))
                .list();
        if (CommonUitls.isCollectionEmpty(carts)) {
            loadInitialData();
            return;
        }

        // The three checks below count only when isSupplyRequired is true; any one of them
        // triggers the cleanup of rows without a template.
        boolean isPurchase = PurchaseCartManager.isSupplyRequired();
        boolean arrivalDate = isPurchase && UserConfig.isDeliverySchedule();
        boolean templateOnly = isPurchase && UserConfig.isPurchaseTemplateOnly();
        boolean control = isPurchase && BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode());
        if (arrivalDate || control || templateOnly) {
            // 清空无模板的缓存商品
            Iterator<ShoppingCartBean> iterator = carts.iterator();
            while (iterator.hasNext()) {
                ShoppingCartBean cart = iterator.next();
                if (TextUtils.isEmpty(cart.getTemplateID())) {
                    iterator.remove();
                    // The row is deleted from the database too, so the next reload does not
                    // restore it.
                    dao.delete(cart);
                }
            }
        }

        // The cleanup may have emptied the list, so it is checked again before any request.
        if (CommonUitls.isCollectionEmpty(carts)) {
            loadInitialData();
            return;
        }

        TemplateGoodsReq req = new TemplateGoodsReq();
        req.setDemandID(UserConfig.getOrgID());
        req.setPageSize("-1");
        // Goods IDs are joined with commas, so rows for goods 12 and 34 give "12,34".
        req.setGoodsIDs(CommonUitls.joinWith(carts, ",", ShoppingCartBean::getGoodsID));
        req.setIsOrdered("1");
        req.setIsActive("1");
        // A demand org ID of 0 falls back to the store's own org: demand org 0 and org 88 send 88,
        // demand org 5 sends 5.
        req.setDistributionID(UserConfig.getDemandOrgID() == 0 ? UserConfig.getOrgID() : UserConfig.getDemandOrgID());
        Observable<BaseResp<BaseData<Goods>>> goods;
        // With promotions on, both promotion queries must succeed along with the goods query
        // before the goods response is passed on; any failure lands in onFailure.
        if (UserConfig.isOpenPromotion()) {
            goods = Observable.zip(orderPromoRules(),
                    goodsPromoRules(),
                    NewApiServiceProvider.getNewApiService().queryTemplateGoods(req),
                    (orderRules, goodsRules, resp) -> resp);
        } else {
            goods = NewApiServiceProvider.getNewApiService().queryTemplateGoods(req);
        }
        goods.compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> orderView.showLoading())
                .doFinally(() -> orderView.hideLoading())
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // A failed goods query gives up restoring the stored cart and only loads
                        // the initial data.
                        loadInitialData();
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> resp) {
                        // Empty records make loadPriceDetails call loadInitialData directly, so
                        // this callback is not used.
                        loadPriceDetails(resp.getRecords(), new Callback<List<PurchaseDetail>>() {
                            @Override
                            public void onLoaded(List<PurchaseDetail> details) {
                                if (!CommonUitls.isCollectionEmpty(details)) {
                                    // Rows are keyed by goods ID, so when two rows share one the
                                    // later row supplies the quantity, template and remark.
                                    Map<Long, ShoppingCartBean> cartMap = new HashMap<>();
                                    for (ShoppingCartBean cart : carts) {
                                        cartMap.put(cart.getGoodsID(), cart);
                                    }
                                    for (PurchaseDetail detail : details) {
                                        ShoppingCartBean cart = cartMap.get(detail.getGoodsID());
                                        if (cart != null) {
                                            // The stored quantity is applied through GoodsUtils,
                                            // and the template ID copied next is what
                                            // applyTemplates later matches against the template
                                            // list.
                                            GoodsUtils.setPurchaseGoodsNum(detail, cart.getGoodsNum(), false);
                                            detail.setTemplateID(cart.getTemplateID());
                                            detail.setSourceTemplate(cart.getTemplateName());
                                            detail.setDetailRemark(cart.getRemark());
                                        }
                                    }
                                }

                                if (CommonUitls.isCollectionEmpty(details)) {
                                    loadInitialData();
                                } else {
                                    // Delivery scheduling in purchase mode looks up templates by
                                    // today's date; otherwise the general template list for the
                                    // supplier and category is used.
                                    if (UserConfig.isDeliverySchedule() && PurchaseCartManager.isSupplyRequired()) {
                                        loadTemplatesOnDate(details);
                                    } else {
                                        loadTemplates(details);
                                    }
                                }
                            }

                            @Override
                            public void onError(UseCaseException e) {
                                loadInitialData();
                            }
                        });
                    }
                });
    }

    /**
     * Reads the cart supplier's ID directly; this path is reached only after validateCartSupplier
     * matched a non-null supplier. A failed lookup skips template data and falls back to
     * loadInitialData.
     */
    private void loadTemplatesOnDate(List<PurchaseDetail> goods) {
        mGoodsService.loadTemplateListOnDate(UserConfig.getOrgID(),
                CalendarUtils.formatDate(new Date()),
                String.valueOf(PurchaseCartManager.instance.getSupply().getSupplierID()),
                true)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> orderView.showLoading())
                .doFinally(() -> orderView.hideLoading())
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        loadInitialData();
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> resp) {
                        applyTemplates(resp.getRecords(), goods);
                    }
                });
    }

    private void loadTemplates(List<PurchaseDetail> goods) {
        PurchaseCategoryType category = PurchaseCartManager.instance.getCategory();
        // Sends the bill-control flag only in purchase mode, and the category's item code or an
        // empty string when no category is set.
        mGoodsService.queryTemplate(UserConfig.getOrgID(),
                String.valueOf(PurchaseCartManager.instance.getSupply().getSupplierID()),
                true,
                BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode()) && PurchaseCartManager.isSupplyRequired(),
                category != null ? category.getItemCode() : "")
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> orderView.showLoading())
                .doFinally(() -> orderView.hideLoading())
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        loadInitialData();
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> resp) {
                        applyTemplates(resp.getRecords(), goods);
                    }
                });
    }

    @Override
    public void loadCategories() {
        // Queries only when the cache is empty; onSuccess reads the categories field that
        // loadCategoryTypes' mapper just set, and an empty result shows a toast instead of the
        // list.
        if (CommonUitls.isCollectionEmpty(categories)) {
            loadCategoryTypes()
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(orderView.getOwner())))
                    .subscribe(new DefaultObserver<List<PurchaseCategoryType>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            orderView.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(List<PurchaseCategoryType> resp) {
                            if (CommonUitls.isCollectionEmpty(categories)) {
                                ToastUtils.showToast(Utils.getContext(), "没有获取到采购单类型");
                            } else {
                                orderView.showCategories(categories);
                            }
                        }
                    });
        } else {
            orderView.showCategories(categories);
        }
    }

    /**
     * Priced details and errors that arrive after the view became inactive are dropped.
     */
    private class PriceCallback implements Callback<List<PurchaseDetail>> {
        @Override
        public void onLoaded(List<PurchaseDetail> resp) {
            if (orderView.isActive()) {
                orderView.showGoodsDetails(resp);
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (orderView.isActive()) {
                orderView.showDialog(e);
            }
        }
    }
}
