/*
 * Drives the screen for editing an existing purchase bill: it loads the bill with its category
 * list and, when promotions are on, the current promotion rules, then reprices the lines, applies
 * goods and order promotions, totals them and submits the update. start runs loadPurchase once;
 * its success handler sets purchase and details, which nearly every other method reads, so those
 * methods depend on that load having succeeded. Adding goods, merging details and changing the
 * execute date feed back into queryPrices, whose success handlers reapply promotions, recalculate
 * and refresh the list. Submitting runs refreshPromotion or checkPromoStock, then
 * checkAvailableQuantity when a brand check applies, and ends in updatePurchase.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.bean.promotion.GoodsPromoRule;
import com.pelvatix.supplychain.base.bean.promotion.OrderPromoRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.AddPurchaseResp;
import com.pelvatix.supplychain.base.model.bill.BillHttpResult;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.goods.BalanceRsp;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.provider.IBillService;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.mendianbao.app.purchase.add.PurchaseAddObserver;
import com.pelvatix.supplychain.mendianbao.app.purchase.add.PurchaseAddPresenter;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.AddressManager;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoUtils;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoData;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDetail;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoReqDetail;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter behind the purchase edit view; the view must be registered, for example through
 * newInstance, before start, because callbacks and lifecycle binding use it.
 */
public class PurchaseEditPresenter implements PurchaseEditContract.IPurchaseEditPresenter {
    /**
     * Goods service found by router path and injected in the constructor; it supplies the supply
     * and distribution price queries.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    PurchaseEditContract.IPurchaseEditView view;
    /**
     * Bill service found by router path; it only supplies the purchase category list.
     */
    @Autowired(name = "/bill/bill")
    IBillService mBillService;
    /**
     * ID of the bill being edited, set through setBillId and sent as billID when the bill is
     * loaded, so it must be set before start.
     */
    private long billId;
    /**
     * Set to true by setBillDate and cleared again when a price query succeeds.
     */
    private boolean executeDateChanged;
    private PurchaseBill purchase;
    private List<PurchaseDetail> details;
    private List<PurchaseCategoryType> categoryTypes;
    private List<PurchaseGift> gifts;
    /**
     * Execute date as first loaded; setBillDate compares new dates against it to set the change
     * flag on the bill.
     */
    private String originalExecuteDate;
    /**
     * Makes start load the bill only on its first call, so later calls keep the edits in memory.
     */
    private boolean firstStart = true;
    /**
     * Promotion summary shown by the view and sent as sumInfo on update; calculate rebuilds it,
     * and refreshPromotion replaces it with the server result.
     */
    private PurchasePromoInfo promoInfo;
    /**
     * Order-level gift built by calculate when the matched order rule is a gift rule, and set to
     * null for other rule types.
     */
    private PurchaseGift gift;
    /**
     * Last started search, kept so a new search can cancel it first.
     */
    private SearchTask<PurchaseDetail> searchTask;

    public PurchaseEditPresenter() {
        // Fills the Autowired service fields; without this call both services stay null.
        ARouter.getInstance().inject(this);
    }

    public static PurchaseEditPresenter newInstance(PurchaseEditContract.IPurchaseEditView view) {
        // Builds the presenter and registers the view in one step.
        PurchaseEditPresenter presenter = new PurchaseEditPresenter();
        presenter.register(view);
        return presenter;
    }

    // Maps each source template name of the bill to its ID and fills the IDs into the details
    private static PurchaseData applySourceTemplates(PurchaseData data) throws Exception {
        // A null source template string becomes an empty array, so no names are mapped.
        String sourceTemplate = data.getRecord().getSourceTemplate();
        String[] templates;
        if (sourceTemplate == null) {
            templates = new String[0];
        } else {
            templates = data.getRecord().getSourceTemplate().split(",");
        }
        String[] templateIDs;
        // A null template ID string becomes an empty array in the same way.
        if (data.getRecord().getSourceTemplateID() == null) {
            templateIDs = new String[0];
        } else {
            templateIDs = data.getRecord().getSourceTemplateID().split(",");
        }
        // Names and IDs are paired by position, for example names "A,B" with IDs "11,22" give A to
        // 11 and B to 22; the map stays empty when there are no names.
        Map<String, String> templateIDMap = new HashMap<>();
        if (templates.length > 0) {
            for (int i = 0; i < templateIDs.length; i++) {
                templateIDMap.put(templates[i], templateIDs[i]);
            }
        }
        for (PurchaseDetail detail : data.getRecords()) {
            // With order-unit display on and a non-zero extfield4, extfield4 becomes the order
            // unit factor and goods number is recomputed from transNum at scale 16, for example
            // transNum 24 with factor 6 gives 4.
            if (UserConfig.isPurchaseShowOrder() && detail.getExtfield4() != 0) {
                detail.setOrderUnitper(detail.getExtfield4());
                detail.setGoodsNum(CommonUitls.divideWithScale(detail.getTransNum(), detail.getOrderUnitper(), 16).doubleValue());
            }
            // Only details that carry a template name, and only when some pairing exists, get a
            // template ID; the ID is null for a name not in the map.
            if (!TextUtils.isEmpty(detail.getSourceTemplate()) && !templateIDMap.isEmpty()) {
                detail.setSourceTemplateID(templateIDMap.get(detail.getSourceTemplate()));
            }
        }
        return data;
    }

    // Copies the ordered goods number from the balance result onto the matching details
    @SuppressWarnings("unchecked")
    private static List<PurchaseDetail> mergeOrderGoodsNum(List<PurchaseDetail> details, BillHttpResult result) throws Exception {
        // The records are cast to balance responses without a check, hence the suppressed warning.
        List<BalanceRsp> records = (List<BalanceRsp>) result.getRecords();
        // With no balance records the details pass through unchanged.
        if (CommonUitls.isCollectionEmpty(records)) {
            return details;
        }
        // Keyed by goods ID; when two records share a goods ID, the later one wins.
        Map<Object, BalanceRsp> balanceMap = new HashMap<>();
        for (BalanceRsp rsp : records) {
            balanceMap.put(rsp.getGoodsID(), rsp);
        }
        for (PurchaseDetail detail : details) {
            // Details without a matching balance record keep their existing ordered goods number.
            BalanceRsp rsp = balanceMap.get(detail.getGoodsID());
            if (rsp != null) {
                detail.setOrderGoodsNum(rsp.getOrderGoodsNum());
            }
        }
        return details;
    }

    /**
     * Prepares a detail passed into mergeDetails: applies the current goods promo rule and copies
     * supplier and execute date from the bill header onto it, then returns the same object.
     */
    private PurchaseDetail fillDetail(PurchaseDetail promo, PurchaseDetail origin) {
        GoodsUtils.applyPromoRule(promo, PromoRuleManager.getGoodsPromoRule(promo));
        promo.setSupplierID(String.valueOf(purchase.getSupplierID()));
        promo.setSupplierName(purchase.getSupplierName());
        promo.setBillExecuteDate(purchase.getBillExecuteDate());
        promo.setBillExecuteDateTime(purchase.getBillExecuteDateTime());
        // With no origin, meaning the list was empty, allot fields come from the logged-in org;
        // otherwise they are copied from the last existing line.
        if (origin == null) {
            promo.setAllotName(UserConfig.getOrgName());
            promo.setAllotID(String.valueOf(UserConfig.getOrgID()));
            promo.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
        } else {
            promo.setAllotName(origin.getAllotName());
            promo.setAllotID(origin.getAllotID());
            promo.setOrgCode(origin.getOrgCode());
        }
        return promo;
    }

    /**
     * Builds a new detail from a picked goods item, with the same header and allot filling that
     * fillDetail uses.
     */
    private PurchaseDetail createDetailFromGoods(Goods goods, PurchaseDetail origin) {
        PurchaseDetail detail = PurchaseDetail.createByGoods(goods);
        GoodsUtils.applyPromoRule(detail, PromoRuleManager.getGoodsPromoRule(detail));
        detail.setSupplierID(String.valueOf(purchase.getSupplierID()));
        detail.setSupplierName(purchase.getSupplierName());
        detail.setBillExecuteDate(purchase.getBillExecuteDate());
        detail.setBillExecuteDateTime(purchase.getBillExecuteDateTime());
        // A zero goods number on the goods item keeps whatever quantity createByGoods set.
        if (goods.getGoodsNum() != 0) {
            detail.setGoodsNum(goods.getGoodsNum());
        }
        if (origin == null) {
            detail.setAllotName(UserConfig.getOrgName());
            detail.setAllotID(String.valueOf(UserConfig.getOrgID()));
            detail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
        } else {
            detail.setAllotName(origin.getAllotName());
            detail.setAllotID(origin.getAllotID());
            detail.setOrgCode(origin.getOrgCode());
        }
        return detail;
    }

    /**
     * Empty input makes no request, so neither the view nor the totals are refreshed.
     */
    private void queryPrices(List<PurchaseDetail> details) {
        if (CommonUitls.isCollectionEmpty(details)) {
            return;
        }

        // Supplier type other than "1" without convenient routing, which is exactly when
        // isEditMode is false, uses supply prices; every other case uses distribution prices.
        if (!TextUtils.equals(purchase.getPurchaseSupplierType(), "1") && !UserConfig.isOpenConvenientRouter()) {
            querySupplyPrices(details);
        } else {
            queryDistributionPrices(details);
        }
    }

    /**
     * Adds ordered goods numbers from the balance service, but only when U8C balance is on and the
     * list is non-empty; otherwise the list passes through as it is.
     */
    private Observable<List<PurchaseDetail>> fetchPrices(List<PurchaseDetail> record) {
        if (!UserConfig.isOpenU8CBalance()) {
            return Observable.just(record);
        }
        if (CommonUitls.isCollectionEmpty(record)) {
            return Observable.just(record);
        }
        return NewApiServiceProvider.getNewApiService().queryGoodsBalance(VPurchasePricePresenter.buildBalanceRequest(record))
                .map(result -> mergeOrderGoodsNum(record, result));
    }

    /**
     * Under either brand check the available quantities are verified before submitting; otherwise
     * the update is sent with the delivery-fee check on.
     */
    private void checkPromoStock() {
        if (UserConfig.isOpenChaBaiDao() || UserConfig.isOpenYuanJi()) {
            checkAvailableQuantity();
        } else {
            submitDefault();
        }
    }

    /**
     * Distribution pricing path: prices, then balance numbers, then stock, in one chain bound to
     * the view's lifecycle so it is disposed with the screen.
     */
    private void queryDistributionPrices(List<PurchaseDetail> details) {
        if (CommonUitls.isCollectionEmpty(details)) {
            return;
        }
        // With order-date pricing on, prices follow the bill date; otherwise they follow the
        // execute date.
        String executeDate = UserConfig.isOrderDatePrice() ? purchase.getBillDate() : purchase.getBillExecuteDate();
        mGoodsService.queryPurchasePriceByDistribution(details,
                purchase.getDemandID(), Long.valueOf(purchase.getSupplierID()), purchase.getSupplierName(),
                Long.valueOf(purchase.getAllotID()), purchase.getAllotType(), executeDate)
                .flatMap(this::fetchPrices)
                .flatMap(PurchaseAddPresenter::queryStock)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onSuccess(List<PurchaseDetail> record) {
                        if (executeDateChanged) {
                            executeDateChanged = false;
                        }
                        // Promotions are recalculated before calculate(), because calculate() totals
                        // the tax amounts that applyPromotions writes.
                        applyPromotions();
                        calculate();
                        view.showGoodsList(PurchaseEditPresenter.this.details);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Asks the server which rule-bound goods lack available quantity and submits only when none
     * are returned.
     */
    private void checkAvailableQuantity() {

        ElkLog.log(new OperationLog(PurchaseEditActivity.TAG, "更新采购单-品牌甲/品牌乙下单校验可用量"));
        // An empty list returns silently, with no submit and no message.
        List<PurchaseDetail> details = getDetails();
        if (CommonUitls.isCollectionEmpty(details)) {
            return;
        }
        CbdBean rsp = new CbdBean();
        rsp.setGroupID(UserConfig.getGroupID());
        rsp.setAllotID(purchase.getAllotID());
        rsp.setAllotName(purchase.getAllotName());
        List<CbdBean.RecordBean> recordBeanList = new ArrayList<>();
        boolean isOpenYuanJi = UserConfig.isOpenYuanJi();
        // Only details whose existRules is true are sent; under the second brand check, details
        // whose agentRules is anything but "0" are also skipped.
        for (PurchaseDetail detail : details) {
            Boolean t = detail.getExistRules();
            if (t != null && t) {
                if (isOpenYuanJi && !TextUtils.equals(detail.getAgentRules(), "0")) {
                    continue;
                }
                CbdBean.RecordBean recordBean = new CbdBean.RecordBean();
                recordBean.setHouseID(detail.getHouseID());
                recordBean.setGoodsID(detail.getGoodsID());
                // The quantity checked is transNum, not goodsNum.
                recordBean.setBillGoodsNum(detail.getTransNum());
                recordBean.setGoodsName(detail.getGoodsName());
                recordBeanList.add(recordBean);
            }
        }
        rsp.setRecords(recordBeanList);
        NewApiServiceProvider.getNewApiService().checkGoodsAvailable(rsp)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.INSTANCE)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<CbdBean.RecordBean>>() {
                    @Override
                    protected void onSuccess(BaseData<CbdBean.RecordBean> data) {
                        // An empty answer means every line is available, so the update goes ahead;
                        // otherwise the view lists the short goods and the submit stops there.
                        List<CbdBean.RecordBean> records = data.getRecords();
                        if (CommonUitls.isCollectionEmpty(records)) {
                            submitDefault();
                        } else {
                            view.showUnavailableGoods(records);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Supply pricing path; unlike the distribution path it adds no balance or stock step.
     */
    private void querySupplyPrices(List<PurchaseDetail> details) {

        if (CommonUitls.isCollectionEmpty(details)) {
            return;
        }
        // Same date choice as the distribution path: bill date under order-date pricing, else
        // execute date.
        String executeDate = UserConfig.isOrderDatePrice() ? purchase.getBillDate() : purchase.getBillExecuteDate();
        mGoodsService.queryPurchasePriceBySupply(details,
                UserConfig.getDemandOrgID(), UserConfig.getOrgID(),
                executeDate, purchase.getSupplierID())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onSuccess(List<PurchaseDetail> record) {
                        if (executeDateChanged) {
                            executeDateChanged = false;
                        }
                        applyPromotions();
                        calculate();
                        view.showGoodsList(PurchaseEditPresenter.this.details);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }

    /**
     * Marks each row editable only when it has a non-zero quantity. It returns false if any row is
     * zero, which blocks the submit in updatePurchase.
     */
    private boolean isAllQuantityFilled() {
        // Every row is visited even after a zero is found, so each row's edit flag is refreshed.
        boolean allFilled = true;
        for (PurchaseDetail detail : details) {
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                detail.setEdit(false);
                allFilled = false;
            } else {
                detail.setEdit(true);
            }
        }
        return allFilled;
    }

    private void loadPurchase() {

        (UserConfig.isOpenPromotion()
                ? Observable.zip(orderPromoRules(), goodsPromoRules(), queryCategories(), queryPurchaseData(),
                        (orderRules, goodsRules, categories, data) -> data)
                : Observable.zip(queryCategories(), queryPurchaseData(), (categories, data) -> data))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<PurchaseData>() {
                    @Override
                    protected void onSuccess(PurchaseData data) {
                        // Stores the header and then takes the demand org ID from the user config
                        // as its distribution ID, replacing the loaded one.
                        purchase = data.getRecord();
                        purchase.setDistributionID(UserConfig.getDemandOrgID());
                        originalExecuteDate = purchase.getBillExecuteDate();
                        // Runs only after the zip, because queryCategories caches categoryTypes as
                        // a side effect and selectCategory reads it.
                        selectCategory();
                        details = data.getRecords();
                        // Clears any stored promotion on each line so that promotions are worked
                        // out again from the current rules.
                        if (UserConfig.isUsePromotion()) {
                            for (PurchaseDetail detail : details) {
                                PromoUtils.resetPromotion(detail);
                            }
                        }
                        // Totals are shown from the loaded prices first; queryPrices then reprices
                        // and its success handler repeats the promotion and total steps.
                        applyPromotions();
                        calculate();
                        view.showPurchase(purchase);
                        queryPrices(details);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Picks the category whose item code matches the bill's, which rewrites both code and name on
     * the bill.
     */
    private void selectCategory() {
        if (purchase.getBillCategory() != null) {
            for (PurchaseCategoryType category : categoryTypes) {
                if (category.getItemCode().equals(purchase.getBillCategory())) {
                    setCategoryType(category);
                    break;
                }
            }
        }
        // A bill with no category takes the first category in the list, for example
        // categoryTypes.get(0).
        if (purchase.getBillCategory() == null) {
            setCategoryType(categoryTypes.get(0));
        }
    }

    /**
     * Current goods-level promotion rules; loadPurchase and loadOrderPromotion ignore the emitted
     * data.
     */
    private Observable<BaseData<GoodsPromoRule>> goodsPromoRules() {
        return PromoRuleManager.getInstance().queryCurrentGoodsPromo();
    }

    /**
     * Current order-level promotion rules, loaded in the same way.
     */
    private Observable<BaseData<OrderPromoRule>> orderPromoRules() {
        return PromoRuleManager.getInstance().queryCurrentOrderPromo();
    }

    /**
     * Reloads both rule sets, then reapplies promotions, totals and the list; updatePurchase
     * attaches it as the retry action for one error code.
     */
    private void loadOrderPromotion() {

        Observable.zip(orderPromoRules(), goodsPromoRules(), (orderRules, goodsRules) -> orderRules)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<OrderPromoRule>>() {
                    @Override
                    protected void onSuccess(BaseData<OrderPromoRule> data) {
                        applyPromotions();
                        calculate();
                        view.showGoodsList(details);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }

    private Observable<List<PurchaseCategoryType>> queryCategories() {
        // Categories are queried for the user's group.
        return mBillService.queryPurchaseCategoryType(UserConfig.getGroupID())
                .map(record -> {
                    // Caches the categories as a side effect, for selectCategory and
                    // loadCategoryTypes.
                    categoryTypes = record;
                    return record;
                });

    }

    /**
     * Loads the bill header and lines by billId, asking for the promotion view according to the
     * user's setting.
     */
    private Observable<PurchaseData> queryPurchaseData() {

        return NewApiServiceProvider.getNewApiService()
                .queryPurchaseDetail(BaseReq.newBuilder()
                        .put("billID", billId)
                        .put("isPromotionView", UserConfig.getUser().getIsOpenPromotion())
                        .create())
                .map(BaseRespChecker.INSTANCE)
                .map(Precondition::getData)
                .map(PurchaseEditPresenter::applySourceTemplates);
    }

    /**
     * Sends the update with the delivery-fee check flag set to "1".
     */
    private void submitDefault() {
        updatePurchase("1");
    }

    private void refreshPromotion() {
        // Asks the server to price promotions for the current lines and shows the result before
        // the update goes out.
        ElkLog.log(new OperationLog(PurchaseEditActivity.TAG, "更新采购单-刷新营销"));
        List<PromoReqDetail> promoDetails = new ArrayList<>();
        for (PurchaseDetail detail : details) {
            // Every line has its promotion reset, including lines that are then skipped below.
            PromoUtils.resetPromotion(detail);
            PromoReqDetail promoReqDetail = PromoReqDetail.createByPurchaseDetail(detail);
            // With convenient routing, lines whose agentRules is empty or "2" are left out, and
            // each remaining line carries its own demand as distribution.
            if (UserConfig.isOpenConvenientRouter()) {
                if (TextUtils.isEmpty(detail.getAgentRules()) || TextUtils.equals("2", detail.getAgentRules())) {
                    continue;
                }
                promoReqDetail.setDistributionID(detail.getDemandID());
                promoReqDetail.setDistributionName(detail.getDemandName());
            }
            promoDetails.add(promoReqDetail);
        }
        // When no line qualifies, the flow goes straight to the stock check or submit.
        if (CommonUitls.isCollectionEmpty(promoDetails)) {
            checkPromoStock();
            return;
        }
        BaseReq request = BaseReq.newBuilder()
                .put("billDate", getPurchase().getBillDate())
                .put("demandID", getPurchase().getAllotID())
                .put("demandName", getPurchase().getAllotName())
                .put("details", promoDetails)
                .put("distributionID", getPurchase().getSupplierID())
                .put("distributionName", getPurchase().getSupplierName())
                .put("groupID", UserConfig.getGroupID())
                .put("otherSumDiscountAmount", 0)
                .put("otherSumTotalAmount", 0)
                .create();
        // In routing mode the request's distribution is replaced by that of the first included
        // line.
        if (UserConfig.isOpenConvenientRouter()) {
            request.put("distributionID", promoDetails.get(0).getDistributionID());
            request.put("distributionName", promoDetails.get(0).getDistributionName());
        }
        NewApiServiceProvider.getNewApiService()
                .queryPromotion(request)
                .map(BaseRespChecker.INSTANCE)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<PromoData>() {
                    @Override
                    protected void onSuccess(PromoData record) {
                        // Order-level results are applied first and line results after them, so a
                        // goods ID present in both ends with the line result.
                        List<PromoDetail> promotedDetails = new ArrayList<>();
                        promotedDetails.addAll(record.getOrderResults());
                        promotedDetails.addAll(record.getDetails());
                        if (!CommonUitls.isCollectionEmpty(promotedDetails)) {
                            promoInfo = record.getSumInfo();
                            gifts = record.getGiftInfos();
                            // Lines are matched by goods ID; results whose goods ID is not among
                            // the lines are ignored.
                            Map<Long, PurchaseDetail> detailMap = new HashMap<>();
                            for (PurchaseDetail detail : details) {
                                detailMap.put(detail.getGoodsID(), detail);
                            }
                            for (PromoDetail promoDetail : promotedDetails) {
                                PurchaseDetail purchaseDetail = detailMap.get(promoDetail.getGoodsID());
                                if (purchaseDetail != null) {
                                    PromoUtils.applyPromoDetail(purchaseDetail, promoDetail);
                                }
                            }
                            // The server result is shown and commit is enabled; unless promotion
                            // amounts are hidden, the method stops here so the user can review
                            // before committing.
                            int originalTotal = details.size();
                            view.setCommitEnabled(true);
                            view.showPromotion(originalTotal, promoInfo, gifts);
                            view.showGoodsList(details);
                            if (!UserConfig.isHidePromotionAmount()) {
                                return;
                            }
                        }
                        // Reached when the result is empty or amounts are hidden, and continues to
                        // the stock check or submit.
                        checkPromoStock();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void calculate() {
        // Count of lines before any gift handling, passed to the view with the summary.
        int originalTotal = details.size();
        // Without active promotions the summary is a fresh object whose total is the sum of line
        // tax amounts, for example 10 + 15.5 = 25.5, and the gift list is empty.
        if (!isPromotionActive()) {
            promoInfo = new PurchasePromoInfo();
            gifts = new ArrayList<>();
            double totalPrice = 0;
            for (PurchaseDetail detail : details) {
                totalPrice += detail.getTaxAmount();
            }
            promoInfo.setTotalPrice(totalPrice);
        } else {
            OrderPromoRule rule = PromoRuleManager.getOrderPromoRule();
            // Excluded categories and goods of the order rule; both lists are empty when no order
            // rule is loaded.
            List<Long> ruleCategoryIDs = rule == null ? new ArrayList<>() : rule.getExclusiveGoodsCategoryList();
            List<Long> ruleGoodsIDs = rule == null ? new ArrayList<>() : rule.getExclusiveGoodsList();
            gifts = new ArrayList<>();
            StringJoiner joiner = new StringJoiner(",");
            double discountAmount = 0;
            double originalAmount = 0;
            double totalPrice = 0;
            for (PurchaseDetail detail : details) {
                // Gifts from line-level gift rules (rule type "0") go into the gift list.
                if ("0".equals(detail.getRuleType()) && detail.getGift() != null) {
                    gifts.add(detail.getGift());
                }
                discountAmount += detail.getDiscountAmount();
                originalAmount += detail.getOriginalAmount();
                // Excluded lines do not count toward the order threshold; their goods IDs are
                // gathered instead and stored as exception goods.
                if (!ruleCategoryIDs.contains(detail.getGoodsCategoryID()) && !ruleGoodsIDs.contains(detail.getGoodsID())) {
                    totalPrice += detail.getTaxAmount();
                } else {
                    joiner.add(String.valueOf(detail.getGoodsID()));
                }
            }
            // The order condition is matched against the non-excluded tax total only.
            ConditionRule conditionRule = PromoRuleManager.matchOrderRule(totalPrice);
            if (conditionRule != null && rule != null) {
                promoInfo = PurchasePromoInfo.createByRule(PromoRuleManager.getOrderPromoRule());
                promoInfo.setOrderDiscountPrice(conditionRule.getAmount());
                // Rule type 0 at order level adds an order gift with goods ID 0 to the gift list.
                if (PromoRuleManager.getOrderPromoRule().getRuleType() == 0) {
                    gift = new PurchaseGift(rule.getId(),
                            rule.getSubject(),
                            0L,
                            "订单满赠",
                            2,
                            conditionRule.getTargetNum(),
                            conditionRule.getTarget(),
                            rule.getRuleName(),
                            String.valueOf(rule.getRuleType()));
                    gifts.add(gift);
                } else {
                    gift = null;
                }
                promoInfo.setConditionsRuleHit(JsonUtils.toJson(conditionRule));
            } else {
                promoInfo = new PurchasePromoInfo();
            }
            promoInfo.setExceptionGoodsIDs(joiner.toString());
            // For example, original amount 200 with line discounts 20 and an order discount of 10
            // gives discount 30, promotion price 170 and total 200.
            promoInfo.setDiscountPrice(promoInfo.getOrderDiscountPrice() + discountAmount);
            promoInfo.setPromotionPrice(originalAmount - promoInfo.getDiscountPrice());
            promoInfo.setTotalPrice(originalAmount);
        }
        view.showPromotion(originalTotal, promoInfo, gifts);
    }

    @Override
    public boolean isDeliverySchedule() {
        // Delivery scheduling applies only when configured and the bill is in edit mode.
        return UserConfig.isDeliverySchedule() && isEditMode();
    }

    @Override
    public boolean isGoodsEditable() {
        // Goods can be edited only under order control and in edit mode.
        return BillControlManager.isOrderControlled() && isEditMode();
    }

    @Override
    public void setCategoryType(PurchaseCategoryType type) {
        // Writes both the code and the display name onto the header.
        purchase.setBillCategory(type.getItemCode());
        purchase.setBillCategoryName(type.getItemvalue());
    }

    @Override
    public void removeDetail(PurchaseDetail detail) {
        // The line is found by equals; an unknown line changes nothing, yet the list is still
        // redrawn and totals recomputed.
        int itemIndex = details.indexOf(detail);
        if (itemIndex >= 0) {
            details.remove(itemIndex);
        }
        view.showGoodsList(details);
        // Totals are recomputed without reapplying promotions.
        calculate();
    }

    @Override
    public void searchDetails(String keyword) {
        // Any running search is cancelled so an older result cannot overwrite a newer one.
        if (null != searchTask) {
            searchTask.cancel(true);
        }
        // The barcode setting is read once, when the search starts.
        boolean userFreshCooked = UserConfig.isFreshAndCookedFood();
        // Searches the current lines and passes matches to showDetails; keyword matching is always
        // on, barcode matching only under that setting.
        searchTask = new SearchTask<>(details, view::showDetails, new SearchTask.OnCompareWrapper() {

            @Override
            public boolean isBarcodeEnabled() {
                return userFreshCooked;
            }

            @Override
            public boolean matchKeyword(Object item, String search) {
                return GoodsUtils.matchesPurchaseKeyword((PurchaseDetail) item, search);
            }

            @Override
            public boolean matchBarcode(Object item, String search) {
                return GoodsUtils.containsText(((PurchaseDetail) item).getBarcode(), search);
            }

            @Override
            public boolean isKeywordEnabled() {
                return true;
            }
        });
        searchTask.execute(keyword);
    }

    @Override
    public void addGoods(Collection<Goods> goods) {
        if (CommonUitls.isCollectionEmpty(goods)) {
            return;
        }
        List<PurchaseDetail> newDetails = new ArrayList<>();
        PurchaseDetail originDetail = null;
        // New lines take allot fields from the last existing line, or from the user's org when the
        // list is empty.
        if (details.size() > 0) {
            originDetail = details.get(details.size() - 1);
        }
        for (Goods g : goods) {
            newDetails.add(createDetailFromGoods(g, originDetail));
        }
        // New entries equal to lines already present are dropped, so the goods already on the bill
        // are not added twice.
        newDetails.removeAll(details);
        details.addAll(newDetails);
        // Only the new lines are priced, but the success handler recalculates and shows the whole
        // list.
        queryPrices(newDetails);
    }

    public boolean isPromotionActive() {
        // Promotions are applied only in edit mode with promotions open.
        return isEditMode() && UserConfig.isOpenPromotion();
    }

    /**
     * Recomputes each line's amounts from its original price and matched goods rule; it does
     * nothing when promotions are inactive.
     */
    public void applyPromotions() {
        if (!isPromotionActive()) {
            return;
        }
        for (PurchaseDetail detail : details) {
            // Original amount is original price times transNum at scale 8, for example 3.5 × 4 =
            // 14.
            detail.setOriginalAmount(CommonUitls.multiplyPrecise(detail.getOriginalPrice(), detail.getTransNum(), 8).doubleValue());
            GoodsUtils.applyPromoRule(detail, PromoRuleManager.getGoodsPromoRule(detail));
            ConditionRule conditionRule = PromoRuleManager.matchGoodsRule(detail);
            String ruleJson = "";
            if (conditionRule != null) {
                // A gift rule (type "0") attaches the gift and charges the full original price
                // with no discount.
                if ("0".equals(detail.getRuleType())) {
                    detail.setGift(new PurchaseGift(
                            detail.getPromotionID(),
                            detail.getSubject(),
                            detail.getGoodsID(),
                            detail.getGoodsName(),
                            1,
                            conditionRule.getTargetNum(),
                            conditionRule.getTarget(),
                            detail.getRuleName(),
                            detail.getRuleType()));
                    detail.setDiscountAmount(0);
                    detail.setTaxPrice(detail.getOriginalPrice());
                    detail.setTaxAmount(detail.getOriginalAmount());
                } else {
                    detail.setGift(null);
                    // Other rules take the rule's amount off, for example 14 − 2 = 12, and use the
                    // rule price.
                    detail.setDiscountAmount(conditionRule.getAmount());
                    detail.setTaxPrice(conditionRule.getPrice());
                    detail.setTaxAmount(detail.getOriginalAmount() - conditionRule.getAmount());
                }
                ruleJson = JsonUtils.toJson(conditionRule);
            } else {
                // With no matching rule the line goes back to its original price and amount with
                // no gift.
                detail.setGift(null);
                detail.setDiscountAmount(0);
                detail.setTaxPrice(detail.getOriginalPrice());
                detail.setTaxAmount(detail.getOriginalAmount());
            }
            // Stores the matched rule as JSON, or an empty string when none matched.
            detail.setConditionsRuleHit(ruleJson);
        }
    }

    @Override
    public void setBillId(long billId) {
        // Must be called before start, because the load reads it.
        this.billId = billId;
    }

    @Override
    public void updateDetail(PurchaseDetail detail) {
        // Lines are found by equals, so the new object replaces the equal one in place.
        int itemIndex = details.indexOf(detail);
        if (itemIndex < 0) {
            return;
        }
        PurchaseDetail old = details.get(itemIndex);
        details.set(itemIndex, detail);
        // An allot change flows to this line and every line after it; lines before it keep their
        // own.
        if (!old.getAllotID().equals(detail.getAllotID())) {
            while (itemIndex < details.size()) {
                PurchaseDetail left = details.get(itemIndex++);
                left.setAllotID(detail.getAllotID());
                left.setAllotName(detail.getAllotName());
                left.setOrgCode(detail.getOrgCode());
            }
        }
        view.showGoodsList(details);
        // Totals are recomputed without reapplying promotions.
        calculate();
    }

    @Override
    public void register(PurchaseEditContract.IPurchaseEditView view) {
        // Stores the view that every callback and lifecycle binding uses.
        this.view = view;
    }

    @Override
    public void mergeDetails(Collection<PurchaseDetail> newDetails) {
        if (CommonUitls.isCollectionEmpty(newDetails)) {
            return;
        }
        // Existing lines indexed by goods ID, so incoming lines can be split into updates and
        // additions.
        Map<Long, PurchaseDetail> detailMap = new HashMap<>();
        for (PurchaseDetail detail : details) {
            detailMap.put(detail.getGoodsID(), detail);
        }
        List<PurchaseDetail> addedDetail = new ArrayList<>();
        PurchaseDetail origin = null;
        if (details.size() > 0) {
            origin = details.get(details.size() - 1);
        }
        for (PurchaseDetail newDetail : newDetails) {
            if (detailMap.containsKey(newDetail.getGoodsID())) {
                PurchaseDetail old = detailMap.get(newDetail.getGoodsID());
                // Goods already on the bill only get their quantity replaced.
                GoodsUtils.setPurchaseGoodsNumNoSync(old, newDetail.getGoodsNum());
            } else {
                fillDetail(newDetail, origin);
                addedDetail.add(newDetail);
            }
        }
        // New lines are appended and priced, and the price success recalculates; with none new,
        // promotions and totals are redone locally.
        if (!CommonUitls.isCollectionEmpty(addedDetail)) {
            details.addAll(addedDetail);
            queryPrices(addedDetail);
        } else {
            applyPromotions();
            calculate();
            view.showGoodsList(details);
        }
    }

    @Override
    public void removeEmptyDetails() {
        // Removal goes through the iterator, which is required while the list is being looped
        // over.
        for (Iterator<PurchaseDetail> iterator = details.iterator(); iterator.hasNext(); ) {
            PurchaseDetail detail = iterator.next();
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                iterator.remove();
            }
        }
        view.showGoodsList(details);
    }

    @Override
    public void setGifts(List<PurchaseGift> gifts) {
        // Replaces the gift list and redraws the summary with the current promoInfo.
        this.gifts = gifts;
        view.showPromotion(details.size(), promoInfo, this.gifts);
    }

    @Override
    public void updatePurchase(String isCheckDeliveryFee) {

        ElkLog.log(new OperationLog(PurchaseEditActivity.TAG, "更新采购单-调用更新采购单接口"));
        final PurchaseReq request = new PurchaseReq();
        // Routing mode flags the request so the server does not select the supplier.
        if (UserConfig.isOpenConvenientRouter()) {
            request.setFlagList(Collections.singletonList("NOT_SELECT_SUPPLIER"));
        }
        request.setPurchase(purchase);
        request.setPurchaseDetail(details);

        // Distinct template names and IDs of the lines, joined with commas onto the header.
        Set<String> id1s = new HashSet<>();
        Set<String> id2s = new HashSet<>();
        for (PurchaseDetail detail : details) {
            if (!TextUtils.isEmpty(detail.getSourceTemplate())) {
                id1s.add(detail.getSourceTemplate());
                id2s.add(detail.getSourceTemplateID());
            }
            // With order-unit display on, goods number is rebuilt from transNum over unitper at
            // scale 20, for example 24 over 6 gives 4.
            if (UserConfig.isPurchaseShowOrder()) {
                detail.setGoodsNum(CommonUitls.divideWithScale(detail.getTransNum(), detail.getUnitper(), 20).doubleValue());
            }
            // In promotion mode, a line with no gift and no discount has its promotion rule
            // cleared.
            if (isPromotionActive() && detail.getGift() == null && detail.getDiscountAmount() == 0) {
                GoodsUtils.applyPromoRule(detail, null);
            }
        }
        purchase.setIsCheckDeliveryFee(isCheckDeliveryFee);
        purchase.setSourceTemplate(CommonUitls.joinToString(id1s, ","));
        purchase.setSourceTemplateID(CommonUitls.joinToString(id2s, ","));
        // Any zero quantity stops the update before a request is sent; the zero lines have been
        // marked not editable.
        if (!isAllQuantityFilled()) {
            view.showEmptyState();
            return;
        }

        // Lines, header, gifts and summary are set again after the changes above, so the request
        // carries their final values.
        request.setPurchaseDetail(details);
        request.setPurchase(purchase);
        request.setGiftInfos(gifts);
        request.setSumInfo(promoInfo);


        // The response is checked by AddPurchaseRespChecker, and the observer, given the lines,
        // routes line-level errors and commit errors to the overrides below.
        NewApiServiceProvider.getNewApiService().updatePurchase(request)
                .map(AddPurchaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new PurchaseAddObserver(details) {
                    @Override
                    protected void onSuccess(AddPurchaseResp data) {
                        ElkLog.log(new OperationLog(PurchaseEditActivity.TAG, "更新采购单成功", data.getTraceID()));
                        view.showCommitSuccess();
                    }

                    @Override
                    public void onDetailsFailure(List<PurchaseDetail> details, String message) {
                        ElkLog.log(new OperationLog(PurchaseEditActivity.TAG, "更新采购单失败"));
                        view.showDialog(details, message);
                        if (CommonUitls.isCollectionEmpty(details)) {
                            view.showDialog(details, message);
                            view.showGoodsList(PurchaseEditPresenter.this.details);
                        } else {
                            // Each failed line becomes a code and name row for the options table.
                            List<String[]> optDetails = new ArrayList<>();
                            for (PurchaseDetail detail : details) {
                                optDetails.add(new String[]{
                                        detail.getGoodsCode(),
                                        detail.getGoodsName()
                                });
                            }
                            showDetailErrors(new String[]{"编码", "品项"}, optDetails, details, message);
                        }
                    }

                    @Override
                    public void showDetailErrors(String[] heads, List<String[]> details2, List<PurchaseDetail> details, String tipsTitle) {
                        // Shows the failure table and redraws the presenter's own lines.
                        view.showOptions(tipsTitle, heads, details2);
                        view.showGoodsList(PurchaseEditPresenter.this.details);
                    }

                    @Override
                    public void onCommitFailure(UseCaseException e) {
                        ElkLog.log(new OperationLog(PurchaseEditActivity.TAG, "更新采购单失败", e.getTraceID()));
                        // This error code only shows its message, with no dialog.
                        if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.showMessage(e.getMsg());
                        } else {
                            // This error code gets an action that reloads promotion rules before
                            // the dialog is shown.
                            if ("00116111000900001".equals(e.getCode())) {
                                e.setAction(() -> loadOrderPromotion());
                            }
                            view.showDialog(e);
                            view.showGoodsList(PurchaseEditPresenter.this.details);
                        }
                    }
                });
    }

    @Override
    public Date getBillDate() {
        // Parses the header's execute date, not its bill date, in yyyyMMdd form.
        return CalendarUtils.parseDate(purchase.getBillExecuteDate(), "yyyyMMdd");
    }

    @Override
    public void setBillDate(Date date) {
        // Marks the change so the next price success clears the flag.
        executeDateChanged = true;
        String dateStr = CalendarUtils.formatDate(date);
        // Picking the original date again sets the change flag to 0; any other date sets it to 1.
        if (TextUtils.equals(dateStr, originalExecuteDate)) {
            purchase.setIsChangeExecuteDate(0);
        } else {
            purchase.setIsChangeExecuteDate(1);
        }
        purchase.setBillExecuteDate(dateStr);
        // Each line gets the new execute date before repricing.
        for (PurchaseDetail detail : details) {
            detail.setBillExecuteDate(purchase.getBillExecuteDate());
        }
        view.showPurchase(purchase);
        // Reprices all lines, since prices can depend on the execute date.
        queryPrices(details);
    }

    @Override
    public PurchaseBill getPurchase() {
        // Returns the live header object; changes made by the caller affect the update.
        return purchase;
    }

    @Override
    public List<PurchaseDetail> getDetails() {
        // Returns the live list that the presenter edits and submits.
        return details;
    }

    @Override
    public void submit(boolean showPromotion) {
        // With no lines an error dialog is shown and nothing is sent.
        if (CommonUitls.isCollectionEmpty(details)) {
            ElkLog.log(new OperationLog(PurchaseEditActivity.TAG, "更新采购单-请添加品项"));
            view.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "001", "请添加品项"));
        } else {
            // 营销提交/商城提交，根据showPromotion flag
            if (!showPromotion && UserConfig.isOpenMallPromotion()) {
                // The mall promotion refresh runs only when the promotion view is not already
                // shown and mall promotion is on.
                refreshPromotion();
            } else {
                checkPromoStock();
            }
        }
    }

    @Override
    public void loadCategoryTypes() {
        // A cached list is shown at once with no request.
        if (!CommonUitls.isCollectionEmpty(categoryTypes)) {
            view.showCategoryTypes(categoryTypes);
            return;
        }
        queryCategories()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<PurchaseCategoryType>>() {
                    @Override
                    protected void onSuccess(List<PurchaseCategoryType> record) {
                        // Shows the cached field, which queryCategories has just set.
                        view.showCategoryTypes(categoryTypes);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }

    @Override
    public Date getExecuteDate() {
        // Parses the header's bill date, not its execute date, in yyyyMMdd form.
        return CalendarUtils.parseDate(purchase.getBillDate(), "yyyyMMdd");
    }

    @Override
    public void clearGoods() {
        // Zeroes quantities and edit flags on every line object, then empties the list without
        // redrawing the view.
        for (PurchaseDetail detail : details) {
            detail.setEdit(false);
            detail.setGoodsNum(0);
            detail.setTransNum(0);
        }
        details.clear();
    }

    @Override
    public boolean isEditMode() {
        // True for supplier type "1" or in convenient-router mode. isPromotionActive,
        // isDeliverySchedule and other gates depend on this.
        return TextUtils.equals("1", purchase.getPurchaseSupplierType()) || UserConfig.isOpenConvenientRouter();
    }

    @Override
    public boolean canSubmit() {
        // Submission is allowed only in template-only purchase mode and in edit mode.
        return UserConfig.isPurchaseTemplateOnly() && isEditMode();
    }

    @Override
    public void start() {
        // Only the first call loads; the flag is cleared before the request starts.
        if (firstStart) {
            firstStart = false;
            loadPurchase();
        }
    }

    @Override
    public void loadDefaultAddress() {
        // Searches all addresses and keeps the default ones; the first default is shown, and none
        // shows nothing.
        AddressManager.getInstance().searchAddresses(null, null)
                .map(record -> (AddressManager.getInstance().filterDefaultAddresses(record.getRecords())))
                .subscribe(new DefaultObserver<List<AddressBean>>() {
                    @Override
                    protected void onSuccess(List<AddressBean> record) {
                        if (!record.isEmpty()) {
                            view.showAddress(record.get(0));
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }
}
