/*
 * Observer for a presenter request: a failure is shown as a dialog on the presenter's view, and
 * success shows a fixed message that reloads and refreshes the list without closing the page.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;

class PurchaseDetailPresenterClosure21 extends DefaultObserver<Object> {
	final PurchaseDetailPresenter presenter;

	PurchaseDetailPresenterClosure21(PurchaseDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	protected void onFailure(UseCaseException e) {
		this.presenter.view.showDialog(e);
	}

	@Override
	protected void onSuccess(Object t) {
		this.presenter.view.showMessage("推送成功", true, true, false);
	}
}
