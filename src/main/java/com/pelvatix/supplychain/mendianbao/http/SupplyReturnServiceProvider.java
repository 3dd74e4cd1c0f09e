/*
 * Builds a SupplyReturnService on the default HttpConfig host, calling RetrofitFactory.newInstance
 * on each call.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class SupplyReturnServiceProvider {
  public static SupplyReturnService getSupplyReturnService(){
    return RetrofitFactory.newInstance(HttpConfig.getHost()).create(SupplyReturnService.class);
  }
}
