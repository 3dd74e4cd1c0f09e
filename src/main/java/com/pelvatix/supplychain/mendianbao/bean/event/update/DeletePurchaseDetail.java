/*
 * Wraps one PurchaseDetail from the base bill model. The static createByDetail factory creates the
 * instance and assigns the field directly.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

public class DeletePurchaseDetail {

    /**
     * Package-private field, readable and writable by this package without the accessors.
     */
    PurchaseDetail detail;

    public static DeletePurchaseDetail createByDetail(PurchaseDetail detail) {
        DeletePurchaseDetail deletePurchase = new DeletePurchaseDetail();
        deletePurchase.detail = detail;
        return deletePurchase;
    }

    public PurchaseDetail getDetail() {
        return detail;
    }

    public void setDetail(PurchaseDetail detail) {
        this.detail = detail;
    }
}
