package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * RxJava mapper that lets a BaseResp through unchanged once Precondition.checkSuccess accepts
 * it.
 */
public final class BaseRespChecker<T extends BaseResp> implements Function<T, T> {
  public static final BaseRespChecker instance = new BaseRespChecker();

  /**
   * The shared instance typed for the response at the call site, so the next map step still
   * sees that response type.
   */
  @SuppressWarnings("unchecked")
  public static <T extends BaseResp> BaseRespChecker<T> instance() {
    return (BaseRespChecker<T>) instance;
  }

  private BaseRespChecker() {}

  @Override
  public final T apply(T resp) {
    Precondition.checkSuccess(resp);
    return resp;
  }
}
