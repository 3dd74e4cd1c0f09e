/*
 * Wraps one PurchaseCheckDetail. The static createByDetail factory creates the holder and assigns
 * the detail directly, and the accessors read or replace it afterwards.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;

public class UpdateCheckDetail {

    /**
     * Package-private field, so this package can also use it directly.
     */
    PurchaseCheckDetail detail;

    public static UpdateCheckDetail createByDetail(PurchaseCheckDetail detail) {
        UpdateCheckDetail updateCheckDetail = new UpdateCheckDetail();
        updateCheckDetail.detail = detail;
        return updateCheckDetail;
    }

    public PurchaseCheckDetail getDetail() {
        return detail;
    }

    public void setDetail(PurchaseCheckDetail detail) {
        this.detail = detail;
    }
}
