/*
 * Passes the unexamined-bill count response through Precondition.checkSuccess and returns the same
 * object, so it can be used directly in an RxJava map.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InspectNumVoucherResp;

import io.reactivex.functions.Function;

public final class InspectVoucherNumChecker implements Function<InspectNumVoucherResp, InspectNumVoucherResp> {

    public static final InspectVoucherNumChecker INSTANCE = new InspectVoucherNumChecker();

    private InspectVoucherNumChecker() {}

    @Override
    public InspectNumVoucherResp apply(InspectNumVoucherResp source) {
        // Anything checkSuccess throws becomes an error in the stream that uses this map step.
        Precondition.checkSuccess(source);
        return source;
    }
}
