/*
 * Loads the goods a store ordered recently and turns them into priced purchase rows for the view.
 * loadRecentOrders either shows an empty template-only state or queries the goods service,
 * optionally filtered by supplier-related goods IDs. buildPurchaseDetails converts the returned
 * goods into PurchaseDetail rows, prices them through the parent class, and hands the priced list
 * to the view through PriceCallback. start loads at most once per instance, and loadStockBalance
 * forwards stock records for the rows shown. register must come first, because every path reads
 * the view field.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.recent;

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
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.basic.http.GoodsAPIService;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class VRecentFragmentPresenter extends VPurchasePricePresenter implements VRecentFragmentContract.IAllPresenter {
    /**
     * Cleared by the first start call that passes UserConfig.isRight, so later start calls never
     * reload; reloads go through loadRecentOrders directly.
     */
    private boolean needsLoad = true;
    private VRecentFragmentContract.IAllView view;

    public static VRecentFragmentPresenter newInstance() {
        return new VRecentFragmentPresenter();
    }

    private String getQueryDate() {
        Date date = new Date();
        // With order-date pricing on, prices are queried for today; otherwise for tomorrow. For
        // example, a call made on the 10th queries the 11th.
        return CalendarUtils.formatDate(UserConfig.isOrderDatePrice() ? date : CalendarUtils.addDays(date, 1));
    }

    private void buildPurchaseDetails(Collection<Goods> list) {
        // Returns without updating the view; onSuccess already shows an empty list before reaching
        // this method.
        if (CommonUitls.isCollectionEmpty(list)) {
            return;
        }
        List<PurchaseDetail> purchaseDetailList = new ArrayList<>();
        // The cart's supplier is read once. When none is chosen, the supplier fields stay as
        // createByGoods left them, while the allot and org fields always come from the user's own
        // organisation.
        ShopSupply supply = PurchaseCartManager.instance.getSupply();
        for (Goods goods : list) {
            PurchaseDetail purchaseDetail = PurchaseDetail.createByGoods(goods);
            GoodsUtils.applyPromoRule(purchaseDetail, PromoRuleManager.getGoodsPromoRule(purchaseDetail));
            purchaseDetail.setEdit(false);
            if (supply != null) {
                purchaseDetail.setSupplierID(String.valueOf(supply.getSupplierID()));
                purchaseDetail.setSupplierName(supply.getSupplierName());
            }
            purchaseDetail.setAllotName(UserConfig.getOrgName());
            purchaseDetail.setAllotID(String.valueOf(UserConfig.getOrgID()));
            purchaseDetail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
            purchaseDetailList.add(purchaseDetail);
        }
        // The cart's supply check decides whether prices come from the distribution source or from
        // the supplier; both paths report back through a new PriceCallback.
        if (isTemplateOnlyCart()) {
            loadPurchasePriceByDistribution(getQueryDate(), purchaseDetailList, view, new PriceCallback());
        } else {
            loadPurchasePriceBySupply(getQueryDate(), purchaseDetailList, view, new PriceCallback());
        }
    }

    private boolean isTemplateOnlyCart() {
        return PurchaseCartManager.instance.needsSupplyCheck();
    }

    @Override
    public void register(VRecentFragmentContract.IAllView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    public void refreshPrices() {
        // Reprices the rows already on screen using the parent's balance fetch, shows a loading
        // indicator for the duration, and replaces the list with the result.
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
                    protected void onSuccess(List<PurchaseDetail> data) {
                        view.showList(data);
                    }
                });
    }

    private class PriceCallback implements Callback<List<PurchaseDetail>> {

        @Override
        public void onLoaded(List<PurchaseDetail> data) {
            // Results are dropped once the view reports itself inactive, so no list or dialog is
            // pushed to a page that has gone.
            if (view.isActive()) {
                view.showList(data);
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (view.isActive()) {
                view.showDialog(e);
            }
        }
    }

    @Override
    public void loadStockBalance(List<PurchaseDetail> purchaseDetailList) {
        // Stock records go straight to the view with no active check, and failures are shown as a
        // dialog.
        submitCbdRecords(purchaseDetailList, view, new Callback<List<CbdBean.RecordBean>>() {
            @Override
            public void onLoaded(List<CbdBean.RecordBean> data) {
                view.onStockBalanceLoaded(data);
            }

            @Override
            public void onError(UseCaseException e) {
                view.showDialog(e);
            }
        });
    }

    @Override
    public void loadRecentOrders() {
        // All three blocking flags need the supply requirement. Example: with supply required and
        // delivery scheduling on, the template empty view and a null list are shown and no request
        // is sent.
        boolean isTemplateRequired = PurchaseCartManager.isSupplyRequired();
        boolean needsDeliverySchedule = isTemplateRequired && UserConfig.isDeliverySchedule();
        boolean needsTemplate = isTemplateRequired && UserConfig.isPurchaseTemplateOnly();
        boolean needsSplitTemplate = isTemplateRequired && BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode());
        if (needsDeliverySchedule || needsSplitTemplate || needsTemplate) {
            view.updateEmptyView(true);
            // A null list clears the adapter, and the view's stock query then skips because the
            // data is empty.
            view.showList(null);
        } else {
            view.updateEmptyView(false);
            // Restrict to the supplier's related goods when that relation is enabled
            (!isTemplateRequired && UserConfig.isUseSupGoodsRelation()
                    ? goodsService.queryRelationGoodsIDBySupplier(PurchaseCartManager.instance.getSupplierId())
                    : Observable.just(""))
                    .flatMap(s -> {
                        // goodsIDs is whatever string the first step emitted, the supplier
                        // relation result or the fixed value from Observable.just. distributionID
                        // is the user's own org for a single-shop user and the demand org
                        // otherwise.
                        BaseReq.Builder builder = BaseReq.newBuilder()
                                .put("groupID", UserConfig.getGroupID())
                                .put("demandID", UserConfig.getOrgID())
                                .put("distributionID", UserConfig.isOnlyShop() ? UserConfig.getOrgID() : UserConfig.getDemandOrgID())
                                .put("goodsIDs", s);
                        if (!isTemplateRequired && UserConfig.isUseSupGoodsRelationBySupplier()) {
                            // Without a supply requirement and with the by-supplier relation
                            // switch on, the request is also restricted to the cart's supplier.
                            builder.put("supplierID", PurchaseCartManager.instance.getSupplierId()).put("relationType", "2");
                        }
                        return RetrofitFactory.newInstance(HttpConfig.HOST).create(GoodsAPIService.class)
                                .queryLatelyStoreOrderGoods(builder.create());
                    })
                    .map(ResponseCheckFunction.INSTANCE)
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
                            // A null body or empty records still produce an empty list, so the
                            // empty view chosen earlier is shown instead of stale rows.
                            if (data == null || CommonUitls.isCollectionEmpty(data.getRecords())) {
                                view.showList(new ArrayList<>());
                            } else {
                                buildPurchaseDetails(data.getRecords());
                            }
                        }
                    });
        }
    }

    @Override
    public void start() {
        // Only the first start after UserConfig.isRight holds triggers a load.
        if (needsLoad && UserConfig.isRight()) {
            needsLoad = false;
            loadRecentOrders();
        }
    }
}
