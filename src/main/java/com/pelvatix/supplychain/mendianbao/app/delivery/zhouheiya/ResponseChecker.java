package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless stream step that lets only successful responses pass. One shared instance serves
 * every stream; instance() types it for the stream at the call site, so the next map step still
 * sees that response type.
 */
public final class ResponseChecker<T extends BaseResp> implements Function<T, T> {

  public static final ResponseChecker INSTANCE = new ResponseChecker();

  private ResponseChecker() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends BaseResp> ResponseChecker<T> instance() {
    return (ResponseChecker<T>) INSTANCE;
  }

  @Override
  public final T apply(T resp) {
    // On failure Precondition decides what is thrown, which ends the stream with an error.
    Precondition.checkSuccess(resp);
    // Returns the same response object when it passes.
    return resp;
  }
}
