/*
 * Reusable RxJava map step that hands each BusinessReportResult to PreconditionBoss.checkSuccess
 * and passes the same object on. The check's return value is dropped, so only an exception it
 * throws can stop the stream.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.member;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction implements Function<BusinessReportResult, BusinessReportResult> {
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    private CheckSuccessFunction() {
    }

    @Override
    public final BusinessReportResult apply(BusinessReportResult t) {
        PreconditionBoss.checkSuccess(t);
        return t;
    }
}
