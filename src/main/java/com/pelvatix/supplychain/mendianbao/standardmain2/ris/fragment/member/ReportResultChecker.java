/*
 * Follows the same pattern for BusinessReportResult. PreconditionBoss.checkSuccess judges the
 * result, and apply returns the identical instance so it can sit in an RxJava map chain. The
 * private constructor leaves INSTANCE as the only instance.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

/**
 * Checks a report result for success and passes it on unchanged.
 */
public final class ReportResultChecker implements Function<BusinessReportResult, BusinessReportResult> {

    public static final ReportResultChecker INSTANCE = new ReportResultChecker();

    private ReportResultChecker() {

    }

    @Override
    public final BusinessReportResult apply(BusinessReportResult businessReportResult) {
        PreconditionBoss.checkSuccess(businessReportResult);
        return businessReportResult;
    }

}
