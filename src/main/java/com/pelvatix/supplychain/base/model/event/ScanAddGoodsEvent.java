/*
 * Event carrying a collection of PurchaseDetail entries. The reference is stored as given and
 * stays null until set, and toString prints it with the collection's own toString.
 */
package com.pelvatix.supplychain.base.model.event;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.Collection;

public class ScanAddGoodsEvent {
    Collection<PurchaseDetail> detailList;

    public Collection<PurchaseDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(Collection<PurchaseDetail> detailList) {
        this.detailList = detailList;
    }

    @Override
    public String toString() {
        return "ScanAddGoodsEvent(" +
                "detailList=" + getDetailList() + ")";
    }
}
