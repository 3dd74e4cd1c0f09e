/*
 * Callback for an HttpResult-based submit that acts only while the presenter's view is active.
 * Code "000" is treated as success and reported through onSubmitSuccess. Any other code, with its
 * message, and any transport error are shown in a dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;

class OutBoundListPresenterClosure implements Callback<HttpResult<Object>> {
	final OutBoundListPresenter presenter;

	OutBoundListPresenterClosure(OutBoundListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onLoaded(HttpResult<Object> s) {
		if(presenter.view.isActive()) {
			String code = s.getCode();
			if("000".equals(code)) {
				presenter.view.onSubmitSuccess();
				return;
			} else {
				presenter.view.showDialog(new UseCaseException(s.getCode(), s.getMsg()));
				return;
			}
		}
	}

	@Override
	public void onError(UseCaseException ex) {
		if(presenter.view.isActive()) {
			presenter.view.showDialog(ex);
			return;
		}
	}
}
