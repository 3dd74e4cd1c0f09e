/*
 * Observer for a refund call on one order: success shows an error message with that order's refund
 * bill number, and failure shows the error dialog.
 */
package com.pelvatix.mdb_mall.aftersales

import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderResp

class AfterSalesPresenterRefundAllClosure3 internal constructor(private val presenter: AfterSalesPresenter, private val resp: OrderResp) : DefaultObserver<Any>() {

  override fun onSuccess(resp: Any) {
    // this.resp is the captured order; the parameter resp is the server reply.
    presenter.mView.showErrorMessage(this.resp.refundBillNo)
  }

  override fun onFailure(e: UseCaseException) {
    presenter.mView.showDialog(e)
  }
}
