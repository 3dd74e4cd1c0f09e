/*
 * Acts as an RxJava mapping step that runs Precondition.checkSuccess on a response and returns the
 * same response unchanged. The presenter uses the single stateless INSTANCE in its request chain.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseChecker implements Function<BaseResp, BaseResp> {

    public static final ResponseChecker INSTANCE = new ResponseChecker();

    private ResponseChecker() {
    }

    @Override
    public final BaseResp apply(BaseResp response) {
        Precondition.checkSuccess(response);
        return response;
    }
}
