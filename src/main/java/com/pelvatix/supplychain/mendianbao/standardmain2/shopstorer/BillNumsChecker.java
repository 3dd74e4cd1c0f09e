/*
 * Runs a bill-count response through Precondition.checkSuccess and returns it unchanged, for use
 * as a map step in RxJava.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;

import io.reactivex.functions.Function;

public final class BillNumsChecker implements Function<BillNumsResp, BillNumsResp> {
    /**
     * Has no state, so this one shared instance serves every subscription.
     */
    public static final BillNumsChecker INSTANCE = new BillNumsChecker();

    private BillNumsChecker() {}

    @Override
    public BillNumsResp apply(BillNumsResp source) {
        Precondition.checkSuccess(source);
        return source;
    }
}
