package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Checks a response with {@link Precondition#checkSuccess} and passes it on unchanged.
 */
public final class ResponseValidator implements Function {
  public static final ResponseValidator INSTANCE = new ResponseValidator();

  private ResponseValidator() {}

  @Override
  public final Object apply(Object response) {
    BaseResp it = (BaseResp) response;
    Precondition.checkSuccess(it);
    return it;
  }
}
