/*
 * Moves a purchase line between its promoted and unpromoted states. clearPromo restores list
 * pricing and blanks every rule field. applyPromo copies the price, amounts and rule fields from a
 * computed PromoDetail.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDetail;
import com.pelvatix.supplychain.util.CommonUitls;

public class PromoUtils {

    public static void clearPromo(PurchaseDetail goodsDetail) {
        goodsDetail.setTaxPrice(goodsDetail.getOriginalPrice());
        // The original amount is recomputed from price and quantity at scale 2, e.g. 2.5 × 4 =
        // 10.00. It then becomes the tax amount, with the discount set to zero.
        goodsDetail.setOriginalAmount(CommonUitls.multiplyWithScale(goodsDetail.getTaxPrice(), goodsDetail.getTransNum(), 2).doubleValue());
        goodsDetail.setTaxAmount(goodsDetail.getOriginalAmount());
        goodsDetail.setDiscountAmount(0.d);
        goodsDetail.setConditionsRuleHit("");
        goodsDetail.setPromotionID("");
        goodsDetail.setRuleCategory("");
        goodsDetail.setRuleName("");
        goodsDetail.setRuleType("");
        goodsDetail.setRuleTypeStr("");
        goodsDetail.setSubject("");
        goodsDetail.setSubjectCode(0);
        goodsDetail.setSubjectName("");
    }

    /**
     * Original price and original amount are left untouched, so a later clearPromo can still
     * restore list pricing from them.
     */
    public static void applyPromo(PurchaseDetail goodsDetail, PromoDetail detail) {
        goodsDetail.setTaxPrice(detail.getTaxPrice());
        goodsDetail.setTaxAmount(detail.getTaxAmount());
        goodsDetail.setDiscountAmount(detail.getDiscountAmount());
        goodsDetail.setConditionsRuleHit(detail.getConditionsRuleHit());
        goodsDetail.setPromotionID(detail.getPromotionID());
        goodsDetail.setRuleCategory(detail.getRuleCategory());
        goodsDetail.setRuleName(detail.getRuleName());
        goodsDetail.setRuleType(detail.getRuleType());
        goodsDetail.setRuleTypeStr(detail.getRuleTypeStr());
        goodsDetail.setSubject(detail.getSubject());
        goodsDetail.setSubjectCode(detail.getSubjectCode());
        goodsDetail.setSubjectName(detail.getSubjectName());
    }
}
