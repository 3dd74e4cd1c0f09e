/*
 * Builds ScanCheckGoodsService clients for the same interface on two hosts: HttpConfig.getHost()
 * for the plain getter, HttpConfig.getWmsHost() for the Wms variant.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class ScanCheckGoodsServiceProvider {

  public static ScanCheckGoodsService getScanCheckGoodsService() {
    return RetrofitFactory.newInstance(HttpConfig.getHost()).create(ScanCheckGoodsService.class);
  }

  /**
   * Same interface as above, so any endpoint called here must also exist on the WMS host.
   */
  public static ScanCheckGoodsService getWmsScanCheckGoodsService() {
    return RetrofitFactory.newInstance(HttpConfig.getWmsHost()).create(ScanCheckGoodsService.class);
  }
}
