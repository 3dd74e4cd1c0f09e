/*
 * Receives channel structure results through the Callback interface and passes them to the
 * presenter's view. It hides the loading indicator itself on both success and error, because no
 * stream operator does that on this path.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.composition;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.model.ChannelStructureResp;

import java.util.List;

class BusinessCompositionPresenterClosure5 implements Callback<List<ChannelStructureResp>> {
    final BusinessCompositionPresenter presenter;

    BusinessCompositionPresenterClosure5(BusinessCompositionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(List<ChannelStructureResp> param) {
        // Results that arrive after the view is no longer active are dropped and leave the view
        // untouched.
        if (presenter.view.isActive()) {
            presenter.view.hideLoading();
            presenter.view.showChannelStructures(param);
        }

    }

    @Override
    public void onError(UseCaseException type) {
        // Errors pass the same active check before the dialog is shown.
        if (presenter.view.isActive()) {
            presenter.view.hideLoading();
            presenter.view.showDialog(type);
        }

    }
}
