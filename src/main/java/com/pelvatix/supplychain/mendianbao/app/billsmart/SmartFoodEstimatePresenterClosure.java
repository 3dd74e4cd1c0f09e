/*
 * Delivers a loaded estimate response into a presenter. When its view is still active, it hides
 * loading, then stores the list and runs `handleRecords`, which redraws the grid. Otherwise it
 * does nothing. Errors hide loading and show a dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class SmartFoodEstimatePresenterClosure implements Callback<HttpRecords<Object>> {

    final SmartFoodEstimatePresenter presenter;

    SmartFoodEstimatePresenterClosure(SmartFoodEstimatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(HttpRecords<Object> httpRecords) {
        if (!presenter.view.isActive()) return;
        presenter.view.hideLoading();
        // Set before `handleRecords`, which recalculates from this field.
        presenter.foodEstimateList = httpRecords.getFoodEstimateList();
        presenter.handleRecords(httpRecords.getFoodEstimateList());
    }

    @Override
    public void onError(UseCaseException e) {
        if (!presenter.view.isActive()) return;
        presenter.view.hideLoading();
        presenter.view.showDialog(e);
    }

}
