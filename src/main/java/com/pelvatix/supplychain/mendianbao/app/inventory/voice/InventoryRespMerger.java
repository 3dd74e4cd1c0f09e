/*
 * Combiner for two RxJava sources: it gives the inventory response and the QueryInventoryErrorBean
 * to VoiceInvPresenter.attachInventoryError, then emits only the inventory response.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.mendianbao.bean.QueryInventoryErrorBean;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;

import io.reactivex.functions.BiFunction;

// Hands the inventory response together with the queried error info to the presenter.
public final class InventoryRespMerger implements BiFunction<InventoryResp, QueryInventoryErrorBean, InventoryResp> {
   public static final InventoryRespMerger INSTANCE = new InventoryRespMerger();

   private InventoryRespMerger() {}

   @Override
   public final InventoryResp apply(InventoryResp res, QueryInventoryErrorBean error) throws Exception {
      // Downstream receives the very instance that was passed to attachInventoryError, not a copy.
      VoiceInvPresenter.attachInventoryError(res, error);
      return res;
   }
}
