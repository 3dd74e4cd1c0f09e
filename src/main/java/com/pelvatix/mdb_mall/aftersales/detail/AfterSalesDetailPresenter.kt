/*
 * Drives the after-sales detail screen: it loads the order, then submits a partial refund, a
 * verify with a status, or a reject with a reason. register must be called before any other
 * method, because every call reads the lateinit mView. Each action follows the same pipeline. It
 * returns silently when UserConfig has no shop, calls the IMallService, switches threads with
 * ApiScheduler and shows loading on subscribe. Loading is hidden in doFinally, and the
 * subscription is bound to the view's lifecycle owner. Success reports the refund bill number, or
 * the loaded OrderResp, to a view callback, and failure goes to showDialog.
 */
package com.pelvatix.mdb_mall.aftersales.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.provider.IMallService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class AfterSalesDetailPresenter : IAfterSalesDetailContract.IAfterSalesDetailPresenter {

    /**
     * Internal so that observers in this module, such as
     * AfterSalesDetailPresenterRefundAllClosure3, can reach the view. Reading it before register
     * throws.
     */
    internal lateinit var mView: IAfterSalesDetailContract.IAfterSalesDetailView

    override fun register(view: IAfterSalesDetailContract.IAfterSalesDetailView) {
        this.mView = view
    }

    /**
     * Resolved through ARouter once, when the presenter is constructed, and shared by every
     * request below.
     */
    private val mallService: IMallService =
        ARouter.getInstance().build("/mall/mall").navigation() as IMallService

    override fun refundPart(item: OrderResp) {
        // With no shop nothing happens at all, with no loading indicator, no request and no
        // callback.
        val shop = UserConfig.getShop() ?: return
        mallService.apply {
            refundPart(
                UserConfig.getGroupID(),
                item.totalAmount.toString(),
                item.refundBillNo,
                UserConfig.getUserName(),
                "",
                shop.orgID,
                item.relationOrderNo
            ).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { showLoadingForRefundPart() }
                .doFinally(mView::hideLoading)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(
                    object:DefaultObserver<Any>(){
                        override fun onSuccess(resp: Any) {
                            mView.showRefundSuccess(item.refundBillNo)
                        }

                        override fun onFailure(e: UseCaseException) {
                            mView.showDialog(e)
                        }
                    }
                )
        }
    }

    /**
     * status is passed through to refundVerify unchanged; on success only the bill number goes to
     * showVerifySuccess.
     */
    override fun changeAfterSalesStatus(item: OrderResp, status: Int) {
        val shop = UserConfig.getShop() ?: return
        mallService.apply {
            // Besides the bill identifiers, this passes the order's delivery type, receiver name,
            // address, mobile and freight through exactly as loaded.
            refundVerify(
                item.deliverType,
                UserConfig.getGroupID(),
                item.receiverAddress,
                item.receiverMobile,
                item.receiverName,
                item.refundBillNo,
                item.refundBillType,
                UserConfig.getUserName(),
                shop.orgID,
                status,
                item.freight,
                item.relationOrderNo
            ).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { showLoadingForRefundVerify() }
                .doFinally(mView::hideLoading)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(
                    object :DefaultObserver<Any>(){
                        override fun onSuccess(resp: Any) {
                            mView.showVerifySuccess(item.refundBillNo)
                        }

                        override fun onFailure(e: UseCaseException) {
                            mView.showDialog(e)
                        }
                    }
                )
        }
    }

    /**
     * The reason string is forwarded as given; nothing here checks whether it is empty.
     */
    override fun rejectAfterSalesDetail(item: OrderResp, reason: String) {
        val shop = UserConfig.getShop() ?: return
        mallService.apply {
            refundReject(
                UserConfig.getGroupID(),
                item.refundBillNo,
                reason,
                UserConfig.getUserName(),
                shop.orgID,
                item.relationOrderNo
            ).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { showLoadingForRefundReject() }
                .doFinally(mView::hideLoading)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(
                    object :DefaultObserver<Any>(){
                        override fun onSuccess(resp: Any) {
                            mView.showRejectSuccess(item.refundBillNo)
                        }

                        override fun onFailure(e: UseCaseException) {
                            mView.showDialog(e)
                        }
                    }
                )
        }
    }

    /**
     * Loads the order detail keyed by the view's refund bill number, and shows it on success or a
     * dialog on failure.
     */
    override fun start() {
        val shop = UserConfig.getShop() ?: return
        mallService.getAfterSalesResp(
            UserConfig.getGroupID(),
            shop.orgID,
            mView.getRefundBillNo()
        )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { showLoadingForAfterSales() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(
                object :DefaultObserver<OrderResp>(){
                    override fun onSuccess(resp: OrderResp) {
                        mView.showOrderDetail(resp)
                    }

                    override fun onFailure(e: UseCaseException) {
                        mView.showDialog(e)
                    }
                }
            )
    }

    /**
     * Each of these four helpers only forwards to showLoading.
     */
    private fun showLoadingForRefundPart() {
        mView.showLoading()
    }

    private fun showLoadingForRefundReject() {
        mView.showLoading()
    }

    private fun showLoadingForRefundVerify() {
        mView.showLoading()
    }

    private fun showLoadingForAfterSales() {
        mView.showLoading()
    }

}
