package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless stream step that lets only successful responses pass.
 */
public final class ResponseChecker implements Function {

  public static final ResponseChecker INSTANCE = new ResponseChecker();

  private ResponseChecker() {
  }

  @Override
  public final Object apply(Object o) {
    BaseResp resp = (BaseResp) o;
    // On failure Precondition decides what is thrown, which ends the stream with an error.
    Precondition.checkSuccess(resp);
    // Returns the same response object when it passes.
    return resp;
  }
}
