/*
 * Builds an APIService by asking RetrofitFactory for a client on the shop-center business host
 * from HttpConfig, then creating the interface proxy from it.
 */
package com.pelvatix.supplychain.utility.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class ApiServiceFactory {
    public static APIService createApiService() {
        return RetrofitFactory.newInstance(HttpConfig.getBusinessApiShopCenterHost())
                .create(APIService.class);
    }
}
