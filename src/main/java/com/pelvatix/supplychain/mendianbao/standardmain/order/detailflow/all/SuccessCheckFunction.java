/*
 * RxJava map step that runs Precondition.checkSuccess on a goods response and passes the same
 * response on unchanged. Anything checkSuccess throws goes to the subscriber's error path.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.all;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.goods.Goods;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function<BaseResp<BaseData<Goods>>,BaseResp<BaseData<Goods>>> {

    /**
     * One shared instance, because the function keeps no state.
     */
    public static final SuccessCheckFunction instance = new SuccessCheckFunction();

    /**
     * Private, so instance is the only one.
     */
    private SuccessCheckFunction() {
    }

    @Override
    public BaseResp<BaseData<Goods>> apply(@NonNull BaseResp<BaseData<Goods>> baseDataBaseResp) throws Exception {
        Precondition.checkSuccess(baseDataBaseResp);
        return baseDataBaseResp;
    }
}
