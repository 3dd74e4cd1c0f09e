package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.mendianbao.bean.QueryInventoryErrorBean;

import io.reactivex.functions.BiFunction;

// Hands the data response together with the queried error info to the presenter.
public final class BaseDataMerger implements BiFunction<BaseData, QueryInventoryErrorBean, BaseData> {
   /**
    * Stateless, so one shared instance can serve every zip call.
    */
   public static final BaseDataMerger INSTANCE = new BaseDataMerger();

   private BaseDataMerger() {}

   @Override
   public final BaseData apply(BaseData res, QueryInventoryErrorBean error) throws Exception {
      // Runs as the zip combiner, so it fires only once both the data response and the error query
      // have emitted, and returns the same object.
      VoiceInvPresenter.attachDataError(res, error);
      return res;
   }
}
