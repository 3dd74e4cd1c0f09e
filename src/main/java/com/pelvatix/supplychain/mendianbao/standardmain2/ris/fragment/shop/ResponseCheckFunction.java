/*
 * A shared RxJava mapping step that casts each item to BaseResp, passes it to
 * Precondition.checkSuccess and returns the same object, so a stream only continues past that
 * check.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseCheckFunction
    implements Function {

    public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    private ResponseCheckFunction() {
    }

    @Override
    public final Object apply(Object o) {
        // The raw Function type accepts any object, so anything other than a BaseResp fails here
        // with a ClassCastException.
        BaseResp t = (BaseResp) o;
        Precondition.checkSuccess(t);
        return t;
    }

}
