/*
 * Builds the Retrofit proxy for RisBusinessDataAPIService from the HttpConfig.HOST base address.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

/**
 * 营业数据查询 API
 */
public final class RisBusinessDataApiFactory {

    public static RisBusinessDataAPIService createRisBusinessDataApi() {
        // Uses HttpConfig.HOST rather than the MDB_LBT_HOST constant that BusinessDataApiFactory
        // uses.
        return RetrofitFactory.newInstance(HttpConfig.HOST)
                .create(RisBusinessDataAPIService.class);
    }
}
