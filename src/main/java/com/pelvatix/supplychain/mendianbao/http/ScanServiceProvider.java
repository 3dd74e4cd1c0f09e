/*
 * Builds ScanService clients either on the WMS host from HttpConfig.getWmsHost() or on any base
 * URL the caller passes in.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class ScanServiceProvider {
  public static ScanService getWmsScanService() {
    return RetrofitFactory.newInstance(HttpConfig.getWmsHost()).create(ScanService.class);
  }

  public static ScanService getScanService(String baseUrl) {
    return RetrofitFactory.newInstance(baseUrl).create(ScanService.class);
  }
}
