/*
 * Turns suggested order quantities into supplier purchase bills, applies promotions, and submits
 * them. initData fetches suggestions for the chosen templates, and queryPurchasePrice prices them.
 * buildPurchaseData then splits the priced lines into one PurchaseData per execute date and
 * supplier, and loadPromos queries promotions for every bill. applyPromoResults fills the
 * traceID-keyed sum-info and gift maps and merges all lines into inventoryDetails, with one row
 * per goods. The view edits gifts and quantities through updateGifts and previewGoods, which rerun
 * promotions. navigatePreview prices order gifts and then submitPurchases sends every bill in one
 * call. register must come first, because every asynchronous step reports to the view.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.AddYhtPurchaseResp;
import com.pelvatix.supplychain.base.model.bill.BillExecuteDateDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.provider.IDictService;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoUtils;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoData;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDesc;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDetail;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoReqDetail;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartYhtOrderDetailPresenter implements SmartYhtOrderDetailContract.ISmartYhtOrderDetailPresenter {


    /**
     * Set only by register and used by every loading, error and result callback, so register has
     * to be called before initData or any other asynchronous entry point.
     */
    private SmartYhtOrderDetailContract.ISmartYhtOrderDetailView view;
    /**
     * Taken from the first priced line only, and its dates alone decide which execute-date groups
     * buildPurchaseData builds. A line whose extra dates are not in this first list gets no bill
     * for them.
     */
    private List<BillExecuteDateDetail> billExecuteDateDetails;

    /**
     * Holds one entry per pair of execute date and supplier. buildPurchaseData rebuilds it in
     * place, and loadPromos, previewGoods, navigatePreview, submitPurchases and hasUnfilledGoods
     * read it afterwards.
     */
    private List<PurchaseData> purchaseDataList = new ArrayList<>();
    /**
     * Holds one row per goods ID across all bills, and each row's date details carry a cloned
     * child per execute date. It is cleared and refilled on every promotion load, sorted by goods
     * code before display, and handed to the submit observer.
     */
    private LinkedList<PurchaseDetail> inventoryDetails = new LinkedList<>();
    /**
     * The three maps below are keyed by the bill's traceID, which comes from createBill and so
     * differs for every bill built.
     */
    private Map<String, PurchasePromoInfo> promoInfos = new HashMap<>();
    /**
     * Stores the order-level gifts of each bill. A bill with no promotions gets an empty list here
     * rather than no entry.
     */
    private Map<String, List<PurchaseGift>> orderGifts = new HashMap<>();
    /**
     * Stores the gifts tied to individual goods, put in only when the promotion result has
     * item-level details.
     */
    private Map<String, List<PurchaseGift>> goodsGifts = new HashMap<>();
    /**
     * Accumulates promotion descriptions from all bills in one list, which is cleared on each
     * load.
     */
    private List<PromoDesc> promoDescs = new ArrayList<>();
    /**
     * Copied into every bill by createBill, so initBillCategory must run before bills are built
     * for the category to appear on them.
     */
    private String billCategory = "";//采购上报类型
    private Map<Long, DeliveryType> deliveryTypes = new HashMap<>();

    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    @Autowired(name = "/basic/dict")
    IDictService mDictService;

    /**
     * ARouter injection fills mGoodsService and mDictService. Without it, queryPurchasePrice and
     * queryDeliveryType would call on null fields.
     */
    private SmartYhtOrderDetailPresenter() {
        ARouter.getInstance().inject(this);
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and each instance
     * starts with empty state.
     */
    public static SmartYhtOrderDetailPresenter create() {
        return new SmartYhtOrderDetailPresenter();
    }

    /**
     * Copies the original price and category of the queried goods onto the matching gift infos.
     */
    static PurchaseData mergeGiftPrices(List<PurchaseGift.GiftInfo> gifts, PurchaseData data, List priceInfos) throws Exception {
        // Indexes the queried prices by goods ID, so a later duplicate ID overwrites an earlier
        // one. The gift infos are changed in place and data is returned as is, so the result fits
        // straight into the map step of applyGiftPromo.
        Map<Object, PurchaseGift.GiftInfo> priceMap = new HashMap<>();
        for (PurchaseGift.GiftInfo info : (List<PurchaseGift.GiftInfo>) priceInfos) {
            priceMap.put(info.getGoodsID(), info);
        }
        for (PurchaseGift.GiftInfo info : gifts) {
            PurchaseGift.GiftInfo priceInfo = priceMap.get(info.getGoodsID());
            // A gift with no queried price keeps the price and category it already had.
            if (priceInfo == null) continue;
            info.setOriginalPrice(priceInfo.getOriginalPrice());
            info.setGoodsCategoryID(priceInfo.getGoodsCategoryID());
        }
        return data;
    }

    /**
     * Builds the submit request for one bill, leaving out lines with a zero transfer number. It
     * returns null when every line is zero, and submitPurchases then skips the bill.
     */
    private PurchaseReq buildPurchaseReq(PurchaseData data, String isCheckDeliveryFee) {
        PurchaseBill record = data.getRecord();
        PurchaseReq req = new PurchaseReq();
        // With the convenient router on, the request carries a flag telling the server not to
        // choose the supplier.
        if (UserConfig.isOpenConvenientRouter()) {
            req.setFlagList(Collections.singletonList("NOT_SELECT_SUPPLIER"));
        }
        // Sets drop duplicates, so lines from templates A, A and B give "A,B" (in set order). IDs
        // are only collected from lines that name a template.
        Set<String> sourceTemplates = new HashSet<>();
        Set<String> sourceTemplateIDs = new HashSet<>();

        // A copy of the list held in orderGifts is taken, so the goods gifts added below leave the
        // stored order gift list as it was and a second call for the same bill sends them once.
        List<PurchaseGift> gifts = orderGifts.get(record.getTraceID());
        if (CommonUitls.isCollectionEmpty(gifts)) {
            gifts = new ArrayList<>();
        } else {
            gifts = new ArrayList<>(gifts);
        }
        // Goods gifts are appended after the order gifts, so the request carries both kinds in one
        // list.
        if (goodsGifts.containsKey(record.getTraceID())) {
            gifts.addAll(goodsGifts.get(record.getTraceID()));
        }
        // May be null when promotions were never loaded for this traceID, and it is sent as is.
        PurchasePromoInfo sumInfo = promoInfos.get(record.getTraceID());

        List<PurchaseDetail> records = data.getRecords();
        List<PurchaseDetail> details = new ArrayList<>();
        for (PurchaseDetail detail : records) {
            if (detail.getTransNum() == 0) continue;
            if (!TextUtils.isEmpty(detail.getSourceTemplate())) {
                sourceTemplates.add(detail.getSourceTemplate());
                sourceTemplateIDs.add(detail.getSourceTemplateID());
            }
            if (detail.getTransNum() != 0) {
                details.add(detail);
            }
        }
        if (CommonUitls.isCollectionEmpty(details)) return null;

        // Overwrites the bill's template fields on every call, so a rebuilt request reflects the
        // current non-zero lines.
        record.setSourceTemplate(CommonUitls.joinToString(sourceTemplates, ","));
        record.setSourceTemplateID(CommonUitls.joinToString(sourceTemplateIDs, ","));
        // submitPurchases passes "0" here.
        record.setIsCheckDeliveryFee(isCheckDeliveryFee);
        req.setPurchaseDetail(details);
        req.setPurchase(record);
        req.setGiftInfos(gifts);
        req.setSumInfo(sumInfo);

        return req;
    }

    /**
     * Queries promotions for one bill, using only its non-zero lines. The answer is wrapped in a
     * one-entry map keyed by that PurchaseData, so after zip each promotion result is still tied
     * to its bill.
     */
    private Observable<Map<PurchaseData, PromoData>> buildPromoRequest(final PurchaseData data) {
        List<PromoReqDetail> details = new ArrayList<>();
        for (PurchaseDetail detail : data.getRecords()) {
            if (detail.getTransNum() == 0) continue;
            // preparePromo works on the purchase line itself before the request line is made from
            // it.
            PromoUtils.preparePromo(detail);
            PromoReqDetail promoReqDetail = PromoReqDetail.createByPurchaseDetail(detail);
            // Under the convenient router, lines with empty agent rules or rule "2" are left out,
            // and the kept lines name their own demand as distributor.
            if (UserConfig.isOpenConvenientRouter()) {
                if (TextUtils.isEmpty(detail.getAgentRules()) || TextUtils.equals("2", detail.getAgentRules())) {
                    continue;
                }
                promoReqDetail.setDistributionID(detail.getDemandID());
                promoReqDetail.setDistributionName(detail.getDemandName());
            }
            details.add(promoReqDetail);
        }
        PurchaseBill record = data.getRecord();
        // The date follows the same order-date or execute-date rule as pricing. A supplier ID of 0
        // or an empty supplier name falls back to the demand organisation.
        BaseReq req = BaseReq.newBuilder()
                .put("billDate", UserConfig.isOrderDatePrice()
                        ? record.getBillDate()
                        : record.getBillExecuteDate())
                .put("demandID", record.getAllotID())
                .put("demandName", record.getAllotName())
                .put("details", details)
                .put("distributionID", record.getSupplierID() == 0 ? UserConfig.getDemandOrgID() : record.getSupplierID())
                .put("distributionName", TextUtils.isEmpty(record.getSupplierName()) ? UserConfig.getDemandOrgName() : record.getSupplierName())
                .put("groupID", UserConfig.getGroupID())
                .put("otherSumDiscountAmount", 0)
                .put("otherSumTotalAmount", 0)
                .create();

        return NewApiServiceProvider.getNewApiService().queryPromotion(req)
                .map(BaseRespCheckFunction.INSTANCE)
                .map(Precondition::getData)
                .map(promoData -> {
                    // zip hands results back as plain objects in request order, and this map lets
                    // applyPromoResults find the bill each result belongs to.
                    Map<PurchaseData, PromoData> result = new HashMap<>();
                    result.put(data, promoData);
                    return result;
                });
    }

    /**
     * Prices the order gifts of one bill. An empty gift list skips the query and emits data
     * unchanged.
     */
    private Observable<PurchaseData> applyGiftPromo(PurchaseData data, List<PurchaseGift.GiftInfo> gifts) {
        if (CommonUitls.isCollectionEmpty(gifts)) return Observable.just(data);

        PurchaseBill record = data.getRecord();
        String billDate = UserConfig.isOrderDatePrice()
                ? record.getBillDate()
                : record.getBillExecuteDate();

        // Goods IDs are joined with commas into a single query, and the bill's IDs and date decide
        // the price.
        return PromoRuleManager.getInstance().queryGoodsWithPrice(
                CommonUitls.joinWith(gifts, ",", PurchaseGift.GiftInfo::getGoodsID),
                record.getDemandID(),
                record.getSupplierID(),
                record.getAllotID(),
                record.getAllotType(),
                billDate
        ).map(priceInfos -> mergeGiftPrices(gifts, data, priceInfos));
    }

    /**
     * Calls the suggestion API and keeps only the records part of the checked response.
     */
    private Observable<BaseData<PurchaseDetail>> suggestBillNums(SuggestBillNumsByTemplatesReq req) {
        return NewApiServiceProvider.getNewApiService()
                .suggestBillNumsByTemplates(req)
                .map(BaseRespCheckFunction.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * Looks up the supplier's delivery charge type and keeps the first record. Tagging it with the
     * supplier ID as text, for example 1001 becomes "1001", lets sortByDeliveryType match it back.
     * An empty result gives a blank type with no distribution ID, which the sorter skips.
     */
    private Observable<DeliveryType> queryDeliveryType(Long supplierID) {
        return mDictService.queryDeliveryChargeTypeByShop(
                UserConfig.getGroupID(),
                supplierID,
                UserConfig.getOrgID())
                .map(typeRecord -> {
                    if (CommonUitls.isCollectionEmpty(typeRecord.getRecords())) {
                        return new DeliveryType();
                    }
                    DeliveryType type = typeRecord.getRecords().get(0);
                    type.setDistributionID(String.valueOf(supplierID));
                    return type;
                });
    }

    /**
     * First copies each supplier's delivery charge type onto every request from that supplier.
     * Types with an empty distribution ID, which are the fallback empty DeliveryType, are skipped.
     * It then sorts by execute date ascending. Dates are yyyyMMdd numbers; an empty execute date
     * counts as 0, so those bills come first.
     */
    static List<PurchaseReq> sortByDeliveryType(List<PurchaseReq> reqs, List<DeliveryType> typedRecords) throws Exception {
        // Each type is applied to every request of its supplier, so a supplier with several date
        // bills gets the same delivery type on all of them.
        for (DeliveryType type : typedRecords) {
            if (TextUtils.isEmpty(type.getDistributionID())) continue;
            for (PurchaseReq req : reqs) {
                // Long.parseLong throws on a non-numeric ID. Inside the map step of
                // submitPurchases, that ends the stream with an error instead of a submit.
                if (req.getPurchase().getSupplierID() == Long.parseLong(type.getDistributionID())) {
                    req.getPurchase().setDeliveryTypeID(type.getDeliveryChargeTypeID());
                    req.getPurchase().setDeliveryTypeName(type.getDeliveryName());
                }
            }
        }
        // In navigatePreview, dates are set to null for schedule or controlled bills.
        Collections.sort(reqs, (lhs, rhs) -> Double.compare(CommonUitls.parseDouble(lhs.getPurchase().getBillExecuteDate()), CommonUitls.parseDouble(rhs.getPurchase().getBillExecuteDate())));
        return reqs;
    }

    /**
     * Builds a fresh bill with a new traceID. The bill date is today and the execute date is
     * tomorrow, both as yyyyMMdd, and the Calendar add rolls over month ends. Supplier-type "1"
     * makes isPurchaseSupplierBill true for every bill built here. buildPurchaseData then
     * overrides the execute date, supplier and distribution.
     */
    private PurchaseBill createBill() {
        PurchaseBill record = new PurchaseBill();
        record.setTraceID(TraceIDUtils.getTraceID());
        record.setAllotID(UserConfig.getOrgID());
        record.setAllotName(UserConfig.getOrgName());
        record.setBillCreateBy(UserConfig.getUserId());
        Calendar calendar = Calendar.getInstance();
        record.setBillDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        record.setBillExecuteDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        record.setDemandType(0);
        record.setBillType(2);
        // A chain shop distributes from its demand organisation, and other shops from their own
        // organisation.
        if (UserConfig.isChainShop()) {
            record.setDistributionID(UserConfig.getDemandOrgID());
            record.setDistributionName(UserConfig.getDemandOrgName());
        } else {
            record.setDistributionID(UserConfig.getOrgID());
            record.setDistributionName(UserConfig.getOrgName());
        }
        record.setBillCategory(billCategory);
        record.setPurchaseSupplierType("1");
        record.setDemandID(UserConfig.getDemandOrgID());
        record.setDemandName(UserConfig.getDemandOrgName());
        // The convenient router replaces the demand with the shop's own organisation, which
        // overrides the two lines above.
        if (UserConfig.isOpenConvenientRouter()) {
            record.setDemandID(UserConfig.getOrgID());
            record.setDemandName(UserConfig.getOrgName());
        }
        return record;
    }

    /**
     * Stores a clone of target as the child of the date detail whose execute date matches
     * target's. With no source, target's own date list is used and target is returned. Otherwise
     * the source row's list gets the child and source is returned. If no date matches, nothing is
     * stored.
     */
    private PurchaseDetail mergeDetail(PurchaseDetail source, PurchaseDetail target) {
        if (source == null) {
            for (BillExecuteDateDetail dateDetail : target.getBillExecuteDateDetails()) {
                if (TextUtils.equals(target.getBillExecuteDate(), dateDetail.getBillExecuteDate())) {
                    dateDetail.setChild(target.clone());
                    break;
                }
            }
            return target;
        }
        for (BillExecuteDateDetail dateDetail : source.getBillExecuteDateDetails()) {
            if (TextUtils.equals(target.getBillExecuteDate(), dateDetail.getBillExecuteDate())) {
                dateDetail.setChild(target.clone());
                break;
            }
        }
        return source;
    }

    /**
     * Queries delivery types once per distinct supplier, since bills of the same supplier on
     * different dates share one query. submitPurchases only calls this with a non-empty list, so
     * zip always has a request to wait on.
     */
    private Observable<List<DeliveryType>> queryDeliveryTypes(List<PurchaseReq> reqs) {
        Set<Long> supplierIDs = new HashSet<>();
        for (PurchaseReq req : reqs) {
            supplierIDs.add(req.getPurchase().getSupplierID());
        }

        List<Observable<DeliveryType>> typeRequests = new ArrayList<>();
        for (Long supplierID : supplierIDs) {
            typeRequests.add(queryDeliveryType(supplierID));
        }

        return Observable.zip(typeRequests, objects -> {
                    List<DeliveryType> results = new ArrayList<>();
                    for (Object object : objects) {
                        results.add((DeliveryType) object);
                    }
                    return results;
                }
        );
    }

    /**
     * Requests promotions for every bill at once. Any failure shows a dialog and leaves the
     * earlier promotion state and list untouched. Only a full success rebuilds the state and
     * refreshes the view.
     */
    private void loadPromos() {
        //拉取后台促销
        if (purchaseDataList.isEmpty()) return;
        List<Observable<Map<PurchaseData, PromoData>>> promoObservables = new ArrayList<>();
        for (PurchaseData data : purchaseDataList) {
            promoObservables.add(buildPromoRequest(data));
        }

        Observable.zip(promoObservables, objects -> {
            List<Map<PurchaseData, PromoData>> results = new ArrayList<>();
            for (Object object : objects) {
                results.add((Map<PurchaseData, PromoData>) object);
            }
            return results;
        }).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<Map<PurchaseData, PromoData>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<Map<PurchaseData, PromoData>> results) {
                        applyPromoResults(results);
                        refreshInventory();
                    }
                });
    }

    /**
     * Clears all promotion and inventory state first, so a repeated load after previewGoods
     * rebuilds everything from the current bills instead of adding to old data.
     */
    private void applyPromoResults(List<Map<PurchaseData, PromoData>> results) {
        inventoryDetails.clear();
        promoInfos.clear();
        orderGifts.clear();
        goodsGifts.clear();
        promoDescs.clear();
        for (Map<PurchaseData, PromoData> result : results) {
            for (Map.Entry<PurchaseData, PromoData> dataEntry : result.entrySet()) {
                PurchaseBill record = dataEntry.getKey().getRecord();
                PromoData marketingResult = dataEntry.getValue();
                List<PurchaseDetail> listDetails = dataEntry.getKey().getRecords();
                if (CommonUitls.isCollectionEmpty(listDetails)) break;

                List<PromoDetail> promoDetails = new ArrayList<>();
                promoDetails.addAll(marketingResult.getDetails());
                promoDetails.addAll(marketingResult.getOrderResults());

                // With no promotion at all, the total is the plain sum of tax amounts. For
                // example, lines of 10.5 and 4.5 give a total price of 15.0. An empty order-gift
                // list is stored as well.
                if (CommonUitls.isCollectionEmpty(promoDetails)) {
                    PurchasePromoInfo emptySumInfo = new PurchasePromoInfo();
                    List<PurchaseGift> emptyGifts = new ArrayList<>();
                    double amount = 0.0d;
                    for (PurchaseDetail detail : listDetails) {
                        amount += detail.getTaxAmount();
                    }
                    emptySumInfo.setTotalPrice(amount);
                    promoInfos.put(record.getTraceID(), emptySumInfo);
                    orderGifts.put(record.getTraceID(), emptyGifts);
                    mergeInventory(listDetails);
                    continue;
                }

                PurchasePromoInfo sumInfo = marketingResult.getSumInfo();

                List<PurchaseGift> promoGifts = marketingResult.getGiftInfos();

                // Indexes the bill's lines by goods ID. If a goods ID repeats in one bill, the
                // later line is the one promotions are applied to.
                Map<String, PurchaseDetail> goods = new HashMap<>();
                for (PurchaseDetail detail : listDetails) {
                    goods.put(detail.getGoodsID(), detail);
                }

                for (PromoDetail detail : promoDetails) {
                    PurchaseDetail purchaseDetail = goods.get(detail.getGoodsID());
                    if (purchaseDetail == null) continue;
                    PromoUtils.applyPromoDetail(purchaseDetail, detail);
                }
                // Gifts are keyed as promotionID_relatedGoodsID. For example, promotion P1 on
                // goods G7 gives "P1_G7", which matches the promotionID_goodsID of the promotion
                // detail that produced it.
                Map<String, PurchaseGift> giftMap = new HashMap<>();
                for (PurchaseGift gift : promoGifts) {
                    giftMap.put(gift.getPromotionID() + "_" + gift.getRelatedGoodsID(), gift);
                }
                if (!CommonUitls.isCollectionEmpty(marketingResult.getDetails())) {
                    List<PurchaseGift> linkedGifts = new ArrayList<>();
                    for (PromoDetail detail : marketingResult.getDetails()) {
                        PurchaseGift gift = giftMap.get(detail.getPromotionID() + "_" + detail.getGoodsID());
                        if (gift == null) continue;
                        // A gift joins the bill's goods-gift list even when its goods line is
                        // missing. Only gifts whose line exists get the traceID and are attached
                        // to that line.
                        linkedGifts.add(gift);
                        PurchaseDetail purchaseDetail = goods.get(gift.getRelatedGoodsID());
                        if (purchaseDetail == null) continue;
                        gift.setTraceID(record.getTraceID());
                        purchaseDetail.setGift(gift);
                    }
                    goodsGifts.put(record.getTraceID(), linkedGifts);
                }
                if (!CommonUitls.isCollectionEmpty(marketingResult.getOrderResults())) {
                    List<PurchaseGift> orderPromoGifts = new ArrayList<>();
                    for (PromoDetail detail : marketingResult.getOrderResults()) {
                        PurchaseGift gift = giftMap.get(detail.getPromotionID() + "_" + detail.getGoodsID());
                        // Several order results can point at the same gift, and contains keeps
                        // each gift once in the order-gift list.
                        if (gift == null || orderPromoGifts.contains(gift)) continue;
                        orderPromoGifts.add(gift);
                    }
                    orderGifts.put(record.getTraceID(), orderPromoGifts);
                }

                mergeInventory(listDetails);

                listDetails.size();
                promoInfos.put(record.getTraceID(), sumInfo);
                promoDescs.addAll(marketingResult.getPromotionDescriptions());
            }
        }
    }

    /**
     * Sorts rows by goods code as strings, so "A10" comes before "A9", and then pushes the rows
     * and all promotion state to the view.
     */
    private void refreshInventory() {
        Collections.sort(inventoryDetails, (lhs, rhs) -> lhs.getGoodsCode().compareTo(rhs.getGoodsCode()));
        view.showGoodsList(inventoryDetails);
        view.showOrderPromotion(promoInfos, orderGifts, promoDescs);
    }

    /**
     * Merges one bill's lines into the shared rows by goods ID. An unseen goods gets a new cloned
     * row, with its suggest-number copy carried over explicitly. A known goods only gains a child
     * for this bill's date, so goods ordered on two dates ends up as one row with two children.
     */
    private void mergeInventory(List<PurchaseDetail> details) {
        if (CommonUitls.isCollectionEmpty(inventoryDetails)) {
            for (PurchaseDetail detail : details) {
                PurchaseDetail copy = mergeDetail(null, detail).clone();
                copy.setTotalSuggestNumCopy(detail.getTotalSuggestNumCopy());
                inventoryDetails.add(copy);
            }
        } else {
            Map<String, PurchaseDetail> goodsTmp = new HashMap<>();
            for (PurchaseDetail detail : inventoryDetails) {
                goodsTmp.put(detail.getGoodsID(), detail);
            }
            for (PurchaseDetail detail : details) {
                PurchaseDetail purchaseDetail = goodsTmp.get(detail.getGoodsID());
                if (purchaseDetail == null) {
                    PurchaseDetail copy = mergeDetail(null, detail).clone();
                    copy.setTotalSuggestNumCopy(detail.getTotalSuggestNumCopy());
                    inventoryDetails.add(copy);
                } else {
                    mergeDetail(purchaseDetail, detail);
                }
            }
        }
    }

    /**
     * Prices the suggested lines, with IDs and date read from a throwaway bill that has no
     * supplier set. buildPurchaseData runs inside the stream and refills purchaseDataList.
     * onSuccess ignores the emitted list and lets loadPromos read that field.
     */
    private void queryPurchasePrice(List<PurchaseDetail> details) {
        PurchaseBill record = createBill();

        mGoodsService.queryPurchasePriceByDistribution(
                details,
                record.getDemandID(),
                record.getSupplierID(),
                record.getSupplierName(),
                record.getAllotID(),
                record.getAllotType(),
                UserConfig.isOrderDatePrice() ? record.getBillDate() : record.getBillExecuteDate()
        ).map(this::buildPurchaseData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<PurchaseData>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseData> data) {
                        loadPromos();
                    }
                });
    }

    /**
     * Builds a request for each bill that has a non-zero line, with the delivery-fee check set to
     * "0". If none are left, it shows the all-quantities-zero message and stops. Otherwise it
     * attaches delivery types, sorts by execute date and submits all bills in one call.
     */
    private void submitPurchases(List<PurchaseData> dataList) {
        final List<PurchaseReq> reqs = new ArrayList<>();
        for (PurchaseData data : dataList) {
            if (CommonUitls.isCollectionEmpty(data.getRecords())) continue;
            PurchaseReq purchaseReq = buildPurchaseReq(data, "0");
            if (purchaseReq == null) continue;
            reqs.add(purchaseReq);
        }
        if (CommonUitls.isCollectionEmpty(reqs)) {
            view.showDialog(new UseCaseException("提示", "品项数量全为0，请修改再进行下一步"));
            return;
        }
        queryDeliveryTypes(reqs)
                .map(types -> sortByDeliveryType(reqs, types))
                .flatMap(list -> NewApiServiceProvider.getNewApiService().addYhtPurchase(list))
                .map(BaseRespCheckFunction.INSTANCE)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new SmartPurchaseAddObserver(inventoryDetails) {
                    @Override
                    public void showError(UseCaseException e) {
                        // This one server code is routed to the delivery-fee tip, and every other
                        // error goes to the normal dialog.
                        if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.showDeliveryFeeTips(e.getMsg());
                        } else {
                            view.showDialog(e);
                        }
                    }

                    @Override
                    public void showWarning(List<PurchaseDetail> records, String warningTip) {
                        view.showDialog(records, warningTip);
                        view.clearEditFlags(records);
                    }

                    @Override
                    protected void onSuccess(List<AddYhtPurchaseResp> response) {
                        // Bill IDs are passed to the preview in response order.
                        ArrayList<String> list = new ArrayList<>();
                        for (AddYhtPurchaseResp resp : response) {
                            list.add(resp.getBillID());
                        }
                        view.openPreview(list);
                    }
                });
    }

    /**
     * Needs a non-empty list, since the date set comes from the first line. Each line is stamped
     * with the shop's organisation and expanded into one clone per execute date, using that date's
     * price. The clones are then grouped by date and demand ID into bills. It returns null when
     * the first line has no dates.
     */
    private List<PurchaseData> buildPurchaseData(List<PurchaseDetail> list) {
        billExecuteDateDetails = list.get(0).getBillExecuteDateDetails();

        if (CommonUitls.isCollectionEmpty(billExecuteDateDetails)) return null;
        Set<String> demandIds = new HashSet<>();
        Set<String> billExecuteDateSet = new HashSet<>();
        List<PurchaseDetail> purchaseDetails = new ArrayList<>();
        for (BillExecuteDateDetail dateDetail : billExecuteDateDetails) billExecuteDateSet.add(dateDetail.getBillExecuteDate());
        for (PurchaseDetail purchaseDetail : list) {
            purchaseDetail.setAllotName(UserConfig.getOrgName());
            purchaseDetail.setAllotID(String.valueOf(UserConfig.getOrgID()));
            purchaseDetail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
            demandIds.add(purchaseDetail.getDemandID());
            for (BillExecuteDateDetail dateDetail : purchaseDetail.getBillExecuteDateDetails()) {
                PurchaseDetail detail = purchaseDetail.clone();
                detail.setBillExecuteDate(dateDetail.getBillExecuteDate());
                detail.setOriginalPrice(dateDetail.getPrice());
                detail.setAdjustmentPrice(dateDetail.getPrice());
                detail.setGoodsCategoryID(purchaseDetail.getCategoryID());
                detail.setGoodsCategoryName(purchaseDetail.getCategoryName());
                detail.setGoodsCategoryCode(purchaseDetail.getCategoryCode());

                // Converts base units into purchase units using the order or stock unit factor.
                // For example, a suggestion of 24 with a factor of 12 becomes 2.
                detail.setTotalSuggestNum(detail.getTotalSuggestNum() /
                        (UserConfig.isPurchaseShowOrder()
                                ? detail.getOrderUnitper()
                                : detail.getUnitper())); //申购单位转换
                detail.setTotalSuggestNumCopy(detail.getTotalSuggestNum());

                // The goods number comes from the date's own suggested quantity, converted the
                // same way, and updateGoodsNum then recomputes the line from it.
                detail.setGoodsNum(dateDetail.getSuggestOrderNum() /
                        (UserConfig.isPurchaseShowOrder()
                                ? detail.getOrderUnitper()
                                : detail.getUnitper())); //申购单位转换
                detail.setSourceTemplate(purchaseDetail.getTemplateName());
                detail.setSourceTemplateID(purchaseDetail.getTemplateID());
                GoodsUtils.updateGoodsNum(detail, detail.getGoodsNum());
                purchaseDetails.add(detail);
            }
        }
        // For example, dates {d1, d2} and demands {S1, S2} can give up to four bills, and pairs
        // with no lines are skipped. Set order is not fixed, so the order of the bills is not
        // either.
        purchaseDataList.clear();
        for (String billExecuteDate : billExecuteDateSet) {
            for (String demandId : demandIds) {
                List<PurchaseDetail> details = new ArrayList<>();
                PurchaseBill record = null;
                PurchaseData purchaseData = null;
                for (PurchaseDetail purchaseDetail : purchaseDetails) {
                    if (!TextUtils.equals(demandId, purchaseDetail.getDemandID())) {
                        continue;
                    }
                    if (!TextUtils.equals(billExecuteDate, purchaseDetail.getBillExecuteDate())) {
                        continue;
                    }
                    details.add(purchaseDetail);
                    if (purchaseData == null) {
                        purchaseData = new PurchaseData();
                        record = createBill();
                        record.setBillExecuteDate(billExecuteDate);
                        // The line's demand ID becomes the bill's supplier and must parse as a
                        // long, otherwise the pricing stream fails.
                        record.setSupplierID(Long.parseLong(purchaseDetail.getDemandID()));
                        record.setSupplierName(purchaseDetail.getDemandName());
                        record.setDistributionID(UserConfig.getDemandOrgID());
                        record.setDistributionName(UserConfig.getDemandOrgName());
                    }
                }
                if (purchaseData != null) {
                    purchaseData.setRecord(record);
                    purchaseData.setRecords(details);
                    purchaseDataList.add(purchaseData);
                }
            }
        }

        return purchaseDataList;
    }

    @Override
    public void start() {

    }

    @Override
    public void register(SmartYhtOrderDetailContract.ISmartYhtOrderDetailView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * Bills from createBill always have supplier type "1", so for them this only depends on
     * whether order control is on.
     */
    public boolean needsControlCheck(PurchaseBill record) {
        return BillControlManager.isOrderControlled() && isPurchaseSupplierBill(record);
    }

    /**
     * Asks for suggested quantities between the two dates for the chosen templates. A non-empty
     * answer goes on to pricing, bill building and promotions. An empty answer hides the bottom
     * layout.
     */
    @Override
    public void initData(String startDate, String endDate, ArrayList<TemplateDelivery> templateDeliveries) {
        SuggestBillNumsByTemplatesReq req = new SuggestBillNumsByTemplatesReq();
        req.setBillDate(startDate);
        req.setBillExecuteDate(endDate);
        req.setDeliverySchedule(UserConfig.isDeliverySchedule() ? "1" : "0");
        // Exactly one of the two flags is set, depending on the voucher flow and order-unit
        // display settings.
        if (UserConfig.isVoucherFlow() && !UserConfig.isPurchaseShowOrder()) {
            req.setIsPurchase("1");
        } else {
            req.setIsOrdered("1");
        }
        req.setShopID(UserConfig.getShopID());
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        req.setTemplateDelivery(templateDeliveries);

        suggestBillNums(req).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<PurchaseDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseDetail> baseData) {
                        if (!CommonUitls.isCollectionEmpty(baseData.getRecords())) {
                            queryPurchasePrice(baseData.getRecords());
                        } else {
                            view.hideBottomLayout();
                        }
                    }
                });
    }

    /**
     * Replaces the gift contents chosen by the user. Goods gifts are matched by traceID and
     * related goods, and order gifts by traceID only. The stored gift lists are emptied and
     * refilled rather than replaced, so other references to those gift objects see the change. The
     * view is then refreshed.
     */
    @Override
    public void updateGifts(List<PurchaseGift> giftsNew, boolean isListGifts) {
        if (isListGifts) {
            // 更新listGift
            for (PurchaseGift giftNew : giftsNew) {
                List<PurchaseGift> gifts = goodsGifts.get(giftNew.getTraceID());
                if (CommonUitls.isCollectionEmpty(gifts)) continue;
                for (PurchaseGift gift : gifts) {
                    if (gift.getTraceID().equals(giftNew.getTraceID()) && gift.getRelatedGoodsID().equals(giftNew.getRelatedGoodsID())) {
                        gift.getGifts().clear();
                        gift.getGifts().addAll(giftNew.getGifts());
                        break;
                    }
                }
            }

            // 更新记录里的giftInfo
            for (PurchaseGift giftNew : giftsNew) {
                // The inventory children hold their own gift reference, so the new gift object is
                // put on each child whose gift has the same goods and traceID.
                for (PurchaseDetail detail : inventoryDetails) {
                    for (BillExecuteDateDetail dateDetail : detail.getBillExecuteDateDetails()) {
                        PurchaseGift gift = dateDetail.getChild().getGift();
                        if (gift == null) break;
                        if (giftNew.getRelatedGoodsID().equals(gift.getRelatedGoodsID()) && dateDetail.getChild().getGift().getTraceID().equals(giftNew.getTraceID())) {
                            dateDetail.getChild().setGift(giftNew);
                            break;
                        }
                    }
                }
            }
        } else {
            // 更新orderGift
            for (PurchaseGift giftNew : giftsNew) {
                List<PurchaseGift> gifts = orderGifts.get(giftNew.getTraceID());
                if (CommonUitls.isCollectionEmpty(gifts)) continue;
                for (PurchaseGift gift : gifts) {
                    if (TextUtils.equals(gift.getTraceID(), giftNew.getTraceID())) {
                        gift.getGifts().clear();
                        gift.getGifts().addAll(giftNew.getGifts());
                        break;
                    }
                }
            }
        }

        refreshInventory();
    }

    /**
     * Reports whether any line of any bill has a goods number of zero.
     */
    @Override
    public boolean hasUnfilledGoods() {
        boolean hasZeroGoods = false;
        for (PurchaseData data : purchaseDataList) {
            for (PurchaseDetail detail : data.getRecords()) {
                if (CommonUitls.isZero(detail.getGoodsNum())) {
                    hasZeroGoods = true;
                    break;
                }
            }
        }
        return hasZeroGoods;
    }

    /**
     * True only when delivery scheduling is on and the bill is a supplier bill.
     */
    public boolean isDeliveryScheduleBill(PurchaseBill record) {
        return UserConfig.isDeliverySchedule() && isPurchaseSupplierBill(record);
    }

    /**
     * A convenient-router setup makes every bill a supplier bill, whatever its type.
     */
    public boolean isPurchaseSupplierBill(PurchaseBill record) {
        return TextUtils.equals("1", record.getPurchaseSupplierType()) || UserConfig.isOpenConvenientRouter();
    }

    /**
     * Copies the numbers edited in the view's rows back into the bills. Each date child is matched
     * to the bill line with the same supplier, date and goods. The suggest numbers and
     * goods-number copy are taken over, and promotions are then reloaded, which rebuilds the rows
     * from the updated bills.
     */
    @Override
    public void previewGoods(List<PurchaseDetail> inventoryDetails) {
        List<PurchaseDetail> details = new ArrayList<>();
        for (PurchaseDetail detail : inventoryDetails) {
            for (BillExecuteDateDetail dateDetail : detail.getBillExecuteDateDetails()) {
                PurchaseDetail child = dateDetail.getChild();
                // The row-level suggest-number copy is pushed onto each child first, so all dates
                // of a goods carry the same value into the bill.
                child.setTotalSuggestNumCopy(detail.getTotalSuggestNumCopy());
                details.add(child);
            }
        }
        for (PurchaseData purchaseData : purchaseDataList) {
            for (PurchaseDetail detail : purchaseData.getRecords()) {
                for (PurchaseDetail detail1 : details) {
                    if (TextUtils.equals(detail.getSupplierID(), detail1.getSupplierID())
                            && TextUtils.equals(detail1.getBillExecuteDate(), detail.getBillExecuteDate())
                            && detail1.getGoodsID() == detail.getGoodsID()) {
                        detail.setTotalSuggestNum(detail1.getTotalSuggestNum());
                        detail.setTotalSuggestNumCopy(detail1.getTotalSuggestNumCopy());
                        GoodsUtils.updateGoodsNum(detail, detail1.getGoodsNumCopy());
                        break;
                    }
                }
            }
        }

        loadPromos();
    }

    /**
     * Prepares bills for submission. Schedule and controlled bills have their execute date cleared
     * on the stored record itself. Bills with order gifts get those gifts priced first, and all
     * bills are then submitted.
     */
    @Override
    public void navigatePreview() {
        List<Observable<PurchaseData>> results = new ArrayList<>();
        for (PurchaseData data : purchaseDataList) {
            final PurchaseBill record = data.getRecord();
            if (isDeliveryScheduleBill(record)) {
                //配送日报申购单付货日期为空
                record.setBillExecuteDate(null);
            } else if (needsControlCheck(record) && BillControlManager.needsBillControl(record.getBillCategory())) {
                //控单时, 申购单付货日期为空
                record.setBillExecuteDate(null);
            }
            List<PurchaseGift> gifts = orderGifts.get(record.getTraceID());
            List<PurchaseGift.GiftInfo> giftInfos = new ArrayList<>();
            if (gifts != null) {
                for (PurchaseGift gift : gifts) {
                    giftInfos.addAll(gift.getGifts());
                }
            }
            if (!CommonUitls.isCollectionEmpty(giftInfos)) {
                results.add(applyGiftPromo(data, giftInfos));
            }
        }

        // With no gifts to price, the bills are submitted without waiting on any query.
        if (CommonUitls.isCollectionEmpty(results)) {
            submitPurchases(purchaseDataList);
            return;
        }

        Observable.zip(results, objects -> {
            List<PurchaseData> artifacts = new ArrayList<>();
            for (Object object : objects) {
                artifacts.add((PurchaseData) object);
            }
            return artifacts;
        }).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<PurchaseData>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseData> purchaseData) {
                        // The gift infos were priced in place inside the stored bills, so the
                        // stored list is submitted rather than the zipped result.
                        submitPurchases(purchaseDataList);
                    }
                });
    }

    /**
     * Must be called before initData so that createBill copies the category into the bills it
     * builds.
     */
    @Override
    public void initBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }
}
