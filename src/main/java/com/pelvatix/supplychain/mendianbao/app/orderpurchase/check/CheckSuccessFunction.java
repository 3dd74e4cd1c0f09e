/*
 * Passes a BaseResp through unchanged after Precondition.checkSuccess(response), so whatever that
 * check throws ends the RxJava stream with an error. The one shared INSTANCE keeps no state.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction<T> implements Function<BaseResp<T>, BaseResp<T>> {

  public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

  private CheckSuccessFunction() {
  }

  @Override
  public final BaseResp<T> apply(BaseResp<T> response) {
    Precondition.checkSuccess(response);
    return response;
  }
}
