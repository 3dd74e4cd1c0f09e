/*
 * Rx mapping step that passes a response with true data through unchanged and turns false data
 * into a UseCaseException with code "001", which ends the stream at that point.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class DisplayCheckFunction implements Function {
    public static final DisplayCheckFunction INSTANCE = new DisplayCheckFunction();

    private DisplayCheckFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        BaseResp<Boolean> response = (BaseResp<Boolean>) value;
        if (!response.getData()) {
            throw UseCaseException.newBuilder().setCode("001").setMsg("不需要展示").create();
        }
        return response;
    }
}
