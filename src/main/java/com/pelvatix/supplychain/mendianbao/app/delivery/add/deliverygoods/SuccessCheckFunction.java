/*
 * An RxJava function that runs a returnable goods response through Precondition.checkSuccess and
 * hands back what that returns.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;

import io.reactivex.functions.Function;

/**
 * Passes the returnable goods response on once Precondition.checkSuccess accepts it.
 */
public final class SuccessCheckFunction implements Function<BaseResp<BaseData<DeliveryGoods>>, BaseResp<BaseData<DeliveryGoods>>> {

    /**
     * Holds no state, so the one shared instance serves every stream.
     */
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public BaseResp<BaseData<DeliveryGoods>> apply(BaseResp<BaseData<DeliveryGoods>> resp) {
        return Precondition.checkSuccess(resp);
    }
}
