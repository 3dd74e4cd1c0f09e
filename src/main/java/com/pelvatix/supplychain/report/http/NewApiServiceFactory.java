/*
 * Builds a `NewAPIService` proxy for the host `HttpConfig` returns; the host is read again on
 * every `getService` call.
 */
package com.pelvatix.supplychain.report.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;

public final class NewApiServiceFactory {
    public static NewAPIService getService() {
        return RetrofitFactory.newInstance(HttpConfig.getHost()).create(NewAPIService.class);
    }
}
