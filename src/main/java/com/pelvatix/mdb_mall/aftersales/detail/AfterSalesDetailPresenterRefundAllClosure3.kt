/*
 * Observes a refund-all request's result for AfterSalesDetailPresenter. On success it reports the
 * stored OrderResp's refund bill number through showRefundAllSuccess; on failure it shows the
 * error dialog. It reaches the view through the presenter's internal mView, so the presenter must
 * already be registered.
 */
package com.pelvatix.mdb_mall.aftersales.detail

import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderResp

class AfterSalesDetailPresenterRefundAllClosure3(private val presenter: AfterSalesDetailPresenter,
                                                 private val resp: OrderResp) : DefaultObserver<Any>() {
    override fun onSuccess(resp: Any) {
        // The parameter shadows the property, so this.resp is needed to use the stored OrderResp
        // instead of the server response.
        presenter.mView.showRefundAllSuccess(this.resp.refundBillNo)
    }

    override fun onFailure(e: UseCaseException) {
        presenter.mView.showDialog(e)
    }
}
