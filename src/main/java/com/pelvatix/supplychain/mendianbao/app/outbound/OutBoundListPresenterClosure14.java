/*
 * Observer bound to a presenter that shows any failure in the presenter's view dialog and takes no
 * action on a successful response.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseResp;

class OutBoundListPresenterClosure14 extends DefaultObserver<BaseResp<Object>> {
	final OutBoundListPresenter presenter;

	OutBoundListPresenterClosure14(OutBoundListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	protected void onFailure(UseCaseException e) {
		presenter.view.showDialog(e);
	}

	/**
	 * Success needs no handling here; nothing is shown or refreshed.
	 */
	@Override
	protected void onSuccess(BaseResp<Object> data) {

	}
}
