/*
 * Builds ScanOutBillService clients for one interface on two hosts: the Wms getter uses
 * HttpConfig.getWmsHost(), the plain getter HttpConfig.getHost().
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class ScanOutBillServiceProvider {
  public static ScanOutBillService getWmsScanOutBillService() {
    return RetrofitFactory.newInstance(HttpConfig.getWmsHost()).create(ScanOutBillService.class);
  }
  public static ScanOutBillService getScanOutBillService() {
    return RetrofitFactory.newInstance(HttpConfig.getHost()).create(ScanOutBillService.class);
  }
}
