/*
 * Holds one BillDetail, filled by the static createByDetail factory, which builds the instance
 * with the implicit constructor.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

public class UpdateBillDetial {

    /**
     * Package-private, so this package can also reach it directly.
     */
    BillDetail detail;

    public static UpdateBillDetial createByDetail(BillDetail detail) {
        UpdateBillDetial detial = new UpdateBillDetial();
        detial.detail = detail;
        return detial;
    }

    public BillDetail getDetail() {
        return detail;
    }

    public void setDetail(BillDetail detail) {
        this.detail = detail;
    }
}
