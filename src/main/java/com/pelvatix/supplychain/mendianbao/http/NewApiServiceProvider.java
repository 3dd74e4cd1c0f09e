/*
 * Builds NewAPIService clients: the no-argument getter targets HttpConfig.getHost(), while the
 * overload uses whatever base URL the caller supplies.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class NewApiServiceProvider {

  public static NewAPIService getNewApiService() {

    return RetrofitFactory.newInstance(HttpConfig.getHost()).create(NewAPIService.class);
  }

  /**
   * baseUrl goes to RetrofitFactory as given, so the caller owns its exact form.
   */
  public static NewAPIService getNewApiService(String baseUrl) {
    return RetrofitFactory.newInstance(baseUrl).create(NewAPIService.class);
  }
}
