/*
 * Merges two RxJava results into one. It writes the contrast response's info list onto the detail
 * response and returns that same detail object. The private constructor leaves the static instance
 * as the only one.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.takeout;

import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

import io.reactivex.functions.BiFunction;

/**
 * Copies the contrast info list into the detail response.
 */
public final class ContrastDetailMerger implements BiFunction {
    public static final ContrastDetailMerger instance = new ContrastDetailMerger();

    private ContrastDetailMerger() {

    }

    @Override
    public final Object apply(Object contrast, Object detail) throws Exception {
        BusinessContrastResp contrastResp = (BusinessContrastResp) contrast;
        BusinessDetailResp detailResp = (BusinessDetailResp) detail;
        detailResp.setInfoList(contrastResp.getInfoList());
        return detailResp;
    }
}
