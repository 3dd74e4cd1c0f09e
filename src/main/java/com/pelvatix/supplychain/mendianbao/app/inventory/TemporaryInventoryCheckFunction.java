/*
 * Serves as an RxJava map step for TemporaryInventoryResp: it runs Precondition.checkSuccess on
 * the response and returns it unchanged, so a thrown check error ends the stream instead. One
 * shared INSTANCE is used because the object keeps no state.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.TemporaryInventoryResp;

import io.reactivex.functions.Function;

public final class TemporaryInventoryCheckFunction implements Function<TemporaryInventoryResp, TemporaryInventoryResp> {

    public static final TemporaryInventoryCheckFunction INSTANCE = new TemporaryInventoryCheckFunction();

    private TemporaryInventoryCheckFunction() {
    }

    @Override
    public TemporaryInventoryResp apply(TemporaryInventoryResp baseResp) throws Exception {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}
