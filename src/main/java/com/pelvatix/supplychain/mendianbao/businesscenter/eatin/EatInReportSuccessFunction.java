/*
 * Shared RxJava Function that runs PreconditionBoss.checkSuccess on a report result and passes the
 * same object through unchanged, so a map step can validate without transforming.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.eatin;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

public final class EatInReportSuccessFunction implements Function<BusinessReportResult, BusinessReportResult> {
    public static final EatInReportSuccessFunction INSTANCE = new EatInReportSuccessFunction();

    private EatInReportSuccessFunction() {
    }

    @Override
    public final BusinessReportResult apply(BusinessReportResult it) {
        // Only the check's side effect matters here; its return value is ignored.
        PreconditionBoss.checkSuccess(it);
        return it;
    }
}
