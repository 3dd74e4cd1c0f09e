/*
 * Extends BaseData with PurchaseDetail as its element type and adds the bill header, the gift
 * grants and a PurchasePromoInfo summary.
 */
package com.pelvatix.supplychain.base.model.bill;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.PurchaseBill;

import java.util.List;

public class PurchaseData extends BaseData<PurchaseDetail> {

    private PurchaseBill record;
    /**
     * Null until set; unlike PurchaseGift.gifts it has no empty default.
     */
    private List<PurchaseGift> giftInfos;
    private PurchasePromoInfo sumInfo;

    public List<PurchaseGift> getGiftInfos() {
        return giftInfos;
    }

    public PurchaseBill getRecord() {
        return record;
    }

    public PurchasePromoInfo getSumInfo() {
        return sumInfo;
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

    @Override
    public String toString() {
        // Prints only the three fields declared here, not the state inherited from BaseData, since
        // it does not call super.toString.
        return "PurchaseData(record=" + this.getRecord() + ", giftInfos=" + this.getGiftInfos() + ", sumInfo=" + this.getSumInfo() + ")";
    }
}
