/*
 * Handles a response carrying a single Bill for StallOrderDetailPresenter's view. Both paths act
 * only while the view is active, and both hide loading first. A success with no data or empty
 * records becomes a FAIL UseCaseException with code "001", shown as an error dialog, so showBill
 * only ever receives a bill that has records.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.util.CommonUitls;

class StallOrderDetailPresenterClosure extends ScmCallback<Bill> {
   final StallOrderDetailPresenter presenter;

   StallOrderDetailPresenterClosure(StallOrderDetailPresenter presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public void onError(UseCaseException exception) {
      if(this.presenter.view.isActive()) {
         this.presenter.view.hideLoading();
         this.presenter.view.showDialog(exception);
      }

   }

   @Override
   public void onSuccess(HttpResult<Bill> response) {
      if(this.presenter.view.isActive()) {
         this.presenter.view.hideLoading();
         // A bill whose records list is empty counts as not found, just like missing data.
         if(response.getData() != null && !CommonUitls.isCollectionEmpty(response.getData().getRecords())) {
            this.presenter.view.showBill(response.getData());
         } else {
            this.presenter.view.showDialog(new UseCaseException(UseCaseException.Level.FAIL, "001", "没有获取到订单信息"));
         }
      }

   }
}
