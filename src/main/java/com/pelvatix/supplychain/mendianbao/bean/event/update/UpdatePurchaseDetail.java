/*
 * Holds one PurchaseDetail from the base bill model. The static createByDetail factory creates the
 * instance and writes the field directly.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

public class UpdatePurchaseDetail {

    /**
     * Package-private, so this package can read or write it without the accessors.
     */
    PurchaseDetail detail;

    public static UpdatePurchaseDetail createByDetail(PurchaseDetail detail) {
        UpdatePurchaseDetail updatePurchase = new UpdatePurchaseDetail();
        updatePurchase.detail = detail;
        return updatePurchase;
    }

    public PurchaseDetail getDetail() {
        return detail;
    }

    public void setDetail(PurchaseDetail detail) {
        this.detail = detail;
    }
}
