/*
 * Wraps one BillDetail, built through the static createByDetail factory, which uses the implicit
 * constructor and assigns the field directly.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

public class DeleteBillDetail {

    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    BillDetail detail;

    public static DeleteBillDetail createByDetail(BillDetail detail) {
        DeleteBillDetail detial = new DeleteBillDetail();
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
