/*
 * Backs a screen that lists ordering templates and, once one is picked, shows its goods grouped by
 * category with prices. loadTemplates and selectTemplate use the same test, the delivery-schedule
 * setting together with whether the cart requires a supplier, to choose between two template-list
 * sources and the matching goods loader. Both goods loaders fetch the template rows and re-query
 * the full shop goods through searchGoods. fillCategories then builds PurchaseDetail rows and
 * categories, stores them on the DTemplate and requests prices through inherited methods. register
 * must run before any load, since every path dereferences view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import android.annotation.SuppressLint;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.PurchaseTemplateData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no cart or user state of its own: each call reads PurchaseCartManager.instance and
 * UserConfig afresh, so their values at call time decide which queries run.
 */
public class VTemplatePresenter extends VPurchasePricePresenter implements VTemplateContract.ITemplatePresenter {
    /**
     * Null until register is called; success and failure callbacks all use it.
     */
    private VTemplateContract.ITemplateView view;
    /**
     * Cleared only when start actually loads, so while UserConfig.isRight() is false each start
     * call tries again.
     */
    private boolean firstLoad = true;
    /**
     * Emptied at the start of each list load and replaced with a new list on success.
     */
    private List<DTemplate> templates = new ArrayList<>();

    @SuppressLint("UseSparseArrays")
    private VTemplatePresenter() {
    }

    /**
     * The constructor is private, so instances come only from here; register must be called on the
     * result before start or any load.
     */
    public static VTemplatePresenter createPresenter() {
        return new VTemplatePresenter();
    }

    /**
     * Takes goods IDs joined with commas, e.g. "12,15,20". An empty or null record set becomes an
     * empty list, so callers can skip a null check. The returned goods are new objects, which is
     * why template fields must be copied back onto them.
     */
    private Observable<List<Goods>> searchGoods(String goodsIds) {
        return goodsService.queryShopGoodsBySearchKey(goodsIds)
                .map(data -> CommonUitls.isCollectionEmpty(data.getRecords()) ? new ArrayList<>() :
                        data.getRecords());
    }

    private void loadTemplateGoods(DTemplate template) {
        // fillCategories stores categories before prices are requested, so a template selected
        // again takes this branch even when its earlier price request did not store a list.
        if (!CommonUitls.isCollectionEmpty(template.getCategories())) {
            view.showCategory(template.getCategories());
            view.showPurchaseDetails(template.getListPurchase());
            return;
        }
        // Shared by GoodsTemplateMapper, which fills it with template rows, and the merge step
        // below, which reads those rows and swaps in the searched goods. The LinkedHashMap keeps
        // the first-seen order.
        Map<Long, Goods> goodsMap = new LinkedHashMap<>();
        // Relation goods IDs are fetched only for supplier-less carts that use supplier goods
        // relation; otherwise an empty string flows into the template query.
        Observable<String> relationGoodsIDObservable = !isDirectPurchase() &&
                UserConfig.isUseSupGoodsRelation() ?
                goodsService.queryRelationGoodsIDBySupplier(PurchaseCartManager.instance
                        .getSupplierId()) :
                Observable.just("");
        relationGoodsIDObservable
                .flatMap(relationGoodsID -> {
                    // This supplier-specific query sends the cart's supplier ID instead of
                    // relationGoodsID. In both queries the second argument is 1 for a non-chain
                    // shop and 0 for a chain shop.
                    if (!isDirectPurchase() && UserConfig.isUseSupGoodsRelationBySupplier()) {
                        return goodsService.queryPurchaseTemplateByTemplateIDsForSupplier(String.valueOf(template.getTemplateID
                                        ()),
                                !UserConfig.isChainShop() ? 1 : 0, String.valueOf(PurchaseCartManager
                                        .instance
                                        .getSupplierId()))
                                .map(data -> CommonUitls.isCollectionEmpty(data.getRecords()) ? new ArrayList<Goods>() :
                                        data
                                                .getRecords());
                    }
                    return goodsService.queryPurchaseTemplateByTemplateIDs(String.valueOf(template.getTemplateID()),
                            !UserConfig.isChainShop() ? 1 : 0, relationGoodsID)
                            .map(data -> CommonUitls.isCollectionEmpty(data.getRecords()) ? new ArrayList<Goods>() : data
                                    .getRecords());
                })
                .map(new GoodsTemplateMapper(goodsMap, template))
                .flatMap(goodsList -> {
                    // An empty template skips the goods search and passes the empty list on, so
                    // fillCategories clears the panes.
                    if (!CommonUitls.isCollectionEmpty(goodsList)) {
                        return searchGoods(CommonUitls.joinWith(goodsList, ",", Goods::getGoodsID));
                    }
                    return Observable.just(goodsList);
                })
                .map(goodsList -> {
                    // Each searched goods takes template ID, name, dates and remark from its
                    // template row by goods ID. Goods with no matching row keep their own values.
                    // The result is copied into a new ArrayList.
                    if (!CommonUitls.isCollectionEmpty(goodsList)) {
                        for (Goods goods : goodsList) {
                            Goods cacheGoods = goodsMap.get(goods.getGoodsID());
                            if (cacheGoods != null) {
                                goods.setTemplateID(cacheGoods.getTemplateID());
                                goods.setTemplateName(cacheGoods.getTemplateName());
                                goods.setArrivalDate(cacheGoods.getArrivalDate());
                                goods.setEstimateTime(cacheGoods.getEstimateTime());
                                goods.setRemark(cacheGoods.getRemark());
                                goodsMap.put(goods.getGoodsID(), goods);
                            }
                        }
                        return new ArrayList<>(goodsList);
                    }
                    return goodsList;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<Goods> goodsList) {
                        fillCategories(template, goodsList);
                    }
                });
    }

    /**
     * Turns goods into priced purchase details. The supplier comes from the cart (left unset when
     * there is none), the organisation from UserConfig, and the source-template fields from the
     * selected DTemplate. Details are grouped by category ID in first-seen order: goods A
     * (category 5), B (7) and C (5) give [5: A, C] and [7: B]. An empty input clears both panes
     * and stores nothing on the template.
     */
    private void fillCategories(DTemplate template, Collection<Goods> goodsList) {
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            view.showCategory(null);
            view.showPurchaseDetails(null);
            return;
        }
        List<PurchaseDetail> details = new ArrayList<>();
        StringJoiner joiner = new StringJoiner(",");
        Map<Long, DGoodsCategory> categoryMap = new LinkedHashMap<>();
        for (Goods g : goodsList) {
            PurchaseDetail detail = PurchaseDetail.createByGoods(g);
            GoodsUtils.applyPromoRule(detail, PromoRuleManager.getGoodsPromoRule(detail));
            detail.setEdit(false);
            if (PurchaseCartManager.instance.getSupply() != null) {
                detail.setSupplierID(String.valueOf(PurchaseCartManager.instance.getSupply().getSupplierID()));
                detail.setSupplierName(PurchaseCartManager.instance.getSupply().getSupplierName());
            }
            detail.setAllotName(UserConfig.getOrgName());
            detail.setAllotID(String.valueOf(UserConfig.getOrgID()));
            detail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
            detail.setSourceTemplateID(template.getTemplateID().toString());
            detail.setSourceTemplate(template.getTemplateName());
            detail.setTemplateCode(template.getTemplateCode());
            detail.setTemplateTypeCode(template.getTemplateTypeCode());
            detail.setTemplateTypeName(template.getTemplateTypeName());
            // Unlike the source-template fields above, the template ID comes from the goods row,
            // which the merge step set from the template query.
            detail.setTemplateID(g.getTemplateID());
            detail.setDetailRemark(g.getDetailRemark());
            details.add(detail);

            joiner.add(String.valueOf(g.getGoodsID()));
            DGoodsCategory category = categoryMap.get(g.getCategoryID());
            if (category == null) {
                category = new DGoodsCategory();
                category.setCategoryCode(g.getCategoryCode());
                category.setCategoryID(g.getCategoryID());
                category.setCategoryName(g.getCategoryName());
                categoryMap.put(category.getCategoryID(), category);
            }
            category.addPurchaseDetail(detail);
        }
        // Categories are cached on the template and shown now; the detail list appears only when
        // PriceCallback receives prices.
        template.setCategories(new ArrayList<>(categoryMap.values()));
        view.showCategory(template.getCategories());
        // Supplier-less carts are priced by distribution and others by supplier. Either way the
        // callback is bound to this template.
        if (isDirectPurchase()) {
            loadPurchasePriceByDistribution(priceDate(),
                    details,
                    view,
                    new PriceCallback(template));
        } else {
            loadPurchasePriceBySupply(priceDate(), details, view, new PriceCallback(template));
        }
    }

    /**
     * Prices for today when order-date pricing is on; otherwise for tomorrow, e.g. an order placed
     * on the 9th is priced as of the 10th.
     */
    private String priceDate() {
        return CalendarUtils.formatDate(UserConfig.isOrderDatePrice() ? new Date() : CalendarUtils.addDays(new Date(),
                1));
    }

    /**
     * Delivery-schedule variant. A single query carries demand org, own org, template ID and the
     * template's start and arrival dates. The reply is a list of PurchaseTemplateData whose
     * records are flattened into one list before the goods search.
     */
    private void loadDeliveryTemplateGoods(DTemplate template) {
        if (!CommonUitls.isCollectionEmpty(template.getCategories())) {
            view.showCategory(template.getCategories());
            view.showPurchaseDetails(template.getListPurchase());
            return;
        }
        goodsService
                .queryPurchaseTemplateDetail(UserConfig.getDemandOrgID(),
                        UserConfig.getDemandOrgName(),
                        UserConfig.getOrgID(),
                        UserConfig.getOrgName(),
                        String.valueOf(template
                                .getTemplateID()),
                        template.getStartDate(),
                        template.getArrivalDate()).flatMap(list -> {
            List<Goods> goodsList = new ArrayList<>();
            for (PurchaseTemplateData templateData : list) {
                for (Goods goods : templateData.getRecords()) {
                    goods.setTemplateName(template.getTemplateName());
                    goods.setArrivalDate(template.getArrivalDate());
                }
                goodsList.addAll(templateData.getRecords());
            }
            if (!CommonUitls.isCollectionEmpty(goodsList)) {
                return searchGoods(CommonUitls.joinWith(goodsList, ",", Goods::getGoodsID));
            }
            return Observable.just(goodsList);
        }).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<Goods> goodsList) {
                        fillCategories(template, goodsList);
                    }
                });
    }

    /**
     * Queries purchase templates with the cart's supplier ID and category item code, each sent as
     * an empty string when unset. The bill-control flag is true only for a supplier-less cart
     * whose category code needs bill control.
     */
    private void loadPurchaseTemplates() {
        templates.clear();
        String supplierId = PurchaseCartManager.instance.getSupply() != null ?
                String.valueOf(PurchaseCartManager.instance.getSupply().getSupplierID())
                : "";
        boolean supIsNeededCbd = isDirectPurchase()
                && BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode());
        String category = PurchaseCartManager.instance.getCategory() != null ?
                PurchaseCartManager.instance.getCategory().getItemCode() : "";
        goodsService.queryTemplate(UserConfig.getOrgID(), supplierId, true, supIsNeededCbd, category)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        templates = toTemplates(data.getRecords());
                        // The empty-result message depends on whether the delivery schedule is on,
                        // and showList still receives an empty list, so the old entries are
                        // cleared.
                        if (CommonUitls.isCollectionEmpty(templates)) {
                            if (UserConfig.isDeliverySchedule()) {
                                view.showDialog(new UseCaseException("提示", "客官~根据配送班表今天没有可用订货模板，如需紧急订货请联系配送中心业务人员"));
                            } else {
                                view.showDialog(new UseCaseException("提示", "没有获取到品项模板，请检查是否添加"));
                            }
                            view.showList(new ArrayList<>());
                            return;
                        }
                        view.showList(templates);
                    }
                });
    }

    /**
     * One DTemplate per PurchaseTemplate, in response order.
     */
    private List<DTemplate> toTemplates(List<PurchaseTemplate> templates) {
        List<DTemplate> list = new ArrayList<>();
        for (PurchaseTemplate pt : templates) {
            list.add(DTemplate.createByTemplate(pt));
        }
        return list;
    }

    /**
     * Loads templates scheduled for today's date. With no supplier in the cart the ID is sent as
     * "0", not as an empty string as in loadPurchaseTemplates.
     */
    private void loadDeliveryTemplates() {
        templates.clear();
        long supplierId = 0;
        if (PurchaseCartManager.instance.getSupply() != null) {
            supplierId = PurchaseCartManager.instance.getSupply().getSupplierID();
        }
        goodsService.loadTemplateListOnDate(UserConfig.getOrgID(),
                CalendarUtils.formatDate(new Date()),
                String.valueOf(supplierId),
                true)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        // Empty handling matches loadPurchaseTemplates.
                        templates = toTemplates(data.getRecords());
                        if (CommonUitls.isCollectionEmpty(templates)) {
                            if (UserConfig.isDeliverySchedule()) {
                                view.showDialog(new UseCaseException("提示", "客官~根据配送班表今天没有可用订货模板，如需紧急订货请联系配送中心业务人员"));
                            } else {
                                view.showDialog(new UseCaseException("提示", "没有获取到品项模板，请检查是否添加"));
                            }
                            view.showList(new ArrayList<>());
                            return;
                        }
                        view.showList(templates);
                    }
                });
    }

    /**
     * True when the cart has no supplier requirement, i.e. the order goes through distribution
     * rather than a chosen supplier.
     */
    private boolean isDirectPurchase() {
        return PurchaseCartManager.instance.isSupplyRequired();
    }

    @Override
    public void selectCategory(DGoodsCategory category) {
        // Shows the details that fillCategories attached to this category.
        this.view.showPurchaseDetails(category.getListPurchase());
    }

    @Override
    public void register(VTemplateContract.ITemplateView view) {
        // Rejects a null view before storing it.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    public void refreshDetails() {
        // Fetches balances for the rows the view currently holds and shows the result. The
        // template's stored detail list is left as it was.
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
                    protected void onSuccess(List<PurchaseDetail> details) {
                        view.showPurchaseDetails(details);
                    }
                });
    }

    @Override
    public void selectTemplate(DTemplate template) {
        // Uses the same condition as loadTemplates, so goods are loaded from the source that
        // supplied the template list.
        if (UserConfig.isDeliverySchedule() && isDirectPurchase()) {
            loadDeliveryTemplateGoods(template);
        } else {
            loadTemplateGoods(template);
        }
    }

    @Override
    public void requestStockBalance(List<PurchaseDetail> details) {
        // The inherited submitCbdRecords does the work; this only routes its result or error to
        // the view.
        submitCbdRecords(details,
                view,
                new Callback<List<CbdBean.RecordBean>>() {
                    @Override
                    public void onLoaded(List<CbdBean.RecordBean> list) {
                        view.showStockBalance(list);
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void loadTemplates() {
        // Delivery-schedule templates are used only when that setting is on and the cart needs no
        // supplier; every other case uses purchase templates.
        if (UserConfig.isDeliverySchedule() && isDirectPurchase()) {
            loadDeliveryTemplates();
        } else {
            loadPurchaseTemplates();
        }
    }

    @Override
    public void start() {
        // Loads once per presenter, and only after UserConfig.isRight() holds.
        if (firstLoad && UserConfig.isRight()) {
            firstLoad = false;
            loadTemplates();
        }
    }

    /**
     * Holds the template that started the price request, so the priced list is stored on that
     * template even if the selection has changed since.
     */
    private class PriceCallback implements Callback<List<PurchaseDetail>> {
        private DTemplate template;

        public PriceCallback(DTemplate template) {
            this.template = template;
        }

        @Override
        public void onLoaded(List<PurchaseDetail> list) {
            // When the view is no longer active, the result is dropped: it is neither stored on
            // the template nor shown.
            if (view.isActive()) {
                template.setListPurchase(list);
                view.showPurchaseDetails(list);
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
