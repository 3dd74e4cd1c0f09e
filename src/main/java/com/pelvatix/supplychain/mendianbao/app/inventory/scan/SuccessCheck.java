/*
 * RxJava mapping step that runs Precondition.checkSuccess on a BaseResp and returns the same
 * object, so a failed response becomes a stream error before any later step.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.scan;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheck implements Function {
  public static final SuccessCheck INSTANCE = new SuccessCheck();

  private SuccessCheck() {
  }

  @Override
  public final Object apply(Object it) {
    Precondition.checkSuccess((BaseResp) it);
    return it;
  }
}
