/*
 * Holds one BillDetail, filled by the static createByDetail factory on a new instance made with
 * the implicit constructor.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

public class DeleteStallGoods {

    /**
     * Package-private, so this package can also use it directly.
     */
    BillDetail detail;

    public static DeleteStallGoods createByDetail(BillDetail detail) {
        DeleteStallGoods stallGoods = new DeleteStallGoods();
        stallGoods.detail = detail;
        return stallGoods;
    }

    public BillDetail getDetail() {
        return detail;
    }

    public void setDetail(BillDetail detail) {
        this.detail = detail;
    }
}
