/*
 * A stateless RxJava map step, used through its single instance, that casts each item to
 * DeliveryResp, runs Precondition.checkSuccess on it and passes the same object on.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryResp;

import io.reactivex.functions.Function;

public final class DeliveryRespSuccessFunction implements Function {

    public static final DeliveryRespSuccessFunction INSTANCE = new DeliveryRespSuccessFunction();

    private DeliveryRespSuccessFunction() {
    }

    @Override
    public final Object apply(Object o) {
        // An item that is not a DeliveryResp throws ClassCastException here.
        DeliveryResp resp = (DeliveryResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }

}
