/*
 * Provides one shared, stateless mapper that casts its input to BusinessReportResult, runs
 * PreconditionBoss.checkSuccess on it and returns the same object; unlike the other checks here it
 * goes through PreconditionBoss rather than Precondition.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

public final class BusinessReportSuccessCheck implements Function {
    public static final BusinessReportSuccessCheck INSTANCE;

    static {
        INSTANCE = new BusinessReportSuccessCheck();
    }

    private BusinessReportSuccessCheck() {
    }

    public final Object apply(Object object) {
        BusinessReportResult result = (BusinessReportResult) object;
        PreconditionBoss.checkSuccess(result);
        return result;
    }
}
