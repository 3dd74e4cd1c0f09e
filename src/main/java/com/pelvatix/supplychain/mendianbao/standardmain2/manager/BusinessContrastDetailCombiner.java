package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

import io.reactivex.functions.BiFunction;

/**
 * Zip combiner for a contrast response and a detail response. It copies the contrast info list into
 * the detail object, which is emitted; the contrast object is dropped.
 */
public final class BusinessContrastDetailCombiner implements BiFunction {
    public static final BusinessContrastDetailCombiner INSTANCE;

    static {
        INSTANCE = new BusinessContrastDetailCombiner();
    }

    private BusinessContrastDetailCombiner() {
    }

    public final Object apply(Object object, Object object2) throws Exception {
        BusinessContrastResp contrastResp = (BusinessContrastResp) object;
        BusinessDetailResp detailResp = (BusinessDetailResp) object2;
        detailResp.setInfoList(contrastResp.getInfoList());
        return detailResp;
    }
}
