/*
 * Singleton RxJava mapping step that hands a BaseResp on unchanged once Precondition.checkSuccess
 * has accepted it; anything that check throws ends the stream with an error.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function<BaseResp, BaseResp> {
  public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

  /**
   * Private so INSTANCE is the only instance; it holds no state, so one object serves every
   * stream.
   */
  private SuccessCheckFunction(){}

  @Override
  public BaseResp apply(BaseResp baseResp) {
    Precondition.checkSuccess(baseResp);
    return baseResp;
  }
}
