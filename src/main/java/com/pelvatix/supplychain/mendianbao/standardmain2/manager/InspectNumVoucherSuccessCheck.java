/*
 * Provides one shared, stateless typed mapper for InspectNumVoucherResp: apply runs
 * Precondition.checkSuccess on the response and returns that same instance, so any exception from
 * the check propagates out of apply.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InspectNumVoucherResp;

import io.reactivex.functions.Function;

public final class InspectNumVoucherSuccessCheck implements Function<InspectNumVoucherResp, InspectNumVoucherResp> {
    public static final InspectNumVoucherSuccessCheck INSTANCE;

    static {
        INSTANCE = new InspectNumVoucherSuccessCheck();
    }

    private InspectNumVoucherSuccessCheck() {
    }

    public final InspectNumVoucherResp apply(InspectNumVoucherResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
