/*
 * Observer for a save request tied to one list row: on success it asks the presenter's view to
 * refresh that row, and on failure it shows the error dialog. It needs a presenter whose view is
 * already registered.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck.list;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseResp;

class ShopCheckListPresenterClosure2 extends DefaultObserver<BaseResp<Object>> {
    final ShopCheckListPresenter presenter;
    final int position;

    ShopCheckListPresenterClosure2(ShopCheckListPresenter presenter, int position) {
        super();
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onFailure(UseCaseException e) {
        presenter.view.showDialog(e);
    }

    @Override
    protected void onSuccess(BaseResp<Object> data) {
        presenter.view.refreshItem(position);
    }
}
