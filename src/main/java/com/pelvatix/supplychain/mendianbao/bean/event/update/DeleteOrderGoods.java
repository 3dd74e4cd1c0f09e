/*
 * Holds one BillDetail. createByDetail builds it with the implicit no-argument constructor and
 * writes the field directly.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

public class DeleteOrderGoods {

    /**
     * Package-private, so code in this package can also read or write it without the getter and
     * setter.
     */
    BillDetail detail;

    public static DeleteOrderGoods createByDetail(BillDetail detail) {
        DeleteOrderGoods orderGoods = new DeleteOrderGoods();
        orderGoods.detail = detail;
        return orderGoods;
    }

    public BillDetail getDetail() {
        return detail;
    }

    public void setDetail(BillDetail detail) {
        this.detail = detail;
    }
}
