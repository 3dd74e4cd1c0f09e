/*
 * Untyped RxJava mapper used by loadTemporaryInventories. It casts the item to
 * TemporaryInventoryResp, lets Precondition.checkSuccess examine it, and returns the same object;
 * any other type fails with ClassCastException.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.TemporaryInventoryResp;

import io.reactivex.functions.Function;

public final class TemporaryInventoryRespChecker implements Function {
  public static final TemporaryInventoryRespChecker instance = new TemporaryInventoryRespChecker();

  private TemporaryInventoryRespChecker() {}

  @Override
  public final Object apply(Object object) {
    TemporaryInventoryResp resp = (TemporaryInventoryResp) object;
    Precondition.checkSuccess(resp);
    return resp;
  }
}
