package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

/**
 * Stateless map step that lets an InventoryResp through unchanged once Precondition.checkSuccess
 * accepts it.
 */
public final class InventoryRespChecker<T extends InventoryResp> implements Function<T, T> {

    public static final InventoryRespChecker INSTANCE = new InventoryRespChecker();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends InventoryResp> InventoryRespChecker<T> instance() {
        return (InventoryRespChecker<T>) INSTANCE;
    }

    private InventoryRespChecker() {
    }

    @Override
    public T apply(T resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
