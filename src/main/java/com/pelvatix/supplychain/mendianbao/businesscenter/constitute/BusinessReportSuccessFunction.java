/*
 * Wraps PreconditionBoss.checkSuccess as a shared RxJava Function that returns each report result
 * unchanged, so a map step can validate a stream without transforming it.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.constitute;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

public final class BusinessReportSuccessFunction implements Function<BusinessReportResult, BusinessReportResult> {
    public static final BusinessReportSuccessFunction INSTANCE = new BusinessReportSuccessFunction();

    private BusinessReportSuccessFunction() {
    }

    @Override
    public final BusinessReportResult apply(BusinessReportResult it) {
        // Whatever checkSuccess throws escapes apply, and inside map it becomes a stream error.
        PreconditionBoss.checkSuccess(it);
        return it;
    }
}
