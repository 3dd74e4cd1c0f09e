/*
 * Lets a response pass through an RxJava chain unchanged once Precondition.checkSuccess has
 * accepted it, and the private constructor leaves INSTANCE as the only instance.
 */
package com.pelvatix.supplychain.utility.activity;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessResponseChecker implements Function<BaseResp, BaseResp> {
  public static final SuccessResponseChecker INSTANCE = new SuccessResponseChecker();

  private SuccessResponseChecker() {
  }

  @Override public BaseResp apply(BaseResp response) {
    Precondition.checkSuccess(response);
    return response;
  }
}
