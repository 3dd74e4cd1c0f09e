/*
 * A stateless RxJava map step that lets a BaseResp through only after Precondition.checkSuccess
 * accepts it. One shared raw-typed instance serves every response type.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseCheckFunction<T> implements Function<BaseResp<T>,BaseResp<T>> {
    public static final ResponseCheckFunction instance = new ResponseCheckFunction();

    private ResponseCheckFunction() {
    }

    @Override
    public BaseResp<T> apply(BaseResp<T> it) {
        BaseResp<T> response = it;
        // Any failure raised here comes out of the stream's apply step instead of returning the
        // response.
        Precondition.checkSuccess(response);
        return response;
    }
}
