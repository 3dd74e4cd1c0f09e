/*
 * Forwards a DefaultObserver's outcome to a Callback: the PurchaseDetail list on success goes to
 * onLoaded, and the UseCaseException on failure goes to onError.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

class DOrderSearchPresenterClosure4 extends DefaultObserver<List<PurchaseDetail>> {
  final DOrderSearchPresenter presenter;

  /**
   * Raw type, so the list is passed through unchecked.
   */
  final Callback callback;

  DOrderSearchPresenterClosure4(DOrderSearchPresenter presenter, Callback callback) {
    this.presenter=presenter;
    this.callback=callback;
  }
  
  @Override
  protected void onFailure(UseCaseException e) {
    callback.onError(e);
  }
  @Override
  protected void onSuccess(List<PurchaseDetail> response) {
    callback.onLoaded(response);
  }
}
