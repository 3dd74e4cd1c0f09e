/*
 * Builds a ScanOutDetailsService pointed only at the WMS host from HttpConfig.getWmsHost(),
 * creating a new Retrofit instance per call.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class ScanOutDetailsServiceProvider {
  public static ScanOutDetailsService getWmsScanOutDetailsService() {
    return RetrofitFactory.newInstance(HttpConfig.getWmsHost()).create(ScanOutDetailsService.class);
  }
}
