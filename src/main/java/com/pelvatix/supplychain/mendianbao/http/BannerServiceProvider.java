/*
 * Hands out a BannerService built by HttpFactory.create; this class picks no host itself.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.http.HttpFactory;

public final class BannerServiceProvider {
  public static BannerService getBannerService() {
    return HttpFactory.create(BannerService.class);
  }

}
