/*
 * Each call creates a new DictAPIService proxy from the Retrofit instance that RetrofitFactory
 * returns for HttpConfig.HOST.
 */
package com.pelvatix.supplychain.basic.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class DictAPIServiceFactory {

    public static DictAPIService createDictAPIService() {
        return RetrofitFactory.newInstance(HttpConfig.HOST).create(DictAPIService.class);
    }
}
