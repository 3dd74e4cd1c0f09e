/*
 * Builds ScrapDetail records from either goods or shop foods, stamping each with the chosen
 * organisation as house, the scrap type, an optional scrap reason and the scrap date. The list
 * builders call the single-item builders once per element, in input order and with the same type,
 * reason and date, so an empty input gives an empty list. Goods-based details also carry cost
 * unit, cost quantity and remark, which shop-food details leave unset.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap;

import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class ScrapUtil {
    public static ScrapDetail createDetailFromGoods(Goods goods, UserOrg org,
                                                    QueryDictionaryRes.Dictionary scrapType,
                                                    QueryDictionaryRes.Dictionary scrapReason,
                                                    String scrapDate) {
        ScrapDetail scrapDetail = new ScrapDetail();

        // The organisation ID is stored in its string form as the house ID.
        scrapDetail.setHouseID(String.valueOf(org.getOrgID()));
        scrapDetail.setHouseName(org.getOrgName());
        scrapDetail.setItemCode(goods.getGoodsCode());
        scrapDetail.setItemName(goods.getGoodsName());
        scrapDetail.setItemID(String.valueOf(goods.getGoodsID()));
        scrapDetail.setItemUnit(goods.getStandardUnit());
        // Quantities pass through CommonUitls.formatTrimmedNumber with an argument of 8 before
        // being stored; the cost quantity below uses the same call.
        scrapDetail.setNum(CommonUitls.formatTrimmedNumber(goods.getGoodsNum(), 8));
        // A null reason leaves the reason ID and name unset, but scrapType is dereferenced
        // unconditionally and must not be null.
        if (scrapReason != null) {
            scrapDetail.setScrapReasonID(scrapReason.getItemCode());
            scrapDetail.setScrapReasonName(scrapReason.getItemValue());
        }
        scrapDetail.setScrapTypeID(scrapType.getItemCode());
        scrapDetail.setScrapTypeName(scrapType.getItemValue());
        scrapDetail.setCostUnit(goods.getCostUnit());
        scrapDetail.setCostUnitper(goods.getCostUnitper());
        scrapDetail.setCostNum(CommonUitls.formatTrimmedNumber(goods.getCostNum(), 8));
        scrapDetail.setRemark(goods.getDetailRemark());
        scrapDetail.setScrapDate(scrapDate);
        return scrapDetail;
    }

    public static ScrapDetail createDetailFromShopFood(QueryShopFoodsRes res, UserOrg org,
                                                       QueryDictionaryRes.Dictionary scrapType,
                                                       QueryDictionaryRes.Dictionary scrapReason,
                                                       String scrapDate) {
        ScrapDetail scrapDetail = new ScrapDetail();
        scrapDetail.setHouseID(String.valueOf(org.getOrgID()));
        scrapDetail.setHouseName(org.getOrgName());
        scrapDetail.setItemCode(res.getFoodCode());
        scrapDetail.setItemName(res.getFoodName());
        // The food ID is stored as returned, without the String.valueOf conversion that the goods
        // path applies.
        scrapDetail.setItemID(res.getFoodID());
        scrapDetail.setItemUnit(res.getFoodUnit());
        // The quantity comes from the shop food's goodsNum and is formatted the same way as in the
        // goods path.
        scrapDetail.setNum(CommonUitls.formatTrimmedNumber(res.getGoodsNum(), 8));
        if (scrapReason != null) {
            scrapDetail.setScrapReasonID(scrapReason.getItemCode());
            scrapDetail.setScrapReasonName(scrapReason.getItemValue());
        }
        scrapDetail.setScrapTypeID(scrapType.getItemCode());
        scrapDetail.setScrapTypeName(scrapType.getItemValue());
        scrapDetail.setScrapDate(scrapDate);
        return scrapDetail;
    }

    public static List<ScrapDetail> createDetailsFromShopFoods(List<QueryShopFoodsRes> res, UserOrg org,
                                                               QueryDictionaryRes.Dictionary scrapType,
                                                               QueryDictionaryRes.Dictionary scrapReason,
                                                               String scrapDate) {
        List<ScrapDetail> scrapDetails = new ArrayList<>();
        // A null list throws NullPointerException here; the goods variant below behaves the same.
        for (QueryShopFoodsRes goods : res) {
            scrapDetails.add(createDetailFromShopFood(goods, org, scrapType, scrapReason, scrapDate));
        }
        return scrapDetails;
    }

    public static List<ScrapDetail> createDetailsFromGoods(List<Goods> res, UserOrg org,
                                                           QueryDictionaryRes.Dictionary scrapType,
                                                           QueryDictionaryRes.Dictionary scrapReason,
                                                           String scrapDate) {
        List<ScrapDetail> scrapDetails = new ArrayList<>();
        for (Goods goods : res) {
            scrapDetails.add(createDetailFromGoods(goods, org, scrapType, scrapReason, scrapDate));
        }
        return scrapDetails;
    }
}
