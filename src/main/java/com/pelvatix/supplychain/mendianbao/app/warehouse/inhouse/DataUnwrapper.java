/*
 * Passes a list response through unchanged when it succeeded. The class has no fields, so each
 * typed constant can serve any number of streams at once. The private constructor keeps these two
 * the only instances.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;

import io.reactivex.functions.Function;

/**
 * Stateless check placed in the in-house streams so a failed list response is turned into an error
 * before its records are read: one instance for the supplier lists, one for the shop goods.
 */
final class DataUnwrapper<T> implements Function<BaseResp<BaseData<T>>, BaseResp<BaseData<T>>> {

    static final DataUnwrapper<ShopSupply> INSTANCE = new DataUnwrapper<>();

    static final DataUnwrapper<DeliveryGoods> unwrap = new DataUnwrapper<>();

    private DataUnwrapper() {
    }

    @Override
    public BaseResp<BaseData<T>> apply(BaseResp<BaseData<T>> resp) {
        // Throws for a failed response, which reaches the observer's onFailure.
        return Precondition.checkSuccess(resp);
    }
}
