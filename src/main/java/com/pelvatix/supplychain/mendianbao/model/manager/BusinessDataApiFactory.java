/*
 * Builds the Retrofit proxy for BusinessDataAPIService, pointed at the base address in
 * HttpConfig.MDB_LBT_HOST.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

/**
 * 门店宝-营业数据相关API
 */
public final class BusinessDataApiFactory {

    public static BusinessDataAPIService createBusinessDataApi() {
        // Each call goes through RetrofitFactory.newInstance again, and this class stores no
        // client.
        return RetrofitFactory.newInstance(HttpConfig.MDB_LBT_HOST)
                .create(BusinessDataAPIService.class);
    }
}
