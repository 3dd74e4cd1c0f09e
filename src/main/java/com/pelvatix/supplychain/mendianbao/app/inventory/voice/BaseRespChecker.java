package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stream step that stops the chain when a base response reports failure, so later steps only see
 * successful ones.
 */
public final class BaseRespChecker<T extends BaseResp> implements Function<T, T> {
   public static final BaseRespChecker INSTANCE = new BaseRespChecker();

   /**
    * The shared instance typed for the response at the call site, so the next map step still sees
    * that response type.
    */
   @SuppressWarnings("unchecked")
   public static <T extends BaseResp> BaseRespChecker<T> instance() {
      return (BaseRespChecker<T>) INSTANCE;
   }

   private BaseRespChecker() {}

   @Override
   public final T apply(T res) {
      Precondition.checkSuccess(res);
      return res;
   }
}
