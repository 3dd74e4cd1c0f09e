/*
 * Builds RisAPIService clients on the default HttpConfig host, either with RetrofitFactory's usual
 * settings or with a caller-chosen read timeout.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class RisApiServiceProvider {

  public static RisAPIService getRisApiService() {

    return RetrofitFactory.newInstance(HttpConfig.getHost()).create(RisAPIService.class);
  }

  /**
   * The host stays HttpConfig.getHost(); only readTimeout, passed through unchanged, differs from
   * the plain getter.
   */
  public static RisAPIService getRisApiService(int readTimeout) {
    return RetrofitFactory.newInstance(HttpConfig.getHost(), readTimeout).create(RisAPIService.class);
  }
}
