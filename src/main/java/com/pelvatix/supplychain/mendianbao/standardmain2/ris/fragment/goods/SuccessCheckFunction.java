/*
 * Checks a BaseResp with Precondition.checkSuccess and passes that same object on, so it can sit
 * in a map step. Any input that is not a BaseResp makes the cast throw.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {

    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        BaseResp item = (BaseResp) obj;
        Precondition.checkSuccess(item);
        return item;
    }
}
