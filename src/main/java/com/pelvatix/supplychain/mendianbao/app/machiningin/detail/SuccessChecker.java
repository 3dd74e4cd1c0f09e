package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Shared stateless mapper that passes a response through only when Precondition.checkSuccess
 * accepts it.
 */
public final class SuccessChecker<T extends BaseResp> implements Function<T, T> {
  public static final SuccessChecker INSTANCE = new SuccessChecker();

  /**
   * The shared instance typed for the response at the call site, so the next map step still
   * sees that response type.
   */
  @SuppressWarnings("unchecked")
  public static <T extends BaseResp> SuccessChecker<T> instance() {
    return (SuccessChecker<T>) INSTANCE;
  }

  private SuccessChecker() {}

  @Override
  public T apply(T resp) throws Exception {
    Precondition.checkSuccess(resp);
    return resp;
  }
}
