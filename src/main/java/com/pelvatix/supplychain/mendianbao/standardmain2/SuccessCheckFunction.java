/*
 * Rx mapping step that passes a BaseResp to Precondition.checkSuccess and returns the same
 * response, so any exception that check throws ends the stream before the subscriber's success
 * callback.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object value) {
        BaseResp response = (BaseResp) value;
        Precondition.checkSuccess(response);
        return response;
    }
}
