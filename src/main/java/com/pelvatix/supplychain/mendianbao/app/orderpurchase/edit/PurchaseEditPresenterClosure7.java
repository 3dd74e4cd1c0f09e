/*
 * Observes an AddressBean result for PurchaseEditPresenter: a loaded address goes to the
 * presenter's view through showAddress, and a failure reaches the same view as a dialog built from
 * the UseCaseException.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;

/**
 * FileName: PurchaseEditPresenterClosure7
 */
class PurchaseEditPresenterClosure7 extends DefaultObserver<AddressBean> {
    final PurchaseEditPresenter presenter;

    PurchaseEditPresenterClosure7(PurchaseEditPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(AddressBean addressBean) {
        this.presenter.view.showAddress(addressBean);
    }

    @Override
    protected void onFailure(UseCaseException useCaseException) {
        this.presenter.view.showDialog(useCaseException);
    }
}
