/*
 * Callback whose response body is ignored. On success it asks the detail view to refresh its list
 * and then reports deletion complete, while errors go to the view's dialog. Both paths act only
 * while the presenter's view is active.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

class StallOrderDetailPresenterClosure2 extends ScmCallback<Object> {
   final StallOrderDetailPresenter presenter;

   StallOrderDetailPresenterClosure2(StallOrderDetailPresenter presenter) {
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
   public void onSuccess(HttpResult<Object> response) {
      if(this.presenter.view.isActive()) {
         this.presenter.view.hideLoading();
         // The list refresh is requested before the completion notice.
         this.presenter.view.refreshList();
         this.presenter.view.showDeleteComplete();
      }
   }
}
