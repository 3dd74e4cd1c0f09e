/*
 * Loads one order for the after-sales apply screen and hands it to the view. register must run
 * before start, since mView is lateinit and start reads the order number, lifecycle owner and
 * loading callbacks from it. The mall service is looked up through ARouter by path when the
 * presenter is constructed.
 */
package com.pelvatix.mdb_mall.aftersales.apply

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_mall.aftersales.apply.IAfterSalesApplyContract.IAfterSalesApplyPresenter
import com.pelvatix.mdb_mall.aftersales.apply.IAfterSalesApplyContract.IAfterSalesApplyView
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.provider.IMallService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class AfterSalesApplyPresenter : IAfterSalesApplyPresenter {
    private lateinit var mView: IAfterSalesApplyView
    private val mallService = ARouter.getInstance().build("/mall/mall").navigation() as IMallService

    override fun register(view: IAfterSalesApplyView) {
        this.mView = view
    }

    override fun start() {
        // Without a current shop, start returns without a request or any loading indicator.
        val shop = UserConfig.getShop() ?: return
        // Loading is shown on subscribe and hidden in doFinally, which runs after success, failure
        // or disposal. AutoDispose ends the request with the view owner's lifecycle.
        mallService.getMallOrderResp(UserConfig.getGroupID(), shop.orgID, mView.getOrderNumber())
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe{ mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(
                AutoDispose.autoDisposable<OrderResp>(
                    AndroidLifecycleScopeProvider.from(
                        mView.getOwner()
                    )
                )
            )
            .subscribe(object : DefaultObserver<OrderResp>() {
                override fun onSuccess(item: OrderResp) {
                    mView.showOrderInfo(item)
                }

                // Failures arrive as UseCaseException and are shown as a dialog.
                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }
}
