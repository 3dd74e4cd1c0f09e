/*
 * Runs Precondition.checkSuccess on each IntelligentResp and returns the same object; the private
 * constructor leaves INSTANCE as the one shared object for every stream that uses this step.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.IntelligentResp;

import io.reactivex.functions.Function;

public final class IntelligentRespChecker implements Function<IntelligentResp, IntelligentResp> {
   public static final IntelligentRespChecker INSTANCE = new IntelligentRespChecker();

   private IntelligentRespChecker() {}

   @Override
   public final IntelligentResp apply(IntelligentResp res) {
      Precondition.checkSuccess(res);
      return res;
   }
}
