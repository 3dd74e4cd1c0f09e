/*
 * Provides one shared, stateless typed mapper that passes each InspectNumResp to
 * Precondition.checkSuccess and hands the same instance back; any exception from that call
 * propagates out of apply.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InspectNumResp;

import io.reactivex.functions.Function;

public final class InspectNumSuccessCheck implements Function<InspectNumResp, InspectNumResp> {
    public static final InspectNumSuccessCheck INSTANCE;

    static {
        INSTANCE = new InspectNumSuccessCheck();
    }

    private InspectNumSuccessCheck() {
    }

    public final InspectNumResp apply(InspectNumResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
