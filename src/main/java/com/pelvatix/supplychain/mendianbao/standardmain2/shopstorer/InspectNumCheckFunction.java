/*
 * A typed RxJava mapping step that runs Precondition.checkSuccess on an InspectNumResp and passes
 * the same instance on; one stateless shared instance is exposed through INSTANCE.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InspectNumResp;

import io.reactivex.functions.Function;

public final class InspectNumCheckFunction
    implements Function<InspectNumResp, InspectNumResp> {

    public static final InspectNumCheckFunction INSTANCE = new InspectNumCheckFunction();

    private InspectNumCheckFunction() {
    }

    @Override
    public final InspectNumResp apply(InspectNumResp t) {
        Precondition.checkSuccess(t);
        return t;
    }

}
