/*
 * Sends one order-back request through the mall service that ARouter looks up by path, and reports
 * the outcome to the registered view. register must run before start or orderBack, because mView
 * is a lateinit field read on every request. The request switches threads through ApiScheduler and
 * shows loading while in flight. AutoDispose ties it to the view owner's lifecycle.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderBackParams
import com.pelvatix.supplychain.base.model.mall.OrderBackResp
import com.pelvatix.supplychain.base.provider.IMallService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Submits the after-sales refund (order back) and hands the result to the view.
 */
class AfterSalesVerifyPresenter : IAfterSalesVerifyContract.IAfterSalesVerifyPresenter {
    private lateinit var mView: IAfterSalesVerifyContract.IAfterSalesVerifyView
    private val mallService = ARouter.getInstance().build("/mall/mall").navigation() as IMallService

    override fun register(view: IAfterSalesVerifyContract.IAfterSalesVerifyView) {
        this.mView = view
    }

    override fun start() {
        PresenterHelper.attach(this)
    }

    /**
     * Loading is hidden in doFinally, so it also goes away after an error or a disposal. Success
     * passes the response to showOrderBackResult; a failure shows the error dialog.
     */
    override fun orderBack(params: OrderBackParams) {
        mallService.orderBack(params)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<OrderBackResp>() {
                override fun onSuccess(resp: OrderBackResp) {
                    mView.showOrderBackResult(resp)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }
}
