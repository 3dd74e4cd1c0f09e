/*
 * Stateless RxJava map step that runs Precondition.checkSuccess on a sale-transaction response and
 * then passes the same response on unchanged, so anything that check throws becomes an error event
 * for the stream.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleTransaction;

import io.reactivex.functions.Function;

public final class ResponseSuccessChecker implements Function<BaseResp<BaseData<SaleTransaction>>, BaseResp<BaseData<SaleTransaction>>> {
    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    public static final ResponseSuccessChecker INSTANCE = new ResponseSuccessChecker();

    private ResponseSuccessChecker() {
    }

    @Override
    public final BaseResp<BaseData<SaleTransaction>> apply(BaseResp<BaseData<SaleTransaction>> it) {
        Precondition.checkSuccess(it);
        return it;
    }
}
