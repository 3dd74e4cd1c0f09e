/*
 * Singleton RxJava Function that checks an InventoryResp with Precondition.checkSuccess and
 * returns it untouched, for use in a map step.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

public final class InventoryRespChecker implements Function<InventoryResp, InventoryResp> {

    /**
     * Stateless, so one shared instance serves every stream; the private constructor keeps it the
     * only one.
     */
    public static final InventoryRespChecker INSTANCE = new InventoryRespChecker();

    private InventoryRespChecker() {
    }

    @Override
    public InventoryResp apply(InventoryResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
