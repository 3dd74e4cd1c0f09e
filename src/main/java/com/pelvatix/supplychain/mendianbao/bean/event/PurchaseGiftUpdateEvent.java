/*
 * Wraps a list of PurchaseGift passed to the constructor and stores that same reference, so later
 * changes the caller makes to the list show through getGiftList.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.base.model.bill.PurchaseGift;

import java.util.List;

public class PurchaseGiftUpdateEvent {

    private List<PurchaseGift> giftList;
    public PurchaseGiftUpdateEvent(List<PurchaseGift> giftList) {
        this.giftList = giftList;
    }

    public List<PurchaseGift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<PurchaseGift> giftList) {
        this.giftList = giftList;
    }

    /**
     * A null list prints as giftList=null.
     */
    @Override
    public String toString() {
        return "PurchaseGiftUpdateEvent(giftList=" + this.getGiftList() + ")";
    }
}
