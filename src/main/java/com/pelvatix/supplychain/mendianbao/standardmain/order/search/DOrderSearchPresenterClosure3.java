/*
 * Adapts a DefaultObserver to the app's Callback. A success passes the emitted PurchaseDetail list
 * to onLoaded, and a failure passes its UseCaseException to onError.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

class DOrderSearchPresenterClosure3 extends DefaultObserver<List<PurchaseDetail>> {
  final DOrderSearchPresenter presenter;

  /**
   * Raw type, so the list is handed on unchecked.
   */
  final Callback callback;

  DOrderSearchPresenterClosure3(DOrderSearchPresenter presenter, Callback callback) {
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
