/*
 * Adds an isHas flag to the base response, set only through the hand-written setIsHas.
 */
package com.pelvatix.supplychain.base.model.goods;

import com.pelvatix.supplychain.base.http.BaseResp;

@lombok.Getter
@lombok.ToString
public class HasGoodsResp<T> extends BaseResp<T> {
    boolean isHas;

    public void setIsHas(boolean isHas) {
        this.isHas = isHas;
    }
}
