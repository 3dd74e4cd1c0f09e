/*
 * Stateless RxJava mapping step, shared through INSTANCE, that hands each BaseResp to
 * VoiceInvPresenter.handleBaseResp and then emits that same object downstream.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespHandler implements Function<BaseResp, BaseResp> {
   public static final BaseRespHandler INSTANCE = new BaseRespHandler();

   private BaseRespHandler() {}

   @Override
   public final BaseResp apply(BaseResp res) throws Exception {
      VoiceInvPresenter.handleBaseResp(res);
      return res;
   }
}
