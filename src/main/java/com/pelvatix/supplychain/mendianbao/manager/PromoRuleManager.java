/*
 * Keeps today's goods and order promotion rules in static fields. For a cart line or an order
 * total, it works out which condition tier applies and what price and discount result.
 * queryCurrentGoodsPromo and queryCurrentOrderPromo fill the cache through cacheGoodsRules and
 * cacheOrderRule once subscribed; until then matchGoodsRule and matchOrderRule return null.
 * queryGoodsWithPrice is separate: it builds gift candidates from a goods search and fills in
 * their prices.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.bean.promotion.GoodsPromoRule;
import com.pelvatix.supplychain.base.bean.promotion.OrderPromoRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromoRuleManager {

    private PromoRuleManager() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Order rule type 0 changes only the gift count, type 1 subtracts a fixed amount, and any
     * other type applies a percentage. In the result, amount is the discount and price is what
     * remains.
     */
    public static ConditionRule matchOrderRule(double preferentialPriceSum) {
        if (orderRule == null) {
            return null;
        }
        ConditionRule currRule = findConditionRule(orderRule.getConditRules(), preferentialPriceSum);
        if (currRule == null) {
            return null;
        }
        if (orderRule.getRuleType() == 0) {
            // A status of "1" gives the gift count once. Otherwise, with sum 250, sourceNum 100
            // and targetNum 2, the count becomes (int)2.5 × 2 = 4.
            if (!isStatusEnabled(orderRule.getStatus()) && currRule.getSourceNum() != 0) {
                // Like type 1, a sourceNum of 0 skips the repeat, so the gift is not multiplied.
                currRule.setTargetNum(
                        CommonUitls.multiplyPrecise(
                                (int) (preferentialPriceSum / currRule.getSourceNum()), currRule.getTargetNum(), 8).doubleValue()
                );
            }
        } else if (orderRule.getRuleType() == 1) {
            // With status "1" the reduction is taken once; otherwise it repeats for each full
            // multiple. For example, sum 250, sourceNum 100 and targetNum 10 give offset 20 and
            // price 230.
            double offset = 0;
            if (isStatusEnabled(orderRule.getStatus())) {
                offset += currRule.getTargetNum();
            } else if (currRule.getSourceNum() != 0) {
                offset = CommonUitls.multiplyPrecise(
                        (int) (preferentialPriceSum / currRule.getSourceNum()), currRule.getTargetNum(), 8).doubleValue();
            }
            currRule.setAmount(offset);
            currRule.setPrice(preferentialPriceSum - offset);
        } else {
            // targetNum is the percentage of the total that is kept. A sum of 200 with targetNum
            // 90 gives amount 200 − 180 = 20 and price 180.
            double offset = preferentialPriceSum - CommonUitls.multiplyPrecise(preferentialPriceSum,
                    (CommonUitls.divideWithScale(currRule.getTargetNum(), 100, 8).doubleValue()), 8).doubleValue();
            currRule.setAmount(offset);
            currRule.setPrice(preferentialPriceSum - offset);
        }
        return currRule;
    }

    @Nullable
    public static ConditionRule matchGoodsRule(PurchaseDetail goods) {
        GoodsPromoRule promo = goodsRules == null ? null : goodsRules.get(goods.getGoodsID());
        if (promo == null) {
            return null;
        }
        // Type "3" compares tiers against the line's original amount; every other type compares
        // against the quantity.
        double sourceNum = "3".equals(promo.getRuleType()) ? goods.getOriginalAmount() : goods.getTransNum();
        ConditionRule currRule = findConditionRule(promo.getConditRules(), sourceNum);
        if (currRule == null) {
            return null;
        }
        if ("0".equals(promo.getRuleType())) {
            if (!isStatusEnabled(promo.getStatus()) && currRule.getSourceNum() != 0) {
                // Uses plain double multiplication: quantity 7, sourceNum 3 and targetNum 1 give 1
                // × 2 = 2 gift units. The line keeps its original price.
                currRule.setTargetNum(currRule.getTargetNum() * ((int) (sourceNum / currRule.getSourceNum())));
            }
            currRule.setPrice(goods.getOriginalPrice());
        } else if ("1".equals(promo.getRuleType())) {
            // The target is the new unit price, so original price 12, target 10 and quantity 3
            // give a discount of 6.
            currRule.setPrice(currRule.getTargetNum());
            currRule.setAmount((goods.getOriginalPrice() - currRule.getTargetNum()) * goods.getTransNum());
        } else if ("2".equals(promo.getRuleType())) {
            // targetNum 80 on an original amount of 50 gives offset 40, a discount of 10, and a
            // unit price of 80% of the original.
            double offset = CommonUitls.multiplyPrecise(goods.getOriginalAmount(),
                    (CommonUitls.divideWithScale(currRule.getTargetNum(), 100, 8).doubleValue()), 8).doubleValue();
            currRule.setAmount(goods.getOriginalAmount() - offset);
            currRule.setPrice(CommonUitls.multiplyPrecise(goods.getOriginalPrice(),
                    CommonUitls.divideWithScale(currRule.getTargetNum(), 100, 8).doubleValue(), 8).doubleValue());
        } else {
            // Reached by type "3" and any unlisted type. Original amount 250, sourceNum 100,
            // targetNum 15, quantity 5 and a status other than "1" give offset 30 and unit price
            // 220 / 5 = 44. A zero quantity makes this double division yield infinity or NaN.
            double offset = 0;
            if (isStatusEnabled(promo.getStatus())) {
                offset += currRule.getTargetNum();
            } else if (currRule.getSourceNum() != 0) {
                offset = CommonUitls.multiplyPrecise(
                        (int) (sourceNum / currRule.getSourceNum()), currRule.getTargetNum(), 8).doubleValue();
            }
            currRule.setAmount(offset);
            currRule.setPrice((sourceNum - offset) / goods.getTransNum());
        }
        return currRule;

    }

    /**
     * Keeps the last rule whose sourceNum is at or below the value, so with tiers in ascending
     * order the highest reached tier wins: tiers 100, 200 and 300 with value 250 select 200.
     * Returns a deep clone, so callers can set price, amount and target without altering the
     * cached rule. Returns null for an empty list or when no tier is reached.
     */
    private static ConditionRule findConditionRule(List<ConditionRule> rules, double preferentialPriceSum) {
        ConditionRule currRule = null;
        if (!CommonUitls.isCollectionEmpty(rules)) {
            for (ConditionRule rule : rules) {
                if (preferentialPriceSum >= rule.getSourceNum()) {
                    currRule = rule;
                }
            }
        }
        return currRule != null ? CommonUitls.deepClone(currRule) : null;
    }

    /**
     * Holder-class singleton: it is created on the first call, and its constructor runs inject,
     * which sets mGoodsService.
     */
    public static PromoRuleManager getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private static PromoRuleManager instance = new PromoRuleManager();
    }

    // Fills each gift's original price from the distribution price of the same goods.
    static List mergeGiftPrices(List giftInfos, BaseData data) throws Exception {
        // When records share a goods ID, the later record wins. A gift with no match, or with an
        // empty tax price, keeps its current original price. Double.valueOf throws on a
        // non-numeric tax price, which fails the observable. The list is updated in place and the
        // same object is returned.
        Map priceMap = new HashMap<>();
        for (DistributionPricesRes res : (List<DistributionPricesRes>) data.getRecords()) {
            priceMap.put(res.getGoodsID(), res);
        }
        for (PurchaseGift.GiftInfo info : (List<PurchaseGift.GiftInfo>) giftInfos) {
            DistributionPricesRes res = (DistributionPricesRes) priceMap.get(info.getGoodsID());
            if (res != null && !TextUtils.isEmpty(res.getTaxPrice())) {
                info.setOriginalPrice(Double.valueOf(res.getTaxPrice()));
            }
        }
        return giftInfos;
    }

    /**
     * Only the exact text "1" counts; null or any other value is false.
     */
    private static boolean isStatusEnabled(String status) {
        return TextUtils.equals(status, "1");
    }

    public static GoodsPromoRule getGoodsPromoRule(PurchaseDetail detail) {
        return goodsRules == null ? null : goodsRules.get(detail.getGoodsID());
    }

    /**
     * Static and package-private; it stays null until cacheOrderRule stores a rule.
     */
    static OrderPromoRule orderRule;
    /**
     * Maps goods ID to rule; it is null before any fetch and after a fetch that returned no
     * records.
     */
    private static Map<Long, GoodsPromoRule> goodsRules;

    public static OrderPromoRule getOrderPromoRule() {
        return orderRule;
    }

    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    /**
     * Searches goods by text and turns each result into a gift entry. It then requests
     * distribution prices for those entries, using the given organization, distribution, group and
     * dates, and merges them in. The emitted list is the same one built in the search step.
     */
    public Observable<List<PurchaseGift.GiftInfo>> queryGoodsWithPrice(String content, Long organizationID, Long distributionID, Long groupID, String beginDate, String endDate) {
        return mGoodsService.queryShopGoodsBySearchKey(content)
                .map(new Function<BaseData<Goods>, List<PurchaseGift.GiftInfo>>() {
                    @Override
                    public List<PurchaseGift.GiftInfo> apply(BaseData<Goods> goodsBaseData) throws Exception {
                        List<PurchaseGift.GiftInfo> giftInfos = new ArrayList<>();
                        for (Goods goods : goodsBaseData.getRecords()) {
                            giftInfos.add(PurchaseGift.createByGoods(goods));
                        }
                        return giftInfos;
                    }
                })
                .flatMap(new Function<List<PurchaseGift.GiftInfo>, Observable<List<PurchaseGift.GiftInfo>>>() {
                    @Override
                    public Observable<List<PurchaseGift.GiftInfo>> apply(List<PurchaseGift.GiftInfo> giftInfos) throws Exception {
                        return mGoodsService.queryPurchasePriceByDistribution(giftInfos, organizationID,
                                distributionID, groupID, beginDate, endDate).map(data -> mergeGiftPrices(giftInfos, data));

                    }
                });
    }

    /**
     * Returns null rather than an observable when no shop is set, so callers must check before
     * subscribing.
     */
    public Observable<BaseData<GoodsPromoRule>> queryCurrentGoodsPromo() {
        ShopBean shop = UserConfig.getShop();
        if (shop == null) return null;
        // Appending 000000 and 235959 to today's formatted date bounds the request to the current
        // day; pageNo 1 with pageSize 1 asks for a single record.
        String todayStart = CalendarUtils.formatCompactDate(new Date());
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("actionStaus", "2")
                .put("distributionID", shop.getDemandOrgID())
                .put("demandID", shop.getOrgID())
                .put("pageNo", "1")
                .put("pageSize", "1")
                .put("groupID", UserConfig.getGroupID())
                .put("beginDate", todayStart + "000000")
                .put("endDate", todayStart + "235959")
                .create();
        // Records reach the cache only after Precondition.checkSuccess passes the response along,
        // and only once the observable is subscribed.
        return NewApiServiceProvider.getNewApiService().queryLatestGoodsPromotionRuleList(baseReq)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .map(PromoRuleManager::cacheGoodsRules);
    }

    /**
     * Uses the same shop check, day bounds and paging as the goods query; the first record
     * returned replaces orderRule.
     */
    public Observable<BaseData<OrderPromoRule>> queryCurrentOrderPromo() {
        ShopBean shop = UserConfig.getShop();
        if (shop == null) return null;
        String todayStart = CalendarUtils.formatCompactDate(new Date());
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("actionStaus", "2")
                .put("distributionID", shop.getDemandOrgID())
                .put("demandID", shop.getOrgID())
                .put("pageNo", "1")
                .put("pageSize", "1")
                .put("groupID", UserConfig.getGroupID())
                .put("beginDate", todayStart + "000000")
                .put("endDate", todayStart + "235959")
                .create();
        return NewApiServiceProvider.getNewApiService().queryOrderPromotionRuleListByCondition(baseReq)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .map(PromoRuleManager::cacheOrderRule);
    }

    /**
     * An empty result clears the map, so a day without promotions drops the rules from an earlier
     * fetch. Duplicate goods IDs keep the later rule. The data is returned unchanged for the next
     * operator.
     */
    static BaseData cacheGoodsRules(BaseData data) throws Exception {
        if (CommonUitls.isCollectionEmpty(data.getRecords())) {
            goodsRules = null;
        } else {
            goodsRules = new HashMap<>();
            for (GoodsPromoRule rule : (List<GoodsPromoRule>) data.getRecords()) {
                goodsRules.put(rule.getGoodsID(), rule);
            }
        }
        return data;
    }

    static BaseData cacheOrderRule(BaseData data) throws Exception {
        orderRule = CommonUitls.isCollectionEmpty(data.getRecords()) ? null : (OrderPromoRule) data.getRecords().get(0);
        return data;
    }
}
