/*
 * Checking step for InventoryResp: Precondition.checkSuccess runs on the response before it is
 * returned, and if that call throws, RxJava signals an error instead of emitting the response.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

public final class InventoryRespChecker implements Function<InventoryResp, InventoryResp> {
   public static final InventoryRespChecker INSTANCE = new InventoryRespChecker();

   private InventoryRespChecker() {}

   @Override
   public final InventoryResp apply(InventoryResp res) {
      Precondition.checkSuccess(res);
      return res;
   }
}
