/*
 * Combines the two dine-in responses for Observable.zip; the contrast response contributes only
 * its info list, which is written onto the detail response.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.eatin;

import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

import io.reactivex.functions.BiFunction;

public final class ContrastDetailMerger implements BiFunction<BusinessContrastResp, BusinessDetailResp, BusinessDetailResp> {
    public static final ContrastDetailMerger INSTANCE = new ContrastDetailMerger();

    private ContrastDetailMerger() {
    }

    @Override
    public final BusinessDetailResp apply(BusinessContrastResp contrast, BusinessDetailResp detail) throws Exception {
        // Changes the detail object it was given and returns that same object, so no new response
        // is created and the other contrast fields are dropped.
        detail.setInfoList(contrast.getInfoList());
        return detail;
    }
}
