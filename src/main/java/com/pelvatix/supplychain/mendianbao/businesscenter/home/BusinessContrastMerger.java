/*
 * Combiner for Observable.zip in HomeFragmentPresenter.loadBusinessDetail: apply copies the
 * contrast response's info list onto the detail response and returns that same, now changed,
 * detail object. Any info list the detail already carried is overwritten. It keeps no state, so
 * one INSTANCE is shared.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

import io.reactivex.functions.BiFunction;

final class BusinessContrastMerger implements BiFunction<BusinessContrastResp, BusinessDetailResp, BusinessDetailResp> {

    static final BusinessContrastMerger INSTANCE = new BusinessContrastMerger();

    private BusinessContrastMerger() {
    }

    @Override
    public final BusinessDetailResp apply(BusinessContrastResp contrastResp, BusinessDetailResp detailResp) throws Exception {
        detailResp.setInfoList(contrastResp.getInfoList());
        return detailResp;
    }
}
