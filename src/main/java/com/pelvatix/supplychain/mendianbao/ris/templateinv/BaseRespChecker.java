package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Raw RxJava mapper that lets a BaseResp through unchanged once Precondition.checkSuccess accepts
 * it.
 */
public final class BaseRespChecker implements Function {
  public static final BaseRespChecker instance = new BaseRespChecker();

  private BaseRespChecker() {}

  @Override
  public final Object apply(Object object) {
    BaseResp resp = (BaseResp) object;
    Precondition.checkSuccess(resp);
    return resp;
  }
}
