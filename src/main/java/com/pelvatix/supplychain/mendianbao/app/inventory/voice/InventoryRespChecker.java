package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.Function;

/**
 * Stream step that stops the chain when an inventory response reports failure, so later steps only
 * see successful ones.
 */
public final class InventoryRespChecker<T extends InventoryResp> implements Function<T, T> {
   public static final InventoryRespChecker INSTANCE = new InventoryRespChecker();

   /**
    * The shared instance typed for the response at the call site, so the next map step still sees
    * that response type.
    */
   @SuppressWarnings("unchecked")
   public static <T extends InventoryResp> InventoryRespChecker<T> instance() {
      return (InventoryRespChecker<T>) INSTANCE;
   }

   private InventoryRespChecker() {}

   @Override
   public final T apply(T res) {
      Precondition.checkSuccess(res);
      return res;
   }
}
