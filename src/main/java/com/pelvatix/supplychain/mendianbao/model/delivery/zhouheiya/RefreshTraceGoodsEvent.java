/*
 * Event object that carries either a voucher detail or a delivery order goods line; each
 * constructor fills one field and leaves the other null.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;

public class RefreshTraceGoodsEvent {
    private AddVoucherDetail detail;
    private DeliveryOrderGoods goods;

    /**
     * Only detail is set here, so getGoods returns null until setGoods is called; the other
     * constructor does the reverse.
     */
    public RefreshTraceGoodsEvent(AddVoucherDetail detail) {
        this.detail = detail;
    }

    public RefreshTraceGoodsEvent(DeliveryOrderGoods goods) {
        this.goods = goods;
    }

    public AddVoucherDetail getDetail() {
        return detail;
    }

    public DeliveryOrderGoods getGoods() {
        return goods;
    }

    public void setDetail(AddVoucherDetail detail) {
        this.detail = detail;
    }

    public void setGoods(DeliveryOrderGoods goods) {
        this.goods = goods;
    }
}
