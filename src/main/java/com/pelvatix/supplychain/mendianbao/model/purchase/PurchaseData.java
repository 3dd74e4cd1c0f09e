/*
 * Extends BaseData, parameterised with PurchaseDetail, and adds a purchase bill header, its gift
 * list, the order promotion summary and a pending-payment indicator. These fields are only stored
 * and returned. toString prints just these four fields, not anything held in BaseData.
 */
package com.pelvatix.supplychain.mendianbao.model.purchase;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;

import java.util.List;

public class PurchaseData extends BaseData<PurchaseDetail> {

    private PurchaseBill record;
    private List<PurchaseGift> giftInfos;
    private PurchasePromoInfo sumInfo;
    /**
     * This is a String rather than a boolean, so callers must compare its text, and an unset value
     * is null.
     */
    private String existPendingPaymentRecord;

    public String getExistPendingPaymentRecord() {
        return existPendingPaymentRecord;
    }

    public List<PurchaseGift> getGiftInfos() {
        return giftInfos;
    }

    public PurchaseBill getRecord() {
        return record;
    }

    public PurchasePromoInfo getSumInfo() {
        return sumInfo;
    }

    public void setExistPendingPaymentRecord(String existPendingPaymentRecord) {
        this.existPendingPaymentRecord = existPendingPaymentRecord;
    }

    public void setGiftInfos(List<PurchaseGift> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public void setRecord(PurchaseBill record) {
        this.record = record;
    }

    public void setSumInfo(PurchasePromoInfo sumInfo) {
        this.sumInfo = sumInfo;
    }

    public String toString() {
        return "PurchaseData(record=" + this.getRecord() + ", giftInfos=" + this.getGiftInfos() + ", sumInfo=" + this.getSumInfo() + ", existPendingPaymentRecord=" + this.getExistPendingPaymentRecord() + ")";
    }
}
