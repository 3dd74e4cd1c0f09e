/*
 * Drives the order list page. start and refresh load the first page, loadMore asks for the next,
 * and the row actions call the mall service and report back to the view. register must come first:
 * mView is lateinit, and every request reads its filters and lifecycle owner from it. Every
 * request needs a current shop from UserConfig and returns silently without one. A reloaded single
 * order is posted on the default EventBus rather than handed to the view.
 */
package com.pelvatix.mdb_mall.order

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.model.mall.OrderTakeResp
import com.pelvatix.supplychain.base.provider.IMallService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.greenrobot.eventbus.EventBus

/**
 * Loads one page of mall orders (20 rows) for the fragment's status, filter, date and keyword, and
 * runs the row actions: write-off, cancel, dispatch.
 */
class OrderPresenter : IOrderContract.IOrderPresenter {

    /**
     * The service is looked up by ARouter path once, when the presenter is built.
     */
    private val mallService = ARouter.getInstance().build("/mall/mall").navigation() as IMallService

    private lateinit var mView: IOrderContract.IOrderView

    /**
     * The page the next list request asks for, starting at 1. It advances only after a page that
     * has rows.
     */
    private var pageIndex = 1

    override fun register(view: IOrderContract.IOrderView) {
        this.mView = view
    }

    override fun start() {
        PresenterHelper.attach(this)
        // Only this first load passes true; refresh and loadMore never show the loading view.
        pageIndex = 1
        loadOrderList(true)
    }

    /**
     * Pull-down: the list starts again from the first page.
     */
    override fun refresh() {
        pageIndex = 1
        loadOrderList(false)
    }

    /**
     * Pull-up: the next page, added to the rows already shown.
     */
    override fun loadMore() {
        loadOrderList(false)
    }

    private fun loadOrderList(showProgress: Boolean) {
        // Without a shop the method returns before any request, so neither showOrderList nor
        // hideLoading is called.
        val shop = UserConfig.getShop() ?: return
        // Page size is fixed at 20. Keyword, date, status, sub-bill types and delivery type are
        // read from the view at request time, so changing a filter and calling refresh applies it.
        mallService.getMallOrderList(
            pageIndex,
            20,
            UserConfig.getGroupID(),
            shop.orgID,
            mView.getOrderKeyword(),
            mView.getDate(),
            mView.getOrderStatus(),
            mView.getSubBillTypes(),
            mView.getDeliverType()
        )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { if (showProgress) mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<List<OrderResp>>() {
                override fun onSuccess(resp: List<OrderResp>) {
                    // pageIndex is read before it advances, so the flag is false for page 1 and
                    // true for later pages. After page 1 loads, pageIndex is 2 and the next
                    // loadMore sends 2.
                    mView.showOrderList(resp, pageIndex > 1)
                    // An empty page leaves pageIndex unchanged, so another loadMore asks for the
                    // same page again.
                    if (resp.isNotEmpty()) {
                        pageIndex++
                    }
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }

    /**
     * Reloads one order and posts it, so the list replaces its row.
     */
    override fun reloadOrder(orderNo: String) {
        // Shows no loading view. Success is reported only through the EventBus post; failure shows
        // the view's dialog.
        val shop = UserConfig.getShop() ?: return
        mallService.getMallOrderResp(UserConfig.getGroupID(), shop.orgID, orderNo)
            .compose(ApiScheduler.getObservableScheduler())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<OrderResp>() {
                override fun onSuccess(resp: OrderResp) {
                    EventBus.getDefault().post(resp)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }

    /**
     * Writes off the order of a scanned number: the order is looked up first for its user.
     */
    override fun writeOffOrder(orderNo: String) {
        val shop = UserConfig.getShop() ?: return
        // The order is fetched first because writeOff needs its userID. flatMap chains the
        // write-off on that result, so a failed lookup skips the write-off, and both failures
        // reach the same onFailure.
        mallService.getMallOrderResp(UserConfig.getGroupID(), shop.orgID, orderNo)
            .flatMap { mallService.writeOff(shop.orgID, UserConfig.getGroupID(), it.userID, orderNo) }
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<Any>() {
                override fun onSuccess(resp: Any) {
                    mView.showWriteOffSuccess(orderNo)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }

    /**
     * Cancels the order with the reason given; the row is reloaded afterwards.
     */
    override fun cancelOrder(orderNo: String, userId: Long, brandId: Long, cancelReason: String) {
        val shop = UserConfig.getShop() ?: return
        mallService.cancelOrder(shop.orgID, UserConfig.getGroupID(), userId, brandId, orderNo, cancelReason)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<Any>() {
                override fun onSuccess(resp: Any) {
                    mView.showToast("取消成功")
                    // The cancelled order is fetched again to refresh its row; this second request
                    // shows no loading view.
                    reloadOrder(orderNo)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }

    /**
     * Dispatches the order to a rider; the view is told whether it was taken.
     */
    override fun dispatchOrder(orderNo: String) {
        val shop = UserConfig.getShop() ?: return
        mallService.orderTake(shop.orgID, UserConfig.getGroupID(), orderNo)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<OrderTakeResp>() {
                override fun onSuccess(resp: OrderTakeResp) {
                    // resp.result says whether the dispatch was taken.
                    mView.showDispatchResult(resp.result, orderNo)
                }

                override fun onFailure(e: UseCaseException) {
                    // A failed request is reported the same as a refusal, with false and no error
                    // dialog.
                    mView.showDispatchResult(false, orderNo)
                }
            })
    }

    /**
     * Writes off the order (status 3, waiting for write-off).
     */
    override fun writeOff(orderNo: String, userId: Long) {
        val shop = UserConfig.getShop() ?: return
        // The caller already knows the userId here, so no lookup is made, unlike writeOffOrder.
        mallService.writeOff(shop.orgID, UserConfig.getGroupID(), userId, orderNo)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<Any>() {
                override fun onSuccess(resp: Any) {
                    mView.showWriteOffSuccess(orderNo)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }
}
