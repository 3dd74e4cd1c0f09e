/*
 * Checks each RxJava item without changing it. The input is cast to BusinessReportResult, passed
 * to PreconditionBoss.checkSuccess, then returned as is, so it can sit in a map step.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.takeout;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction instance = new SuccessCheckFunction();
    private SuccessCheckFunction() {

    }

    @Override
    public final Object apply(Object input) {
        BusinessReportResult result = (BusinessReportResult) input;
        PreconditionBoss.checkSuccess(result);
        return result;
    }
}
