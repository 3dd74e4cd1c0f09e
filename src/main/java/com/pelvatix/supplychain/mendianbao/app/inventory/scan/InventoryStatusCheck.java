/*
 * RxJava mapping step for polling a stocktake result: it returns the BaseResp unchanged unless its
 * InventoryResult reports status 2, and in that case it throws a RetryException instead.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.scan;

import com.pelvatix.supplychain.base.RetryException;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public final class InventoryStatusCheck implements Function {
  public static final InventoryStatusCheck INSTANCE = new InventoryStatusCheck();

  private InventoryStatusCheck() {
  }

  // Status 2 means the result is still being processed, so the request is retried.
  @Override
  public final Object apply(Object it) throws Exception {
    BaseResp data = (BaseResp) it;
    if (data.getData() != null && ((InventoryResult) data.getData()).getStatus() == 2) {
      // The exception carries a retry count of 5 and a 2-second timer for the stream's retryWhen
      // handler.
      throw RetryException.newBuilder().retryCount(5).timer(2, TimeUnit.SECONDS).create();
    } else {
      return data;
    }
  }
}
