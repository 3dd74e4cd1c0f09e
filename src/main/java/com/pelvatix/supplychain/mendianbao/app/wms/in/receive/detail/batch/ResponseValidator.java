package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Checks a response with {@link Precondition#checkSuccess} and passes it on unchanged.
 */
public final class ResponseValidator<T extends BaseResp> implements Function<T, T> {
  public static final ResponseValidator INSTANCE = new ResponseValidator();

  /**
   * The shared instance typed for the response at the call site, so the next map step still
   * sees that response type.
   */
  @SuppressWarnings("unchecked")
  public static <T extends BaseResp> ResponseValidator<T> instance() {
    return (ResponseValidator<T>) INSTANCE;
  }

  private ResponseValidator() {}

  @Override
  public final T apply(T it) {
    Precondition.checkSuccess(it);
    return it;
  }
}
