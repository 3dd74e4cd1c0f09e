/*
 * Observer for a HomeGrossShopResp request that, while the view is active, hides loading, stores
 * the response records in the presenter's records field and shows them, or shows the error in a
 * dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossShopResp;

class ShopGoodsPresenterClosure2 extends DefaultObserver<HomeGrossShopResp> {
    final ShopGoodsPresenter presenter;

    ShopGoodsPresenterClosure2(ShopGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HomeGrossShopResp data) {
        // Checking isActive keeps the observer from touching a view that is no longer active.
        if (this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            this.presenter.records = data.getRecords();
            this.presenter.view.showHomeGrossRecords(data.getRecords());
        }
    }

    @Override
    protected void onFailure(UseCaseException e) {
        if (this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            this.presenter.view.showDialog(e);
        }
    }
}
