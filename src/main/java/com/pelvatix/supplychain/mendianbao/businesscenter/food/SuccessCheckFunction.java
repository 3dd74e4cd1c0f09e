/*
 * A shared RxJava mapper that casts each item to BusinessReportResult, runs
 * PreconditionBoss.checkSuccess on it and returns it unchanged.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.food;

import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction instance = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object o) {
        // Input of any other type throws ClassCastException here.
        BusinessReportResult result = (BusinessReportResult) o;
        PreconditionBoss.checkSuccess(result);
        return result;
    }
}
