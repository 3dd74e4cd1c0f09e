package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

/**
 * RxJava map step for InventoryResp: the value passes through unchanged once
 * Precondition.checkSuccess accepts it, so later steps see only successful responses.
 */
public final class InventoryRespSuccessCheck implements Function {

    public static final InventoryRespSuccessCheck INSTANCE = new InventoryRespSuccessCheck();

    private InventoryRespSuccessCheck() {
    }

    @Override
    public final Object apply(Object it) {
        InventoryResp resp = ((InventoryResp) it);
        Precondition.checkSuccess(resp);
        return resp;
    }
}
