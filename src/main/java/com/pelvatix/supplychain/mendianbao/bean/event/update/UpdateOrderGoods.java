/*
 * Wraps one BillDetail, built through the static createByDetail factory on a fresh instance made
 * by the implicit constructor.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

public class UpdateOrderGoods {

    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    BillDetail detail;

    public static UpdateOrderGoods createByDetail(BillDetail detail) {
        UpdateOrderGoods updateOrderGoods = new UpdateOrderGoods();
        updateOrderGoods.detail = detail;
        return updateOrderGoods;
    }

    public BillDetail getDetail() {
        return detail;
    }

    public void setDetail(BillDetail detail) {
        this.detail = detail;
    }
}
