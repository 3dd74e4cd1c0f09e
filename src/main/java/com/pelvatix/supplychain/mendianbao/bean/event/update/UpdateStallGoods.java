/*
 * Wraps one BillDetail, filled by the static createByDetail factory on an instance built with the
 * implicit constructor.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

public class UpdateStallGoods {

    /**
     * Package-private, so this package can also reach it directly.
     */
    BillDetail detail;

    public static UpdateStallGoods createByDetail(BillDetail detail) {
        UpdateStallGoods stallGoods = new UpdateStallGoods();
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
