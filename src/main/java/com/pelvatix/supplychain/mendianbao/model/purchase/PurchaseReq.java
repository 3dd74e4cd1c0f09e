/*
 * Mutable request holder that groups a purchase bill, a promotion summary, two separate lists of
 * purchase detail lines, gift entries, promotion results and string flags behind plain getters and
 * setters. Only orderResults starts non-null; every other field stays null until its setter runs.
 * The fields have package access, so classes in the same package can read and write them directly
 * without the accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.purchase;

import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDetail;

import java.util.ArrayList;
import java.util.List;

public class PurchaseReq {
    PurchaseBill purchase;
    PurchasePromoInfo sumInfo;
    /**
     * purchaseDetail and details share the same element type but are independent fields; setting
     * one leaves the other unchanged, so writer and reader must agree on which list is used.
     */
    List<PurchaseDetail> purchaseDetail;
    List<PurchaseDetail> details;
    List<PurchaseGift> giftInfos;
    /**
     * Starts as an empty ArrayList, so getOrderResults can be added to without a null check until
     * setOrderResults replaces it, possibly with null.
     */
    List<PromoDetail> orderResults = new ArrayList<>();
    List<String> flagList;

    public List<PurchaseDetail> getDetails() {
        return details;
    }

    public List<String> getFlagList() {
        return flagList;
    }

    public List<PurchaseGift> getGiftInfos() {
        return giftInfos;
    }

    public List<PromoDetail> getOrderResults() {
        return orderResults;
    }

    public PurchaseBill getPurchase() {
        return purchase;
    }

    public List<PurchaseDetail> getPurchaseDetail() {
        return purchaseDetail;
    }

    public PurchasePromoInfo getSumInfo() {
        return sumInfo;
    }

    public void setDetails(List<PurchaseDetail> details) {
        this.details = details;
    }

    public void setFlagList(List<String> flagList) {
        this.flagList = flagList;
    }

    public void setGiftInfos(List<PurchaseGift> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public void setOrderResults(List<PromoDetail> orderResults) {
        // The given list is stored by reference, so later changes the caller makes to it show
        // through this request.
        this.orderResults = orderResults;
    }

    public void setPurchase(PurchaseBill purchase) {
        this.purchase = purchase;
    }

    public void setPurchaseDetail(List<PurchaseDetail> purchaseDetail) {
        this.purchaseDetail = purchaseDetail;
    }

    public void setSumInfo(PurchasePromoInfo sumInfo) {
        this.sumInfo = sumInfo;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order; unset fields appear as the text "null".
        return "PurchaseReq(purchase=" + getPurchase() + ", sumInfo=" + getSumInfo() + ", purchaseDetail=" + getPurchaseDetail() + ", details=" + getDetails() + ", giftInfos=" + getGiftInfos() + ", orderResults=" + getOrderResults() + ", flagList=" + getFlagList() + ")";
    }
}
