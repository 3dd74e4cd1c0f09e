/*
 * Map step used to poll a committed count's result. A response whose data has status 2 becomes the
 * RetryException described below, and any other response passes through. loadInventoryByUuid
 * places it after the success check and before retryWhen.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import com.pelvatix.supplychain.base.RetryException;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public final class InventoryRetryFunction implements Function<BaseResp<InventoryResult>, BaseResp<InventoryResult>> {
    public static final InventoryRetryFunction INSTANCE = new InventoryRetryFunction();

    private InventoryRetryFunction() {
    }

    // status 2 requests a retry: up to 5 times, 2 seconds apart
    @Override
    public final BaseResp<InventoryResult> apply(BaseResp<InventoryResult> baseReq) throws Exception {
        // Null data never triggers a retry; the response passes through unchanged.
        if (baseReq.getData() != null && baseReq.getData().getStatus() == 2) {
            throw RetryException.newBuilder().retryCount(5).timer(2, TimeUnit.SECONDS).create();
        }
        return baseReq;
    }
}
