/*
 * Passes a BaseResp on unchanged after handing it to Precondition.checkSuccess, as a stateless
 * RxJava mapping step whose private constructor leaves INSTANCE as the only object.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespChecker implements Function<BaseResp, BaseResp> {
   public static final BaseRespChecker INSTANCE = new BaseRespChecker();

   private BaseRespChecker() {}

   @Override
   public final BaseResp apply(BaseResp res) {
      Precondition.checkSuccess(res);
      return res;
   }
}
