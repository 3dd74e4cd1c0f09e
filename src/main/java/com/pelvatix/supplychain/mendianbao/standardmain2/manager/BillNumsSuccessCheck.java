/*
 * Provides one shared, stateless typed mapper that passes each BillNumsResp to
 * Precondition.checkSuccess and returns it unchanged, so a stream keeps the same response object
 * after the check.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;

import io.reactivex.functions.Function;

public final class BillNumsSuccessCheck implements Function<BillNumsResp, BillNumsResp> {
    public static final BillNumsSuccessCheck INSTANCE;

    static {
        INSTANCE = new BillNumsSuccessCheck();
    }

    private BillNumsSuccessCheck() {
    }

    public final BillNumsResp apply(BillNumsResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
