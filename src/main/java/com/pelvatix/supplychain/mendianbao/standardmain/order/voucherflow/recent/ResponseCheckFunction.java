/*
 * A stateless RxJava map step for goods-list responses: Precondition.checkSuccess inspects the
 * response and, when it returns normally, the same object is passed on so later map steps can read
 * its records.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.recent;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.goods.Goods;

import io.reactivex.functions.Function;

/**
 * Verifies that a response succeeded and passes it through unchanged.
 */
public final class ResponseCheckFunction implements Function<BaseResp<BaseData<Goods>>, BaseResp<BaseData<Goods>>> {
    /**
     * One shared instance serves every stream, since the function keeps no fields.
     */
    public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    private ResponseCheckFunction() {
    }

    @Override
    public BaseResp<BaseData<Goods>> apply(BaseResp<BaseData<Goods>> resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
