/*
 * Holds one promotion calculation result as a plain bean: two lists of PromoDetail lines
 * (orderResults and details), an order-level PurchasePromoInfo summary, the PurchaseGift list and
 * the PromoDesc descriptions. There is no logic or validation. Each setter stores the given
 * reference as is, so a caller that later changes a list also changes what the getters return.
 */
package com.pelvatix.supplychain.mendianbao.model.promo;

import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;

import java.util.List;

public class PromoData {
    /**
     * orderResults has the same element type as details, but the two are separate fields and
     * nothing here ties one to the other.
     */
    private List<PromoDetail> orderResults;
    private List<PromoDetail> details;
    private PurchasePromoInfo sumInfo;
    private List<PurchaseGift> giftInfos;
    private List<PromoDesc> promotionDescriptions;

    public List<PromoDetail> getDetails() {
        return details;
    }

    public List<PurchaseGift> getGiftInfos() {
        return giftInfos;
    }

    public List<PromoDetail> getOrderResults() {
        return orderResults;
    }

    public List<PromoDesc> getPromotionDescriptions() {
        return promotionDescriptions;
    }

    public PurchasePromoInfo getSumInfo() {
        return sumInfo;
    }

    public void setDetails(List<PromoDetail> details) {
        this.details = details;
    }

    public void setGiftInfos(List<PurchaseGift> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public void setOrderResults(List<PromoDetail> orderResults) {
        this.orderResults = orderResults;
    }

    public void setPromotionDescriptions(List<PromoDesc> promotionDescriptions) {
        this.promotionDescriptions = promotionDescriptions;
    }

    public void setSumInfo(PurchasePromoInfo sumInfo) {
        this.sumInfo = sumInfo;
    }

    public String toString() {
        return "PromoData(orderResults=" + this.getOrderResults() + ", details=" + this.getDetails() + ", sumInfo=" + this.getSumInfo() + ", giftInfos=" + this.getGiftInfos() + ", promotionDescriptions=" + this.getPromotionDescriptions() + ")";
    }
}
