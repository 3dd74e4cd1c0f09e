package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

/**
 * RxJava map step for InventoryResp: the value passes through unchanged once
 * Precondition.checkSuccess accepts it, so later steps see only successful responses.
 */
public final class InventoryRespSuccessCheck<T extends InventoryResp> implements Function<T, T> {

    public static final InventoryRespSuccessCheck INSTANCE = new InventoryRespSuccessCheck();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends InventoryResp> InventoryRespSuccessCheck<T> instance() {
        return (InventoryRespSuccessCheck<T>) INSTANCE;
    }

    private InventoryRespSuccessCheck() {
    }

    @Override
    public final T apply(T resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
