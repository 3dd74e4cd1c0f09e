/*
 * Presenter for the all-goods page. It fetches the category tree and keeps only its second level.
 * For a chosen category it fetches all goods in one page, turns each into a PurchaseDetail with
 * promotion, supplier and org fields, caches the list by category ID and passes it to the
 * inherited price loaders before it is shown. Requests run through ApiScheduler with the view's
 * loading indicator around them, and failures go to view.showDialog. register must be called
 * before any loader, because every result is pushed to the registered view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.basic.http.GoodsAPIService;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VAllFragmentPresenter extends VPurchasePricePresenter implements VAllFragmentContract.IAllPresenter {


    private final IHomeSource homeSource;
    /**
     * Second-level categories from the last tree fetch; null until the first successful fetch.
     */
    private List<GoodsCategory> categories;
    /**
     * Built details keyed by category ID, cleared whenever categories are fetched again. An entry
     * is stored before pricing starts, so a later tap on that category shows the list without a
     * request.
     */
    private final Map<Long, List<PurchaseDetail>> detailsByCategory;
    private VAllFragmentContract.IAllView view;
    private boolean firstLoad = true;
    /**
     * Starts true so that the first loadCategories fetches; each loadCategories call that passes
     * the supplier check resets it to false.
     */
    private boolean needReload = true;
    /**
     * Set by the fragment to "0" or an empty string, and sent as shopCustom only when the
     * shop-custom switch is on.
     */
    private String relationFlag;


    public static VAllFragmentPresenter newInstance() {
        return new VAllFragmentPresenter();
    }

    private VAllFragmentPresenter() {
        this.detailsByCategory = new HashMap<>();
        this.homeSource = HomeRepository.getInstance();
    }

    @Override
    public void register(VAllFragmentContract.IAllView IAllView) {
        CommonUitls.checkNotNull(IAllView);
        this.view = IAllView;
    }

    /**
     * Fetches U8 balances again for the list the view currently shows, and shows the result as the
     * new list.
     */
    public void reloadDetails() {
        fetchU8Balances(view.getData())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseDetail> t) {
                        view.showList(t);
                    }
                });
    }

    @Override
    public void setNeedReload(boolean isNeedReload) {
        this.needReload = isNeedReload;
    }

    @Override
    public void setRelationFlag(String relationFlag) {
        this.relationFlag = relationFlag;
    }

    @Override
    public void queryStockBalance(List<PurchaseDetail> data) {
        // Sold-out records go straight to the fragment's updateSellOut.
        submitCbdRecords(data, view, new Callback<List<CbdBean.RecordBean>>() {
            @Override
            public void onLoaded(List<CbdBean.RecordBean> records) {
                view.updateSellOut(records);
            }

            @Override
            public void onError(UseCaseException e) {
                view.showDialog(e);
            }
        });
    }

    @Override
    public void loadCategories() {
        // Without a chosen supplier, nothing is loaded unless the convenient-router switch is on.
        if (PurchaseCartManager.instance.getSupply() == null && !UserConfig.isOpenConvenientRouter()) {
            ToastUtils.showToast(Utils.getContext(), "请选择供应商");
            return;
        }
        // Cached categories are reused until setNeedReload(true) asks for a new fetch.
        if (!CommonUitls.isEmpty(categories) && !needReload) return;
        needReload = false;
        detailsByCategory.clear();
        boolean isSupplierMode = isSupplierMode();
        // Each flag can be 1 only in supplier mode, and any 1 means categories are not fetched.
        // Example: supplier mode with template-only on gives templateOnly = 1, so the work-style
        // empty view and an empty list are shown and no request is sent.
        int isWork = isSupplierMode && UserConfig.isDeliverySchedule() ? 1 : 0;
        int templateOnly = isSupplierMode && UserConfig.isPurchaseTemplateOnly() ? 1 : 0;
        int isEnable = isSupplierMode && BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode()) ? 1 : 0;
        if (isWork == 0 && templateOnly == 0 && isEnable == 0) {
            view.showEmptyView(false);
            // The tree is requested by demand org and org IDs; onSuccess flattens it before
            // handing it to showCategory.
            goodsService.queryCategoryAndGoods((long) UserConfig.getDemandOrgID(), (long) UserConfig.getOrgID(), "0", "")
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(new DefaultObserver<BaseData<GoodsCategory>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(BaseData<GoodsCategory> data) {
                            flattenCategories(data.getRecords());
                            view.showCategory(categories);
                        }
                    });
        } else {
            view.showEmptyView(true);
            view.showList(null);
        }
    }

    @Override
    public void loadGoodsByCategory(GoodsCategory category) {
        // A null category, as sent by the "全部" header when no group is chosen, is ignored.
        if (category == null) return;
        if (detailsByCategory.containsKey(category.getCategoryID())) {
            view.showList(detailsByCategory.get(category.getCategoryID()));
        } else {
            Observable<String> relation;
            // Outside supplier mode with supplier goods relation on, the goods-ID string for the
            // cart's supplier is fetched first and sent as goodsIDs; otherwise goodsIDs is empty.
            if (!isSupplierMode() && UserConfig.isUseSupGoodsRelation()) {
                relation = goodsService.queryRelationGoodsIDBySupplier(PurchaseCartManager.instance.getSupplierId());
            } else {
                relation = Observable.just("");
            }
            relation.flatMap(relationData -> {
                BaseReq.Builder items = BaseReq.newBuilder();
                // Page 1 with size 9999 requests the whole category in a single page;
                // distributionID is the demand org for chain shops and the user's own org
                // otherwise.
                items.put("categoryID", category.getCategoryID())
                        .put("categoryLevel", category.getCategoryLevel())
                        .put("categoryLevel", category.getCategoryLevel())
                        .put("searchKey", "")
                        .put("pageNo", "1")
                        .put("pageSize", "9999")
                        .put("groupID", UserConfig.getGroupID())
                        .put("demandID", UserConfig.getOrgID())
                        .put("distributionID", UserConfig.isChainShop() ? UserConfig.getDemandOrgID() : UserConfig.getOrgID())
                        .put("demandType", UserConfig.getOrgTypeID())
                        .put("isActive", "1")
                        .put("isNeedImage", "1")
                        .put("isOrdered", "1")
                        .put("shopCustom", UserConfig.isShopCustom() ? relationFlag : "")
                        .put("goodsIDs", relationData);
                // A supplier-based relation adds relationType 2 and the cart's supplier ID.
                if (!isSupplierMode() && UserConfig.isUseSupGoodsRelationBySupplier()) {
                    items.put("relationType", "2");
                    items.put("supplierID", PurchaseCartManager.instance.getSupplierId());
                }
                return RetrofitFactory.newInstance(HttpConfig.HOST)
                        .create(GoodsAPIService.class)
                        .queryDistributionShopGoodsAll(items.create());
            })
                    .map(Precondition::checkSuccess)
                    .map(Precondition::getRecords)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(new DefaultObserver<BaseData<Goods>>() {

                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(BaseData<Goods> data) {
                            if (data != null && !CommonUitls.isEmpty(data.getRecords())) {
                                // Only a non-empty answer is built and cached; an empty one shows
                                // an empty list and is not cached, so the next tap requests again.
                                buildGoodsDetails(category.getCategoryID(), data.getRecords());
                            } else {
                                view.showList(new ArrayList<>());
                            }
                        }
                    });
        }
    }

    /**
     * Turns goods into unedited details that carry the matching promotion rule, the cart's
     * supplier if one is set, and the user's org as allot org. It caches them under the category
     * ID and then prices them.
     */
    private void buildGoodsDetails(Long id, Collection<Goods> data) {
        if (CommonUitls.isEmpty(data)) {
            ToastUtils.showToast(Utils.getContext(), "没有获取到品项");
            return;
        }
        List<PurchaseDetail> details = new ArrayList<>();
        StringJoiner goodsIds = new StringJoiner(",");
        for (Goods goods : data) {
            PurchaseDetail detail = PurchaseDetail.createByGoods(goods);
            GoodsUtils.applyPromoRule(detail, PromoRuleManager.getGoodsPromoRule(detail));
            detail.setEdit(false);
            if (PurchaseCartManager.instance.getSupply() != null) {
                detail.setSupplierID(String.valueOf(PurchaseCartManager.instance.getSupply().getSupplierID()));
                detail.setSupplierName(PurchaseCartManager.instance.getSupply().getSupplierName());
            }
            detail.setAllotName(UserConfig.getOrgName());
            detail.setAllotID(String.valueOf(UserConfig.getOrgID()));
            detail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
            details.add(detail);
            goodsIds.add(String.valueOf(goods.getGoodsID()));
        }
        detailsByCategory.put(id, details);
        // Supplier mode prices through distribution and other modes through the supplier; both
        // report to PriceCallback.
        if (isSupplierMode()) {
            loadPurchasePriceByDistribution(queryDate(), details, view, new PriceCallback());
        } else {
            loadPurchasePriceBySupply(queryDate(), details, view, new PriceCallback());
        }
    }

    private String queryDate() {
        // Prices are requested for today when order-date pricing is on, and for tomorrow
        // otherwise.
        String date = CalendarUtils.formatDate(UserConfig.isOrderDatePrice() ? new Date() : CalendarUtils.addDays(new Date(), 1));
        return date;
    }

    /**
     * Replaces categories with the children of each root in order and drops the roots. Roots A
     * (a1, a2) and B (no children) give [a1, a2]; null or empty input gives an empty list, which
     * showCategory reports with a toast.
     */
    private void flattenCategories(List<GoodsCategory> data) {
        categories = new ArrayList<>();
        if (!CommonUitls.isEmpty(data)) {
            for (GoodsCategory bean : data) {
                if (bean.getChilds() != null) {
                    categories.addAll(bean.getChilds());
                }
            }
        }
    }

    private boolean isSupplierMode() {
        // The same flag the fragment reads for its relation flag and its category checks.
        return PurchaseCartManager.instance.needsSupplyCheck();
    }

    @Override
    public void start() {
        if (firstLoad && UserConfig.isRight()) {
            firstLoad = false;

        }
    }

    /**
     * Drops price results and errors that arrive once the view is no longer active.
     */
    private class PriceCallback implements Callback<List<PurchaseDetail>> {

        @Override
        public void onLoaded(List<PurchaseDetail> records) {
            if (view.isActive()) {
                view.showList(records);
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (view.isActive()) {
                view.showDialog(e);
            }
        }
    }
}
