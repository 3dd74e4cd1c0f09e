/*
 * Shared RxJava mapping step: it casts each item to BaseResp, has Precondition.checkSuccess judge
 * the response, and passes the same response object downstream.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class PreconditionCheckFunction implements Function {
    public static final PreconditionCheckFunction INSTANCE = new PreconditionCheckFunction();

    private PreconditionCheckFunction() {
    }

    @Override
    public final Object apply(Object o) {
        BaseResp resp = (BaseResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }
}
