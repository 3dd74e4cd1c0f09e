/*
 * Runs a response through Precondition.checkSuccess and hands back the same object; ReportService
 * uses it as a map step in its inventory list chain.
 */
package com.pelvatix.supplychain.report.service;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ReportCheckSuccessFunction implements Function<BaseResp, BaseResp> {
    /**
     * Shared stateless instance; the constructor is private.
     */
    public static final ReportCheckSuccessFunction INSTANCE = new ReportCheckSuccessFunction();

    private ReportCheckSuccessFunction() {
    }

    @Override
    public final BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
