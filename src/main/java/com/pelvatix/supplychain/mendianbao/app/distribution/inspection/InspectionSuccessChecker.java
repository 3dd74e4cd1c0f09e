/*
 * Shared RxJava map step that runs Precondition.checkSuccess on a BaseResp and passes the same
 * response on; if the check throws, the stream errors instead of emitting.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class InspectionSuccessChecker implements Function {
    public static final InspectionSuccessChecker instance = new InspectionSuccessChecker();

    private InspectionSuccessChecker() {
    }

    @Override
    public final Object apply(Object resp) {
        // Any input that is not a BaseResp fails this cast with a ClassCastException.
        BaseResp e = (BaseResp) resp;
        Precondition.checkSuccess(e);
        return e;
    }
}
