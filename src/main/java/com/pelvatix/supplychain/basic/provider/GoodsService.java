/*
 * Fetches goods, categories, templates and prices from the backend for ordering screens, and fills
 * order detail lines with the prices it returns. Each request builds a BaseReq or a request bean,
 * sends it through the Retrofit service from api(), and usually unwraps the reply with
 * BaseRespVerifier and Precondition::getRecords. Several queries keep their results in the
 * process-wide CacheUtils singleton, keyed by a method prefix plus the request's hashCode, and
 * they deep-copy on both store and read. The static apply helpers copy price records into
 * PurchaseDetail objects in place. Several of them throw UseCaseException when a required result
 * is missing.
 */
package com.pelvatix.supplychain.basic.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.DistributionPricesReq;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.bean.IPriceBean;
import com.pelvatix.supplychain.base.bean.PriceBean;
import com.pelvatix.supplychain.base.bean.PurchasePricesRes;
import com.pelvatix.supplychain.base.bean.PurchaseTemplateData;
import com.pelvatix.supplychain.base.bean.QueryGoodsReq;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.CheckWithBoolResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.AddGoodsReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.GoodsNameRepetitionResp;
import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;
import com.pelvatix.supplychain.base.model.goods.TemplateInfo;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.model.user.Demand;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.basic.bean.QueryRelationBySupplierBean;
import com.pelvatix.supplychain.basic.http.GoodsAPIService;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under "/basic/goods", so callers reach it through IGoodsService by that
 * path.
 */
@Route(path = "/basic/goods", name = "品项服务")
public class GoodsService implements IGoodsService {
    /**
     * Nothing to prepare here, because every request method builds its API service on demand
     * through api().
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Cached query: a hit returns a deep copy of the stored data and skips the network. A miss
     * sends the request and stores a deep copy of the result, so callers who change the returned
     * objects never change the cached entry.
     */
    @Override
    public Observable<BaseData<Goods>> queryShopGoodsListByCategories(QueryGoodsReq req) {
        // Requests with equal hashCode values share one cache entry, so the key depends on how
        // QueryGoodsReq computes its hash.
        String cacheKey = "queryShopGoodsListByCategories_" + req.hashCode();
        BaseData<Goods> cacheData = (BaseData<Goods>) CacheUtils.getInstance().get(cacheKey);
        if (cacheData != null) {
            return Observable.just(CommonUitls.deepCopy(cacheData));
        } else {
            return api().queryShopGoodsListByCategories(req)
                    .map(BaseRespVerifier.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(data -> {
                        // The copy is stored while the original goes downstream, so later edits by
                        // the subscriber cannot leak into the next cache hit.
                        CacheUtils.getInstance().put(cacheKey, CommonUitls.deepCopy(data));
                        return data;
                    });
        }
    }

    /**
     * Same cache-then-network pattern as the by-categories query, under its own key prefix, so the
     * two endpoints never share entries.
     */
    @Override
    public Observable<BaseData<Goods>> queryShopGoodsList(QueryGoodsReq req) {
        String cacheKey = "queryShopGoodsList_" + req.hashCode();
        BaseData<Goods> cacheData = (BaseData<Goods>) CacheUtils.getInstance().get(cacheKey);
        if (cacheData != null) {
            return Observable.just(CommonUitls.deepCopy(cacheData));
        } else {
            return api()
                    .queryShopGoodsList(req)
                    .map(BaseRespVerifier.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(data -> {
                        CacheUtils.getInstance().put(cacheKey, CommonUitls.deepCopy(data));
                        return data;
                    });
        }
    }

    /**
     * This method and the add, check, get-code and update methods below pass the request straight
     * to the API and return the raw response, with no verifier step. Callers must inspect success
     * themselves.
     */
    @Override
    public Observable<BaseResp<Object>> addShopDefineGoods(@NonNull AddGoodsReq req) {
        return api().addShopDefineGoods(req);
    }

    @Override
    public Observable<BaseResp<Object>> addShopDefineSupplier(@NonNull ShopSupply shopSupply) {
        return api().addShopDefineSupplier(shopSupply);
    }

    @Override
    public Observable<GoodsNameRepetitionResp<Object>> checkShopDefineGoodsName(@NonNull BaseReq<String, Object> req) {
        return api().checkShopDefineGoodsName(req);
    }

    @Override
    public Observable<BaseResp<Object>> getShopDefineGoodsCode(@NonNull BaseReq<String, Object> req) {
        return api().getShopDefineGoodsCode(req);
    }

    @Override
    public Observable<BaseResp<Object>> getShopDefineSupplierCode(@NonNull BaseReq<String, Object> req) {
        return api().getShopDefineSupplierCode(req);
    }

    @Override
    public Observable<BaseResp<BaseData<GoodsCategory>>> querySmallCategory(@NonNull BaseReq<String, Object> req) {
        return api().querySmallCategory(req);
    }

    @Override
    public Observable<BaseResp<Object>> updateShopDefineGoods(@NonNull AddGoodsReq req) {
        return api().updateShopDefineGoods(req);
    }

    @Override
    public Observable<BaseResp<Object>> updateShopDefineSupplier(@NonNull ShopSupply shopSupply) {
        return api().updateShopDefineSupplier(shopSupply);
    }

    @Override
    public Observable<BaseResp<Object>> addSingleGoods(AddGoodsReq req) {
        return api().addSingleGoods(req);
    }

    @Override
    public Observable<BaseResp<Object>> addSingleSupplier(@NonNull ShopSupply shopSupply) {
        return api().addSingleSupplier(shopSupply);
    }

    @Override
    public Observable<GoodsNameRepetitionResp<Object>> checkSingleGoodsName(@NonNull BaseReq<String, Object> req) {
        return api().checkSingleGoodsName(req);
    }

    @Override
    public Observable<BaseResp<Object>> getSingleGoodsCode(@NonNull BaseReq<String, Object> req) {
        return api().getSingleGoodsCode(req);
    }

    @Override
    public Observable<BaseResp<Object>> getSingleSupplierCode(@NonNull BaseReq<String, Object> req) {
        return api().getSingleSupplierCode(req);
    }

    @Override
    public Observable<BaseResp<Object>> updateSingleGoods(AddGoodsReq req) {
        return api().updateSingleGoods(req);
    }

    @Override
    public Observable<BaseResp<Object>> updateSingleSupplier(@NonNull ShopSupply shopSupply) {
        return api().updateSingleSupplier(shopSupply);
    }

    /**
     * 按模板ID查询模板商品
     */
    @Override
    public Observable<BaseData<Goods>> queryPurchaseTemplateByTemplateIDs(String templateIds, int flag, String goodsIDs) {
        return api()
                .queryPurchaseTemplateByTemplateIDs(BaseReq.newBuilder()
                        .put("templateIDs", templateIds)
                        .put("isSingle", flag)
                        .put("goodsIDs", goodsIDs)
                        .create())
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }


    /**
     * Uses the same endpoint as the template-ID query, but adds the supplier ID, a relationType of
     * "2" and isOrdered "1". demandID and groupID come from UserConfig rather than from the
     * caller.
     */
    @Override
    public Observable<BaseData<Goods>> queryPurchaseTemplateByTemplateIDsForSupplier(String templateIds, int flag, String supplierID) {
        return api()
                .queryPurchaseTemplateByTemplateIDs(BaseReq
                        .newBuilder()
                        .put("templateIDs", templateIds)
                        .put("isSingle", flag)
                        .put("relationType", "2")
                        .put("supplierID", supplierID)
                        .put("demandID", UserConfig.getOrgID())
                        .put("groupID", UserConfig.getGroupID())
                        .put("isOrdered", "1")
                        .create()
                )
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * 需求机构-配送机构模板详情
     */
    @Override
    public Observable<List<PurchaseTemplateData>> queryPurchaseTemplateDetail(Long distributionID,
                                                                              String distributionName,
                                                                              Long demandID,
                                                                              String demandName,
                                                                              String templateIDs,
                                                                              String billDate,
                                                                              String billExecuteDate) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("distributionID", distributionID)
                .put("distributionName", distributionName)
                .put("demandID", demandID)
                .put("demandName", demandName)
                .put("templateIDs", templateIDs)
                .put("billDate", billDate)
                .put("billExecuteDate", billExecuteDate)
                .create();

        // This endpoint replies with a list in its data field, so it is unwrapped with
        // checkSuccess and getData instead of the verifier and getRecords.
        return api().queryPurchaseTemplateDetail(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    /**
     * Returns the comma-joined goods IDs linked to one supplier, or an empty string when the reply
     * has none.
     */
    @Override
    public Observable<String> queryRelationGoodsIDBySupplier(Long supplierID) {
        String cacheKey = "queryRelationBySupplier_" + supplierID;
        String data = (String) CacheUtils.getInstance().get(cacheKey);
        // Only a non-empty cached string counts as a hit, so an empty value never short-circuits
        // the lookup.
        if (!TextUtils.isEmpty(data)) {
            return Observable.just(data);
        } else {
            BaseReq<String, Object> req = BaseReq.newBuilder()
                    .put("supplierIDs", supplierID)
                    .put("groupID", UserConfig.getGroupID())
                    .create();

            return api()
                    .queryRelationBySupplier(req)
                    .map(BaseRespVerifier.INSTANCE)
                    .map(resp -> {
                        // Only a non-empty ID string is cached. An empty reply yields "" and is
                        // not stored, so the next call asks the server again.
                        if (resp.getData() != null
                                && !TextUtils.isEmpty(((QueryRelationBySupplierBean) resp.getData()).getGoodsIDs())) {
                            CacheUtils.getInstance().put(cacheKey, ((QueryRelationBySupplierBean) resp.getData()).getGoodsIDs());
                            return ((QueryRelationBySupplierBean) resp.getData()).getGoodsIDs();
                        } else {
                            return "";
                        }
                    });
        }
    }

    /**
     * 按配送机构查询价格并回填到明细
     */
    @Override
    public Observable<List<PurchaseDetail>> queryPurchasePriceByDistribution(List<PurchaseDetail> details,
                                                                             Long demandID,
                                                                             Long supplierID,
                                                                             String supplierName,
                                                                             Long distributionID,//配送ID
                                                                             String allotType,
                                                                             String billDate) {

        DistributionPricesReq req = new DistributionPricesReq();

        // With the convenient-router option on, the request carries the single flag
        // "NOT_SELECT_SUPPLIER".
        if (UserConfig.isOpenConvenientRouter()) {
            req.setFlagList(Collections.singletonList("NOT_SELECT_SUPPLIER"));
        }

        ArrayList<DistributionPricesReq.ListBean> reqList = new ArrayList<>();
        // Details and request rows line up one to one. Only the category and goods IDs vary per
        // row, and both are sent as strings.
        for (PurchaseDetail detail : details) {
            DistributionPricesReq.ListBean bean = new DistributionPricesReq.ListBean();
            bean.setAllotID(String.valueOf(distributionID));
            bean.setAllotType(allotType);
            bean.setBillDate(billDate);
            bean.setDemandID(String.valueOf(demandID));
            bean.setGoodsCateogyID(String.valueOf(detail.getGoodsCategoryID()));
            bean.setGoodsID(String.valueOf(detail.getGoodsID()));
            reqList.add(bean);
        }
        req.setList(reqList);

        return api()
                .getMulityGoodsPriceByRouter(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords)
                .map(data -> applyDistributionPrices(details, supplierID, supplierName, data))
                .flatMap(goods -> {

                    //周黑鸭且有商品数据时，再按售价刷新明细价格
                    if (UserConfig.isZhouHeiYa() && !CommonUitls.isEmpty(goods)) {
                        // Every filled detail contributes its goods ID, so duplicate detail lines
                        // send duplicate IDs.
                        final List<String> skuIDs = new ArrayList<>();
                        for (PurchaseDetail detail : goods) {
                            skuIDs.add(String.valueOf(detail.getGoodsID()));
                        }
                        BaseReq<String, Object> multiCodeReq = BaseReq.newBuilder()
                                .put("groupID", UserConfig.getGroupID())
                                .put("orgIDList", Collections.singletonList(UserConfig.getOrgID()))
                                .put("goodsIDList", skuIDs)
                                .create();

                        return api()
                                .queryGoodsPriceList(multiCodeReq)
                                .map(Precondition::checkSuccess)
                                .map(Precondition::getData)
                                .map(prices -> applyPriceBeans(goods, prices));

                    } else {
                        return Observable.just(goods);
                    }
                });
    }

    //同上，直接返回价格数据
    @Override
    public <T extends IPriceBean> Observable<BaseData<DistributionPricesRes>> queryPurchasePriceByDistribution(List<T> request,
                                                                                                               Long demandID,
                                                                                                               Long id,
                                                                                                               Long distributionID,//配送ID
                                                                                                               String allotType,
                                                                                                               String billDate) {
        DistributionPricesReq req = new DistributionPricesReq();

        if (UserConfig.isOpenConvenientRouter()) {
            req.setFlagList(Collections.singletonList("NOT_SELECT_SUPPLIER"));
        }

        ArrayList<DistributionPricesReq.ListBean> reqList = new ArrayList<>();
        // One row per input bean, carrying that bean's category and goods ID, with the shared
        // distribution, allot type, date and demand values.
        for (T good : request) {
            DistributionPricesReq.ListBean bean = new DistributionPricesReq.ListBean();
            bean.setAllotID(String.valueOf(distributionID));
            bean.setAllotType(allotType);
            bean.setBillDate(billDate);
            bean.setDemandID(String.valueOf(demandID));
            bean.setGoodsCateogyID(String.valueOf(good.getGoodsCategoryID()));
            bean.setGoodsID(String.valueOf(good.getGoodsID()));
            reqList.add(bean);
        }
        req.setList(reqList);


        return api()
                .getMulityGoodsPriceByRouter(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }


    /**
     * 按供应商查询协议价并回填到明细
     */
    @Override
    public Observable<List<PurchaseDetail>> queryPurchasePriceBySupply(List<PurchaseDetail> details, Long demandID, Long shopID, String templateID, Long supplyID) {
        // Goods IDs are joined with commas, so details with IDs 11 and 12 send "11,12".
        StringJoiner goodsIDs = new StringJoiner(",");
        for (PurchaseDetail detail : details) {
            goodsIDs.add(String.valueOf(detail.getGoodsID()));
        }
        BaseReq<String, Object> req = BaseReq.<String, Object>newBuilder()
                .put("goodsIDs", goodsIDs.toString())
                .put("demandID", demandID)
                .put("shopID", shopID)
                .put("date", templateID)
                .put("supplierID", supplyID)
                .create();

        return api()
                .queryPurchaseAgreePrices(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords)
                .map(data -> applySupplyPrices(details, data));
    }

    /**
     * 按是否显示订货单位，用对应的换算率计算数量
     */
    static double calcTransNum(PurchaseDetail detail) {
        double goodsNum;
        double unitper;
        if (UserConfig.isPurchaseShowOrder()) {
            goodsNum = detail.getGoodsNum();
            unitper = detail.getOrderUnitper();
        } else {
            goodsNum = detail.getGoodsNum();
            unitper = detail.getUnitper();
        }
        return CommonUitls.divide(goodsNum, unitper, 8).doubleValue();
    }

    /**
     * 用供应商协议价回填明细，未取到价格时报错
     */
    static List<PurchaseDetail> applySupplyPrices(List<PurchaseDetail> details, BaseData data) throws Exception {
        // An empty or missing record list is a failure with code "001" rather than an empty
        // result, so callers never get details left silently without prices.
        if (CommonUitls.isEmpty(data.getRecords())) {
            throw UseCaseException.newBuilder().setCode("001")
                    .setMsg("没有获取到协议价").create();
        }

        // Indexes the records by goods ID for constant-time lookup. If the server repeats a goods
        // ID, the later record wins.
        Map<Long, PurchasePricesRes> cache = new HashMap<>();
        for (PurchasePricesRes res : (List<PurchasePricesRes>) data.getRecords()) {
            cache.put(res.getGoodsID(), res);
        }
        for (PurchaseDetail detail : details) {
            PurchasePricesRes res = cache.get(detail.getGoodsID());
            // Lines with no matching price record are left as they were.
            if (res == null) continue;
            // The agreement price becomes the original, adjusted and tax price alike.
            detail.setOriginalPrice(res.getPrice());
            detail.setAdjustmentPrice(res.getPrice());
            detail.setTaxPrice(res.getPrice());
            detail.setReferPrice(res.getReferPrice());
            detail.setRateValue(res.getRateValue());
            detail.setSendRateValue(res.getSendRateValue());
            // Quantities are derived only after the price is set, and both adjusted and converted
            // numbers get the same calcTransNum value.
            detail.setAdjustmentNum(calcTransNum(detail));
            detail.setTransNum(calcTransNum(detail));
            // Amount is converted number times tax price, kept to 2 decimals. For example, 2.5 ×
            // 4.20 gives 10.50. Original amount gets the same value.
            detail.setTaxAmount(CommonUitls.multiply(detail.getTransNum(), detail.getTaxPrice(), 2).doubleValue());
            detail.setOriginalAmount(CommonUitls.multiply(detail.getTransNum(), detail.getTaxPrice(), 2).doubleValue());
        }
        return details;
    }

    /**
     * 用配送价格回填明细，未取到价格时报错
     */
    static List<PurchaseDetail> applyDistributionPrices(List<PurchaseDetail> details, Long supplierID, String supplierName,
                                                        BaseData data) throws Exception {
        if (CommonUitls.isEmpty(data.getRecords())) {
            throw UseCaseException.newBuilder().setCode("001")
                    .setMsg("没有获取到协议价").create();
        }

        // The record's goods ID is a string and is parsed to Long so it matches
        // detail.getGoodsID() as a key. A non-numeric ID would throw NumberFormatException.
        Map<Long, DistributionPricesRes> cache = new HashMap<>();
        for (DistributionPricesRes res : (List<DistributionPricesRes>) data.getRecords()) {
            cache.put(Long.valueOf(res.getGoodsID()), res);
        }
        // Both UserConfig flags are read once, before the loop, so every line in one call sees the
        // same settings.
        boolean openConvenientRouter = UserConfig.isOpenConvenientRouter();
        boolean zhouHeiYa = UserConfig.isZhouHeiYa();
        for (PurchaseDetail detail : details) {
            DistributionPricesRes res = cache.get(detail.getGoodsID());
            if (res == null) continue;
            // Price, rate and quantity fields change only when the record carries a non-empty tax
            // price string. Otherwise the line keeps its earlier price while supplier and house
            // fields below are still updated.
            if (!TextUtils.isEmpty(res.getTaxPrice())) {
                detail.setOriginalPrice(Double.parseDouble(res.getTaxPrice()));
                detail.setAdjustmentPrice(Double.parseDouble(res.getTaxPrice()));
                detail.setTaxPrice(Double.parseDouble(res.getTaxPrice()));
                detail.setRateValue(res.getRateValue());
                detail.setSendRateValue(res.getSendRateValue());
                detail.setAdjustmentNum(calcTransNum(detail));
                detail.setTransNum(calcTransNum(detail));
                // When the sale-price flag is set, amounts are not computed here. The caller may
                // replace prices afterwards with sale prices.
                if (!zhouHeiYa) {
                    detail.setTaxAmount(CommonUitls.multiply(detail.getTransNum(), detail.getTaxPrice(), 2).doubleValue());
                    detail.setOriginalAmount(CommonUitls.multiply(detail.getTransNum(), detail.getTaxPrice(), 2).doubleValue());
                }
            }
            detail.setInspectionPrice("1".endsWith(res.getAgentRules()) ? res.getPrice()
                    : Double.parseDouble(res.getTaxPrice()));
            // A null refer price leaves the line's existing refer price in place.
            if (res.getReferPrice() != null) {
                detail.setReferPrice(res.getReferPrice());
            }
            // 代理规则为"0"时使用调用方传入的供应商
            if (TextUtils.equals("0", res.getAgentRules())) {
                detail.setSupplierID(String.valueOf(supplierID));
                detail.setSupplierName(supplierName);
            } else {
                detail.setSupplierID(res.getSupplierID());
                detail.setSupplierName(res.getSupplierName());
            }
            // Premium price, rule codes, house and target demand are copied from the record on
            // every matched line.
            detail.setReferPremiumPrice(res.getReferPremiumPrice());
            detail.setAgentRules(res.getAgentRules());
            detail.setExistRules(res.getExistRules());
            detail.setHouseName(res.getHouseName());
            detail.setHouseID(res.getHouseID());
            detail.setToDemandID(res.getDemandID());
            // Only with the convenient-router option are the line's own demand ID and name
            // replaced by the record's.
            if (openConvenientRouter) {
                detail.setDemandID(res.getDemandID());
                detail.setDemandName(res.getDemandName());
            }
        }
        return details;
    }

    /**
     * Replaces original, adjusted and tax price with each goods' sale price. An empty or null
     * price list returns the details unchanged. Amounts and quantities are not recalculated here.
     */
    static List<PurchaseDetail> applyPriceBeans(List<PurchaseDetail> details, List<PriceBean> prices) throws Exception {
        if (CommonUitls.isEmpty(prices)) {
            return details;
        }

        // Keyed by goods ID, so with repeated IDs the last bean wins. Lines without a match are
        // skipped.
        Map<Long, PriceBean> cache = new HashMap<>();
        for (PriceBean bean : prices) {
            cache.put(bean.getGoodsID(), bean);
        }
        for (PurchaseDetail detail : details) {
            PriceBean priceBean = cache.get(detail.getGoodsID());
            if (priceBean == null) continue;
            detail.setOriginalPrice(priceBean.getSalePrice());
            detail.setAdjustmentPrice(priceBean.getSalePrice());
            detail.setTaxPrice(priceBean.getSalePrice());
        }
        return details;
    }

    /**
     * 查询控货方案
     */
    @Override
    public Observable<BaseData<BillPlan>> queryBillControl(Long distributionID, String demandID) {
        return api()
                .queryBillControl(BaseReq.newBuilder()
                        .put("demandIDs", demandID)
                        .put("isActive", "1")
                        .put("houseAuth", "1")
                        .put("distributionID", distributionID)
                        .create())
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * Convenience form: no supplier filter and the non-sale template type.
     */
    @Override
    public Observable<BaseData<PurchaseTemplate>> loadTemplateListOnDate(Long demandID, String orderDate) {
        return loadTemplateListOnDate(demandID, orderDate, "", false);
    }

    /**
     * The sale argument picks templateType "3", otherwise "1".
     */
    @Override
    public Observable<BaseData<PurchaseTemplate>> loadTemplateListOnDate(Long demandID, String orderDate, String supplierIDs, boolean sale) {
        return api()
                .queryTemplateListOnDate(BaseReq.newBuilder()
                        .put("demandID", demandID)
                        .put("orderDate", orderDate)
                        .put("templateType", sale ? "3" : "1")
                        .put("supplierIDs", supplierIDs)
                        .create())
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * 获取模板列表
     */
    @Override
    public Observable<BaseData<PurchaseTemplate>> queryTemplate(Long demandID, String orgTypeID, boolean sale, boolean control, String billType) {
        BaseReq<String, Object> req = BaseReq.<String, Object>newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", demandID)
                .put("templateType", sale ? "3" : "1")
                .put("supplierIDs", orgTypeID)
                .put("isActive", "1")
                .create();

        Observable<BaseResp<BaseData<PurchaseTemplate>>> observable;
        // The control endpoint gets an extra billCategory entry, but only when associate control
        // type is enabled. The key is added after create(), so BaseReq stays mutable after
        // building.
        if (control) {
            if (UserConfig.isOpenAssociateControlType()) {
                req.put("billCategory", billType);
            }
            observable = api().queryTemplateListOnControl(req);
        } else {
            // Without control, sale templates and purchase templates go to different endpoints.
            observable = sale ? api().queryTemplateByDemandID(req) : api().queryPurchaseTemplateByDemandID(req);
        }

        return observable.map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * 按模板ID和到货日期查询模板商品
     */
    @Override
    public Observable<BaseData<Goods>> queryTemplateByTemplateIDAndOrderDate(Long demandID, List<TemplateInfo> infoList) {
        return api()
                .queryTemplateByTemplateIDAndOrderDate(BaseReq.newBuilder()
                        .put("demandID", demandID)
                        .put("templateDelivery", infoList)
                        .create())
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    @Override
    public Observable<BaseData<Goods>> queryTemplateByTemplateIDNoPrice(Long demandID, String templateID, String billDate) {
        return api()
                .queryTemplateByTemplateIDNoPrice(BaseReq.newBuilder()
                        .put("templateIDs", templateID)
                        .put("billDate", billDate)
                        .put("demandID", demandID)
                        .put("isOrdered", "1")
                        .create())
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    @Override
    public Observable<HasGoodsResp<Object>> queryVoucherIsHasGoods(Long demandID, Long goodsID) {
        return api()
                .queryVoucherIsHasGoods(BaseReq.newBuilder()
                        .put("demandID", demandID)
                        .put("goodsID", goodsID)
                        .create())
                .map(HasGoodsRespChecker.INSTANCE);
    }

    /**
     * Runs three usage checks one after another, each started by flatMap only after the previous
     * one passes. These check vouchers, then bills, then cost cards. Any check that throws
     * UseCaseException ends the stream, so the delete request is sent only after all three
     * succeed.
     */
    @Override
    public Observable<BaseResp<Object>> deleteGoods(Long demandID, Long goodsID) {

        return queryVoucherIsHasGoods(demandID, goodsID)
                .map(resp -> {
                    // A failed check throws with code "001" and its own message, which reaches the
                    // subscriber as onError.
                    if (!resp.isHas()) {
                        throw UseCaseException.newBuilder().setCode("001")
                                .setMsg("此品项已存在订单").create();
                    }
                    return resp;
                })
                .flatMap(it -> queryBillIsHasGoods(demandID, goodsID))
                .map(resp -> {
                    if (!resp.isHas()) {
                        throw UseCaseException.newBuilder().setCode("001")
                                .setMsg("此品项已存在单据").create();
                    }
                    return resp;
                })
                .flatMap(it -> checkGoodsUsedInCostCard(demandID, goodsID))
                .map(resp -> {
                    if (!resp.isDate()) {
                        throw UseCaseException.newBuilder().setCode("001")
                                .setMsg("此品项已存在成本卡").create();
                    }
                    return resp;
                })
                .flatMap(it -> api()
                        .deleteGoods(BaseReq.newBuilder()
                                .put("demandID", demandID)
                                .put("demandType", "1")
                                .put("distributionID", String.valueOf(UserConfig.getDemandOrgID()))
                                .put("goodsID", goodsID)
                                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                                .create()))
                .map(Precondition::checkSuccess);
    }

    /**
     * Runs the same three checks in the same order as deleteGoods. On success it emits one empty
     * BaseResp instead of deleting, so callers can pre-check before a delete.
     */
    @Override
    public Observable<BaseResp<Object>> checkGoodsInUse(Long demandID, Long goodsID) {

        return queryVoucherIsHasGoods(demandID, goodsID)
                .map(resp -> {
                    if (!resp.isHas()) {
                        throw UseCaseException.newBuilder().setCode("001")
                                .setMsg("此品项已存在订单").create();
                    }
                    return resp;
                })
                .flatMap(it -> queryBillIsHasGoods(demandID, goodsID))
                .map(resp -> {
                    if (!resp.isHas()) {
                        throw UseCaseException.newBuilder().setCode("001")
                                .setMsg("此品项已存在单据").create();
                    }
                    return resp;
                })
                .flatMap(it -> checkGoodsUsedInCostCard(demandID, goodsID))
                .map(resp -> {
                    if (!resp.isDate()) {
                        throw UseCaseException.newBuilder().setCode("001")
                                .setMsg("此品项已存在成本卡").create();
                    }
                    return resp;
                })
                .flatMap(goodsInUse -> {
                    // The value from the cost-card check is dropped. Only reaching this point
                    // matters.
                    return Observable.just(new BaseResp<>());
                });
    }

    @Override
    public Observable<HasGoodsResp<Object>> queryBillIsHasGoods(Long demandID, Long goodsID) {
        return api()
                .queryBillIsHasGoods(BaseReq.newBuilder()
                        .put("demandID", demandID)
                        .put("goodsID", goodsID)
                        .create())
                .map(HasGoodsRespChecker.INSTANCE);
    }

    /**
     * Not part of IGoodsService. It adds the groupID from UserConfig and passes the reply through
     * CheckBoolRespChecker, whose isDate() the usage chains read.
     */
    public Observable<CheckWithBoolResp<Object>> checkGoodsUsedInCostCard(Long demandID, Long goodsID) {
        return api()
                .queryGoodsUsedInCostCard(BaseReq.newBuilder()
                        .put("demandID", demandID)
                        .put("goodsID", goodsID)
                        .put("groupID", UserConfig.getGroupID())
                        .create())
                .map(CheckBoolRespChecker.INSTANCE);
    }

    /**
     * 查询进货商品分类及商品(查分货仓库/总厨房需求机构)
     */
    @Override
    public Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long distributionID,
                                                                     Long demandId, String houseExpand, String shopCustom) {
        // Fills defaults: no goods IDs, isSuppositionalGoods "0", isOrdered "1", and empty
        // returned and in-storage filters.
        return queryCategoryAndGoods(distributionID, demandId, houseExpand, shopCustom, "", "0", "1", "", "");
    }

    /**
     * 查询进货商品分类及商品(查分货仓库/总厨房需求机构)--根据商品ID进行查询
     */
    @Override
    public Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long distributionID,
                                                                     Long demandId, String houseExpand, String shopCustom,
                                                                     String goodsIds, String isSuppositionalGoods,
                                                                     String isOrdered, String isAllowReturned, String isInStorage) {
        // Chain shops use the shop category endpoint with an empty houseExpend. Other shops use
        // the single-store endpoint.
        if (UserConfig.isChainShop()) {
            return queryShopCategory(distributionID,demandId,houseExpand,shopCustom,goodsIds,isSuppositionalGoods,isOrdered,isAllowReturned,isInStorage,"");
        } else {
            return querySingleCatANDGoods(distributionID,demandId,houseExpand,shopCustom,goodsIds,isSuppositionalGoods,isOrdered,isAllowReturned,isInStorage);
        }
    }

    @Override
    public Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long distributionID, Long demandId, String houseExpand, String shopCustom, String goodsIds,
                                                                     String isSuppositionalGoods, String isOrdered, String isAllowReturned, String isInStorage, String houseExpend) {
        // Adds an empty includeBatch and defers to the 11-argument form.
        return queryCategoryAndGoods(distributionID, demandId, houseExpand, shopCustom, goodsIds, isSuppositionalGoods, isOrdered, isAllowReturned, isInStorage, houseExpend, "");
    }

    @Override
    public Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long distributionID, Long demandId, String houseExpand, String shopCustom, String goodsIds, String isSuppositionalGoods, String isOrdered, String isAllowReturned, String isInStorage, String houseExpend, String includeBatch) {
        // For chain shops, includeBatch travels as an "isSemifinished" entry in the custom filter
        // map, which buildShopCategory merges into its request. Single stores take it as a direct
        // parameter.
        if (UserConfig.isChainShop()) {
            return buildShopCategory(distributionID, demandId, houseExpand, shopCustom, goodsIds, isSuppositionalGoods, isOrdered, isAllowReturned, isInStorage, houseExpend,
                    BaseReq.newBuilder().put("isSemifinished",includeBatch).create());
        } else {
            return querySingleCatANDGoods(distributionID, demandId, houseExpand, shopCustom, goodsIds, isSuppositionalGoods, isOrdered, isAllowReturned, isInStorage, includeBatch);
        }
    }

    @Override
    public Observable<BaseData<GoodsCategory>> queryGoodsCategory(Long id, Long demandID, String isSuppositionalGoods) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("distributionID", id)
                .put("demandID", demandID)
                .put("isSuppositionalGoods", isSuppositionalGoods)
                .create();

        return api()
                .queryAllGoodsCategory(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * 交叉库存相关处理
     */
    @Override
    public Observable<BaseData<GoodsCategory>> queryGoodsCategoryUnit(String hide, int flag, String isSuppositionalGoods) {
        // Builds a single-entry demand list from the current org's ID and type.
        List<Demand> demandInfo = new ArrayList<>();
        Demand demand = new Demand();
        demand.setDemandID(UserConfig.getOrgID());
        demand.setDemandType(UserConfig.getOrgTypeID());
        demandInfo.add(demand);

        // Chain shops query against their demand org, and others against their own org. The hide
        // value is sent as removeNoInventoryGoods and flag as checkedWay.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("distributionID", UserConfig.isChainShop() ? UserConfig.getDemandOrgID()
                        : UserConfig.getOrgID())
                .put("demandID", UserConfig.getOrgID())
                .put("houseExpend", "0")
                .put("demandInfo", demandInfo)
                .put("isSuppositionalGoods", isSuppositionalGoods)
                .put("flag", "1")
                .put("removeNoInventoryGoods", hide)
                .put("isCombination", "1")
                .put("checkedWay", flag)
                .create();

        return api()
                .queryShopGoodsCategoryUnit(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * 按商品ID查询商品
     */
    @Override
    public Observable<BaseData<Goods>> queryGoodsList(String goodsIds) {
        // Fixed filters are active, in-storage and suppositional goods. Only goodsIds varies, so
        // the cache key depends on that string alone.
        BaseReq<String, Object> req = BaseReq.<String, Object>newBuilder()
                .put("isActive", "1")
                .put("IsInStorage", "1")
                .put("isSuppositionalGoods", "1")
                .put("goodsIDs", goodsIds)
                .create();

        String key = "queryGoodsList_" + req.hashCode();
        BaseData<Goods> cacheData = (BaseData<Goods>) CacheUtils.getInstance().get(key);
        // A cache hit returns a deep copy and makes no request.
        if (cacheData != null) {
            return Observable.just(CommonUitls.deepCopy(cacheData));
        }

        return api()
                .queryGoodsList(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords)
                .map(data -> {
                    CacheUtils.getInstance().put(key, CommonUitls.deepCopy(data));
                    return data;
                });
    }

    /**
     * 按关键字分页查询商品
     */
    @Override
    public Observable<BaseData<Goods>> queryGoodsSearchList(String searchKey, int pageSize, int pageCount) {
        return queryGoodsSearchList(searchKey, pageSize, pageCount, "");
    }

    @Override
    public Observable<BaseData<Goods>> queryGoodsSearchList(String searchKey, int pageSize, int pageCount, String shopCustom) {
        return queryGoodsSearchList(searchKey, pageSize, pageCount, "", "1");
    }

    @Override
    public Observable<BaseData<Goods>> queryGoodsSearchList(String searchKey, int pageSize, int pageCount, String shopCustom, String isOrdered) {
        // Distribution ID follows the chain-shop rule. shopCustom is sent as houseExpend, and the
        // page size and page number pass straight through.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("distributionID", UserConfig.isChainShop() ? UserConfig.getDemandOrgID()
                        : UserConfig.getOrgID())
                .put("demandID", UserConfig.getOrgID())
                .put("houseExpend", shopCustom)
                .put("searchKey", searchKey)
                .put("isNeedImage", "1")
                .put("isActive", "1")
                .put("isSuppositionalGoods", "0")
                .put("isOrdered", isOrdered)
                .put("pageSize", pageSize)
                .put("pageNo", pageCount)
                .create();

        return api()
                .queryDistributionShopGoods(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    @Override
    public Observable<BaseData<Goods>> queryLatelyStoreOrderGoods(@NonNull BaseReq<String, Object> req) {
        return null;
    }

    /**
     * 根据条码查询商品
     */
    @Override
    public Observable<BaseData<Goods>> queryShopGoodsByBarcode(Long demandID, String barCode) {
        return queryShopGoodsByBarcode(demandID, barCode, "");
    }

    @Override
    public Observable<BaseData<Goods>> queryShopGoodsByBarcode(Long demandID, String barCode, String isOrdered) {
        // Looks up active, in-storage goods by barcode. isOrdered is empty in the short form,
        // which leaves it for the server to apply.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", demandID)
                .put("barcode", barCode)
                .put("isInStorage", "1")
                .put("isOrdered", isOrdered)
                .put("isActive", "1")
                .create();

        return api()
                .queryDistributionGoodsByBarcode(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * 关键字查询商品列表
     */
    @Override
    public Observable<BaseData<Goods>> queryShopGoodsBySearchKey(String searchKey, int pageSize, int pageCount) {
        return queryShopGoodsBySearchKey(searchKey, "", pageSize, pageCount);
    }

    @Override
    public Observable<BaseData<Goods>> queryShopGoodsBySearchKey(String searchKey, String goodsForm, int pageSize, int pageCount) {
        // goodsForm is sent as "shopCustom". The other filters are fixed, and only search key and
        // paging vary.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("distributionID", UserConfig.isChainShop() ? UserConfig.getDemandOrgID()
                        : UserConfig.getOrgID())
                .put("demandID", UserConfig.getOrgID())
                .put("searchKey", searchKey)
                .put("shopCustom", goodsForm)
                .put("isInStorage", "1")
                .put("isOrdered", "1")
                .put("isNeedImage", "1")
                .put("isSuppositionalGoods", "0")
                .put("isActive", "1")
                .put("pageSize", pageSize)
                .put("pageNo", pageCount)
                .create();

        return api()
                .queryDistributionShopGoodsAll(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * 根据商品ID集合查询商品列表，结果按传入的ID顺序排列
     */
    @Override
    public Observable<BaseData<Goods>> queryShopGoodsBySearchKey(String goodsIDs) {

        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("distributionID", UserConfig.isChainShop() ? UserConfig.getDemandOrgID()
                        : UserConfig.getOrgID())
                .put("demandID", UserConfig.getOrgID())
                .put("goodsIDs", goodsIDs)
                .put("isNeedImage", "1")
                .put("isInStorage", "1")
                .put("isOrdered", "1")
                .put("isActive", "1")
                .create();

        return api().queryDistributionShopGoodsAll(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords)
                .map(data -> sortByGoodsIDs(goodsIDs, data));
    }

    /**
     * 按逗号分隔的商品ID顺序排列查询结果
     */
    static BaseData<Goods> sortByGoodsIDs(String goodsIDs, BaseData<Goods> data) throws Exception {
        // Empty records skip the sort, so goodsIDs is only split when there is something to order.
        if (!CommonUitls.isEmpty(data.getRecords())) {
            List<String> idList = Arrays.asList(goodsIDs.split(","));
            for (Goods goods : data.getRecords()) {
                goods.setIndex(idList.indexOf(String.valueOf(goods.getGoodsID())));
            }
            // Collections.sort is stable, so records with equal indices keep the server's order.
            Collections.sort(data.getRecords(),
                    (goods1, goods2) -> Integer.compare(goods1.getIndex(), goods2.getIndex()));
        }
        return data;
    }

    @Override
    public Observable<BaseData<GoodsCategory>> queryShopCategory(Long distributionID, Long demandId, String houseExpand, String shopCustom) {
        // Fills defaults like the category overloads: no goods IDs, "0", "1" and empty strings,
        // with no custom filter.
        return queryShopCategory(distributionID, demandId, houseExpand, shopCustom, "", "0", "1", "", "", "");
    }

    @Override
    public Observable<BaseData<GoodsCategory>> queryShopCategory(Long distributionID, Long demandId, String houseExpand, String shopCustom,
                                                                 String goodsIds, String isSuppositionalGoods,
                                                                 String isOrdered, String isAllowReturned, String isInStorage, String houseExpend) {
        // Passes a null filter, so buildShopCategory adds no extra keys.
        return buildShopCategory(distributionID, demandId, houseExpand, shopCustom, goodsIds, isSuppositionalGoods, isOrdered, isAllowReturned, isInStorage, houseExpend, null);
    }

    @Override
    public Observable<BaseData<GoodsCategory>> queryShopCategory(Long distributionID, Long demandId, String houseExpand, String shopCustom,
                                                                 String isSuppositionalGoods, Map<String, Object> customFilter) {
        // Reads the user once to choose the endpoint. A null user counts as having no
        // getHasRisAuth permission.
        UserBean user = UserConfig.getUser();
        // 非连锁门店且没有 RIS 权限时走单店接口
        if (!UserConfig.isChainShop() && (user == null || !user.getHasRisAuth())) {
            return buildSingleCatAndGoods(distributionID, demandId, houseExpand, shopCustom, "", isSuppositionalGoods, "1", "", "", "", customFilter);
        }
        // Chain shops, or users with getHasRisAuth, use the shop category endpoint with the same
        // fixed arguments.
        return buildShopCategory(distributionID, demandId, houseExpand, shopCustom, "", isSuppositionalGoods, "1", "", "", "", customFilter);
    }

    /**
     * 查询进货商品分类及商品(查单店/云超总店需求机构)
     */
    @Override
    public Observable<BaseData<GoodsCategory>> querySingleCatANDGoods(Long distributionID, Long demandId, String houseExpand, String shopCustom) {
        // Delegates with the same defaults as the other category overloads.
        return querySingleCatANDGoods(distributionID, demandId, houseExpand, shopCustom, "", "0", "1", "", "");
    }

    /**
     * 查询进货商品分类及商品(查单店/云超总店需求机构)--根据商品ID进行查询
     */
    @Override
    public Observable<BaseData<GoodsCategory>> querySingleCatANDGoods(Long distributionID,
                                                                      Long demandId, String houseExpand,
                                                                      String shopCustom, String goodsIds, String isSuppositionalGoods,
                                                                      String isOrdered, String isAllowReturned, String isInStorage) {
        // Delegates with an empty includeBatch.
        return querySingleCatANDGoods(distributionID, demandId, houseExpand, shopCustom, goodsIds, isSuppositionalGoods, isOrdered, isAllowReturned, isInStorage, "");
    }

    /**
     * 查询进货商品分类及商品(查单店/云超总店需求机构)--根据商品ID进行查询
     */
    @Override
    public Observable<BaseData<GoodsCategory>> querySingleCatANDGoods(Long distributionID,
                                                                      Long demandId, String houseExpand,
                                                                      String shopCustom, String goodsIds, String isSuppositionalGoods,
                                                                      String isOrdered, String isAllowReturned, String isInStorage, String includeBatch) {
        // shopCustom is blanked unless shop-custom mode is enabled. The embedded demand entry
        // always uses demandType 1.
        BaseReq<String, Object> req = BaseReq.<String, Object>newBuilder()
                .put("distributionID", distributionID)
                .put("demandID", demandId)
                .put("flag", houseExpand)
                .put("shopCustom", !UserConfig.isShopCustom() ? "" : shopCustom)
                .put("goodsIDs", goodsIds)
                .put("isSemifinished", includeBatch)
                .put("isSuppositionalGoods", isSuppositionalGoods)
                .put("isOrdered", isOrdered)
                .put("isActive", "1")
                .put("isAllowReturned", isAllowReturned)
                .put("isInStorage", isInStorage)
                .put("demandInfo", Collections.singletonList(BaseReq.newBuilder().put("demandID", demandId).put("demandType", 1).create()))
                .create();

        // This prefix is also used by buildSingleCatAndGoods, so equal requests built by either
        // path share one cache entry.
        String key = "querySingleCatANDGoods" + req.hashCode();
        BaseData<GoodsCategory> data = (BaseData<GoodsCategory>) CacheUtils.getInstance().get(key);
        if (data != null) {
            return Observable.just(CommonUitls.deepCopy(data));
        } else {
            return api()
                    .querySingleCatAndGoods(req)
                    .map(BaseRespVerifier.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(result -> {
                        CacheUtils.getInstance().put(key, CommonUitls.deepCopy(result));
                        return result;
                    });
        }
    }

    /**
     * 查询商品分类下的商品
     */
    @Override
    public Observable<BaseData<Goods>> queryDistributionGoodsAndCategoryList(Long distributionID, Long demandId, String isOrdered, String shopCustom, Map<String, Object> customFilter) {

        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("isOrdered", isOrdered)
                .put("distributionID", distributionID)
                .put("demandID", demandId)
                .put("isActive", "1")
                .put("shopCustom", shopCustom)
                .create();

        // Custom filter entries are merged after the defaults, so a filter key with the same name
        // replaces the default value.
        if (customFilter != null && !customFilter.isEmpty()) {
            for (Map.Entry<String, Object> entry : customFilter.entrySet()) {
                req.put(entry.getKey(), entry.getValue());
            }
        }
        // The key is computed after the merge, so requests with different filters get separate
        // cache entries.
        String cacheKey = "queryDistributionGoodsAndCategoryList" + req.hashCode();
        BaseData<Goods> cacheData = (BaseData<Goods>) CacheUtils.getInstance().get(cacheKey);
        if (cacheData != null) {
            return Observable.just(CommonUitls.deepCopy(cacheData));
        } else {
            return api().queryDistributionGoodsAndCategoryList(req)
                    .map(BaseRespVerifier.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(data -> {
                        CacheUtils.getInstance().put(cacheKey, CommonUitls.deepCopy(data));
                        return data;
                    });
        }
    }

    @Override
    public Observable<BaseData<PurchaseTemplate>> queryEstimateTemplateAndDetail(Long demandID, Long shopID, TemplateInfo info) {

        // Reads arrival dates and template IDs from info, which must be non-null. isActive and
        // isOrdered are fixed at "1".
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", demandID)
                .put("shopID", shopID)
                .put("isActive", "1")
                .put("isOrdered", "1")
                .put("billDate", info.getArrivalDate())
                .put("nextbillDate", info.getNextArrivalDate())
                .put("templateID", info.getTemplateIDs())
                .create();

        return api()
                .queryEstimateTemplateAndDetail(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * The entry point for every request method in this class. It builds the GoodsAPIService from
     * RetrofitFactory against HttpConfig.HOST each time it is called.
     */
    private GoodsAPIService api() {
        return RetrofitFactory
                .newInstance(HttpConfig.HOST)
                .create(GoodsAPIService.class);
    }

    /**
     * Shop-endpoint category query with caching. houseExpand0 is sent as "houseExpend" and
     * houseExpand as "flag". The demand entry uses the current org type, unlike the single-store
     * builder.
     */
    private Observable<BaseData<GoodsCategory>> buildShopCategory(Long distributionID, Long demandId, String houseExpand, String shopCustom,
                                                                  String goodsIds, String isSuppositionalGoods,
                                                                  String isOrdered, String isAllowReturned, String isInStorage, String houseExpand0,
                                                                  Map<String, Object> customFilter) {
        BaseReq<String, Object> data = BaseReq.<String, Object>newBuilder()
                .put("distributionID", distributionID)
                .put("demandID", demandId)
                .put("houseExpend", houseExpand0)
                .put("flag", houseExpand)
                .put("shopCustom", !UserConfig.isShopCustom() ? "" : shopCustom)
                .put("goodsIDs", goodsIds)
                .put("isSuppositionalGoods", isSuppositionalGoods)
                .put("isOrdered", isOrdered)
                .put("isActive", "1")
                .put("isAllowReturned", isAllowReturned)
                .put("isInStorage", isInStorage)
                .put("demandInfo", Collections.singletonList(BaseReq.newBuilder().put("demandID", demandId).put("demandType", UserConfig.getOrgTypeID()).create()))
                .create();

        // Filter entries are merged before the cache key is computed, so they both override
        // defaults and separate the cache entries.
        if (customFilter != null && !customFilter.isEmpty()) {
            for (Map.Entry<String, Object> entry : customFilter.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        }

        // Hits return a deep copy. Misses store a deep copy of the verified records.
        String key = "queryShopCategory" + data.hashCode();
        BaseData<GoodsCategory> cacheData = (BaseData<GoodsCategory>) CacheUtils.getInstance().get(key);
        if (cacheData != null) {
            return Observable.just(CommonUitls.deepCopy(cacheData));
        } else {
            return api()
                    .queryDistributionGoodsCategory(data)
                    .map(BaseRespVerifier.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(result -> {
                        CacheUtils.getInstance().put(key, CommonUitls.deepCopy(result));
                        return result;
                    });
        }
    }

    /**
     * Same layout as buildShopCategory, but sends to the single-store endpoint with demandType
     * fixed at 1. It shares the "querySingleCatANDGoods" cache prefix with the public single-store
     * query.
     */
    private Observable<BaseData<GoodsCategory>> buildSingleCatAndGoods(Long distributionID, Long demandId, String houseExpand, String shopCustom,
                                                                       String goodsIds, String isSuppositionalGoods,
                                                                       String isOrdered, String isAllowReturned, String isInStorage, String houseExpand0,
                                                                       Map<String, Object> customFilter) {

        BaseReq<String, Object> data = BaseReq.<String, Object>newBuilder()
                .put("distributionID", distributionID)
                .put("demandID", demandId)
                .put("flag", houseExpand)
                .put("shopCustom", !UserConfig.isShopCustom() ? "" : shopCustom)
                .put("goodsIDs", goodsIds)
                .put("houseExpend", houseExpand0)
                .put("isSuppositionalGoods", isSuppositionalGoods)
                .put("isOrdered", isOrdered)
                .put("isActive", "1")
                .put("isAllowReturned", isAllowReturned)
                .put("isInStorage", isInStorage)
                .put("demandInfo", Collections.singletonList(BaseReq.newBuilder().put("demandID", demandId).put("demandType", 1).create()))
                .create();

        // Entries from customFilter are added after the defaults and before hashing, and they
        // override same-named keys.
        if (customFilter != null && !customFilter.isEmpty()) {
            for (Map.Entry<String, Object> entry : customFilter.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        }

        // Equal merged requests from this builder and from querySingleCatANDGoods share one cache
        // entry.
        String key = "querySingleCatANDGoods" + data.hashCode();
        BaseData<GoodsCategory> cacheData = (BaseData<GoodsCategory>) CacheUtils.getInstance().get(key);
        if (cacheData != null) {
            return Observable.just(CommonUitls.deepCopy(cacheData));
        } else {
            return api()
                    .querySingleCatAndGoods(data)
                    .map(BaseRespVerifier.INSTANCE)
                    .map(Precondition::getRecords)
                    .map(result -> {
                        CacheUtils.getInstance().put(key, CommonUitls.deepCopy(result));
                        return result;
                    });
        }
    }


}
