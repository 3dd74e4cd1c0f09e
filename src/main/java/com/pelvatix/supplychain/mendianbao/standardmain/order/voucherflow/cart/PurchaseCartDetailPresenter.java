/*
 * Presenter behind the purchase-cart detail screen: it builds one cached purchase bill from user
 * config and the shared cart, fills in category and delivery type, and keeps promotion totals and
 * gifts for display. Cart lines live in the PurchaseCartManager singleton, so `calculate`, price
 * refreshes and submission all read them from there rather than holding their own copy. Submission
 * is a chain: `submit` either refreshes promotions on the server or goes straight to
 * `checkBeforeSubmit`. That step may run a stock-availability check, then `submitOrder` calls
 * `savePurchase` to post the bill. `register` must run before any other call, because every path
 * reports through the view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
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
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.provider.IBillService;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.app.purchase.add.PurchaseAddObserver;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshActionEvent;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.AddressManager;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoUtils;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoData;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDetail;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoReqDetail;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the price presenter so the inherited price loaders and `dictService` can be used.
 * `bill`, `promoInfo` and `gifts` are built up across calls and read again at submit time, so
 * their contents depend on which methods ran earlier.
 */
public class PurchaseCartDetailPresenter extends VPurchasePricePresenter implements PurchaseCartContract.IPurchaseCartDetailPresenter {

    /**
     * Resolved through ARouter by path when the presenter is constructed; the category-type query
     * goes through this service.
     */
    private IBillService billService = (IBillService) ARouter.getInstance().build("/bill/bill").navigation();
    private PurchaseCartContract.IPurchaseCartDetailView view;
    /**
     * Created lazily by `getPurchaseBill` and then reused. Several methods dereference it
     * directly, so they need `getPurchaseBill` to have run first, which `start` does.
     */
    private PurchaseBill bill;
    /**
     * Cache for `loadCategoryTypes`: once it holds a non-empty list, no further request is made.
     */
    private List<PurchaseCategoryType> categoryTypes;
    /**
     * Shared cache for `selectDeliveryType`, `loadDeliveryTypes` and `fetchDeliveryTypes`.
     */
    private List<DeliveryType> deliveryTypes;
    /**
     * Either computed locally by `calculate` or replaced by the server's sum info in
     * `refreshPromotions`; sent as the request's sum info on save.
     */
    private PurchasePromoInfo promoInfo;
    /**
     * Gift groups for the bill: line gifts plus an optional order gift from `calculate`, or the
     * server's list after `refreshPromotions`. They are flattened in `savePurchase`.
     */
    private List<PurchaseGift> gifts;
    /**
     * Order-level gift built by `calculate` when a matched order rule has type 0; set to null when
     * the rule has another type.
     */
    private PurchaseGift giftInfo;
    /**
     * Makes `start` run its loading sequence only once per presenter, so a later `start` does not
     * reload data or overwrite choices.
     */
    private boolean firstLoad = true;

    /**
     * The view is registered here before the presenter is returned, which `start` and every
     * callback depend on.
     */
    public static PurchaseCartDetailPresenter newInstance(PurchaseCartContract.IPurchaseCartDetailView view) {
        PurchaseCartDetailPresenter presenter = new PurchaseCartDetailPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * First-load sequence. The bill is built and shown first, so the `calculate` totals and the
     * category and delivery writes that follow all land on an existing bill.
     */
    @Override
    public void start() {
        // The flag is cleared before any work, so even if a later step fails, the sequence is not
        // retried on the next `start`.
        if (firstLoad) {
            firstLoad = false;
            view.showBill(getPurchaseBill());
            calculate();
            // With order control, a required supply and the associate-control flag all on, the
            // cart's stored category is used as it is and no list is fetched. If the cart has
            // none, the category stays unset.
            if (BillControlManager.isOrderControlled() && PurchaseCartManager.isSupplyRequired() && UserConfig.isOpenAssociateControlType()) {
                if (PurchaseCartManager.instance.getCategory() != null) {
                    setCategoryType(PurchaseCartManager.instance.getCategory());
                    view.showBill(getPurchaseBill());
                }
            } else {
                // Passes false, so the category is chosen automatically from the cart or the first
                // type rather than shown as a list.
                loadCategoryTypes(false);
            }
            // Delivery types are only needed when the cart requires a supply; otherwise the bill
            // keeps no delivery type.
            if (PurchaseCartManager.isSupplyRequired()) {
                loadDeliveryTypes();
            }
            if (UserConfig.isAllotBillShowStock()) {
                refreshPrices();
            }
        }
    }

    @Override
    public void register(PurchaseCartContract.IPurchaseCartDetailView view) {
        this.view = view;
    }

    /**
     * Loads purchase category types once and caches them in `categoryTypes`. With `showList`
     * true the list goes to the view for picking. With false a category is chosen automatically:
     * the cart's own if it has one, otherwise the first in the list.
     */
    @Override
    public void loadCategoryTypes(boolean showList) {
        // A cached, non-empty list short-circuits the request. With `showList` false, nothing else
        // happens: the bill keeps whatever category it already has.
        if (!CommonUitls.isCollectionEmpty(categoryTypes)) {
            if (showList) {
                view.showCategoryTypes(categoryTypes);
            }
            return;
        }
        billService.queryPurchaseCategoryType(UserConfig.getGroupID())
                .compose(ApiScheduler.getObservableScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<PurchaseCategoryType>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseCategoryType> purchaseCategoryTypes) {
                        // The result is cached before the empty check, so an empty answer leaves
                        // an empty cache and the next call queries again.
                        categoryTypes = purchaseCategoryTypes;
                        if (CommonUitls.isCollectionEmpty(categoryTypes)) {
                            // The same empty result is reported as a dialog when the user asked
                            // for the list, and as a toast when loading ran in the background.
                            if (showList) view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("没有获取到采购单类型").create());
                            else ToastUtils.showWarning(Utils.getContext(), "没有获取到采购单类型");
                            return;
                        }
                        if (showList) view.showCategoryTypes(categoryTypes);
                        else {
                            PurchaseCategoryType type = PurchaseCartManager.instance.getCategory() != null ? PurchaseCartManager.instance.getCategory() : categoryTypes.get(0);
                            setCategoryType(type);
                        }
                        // Runs for both branches, so the bill is redrawn even when only the list
                        // was shown.
                        view.showBill(bill);
                    }
                });
    }

    @Override
    public void setCategoryType(PurchaseCategoryType type) {
        // Writes to the bill field directly, so the bill must already exist. The type is also
        // stored in the cart manager, which later bill builds and `start` read back.
        bill.setBillCategory(type.getItemCode());
        bill.setBillCategoryName(type.getItemvalue());
        PurchaseCartManager.instance.setCategory(type);
    }

    /**
     * Looks up the default delivery addresses and shows the first one.
     * When none is found, nothing is shown.
     */
    @Override
    public void loadDefaultAddress() {
        // This chain has no scheduler or lifecycle binding of its own, so threading and disposal
        // depend on what `searchAddresses` returns.
        AddressManager.getInstance().searchAddresses(null, null)
                .map(it -> AddressManager.getInstance().filterDefaultAddresses(it.getRecords()))
                .subscribe(new DefaultObserver<List<AddressBean>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<AddressBean> addressBeans) {
                        // Failure shows a dialog, but an empty default list is silently ignored.
                        if (!addressBeans.isEmpty()) view.showAddress(addressBeans.get(0));
                    }
                });
    }

    @Override
    public PurchaseBill getPurchaseBill() {
        // The bill is built once; every later call returns the same object, so edits through the
        // setters persist until the presenter is dropped.
        if (bill == null) {
            bill = new PurchaseBill();
            bill.setTraceID(TraceIDUtils.getTraceID());
            bill.setAllotID(UserConfig.getOrgID());
            bill.setAllotName(UserConfig.getOrgName());
            bill.setBillCreateBy(UserConfig.getUserId());
            // Bill date is today, as an eight-digit year-month-day string; `getOrderDate` parses
            // it back with the same pattern.
            bill.setBillDate(CalendarUtils.format(new Date(), "yyyyMMdd"));

            String itemCode = PurchaseCartManager.instance.getCategoryCode();

            String executeDate = null;
            // `&&` binds tighter than `||`, so this is true when delivery scheduling is on, or
            // when an address is required and the category needs bill control. In that case the
            // execute date comes from the cart's first line, so the cart must hold at least one
            // line or `get(0)` throws.
            if ((isDeliverySchedule() || isAddressRequired() && BillControlManager.needsBillControl(itemCode))) {
                executeDate = PurchaseCartManager.instance.getDetails().get(0).getBillExecuteDate();
                if (UserConfig.isOpenBillControlEstimateTime()) {
                    bill.setEstimateTime(PurchaseCartManager.instance.getDetails().get(0).getEstimateTime());
                    // The execute date-time is the execute date, then the estimate time, then a
                    // literal "00", joined as strings. `setArrivalDate` rebuilds it the same way.
                    bill.setBillExecuteDateTime(executeDate + bill.getEstimateTime()+"00");
                }
            } else {
                // Otherwise the date and estimate time come from the bill plan for the cart's
                // category code.
                BillPlan plan = BillControlManager.getBillPlan(itemCode);
                executeDate = BillPlan.getBillExecuteDateStr(plan);
                if (UserConfig.isOpenBillControlEstimateTime()) {
                    bill.setEstimateTime(BillPlan.getEstimateTime(plan));
                    bill.setBillExecuteDateTime(executeDate + bill.getEstimateTime()+"00");
                }
            }
            // An empty date from either branch falls back to tomorrow, the same default
            // `getArrivalDate` uses when parsing fails.
            if (TextUtils.isEmpty(executeDate)) {
                executeDate = CalendarUtils.format(CalendarUtils.addDay(new Date(), 1), "yyyyMMdd");
            }
            bill.setBillExecuteDate(executeDate);
            bill.setDemandType(0);
            bill.setBillType(2);
            // Chain shops distribute from the demand organisation; other shops distribute from
            // their own organisation.
            if (UserConfig.isChainShop()) {
                bill.setDistributionID(UserConfig.getDemandOrgID());
                bill.setDistributionName(UserConfig.getDemandOrgName());
            } else {
                bill.setDistributionID(UserConfig.getOrgID());
                bill.setDistributionName(UserConfig.getOrgName());
            }
            ShopSupply shopSupply = PurchaseCartManager.instance.getSupply();
            // Without a supply, and with the convenient-router flag off, the bill is returned
            // early after a warning. Supplier, supply type and demand fields stay unset, and the
            // cached bill is not rebuilt later.
            if (shopSupply == null && !UserConfig.isOpenConvenientRouter()) {
                ToastUtils.showWarning(Utils.getContext(), "请检查是否已选择供应链");
                view.refreshView();
                return bill;
            }
            if (shopSupply != null) {
                bill.setSupplierID(shopSupply.getSupplierID());
                bill.setSupplierName(shopSupply.getSupplierName());
                bill.setSupplierLinkMan(shopSupply.getLinkMan());
                bill.setSupplierLinkTel(shopSupply.getLinkManTel());
                bill.setSupplyKey(shopSupply.getPlateSupplierKey());
            }
            // Supply type "1" when the cart needs a supply check, "0" otherwise. In the "1" case
            // with a supply chosen, the demand side becomes the supplier rather than this
            // organisation.
            bill.setPurchaseSupplierType(isAddressRequired() ? "1" : "0");
            if (isAddressRequired() && shopSupply != null) {
                bill.setDemandID(shopSupply.getSupplierID());
                bill.setDemandName(shopSupply.getSupplierName());
            } else {
                bill.setDemandID(UserConfig.getOrgID());
                bill.setDemandName(UserConfig.getOrgName());
            }
        }
        return bill;
    }

    @Override
    public boolean isAddressRequired() {
        return PurchaseCartManager.instance.needsSupplyCheck();
    }

    @Override
    public Date getOrderDate() {
        Date date = CalendarUtils.parse(getPurchaseBill().getBillDate(), "yyyyMMdd");
        // An unparseable bill date falls back to now, so the date picker always gets a value.
        return date == null ? new Date() : date;
    }

    @Override
    public void setOrderDate(Date date) {
        getPurchaseBill().setBillDate(CalendarUtils.formatDate(date, "yyyyMMdd"));
        view.showBill(getPurchaseBill());
    }

    @Override
    public boolean isEditable() {
        // Dates may be edited only when orders are under control and the cart needs a supply
        // check.
        return BillControlManager.isOrderControlled() && isAddressRequired();
    }

    @Override
    public Date getArrivalDate() {
        Date date = CalendarUtils.parse(getPurchaseBill().getBillExecuteDate(), "yyyyMMdd");
        // Falls back to tomorrow, matching the default execute date in `getPurchaseBill`.
        return date == null ? CalendarUtils.addDay(new Date(), 1) : date;
    }

    @Override
    public void setArrivalDate(Date date) {
        getPurchaseBill().setBillExecuteDate(CalendarUtils.formatDate(date, "yyyyMMdd"));
        if (UserConfig.isOpenBillControlEstimateTime()) {
            // Keeps the combined date-time in step with the new date, using the estimate time
            // already stored on the bill.
            getPurchaseBill().setBillExecuteDateTime(getPurchaseBill().getBillExecuteDate() + getPurchaseBill().getEstimateTime()+"00");
        }
        view.showBill(getPurchaseBill());
    }

    /**
     * Reloads prices for the current cart lines by distribution or by supply.
     */
    @Override
    public void refreshPrices() {
        // Carts that need a supply check price by distribution, with the extra option set to true;
        // others price by supply. Both report through `QueryPriceCallback`.
        if (isAddressRequired()) {
            loadPurchasePriceByDistributionWithOptions(getQueryDate(), PurchaseCartManager.instance.getDetails(), view, new QueryPriceCallback(), true);
        } else {
            loadPurchasePriceBySupply(getQueryDate(), PurchaseCartManager.instance.getDetails(), view, new QueryPriceCallback());
        }
    }

    private String getQueryDate() {
        // Prices are queried for the order date when order-date pricing is on, otherwise for the
        // execute date. `queryGiftPromos` picks its date the same way.
        return UserConfig.isOrderDatePrice() ? getPurchaseBill().getBillDate() : getPurchaseBill().getBillExecuteDate();
    }

    @Override
    public void selectDeliveryType() {
        // A cached list is shown straight away. Otherwise the fetch runs with a loading indicator
        // and fills the shared cache before showing it.
        if (!CommonUitls.isCollectionEmpty(deliveryTypes)) {
            view.showDeliveryTypes(deliveryTypes);
            return;
        }
        fetchDeliveryTypes().compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(it -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<DeliveryType>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<DeliveryType> deliveryTypes) {
                        PurchaseCartDetailPresenter.this.deliveryTypes = deliveryTypes;
                        view.showDeliveryTypes(PurchaseCartDetailPresenter.this.deliveryTypes);
                    }
                });
    }

    private void loadDeliveryTypes() {
        // One tenant flag turns off automatic delivery-type loading; the user can still pick
        // through `selectDeliveryType`.
        if (UserConfig.isZhouHeiYa()) return;
        fetchDeliveryTypes()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(it -> view.showLoading()).doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<DeliveryType>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<DeliveryType> deliveryTypes) {
                        PurchaseCartDetailPresenter.this.deliveryTypes = deliveryTypes;
                        if (!PurchaseCartDetailPresenter.this.deliveryTypes.isEmpty()) {
                            // If the bill already has a delivery type ID, only its display name is
                            // filled from the matching entry, and an ID with no match keeps its
                            // old name. Otherwise the first type becomes the default. An empty
                            // list leaves the bill unchanged, but it is still redrawn.
                            if (!TextUtils.isEmpty(bill.getDeliveryTypeID())) {
                                for (DeliveryType type : PurchaseCartDetailPresenter.this.deliveryTypes) {
                                    if (type.getDeliveryChargeTypeID().equals(bill.getDeliveryTypeID())) {
                                        bill.setDeliveryChargeTypeName(type.getDeliveryName());
                                        break;
                                    }
                                }
                            } else {
                                bill.setDeliveryTypeID(PurchaseCartDetailPresenter.this.deliveryTypes.get(0).getDeliveryChargeTypeID());
                                bill.setDeliveryChargeTypeName(PurchaseCartDetailPresenter.this.deliveryTypes.get(0).getDeliveryName());
                            }
                        }
                        view.showBill(bill);
                    }
                });
    }

    private Observable<List<DeliveryType>> fetchDeliveryTypes() {
        // Serves the cache as a one-item stream when it is filled. Otherwise it queries by group,
        // demand organisation and this organisation, and maps null records to an empty list so the
        // callers' `isEmpty` checks never see null.
        return !CommonUitls.isCollectionEmpty(deliveryTypes) ? Observable.just(deliveryTypes) :
                dictService.queryDeliveryChargeTypeByShop(UserConfig.getGroupID(), UserConfig.getDemandOrgID(), UserConfig.getOrgID())
                        .map(it -> it.getRecords() == null ? new ArrayList<DeliveryType>() : it.getRecords());
    }

    @Override
    public void setDeliveryType(DeliveryType type) {
        // Updates only the bill; the caller is responsible for redrawing.
        bill.setDeliveryChargeTypeName(type.getDeliveryName());
        bill.setDeliveryTypeID(type.getDeliveryChargeTypeID());
    }

    @Override
    public void removeGoods(PurchaseDetail detail) {
        if (detail == null) {
            return;
        }
        // Lines are removed by the goods ID of the line passed in. Totals are recomputed
        // afterwards so promotion figures match the shorter cart.
        PurchaseCartManager.instance.removeById(detail.getGoodsID());
        List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
        view.showGoodsList(details);
        calculate();
    }

    @Override
    public void setGifts(List<PurchaseGift> gifts) {
        // Replaces the gift list but keeps the current `promoInfo`; the count is the number of
        // cart lines.
        int count = PurchaseCartManager.instance.getDetails().size();
        this.gifts = gifts;
        view.showPromotionInfo(count, promoInfo, this.gifts, false);
    }

    @Override
    public void submit(String billRemark, boolean isCod) {
        ElkLog.log(new OperationLog(PurchaseCartDetailFragment.TAG, "提交采购单-开始"));
        // The same supply rule as in `getPurchaseBill`: without a supply, submission stops unless
        // the convenient-router flag is on.
        if (PurchaseCartManager.instance.getSupply() == null && !UserConfig.isOpenConvenientRouter()) {
            view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("供应商不能为空，请选择供应商").create());
            return;
        }
        // The remark is written straight onto the bill field, so `getPurchaseBill` must have run
        // earlier.
        bill.setBillRemark(billRemark);
        // Cash-on-delivery orders, and setups without mall promotion, skip the server promotion
        // refresh and go straight to the pre-submit checks.
        if (isCod || !UserConfig.isOpenMallPromotion()) {
            checkBeforeSubmit();
        } else {
            refreshPromotions();
        }
    }

    /**
     * Builds the purchase request and posts the bill. Its string parameter
     * becomes the bill's delivery-fee check flag; `submitOrder` passes "1".
     */
    @Override
    public void savePurchase(String isCheckDeliveryFee) {
        ElkLog.log(new OperationLog(PurchaseCartDetailFragment.TAG, "提交采购单-调用采购单提交接口"));
        List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
        PurchaseReq req = new PurchaseReq();
        // In convenient-router mode the request carries a flag telling the server no supplier was
        // selected.
        if (UserConfig.isOpenConvenientRouter()) {
            req.setFlagList(Collections.singletonList("NOT_SELECT_SUPPLIER"));
        }
        Set<String> templateSet = new HashSet<>();
        Set<String> templateIDSet = new HashSet<>();
        Set<String> templateCodes = new HashSet<>();
        Set<String> templateNames = new HashSet<>();
        // Each line's template fields are collected into sets, so duplicates collapse. The joined
        // strings follow hash-set order, not cart order. Only lines with a source template add to
        // the first two sets.
        for (PurchaseDetail detail : details) {
            if (!TextUtils.isEmpty(detail.getSourceTemplate())) {
                templateSet.add(detail.getSourceTemplate());
                templateIDSet.add(detail.getSourceTemplateID());
            }
            templateCodes.add(detail.getTemplateTypeCode());
            templateNames.add(detail.getTemplateTypeName());
            if (UserConfig.isPurchaseShowOrder()) {
                // Goods quantity is derived as transfer quantity divided by purchase unit, at
                // scale 20; for example, 12 divided by 6 gives 2.0.
                detail.setGoodsNum(CommonUitls.divideWithScale(detail.getTransNum(), detail.getPurchaseUnitper(), 20).doubleValue());
            }
            // Lines with no gift and zero discount have their promotion rule cleared by applying a
            // null rule, so they are not saved with stale promotion data.
            if (isPromotionOpen() && detail.getGift() == null && detail.getDiscountAmount() == 0) {
                GoodsUtils.applyPromoRule(detail, (GoodsPromoRule) null);
            }
        }
        bill.setSourceTemplate(CommonUitls.joinToString(templateSet, ","));
        bill.setSourceTemplateID(CommonUitls.joinToString(templateIDSet, ","));
        bill.setTemplateTypeCode(CommonUitls.joinToString(templateCodes, ","));
        bill.setTemplateTypeName(CommonUitls.joinToString(templateNames, ","));
        bill.setIsCheckDeliveryFee(isCheckDeliveryFee);
        req.setPurchaseDetail(details);
        req.setPurchase(bill);
        req.setGiftInfos(gifts);
        req.setSumInfo(promoInfo);

        boolean billControlEstimateTime = UserConfig.isOpenBillControlEstimateTime();
        // Unless execute dates come per line (delivery scheduling, or bill control on an
        // address-required cart), every line takes the bill's execute date, plus its date-time
        // when estimate time is on.
        if (!isDeliverySchedule() && !(isAddressRequired() && BillControlManager.needsBillControl(bill.getBillCategory()))) {
            for (PurchaseDetail detail : req.getPurchaseDetail()) {
                detail.setBillExecuteDate(bill.getBillExecuteDate());
                if (billControlEstimateTime) {
                    detail.setBillExecuteDateTime(bill.getBillExecuteDateTime());
                }
            }
        }
        // Gift groups are flattened into one list of gift entries; with no gifts the list is empty
        // and the price lookup is skipped.
        List<PurchaseGift.GiftInfo> giftsList = new ArrayList<>();
        if (gifts != null) {
            for (PurchaseGift gift : gifts) {
                giftsList.addAll(gift.getGifts());
            }
        }
        // The insert is chained after the gift price query with `flatMap`, so it starts only once
        // that query emits. Loading is shown for the whole chain, and the subscription is tied to
        // the view's lifecycle.
        queryGiftPromos(giftsList).flatMap(it -> NewApiServiceProvider.getNewApiService().insertPurchaseBill(req, req.getPurchase().getTraceID())
                .map(Precondition::checkSuccess))
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(it -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new PurchaseAddObserver(details) {
                    @Override
                    public void onPurchaseError(UseCaseException e) {
                        ElkLog.log(new OperationLog(PurchaseCartDetailFragment.TAG, "新增采购单失败", e.getTraceID()));
                        // One server code is shown as a plain warning and leaves the goods list
                        // alone.
                        if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.showWarning(e.getMsg());
                        } else if ("00116111000900001".equals(e.getCode())) {
                            // For this code, the dialog's action reloads promotion rules through
                            // `loadPromoRules`, and the list is redrawn.
                            e.setAction(PurchaseCartDetailPresenter.this::loadPromoRules);
                            view.showDialog(e);
                            view.showGoodsList(details);
                        } else {
                            view.showDialog(e);
                            view.showGoodsList(details);
                        }
                    }

                    @Override
                    protected void onSuccess(AddPurchaseResp resp) {
                        ElkLog.log(new OperationLog(PurchaseCartDetailFragment.TAG, "新增采购单成功: " + resp.getBillIDs(), resp.getTraceID()));
                        // On success the shared cart is emptied, a sticky refresh event is posted
                        // when template control is on, and the view gets the new bill IDs with the
                        // submitted line count.
                        PurchaseCartManager.instance.clearCart();
                        if (UserConfig.isOpenPurchaseTemplateControl()) EventBus.getDefault().postSticky(new RefreshActionEvent());
                        view.showBillSubmitted(resp.getBillIDs(), !CommonUitls.isCollectionEmpty(details) ? details.size() : 0);
                    }

                    @Override
                    public void showWarning(List<PurchaseDetail> errList, String message) {
                        ElkLog.log(new OperationLog(PurchaseCartDetailFragment.TAG, "新增采购单失败", req.getPurchase().getTraceID()));
                        // With no offending lines, the message goes into a dialog; otherwise each
                        // offending line becomes a code/name row in a table.
                        if (CommonUitls.isCollectionEmpty(errList)) {
                            view.showDialog(errList, message);
                            view.showGoodsList(details);
                            return;
                        }
                        List<String[]> datas = new ArrayList<>();
                        for (PurchaseDetail detail : errList) datas.add(new String[]{detail.getGoodsCode(), detail.getGoodsName()});
                        String[] title = {"编码", "品项"};
                        showDetailErrors(title, datas, errList, message);
                    }

                    @Override
                    public void showDetailErrors(String[] title, List<String[]> datas, List<PurchaseDetail> errorDetails, String message) {
                        view.showTable(message, title, datas);
                        view.showGoodsList(details);
                    }
                });
    }

    private Observable<List<PurchaseGift.GiftInfo>> queryGiftPromos(List<PurchaseGift.GiftInfo> giftInfos) {
        // An empty list is emitted as it is. `savePurchase` always passes a non-null list.
        if (CommonUitls.isCollectionEmpty(giftInfos)) {
            return Observable.just(giftInfos);
        }
        // Same date choice as `getQueryDate`.
        String date = UserConfig.isOrderDatePrice() ? getPurchaseBill().getBillDate() : getPurchaseBill().getBillExecuteDate();
        return PromoRuleManager.getInstance()
                .queryGoodsWithPrice(CommonUitls.joinWith(giftInfos, ",", PurchaseGift.GiftInfo::getGoodsID),
                        getPurchaseBill().getDemandID(), getPurchaseBill().getSupplierID(), getPurchaseBill().getAllotID(),
                        getPurchaseBill().getAllotType(), date)
                .map(promoList -> {
                    // copy original price and category from the queried goods onto the gifts
                    Map<String, PurchaseGift.GiftInfo> sourceMap = new HashMap<>();
                    // Queried goods are keyed by goods ID, so if an ID is returned twice the later
                    // entry wins. Gifts with no match keep their current price and category.
                    for (PurchaseGift.GiftInfo gift : promoList) sourceMap.put(gift.getGoodsID(), gift);
                    for (PurchaseGift.GiftInfo gift : giftInfos) {
                        PurchaseGift.GiftInfo source = sourceMap.get(gift.getGoodsID());
                        if (source == null) continue;
                        gift.setOriginalPrice(source.getOriginalPrice());
                        gift.setGoodsCategoryID(source.getGoodsCategoryID());
                    }
                    return giftInfos;
                });
    }

    @Override
    public void calculate() {
        List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
        int count = details.size();
        // Without promotions, the total is the sum of line tax amounts, gifts are cleared, and the
        // view is told with the last argument true.
        if (!isPromotionOpen()) {
            promoInfo = new PurchasePromoInfo();
            gifts = new ArrayList<>();
            double totalAmount = 0;
            for (PurchaseDetail detail : details) {
                totalAmount += detail.getTaxAmount();
            }
            promoInfo.setTotalPrice(totalAmount);
            view.showPromotionInfo(count, promoInfo, gifts, true);
            return;
        }
        double payTotalAmount = 0;
        double discountAmount = 0;
        double replaceTotalAmount = 0;
        OrderPromoRule orderRule = PromoRuleManager.getOrderPromoRule();

        // A missing order rule gives empty exclusion lists, so every line counts toward the order
        // threshold.
        List<Long> exclusiveGoodsCategories = orderRule == null ? new ArrayList<>() : orderRule.getExclusiveGoodsCategoryList();
        List<Long> exclusiveGoods = orderRule == null ? new ArrayList<>() : orderRule.getExclusiveGoodsList();

        gifts = new ArrayList<>();
        StringJoiner goodsStr = new StringJoiner(",");
        for (PurchaseDetail detail : details) {
            // Only line gifts of rule type "0" are collected; other lines may contribute a
            // discount but no gift.
            if ("0".equals(detail.getRuleType()) && detail.getGift() != null) {
                gifts.add(detail.getGift());
            }
            discountAmount += detail.getDiscountAmount();
            replaceTotalAmount += detail.getOriginalAmount();
            // Excluded lines, by category or by goods ID, are left out of the amount tested
            // against the order rule. Their IDs are recorded for the server, but their discount
            // and original amount still count in the totals below.
            if (exclusiveGoodsCategories.contains(detail.getGoodsCategoryID()) || exclusiveGoods.contains(detail.getGoodsID())) {
                goodsStr.add(String.valueOf(detail.getGoodsID()));
            } else {
                payTotalAmount += detail.getTaxAmount();
            }
        }

        // An order rule applies only when a condition matches the non-excluded paid amount and an
        // order rule exists. Otherwise a fresh info object is used, so no order discount or order
        // gift comes from this pass.
        ConditionRule orderConditionRule = PromoRuleManager.matchOrderRule(payTotalAmount);
        if (orderConditionRule != null && orderRule != null) {
            promoInfo = PurchasePromoInfo.createByRule(PromoRuleManager.getOrderPromoRule());
            promoInfo.setOrderDiscountPrice(orderConditionRule.getAmount());
            if (PromoRuleManager.getOrderPromoRule().getRuleType() == 0) {
                // 设置订单赠品
                giftInfo = new PurchaseGift(
                        orderRule.getId(), orderRule.getSubject(), 0L, "订单满赠",
                        2, orderConditionRule.getTargetNum(), orderConditionRule.getTarget(),
                        orderRule.getRuleName(), String.valueOf(orderRule.getRuleType())
                );
                gifts.add(giftInfo);
            } else {
                giftInfo = null;
            }
            promoInfo.setConditionsRuleHit(JsonUtils.toJson(orderConditionRule));
        }
        else promoInfo = new PurchasePromoInfo();
        promoInfo.setExceptionGoodsIDs(goodsStr.toString());

        // Example: one line with original 60, tax 50 and discount 10, plus an excluded line with
        // original 30 and tax 30. The threshold amount is 50. If the matched order discount is 5,
        // the discount is 15, the promotion price is 90 - 15 = 75 and the total is 90.
        promoInfo.setDiscountPrice(promoInfo.getOrderDiscountPrice() + discountAmount);
        promoInfo.setPromotionPrice(replaceTotalAmount - promoInfo.getDiscountPrice());
        promoInfo.setTotalPrice(replaceTotalAmount);

        view.showPromotionInfo(count, promoInfo, gifts, false);
    }

    private void checkBeforeSubmit() {
        // Either of two tenant flags adds a server-side stock check before the order is saved;
        // otherwise the order is saved at once.
        if (UserConfig.isOpenChaBaiDao() || UserConfig.isOpenYuanJi()) {
            checkStockAvailable();
        } else {
            submitOrder();
        }
    }

    @Override
    public boolean isDeliverySchedule() {
        // Delivery scheduling counts only for carts that need a supply check.
        return UserConfig.isDeliverySchedule() && isAddressRequired();
    }

    public boolean isPromotionOpen() {
        // Promotions count only for carts that need a supply check and when the promotion flag is
        // on; `calculate`, `savePurchase` and `applyPromoToDetails` all check this.
        return isAddressRequired() && UserConfig.isOpenPromotion();
    }

    private void checkStockAvailable() {
        ElkLog.log(new OperationLog(PurchaseCartDetailFragment.TAG, "提交采购单-品牌甲/品牌乙下单校验可用量"));
        List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
        // An empty cart ends submission here with no message or dialog.
        if (CommonUitls.isCollectionEmpty(details)) return;
        CbdBean cbdBean = new CbdBean();
        cbdBean.setGroupID(UserConfig.getGroupID());
        cbdBean.setAllotID(bill.getAllotID());
        cbdBean.setAllotName(bill.getAllotName());
        List<CbdBean.RecordBean> records = new ArrayList<>();
        boolean isOpenYuanJi = UserConfig.isOpenYuanJi();
        for (PurchaseDetail detail : details) {
            // Only lines whose rules flag is true are checked. When the second tenant flag is on,
            // they also need agent rules "0". The request is sent even if no line qualifies.
            if ((detail.getExistRules() != null && detail.getExistRules()) &&
                    (!isOpenYuanJi || TextUtils.equals(detail.getAgentRules(), "0"))) {
                CbdBean.RecordBean recordBean = new CbdBean.RecordBean();
                recordBean.setHouseID(detail.getHouseID());
                recordBean.setGoodsID(detail.getGoodsID());
                recordBean.setBillGoodsNum(detail.getTransNum());
                recordBean.setGoodsName(detail.getGoodsName());
                records.add(recordBean);
            }
        }
        cbdBean.setRecords(records);
        NewApiServiceProvider.getNewApiService().beforeSaveOrderCheck(cbdBean)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(it -> view.showLoading()).doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<CbdBean.RecordBean>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<CbdBean.RecordBean> cbdBeanBaseData) {
                        List<CbdBean.RecordBean> data = cbdBeanBaseData.getRecords();
                        // No records back means nothing is short, so the order is saved. Any
                        // record is a line with too little stock, and submission stops there.
                        if (CommonUitls.isCollectionEmpty(data)) {
                            submitOrder();
                        } else {
                            view.showInsufficientStock(data);
                        }
                    }
                });
    }

    private void submitOrder() {
        // Saving from the submit flow always asks the server to check the delivery fee.
        savePurchase("1");
    }

    private void refreshPromotions() {
        ElkLog.log(new OperationLog(PurchaseCartDetailFragment.TAG, "提交采购单-刷新营销"));
        List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
        List<PromoReqDetail> reqDetails = new ArrayList<>();
        for (PurchaseDetail detail : details) {
            // Each line's promotion data is cleared before the request is built, so lines the
            // server gives no result for stay without promotion.
            PromoUtils.clearPromo(detail);
            PromoReqDetail promoReqDetail = PromoReqDetail.createByPurchaseDetail(detail);
            if (UserConfig.isOpenConvenientRouter()) {
                // In convenient-router mode, lines with empty agent rules or agent rules "2" are
                // left out, and each remaining line carries its own demand organisation as
                // distribution.
                if (TextUtils.isEmpty(detail.getAgentRules()) || TextUtils.equals("2", detail.getAgentRules())) {
                    continue;
                } else {
                    promoReqDetail.setDistributionID(detail.getDemandID());
                    promoReqDetail.setDistributionName(detail.getDemandName());
                }
            }
            reqDetails.add(promoReqDetail);
        }
        // If nothing is left to price, submission carries on without a promotion call.
        if (CommonUitls.isCollectionEmpty(reqDetails)) {
            checkBeforeSubmit();
            return;
        }
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("billDate", bill.getBillDate())
                .put("demandID", bill.getAllotID())
                .put("demandName", bill.getAllotName())
                .put("details", reqDetails)
                .put("distributionID", bill.getSupplierID() == 0 ? UserConfig.getDemandOrgID() : bill.getSupplierID())
                .put("distributionName", TextUtils.isEmpty(bill.getSupplierName()) ? UserConfig.getDemandOrgName() : bill.getSupplierName())
                .put("groupID", UserConfig.getGroupID())
                .put("otherSumDiscountAmount", 0)
                .put("otherSumTotalAmount", 0).create();
        // In router mode the top-level distribution is overridden with that of the first included
        // line.
        if (UserConfig.isOpenConvenientRouter()) {
            req.put("distributionID", reqDetails.get(0).getDistributionID());
            req.put("distributionName", reqDetails.get(0).getDistributionName());
        }
        NewApiServiceProvider.getNewApiService().getPromotionInfo(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(it -> view.showLoading()).doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<PromoData>() {
                    @Override
                    protected void onSuccess(PromoData data) {
                        List<PromoDetail> details1 = new ArrayList<>();
                        // Order-level and line-level results are merged; if both are empty,
                        // submission carries on with local figures.
                        details1.addAll(data.getOrderResults());
                        details1.addAll(data.getDetails());
                        if (CommonUitls.isCollectionEmpty(details1)) {
                            checkBeforeSubmit();
                            return;
                        }
                        promoInfo = data.getSumInfo();
                        gifts = data.getGiftInfos();
                        Map<Long, PurchaseDetail> sourceMap = new HashMap<>();
                        // Cart lines are keyed by goods ID, so results for unknown goods are
                        // skipped, and duplicate IDs map to the last line.
                        for (PurchaseDetail detail : details) sourceMap.put(detail.getGoodsID(), detail);
                        for (PromoDetail detail : details1) {
                            PurchaseDetail source = sourceMap.get(detail.getGoodsID());
                            if (source == null) continue;
                            PromoUtils.applyPromo(source, detail);
                        }

                        view.showPromotionInfo(details.size(), promoInfo, gifts, false);
                        view.showGoodsList(details);
                        // When promotion amounts are shown, submission stops after the update so
                        // the user can review and submit again. When they are hidden, the flow
                        // goes on to the pre-submit checks.
                        if (!UserConfig.isHidePromotionAmount()) {
                            return;
                        }
                        checkBeforeSubmit();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    private void loadPromoRules() {
        // Waits for both the order and goods rule queries. Only the order result is passed on and
        // it is not read; the rules are then used through PromoRuleManager's static getters.
        Observable.zip(fetchOrderPromoRules(), fetchGoodsPromoRules(),
                (BaseData<OrderPromoRule> orderRules, BaseData<GoodsPromoRule> goodsRules) -> orderRules)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(it -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<OrderPromoRule>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<OrderPromoRule> data) {
                        // Re-applies rules to the lines before recomputing, because `calculate`
                        // reads each line's discount and gift.
                        applyPromoToDetails();
                        calculate();
                        view.showGoodsList(PurchaseCartManager.instance.getDetails());
                    }
                });
    }

    private Observable<BaseData<OrderPromoRule>> fetchOrderPromoRules() {
        return PromoRuleManager.getInstance().queryCurrentOrderPromo();
    }

    private Observable<BaseData<GoodsPromoRule>> fetchGoodsPromoRules() {
        return PromoRuleManager.getInstance().queryCurrentGoodsPromo();
    }

    public void applyPromoToDetails() {
        if (!isPromotionOpen()) return;
        List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
        for (PurchaseDetail detail : details) {
            // The goods rule is applied first. The matched condition, if any, then sets the gift
            // or discount and the tax figures.
            GoodsPromoRule promoRule = PromoRuleManager.getGoodsPromoRule(detail);
            GoodsUtils.applyPromoRule(detail, promoRule);

            ConditionRule conditionRule = PromoRuleManager.matchGoodsRule(detail);
            if (conditionRule != null) {
                // Rule type "0" gives a gift and keeps the original price. Any other type
                // discounts instead: with original amount 100 and condition amount 15, the tax
                // amount becomes 85 and the discount 15.
                if ("0".equals(detail.getRuleType())) {
                    detail.setGift(new PurchaseGift(detail.getPromotionID(), detail.getSubject(), detail.getGoodsID(), detail.getGoodsName(),
                            1, conditionRule.getTargetNum(), conditionRule.getTarget(), detail.getRuleName(), detail.getRuleType()));
                    detail.setDiscountAmount(0);
                    detail.setTaxPrice(detail.getOriginalPrice());
                    detail.setTaxAmount(detail.getOriginalAmount());
                } else {
                    detail.setGift(null);
                    detail.setDiscountAmount(conditionRule.getAmount());
                    detail.setTaxPrice(conditionRule.getPrice());
                    detail.setTaxAmount(detail.getOriginalAmount() - conditionRule.getAmount());
                }
                detail.setConditionsRuleHit(JsonUtils.toJson(conditionRule));
            } else {
                // No match resets the line to its original price and amount, with no gift,
                // discount or hit record.
                detail.setGift(null);
                detail.setDiscountAmount(0);
                detail.setTaxPrice(detail.getOriginalPrice());
                detail.setTaxAmount(detail.getOriginalAmount());
                detail.setConditionsRuleHit("");
            }
        }
    }

    /**
     * Routes the inherited price loaders' result to the view: prices refresh the goods list, and
     * errors open a dialog.
     */
    private class QueryPriceCallback implements Callback<List<PurchaseDetail>> {

        @Override
        public void onLoaded(List<PurchaseDetail> data) {
            view.showGoodsList(data);
        }

        @Override
        public void onError(UseCaseException e) {
            view.showDialog(e);
        }
    }
}
