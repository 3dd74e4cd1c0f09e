package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.TemporaryInventoryResp;

import io.reactivex.functions.Function;

/**
 * Fails the stream when the temporary inventory response does not pass Precondition.checkSuccess.
 * Otherwise it passes the response through unchanged.
 */
public final class TemporaryInventoryChecker implements Function<TemporaryInventoryResp, TemporaryInventoryResp> {
    public static final TemporaryInventoryChecker INSTANCE = new TemporaryInventoryChecker();

    private TemporaryInventoryChecker() {}

    @Override
    public TemporaryInventoryResp apply(TemporaryInventoryResp source) {
        Precondition.checkSuccess(source);
        return source;
    }
}
