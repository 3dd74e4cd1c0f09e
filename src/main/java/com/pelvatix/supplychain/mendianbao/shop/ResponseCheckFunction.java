/*
 * Shared, stateless mapper: it casts each item to BaseResp and passes it to
 * Precondition.checkSuccess, then returns the same response unchanged, so any exception thrown
 * there becomes a stream error.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseCheckFunction implements Function {
  public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

  private ResponseCheckFunction() {
  }

  @Override
  public final Object apply(Object it) {
    BaseResp resp = (BaseResp)it;
    Precondition.checkSuccess(resp);
    return resp;
  }
}
