/*
 * Stateless RxJava map step that runs PreconditionBoss.checkSuccess on a BusinessReportResult and
 * returns the same object, so a check can sit inside a map chain; the private constructor keeps
 * INSTANCE as its only instance.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

final class BusinessReportChecker implements Function<BusinessReportResult, BusinessReportResult> {

    static final BusinessReportChecker INSTANCE = new BusinessReportChecker();

    private BusinessReportChecker() {
    }

    @Override
    public final BusinessReportResult apply(BusinessReportResult reportResult) {
        PreconditionBoss.checkSuccess(reportResult);
        return reportResult;
    }
}
