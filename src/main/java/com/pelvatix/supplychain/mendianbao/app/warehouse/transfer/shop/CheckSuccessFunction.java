/*
 * RxJava mapping step that runs Precondition.checkSuccess on a BaseResp and then passes the same
 * response on unchanged, so a chain can validate responses without transforming them.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction<T> implements Function<BaseResp<T>,BaseResp<T>>{
  /**
   * One shared raw-typed instance serves every element type because the function keeps no state.
   */
  public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

  private CheckSuccessFunction() {

  }

  @Override
  public final BaseResp<T> apply(BaseResp<T> baseResp) {
    Precondition.checkSuccess(baseResp);
    return baseResp;
  }
}
