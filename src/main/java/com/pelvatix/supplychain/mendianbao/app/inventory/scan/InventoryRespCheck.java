/*
 * RxJava mapping step that runs Precondition.checkSuccess on an InventoryResp and returns the same
 * object, so a failed response becomes a stream error.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.scan;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

public final class InventoryRespCheck implements Function {
  public static final InventoryRespCheck INSTANCE = new InventoryRespCheck();

  private InventoryRespCheck() {
  }

  @Override
  public final Object apply(Object it) {
    Precondition.checkSuccess((InventoryResp) it);
    return it;
  }
}
