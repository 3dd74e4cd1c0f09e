package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Shared stateless mapper that passes a response through only when Precondition.checkSuccess
 * accepts it.
 */
public final class SuccessChecker implements Function<BaseResp, BaseResp> {
  public static final SuccessChecker INSTANCE = new SuccessChecker();

  private SuccessChecker() {}

  @Override
  public BaseResp apply(BaseResp resp) throws Exception {
    Precondition.checkSuccess(resp);
    return resp;
  }
}
