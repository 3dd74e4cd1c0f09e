/*
 * Drives the order detail page. start loads the order named by the view's getSubBillNo,
 * loadShopParam fetches the shop settings, and each action sends one mall-service request.
 * register must be called first: mView is lateinit and supplies the order number and the lifecycle
 * owner. Most actions go through run, which adds loading, lifecycle disposal and the error dialog,
 * then calls a success lambda. Each request returns silently when UserConfig has no shop.
 */
package com.pelvatix.mdb_mall.order.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.model.mall.OrderTakeResp
import com.pelvatix.supplychain.base.model.mall.ProductInfo
import com.pelvatix.supplychain.base.model.mall.ShopParamResp
import com.pelvatix.supplychain.base.provider.IMallService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable

/**
 * Loads one mall order (its number is the view's getOrderRemarkTitle) with the shop's cloud-print
 * switch, and runs the detail page's actions: prepare goods, write off, finish, cancel, dispatch,
 * print.
 */
class OrderDetailPresenter : IOrderDetailContract.IOrderDetailPresenter {
    private lateinit var mView: IOrderDetailContract.IOrderDetailView
    private val mallService = ARouter.getInstance().build("/mall/mall").navigation() as IMallService

    override fun register(view: IOrderDetailContract.IOrderDetailView) {
        this.mView = view
    }

    override fun start() {
        PresenterHelper.attach(this)
        // Without a shop, start returns right after attaching: the detail is never loaded and no
        // loading view shows.
        val shop = UserConfig.getShop() ?: return
        mallService.getMallOrderResp(UserConfig.getGroupID(), shop.orgID, mView.getSubBillNo())
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<OrderResp>() {
                override fun onSuccess(resp: OrderResp) {
                    mView.showOrderDetail(resp)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }

    /**
     * The shop's cloud_print_switch decides whether 打印账单 is offered.
     */
    override fun loadShopParam() {
        // This fetch shows no loading view, but a failure still raises the error dialog.
        val shop = UserConfig.getShop() ?: return
        mallService.getShopParam(shop.orgID, UserConfig.getGroupID())
            .compose(ApiScheduler.getObservableScheduler())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<ShopParamResp>() {
                override fun onSuccess(resp: ShopParamResp) {
                    mView.showShopInfo(resp)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }

    /**
     * Prints the bill of the order (打印账单).
     */
    override fun printBill(subBillNo: String, brandId: Long) {
        val shop = UserConfig.getShop() ?: return
        // printBill and finishOrder take the group id before the org id, unlike writeOff,
        // prepareGoods and cancelOrder.
        run(mallService.printBill(UserConfig.getGroupID(), shop.orgID, subBillNo, brandId)) {
            mView.showToast("打印成功")
        }
    }

    /**
     * Writes off the order (核销).
     */
    override fun writeOff(userId: Long) {
        val shop = UserConfig.getShop() ?: return
        // The number is read once, so the request and the success callback name the same order.
        val subBillNo = mView.getSubBillNo()
        run(mallService.writeOff(shop.orgID, UserConfig.getGroupID(), userId, subBillNo)) {
            mView.showWriteOffSuccess(subBillNo)
        }
    }

    /**
     * Finishes the whole order (整单核销).
     */
    override fun finishOrder(userId: Long) {
        val shop = UserConfig.getShop() ?: return
        val subBillNo = mView.getSubBillNo()
        run(mallService.finishOrder(UserConfig.getGroupID(), shop.orgID, userId, subBillNo)) {
            mView.showFinishSuccess(subBillNo)
        }
    }

    /**
     * Ends preparing (备货完成) with the changed quantities.
     */
    override fun prepareGoods(productInfoList: List<ProductInfo>, userId: Long) {
        val shop = UserConfig.getShop() ?: return
        // The product list goes to the service as given, with no check of its content here.
        run(mallService.prepareGoods(shop.orgID, UserConfig.getGroupID(), userId, mView.getSubBillNo(), productInfoList)) {
            mView.showActionSuccess("备货完成")
        }
    }

    /**
     * Cancels the order with the reason given.
     */
    override fun cancelOrder(userId: Long, brandId: Long, cancelReason: String) {
        val shop = UserConfig.getShop() ?: return
        run(mallService.cancelOrder(shop.orgID, UserConfig.getGroupID(), userId, brandId, mView.getSubBillNo(), cancelReason)) {
            mView.showActionSuccess("取消成功")
        }
    }

    /**
     * Dispatches the order to a rider (派单).
     */
    override fun dispatchOrder(orderNo: String) {
        val shop = UserConfig.getShop() ?: return
        // Kept outside run because run shows an error dialog on failure, while a dispatch failure
        // must come back as showDispatchResult with false.
        mallService.orderTake(shop.orgID, UserConfig.getGroupID(), orderNo)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<OrderTakeResp>() {
                override fun onSuccess(resp: OrderTakeResp) {
                    mView.showDispatchResult(resp.result, orderNo)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDispatchResult(false, orderNo)
                }
            })
    }

    /**
     * Shared chain for actions whose response body is ignored. It switches threads with
     * ApiScheduler and shows loading on subscribe. doFinally hides loading after success, error or
     * disposal. The subscription is bound to the view owner's lifecycle. A result calls success; a
     * failure shows the error dialog.
     */
    private fun run(request: Observable<Any>, success: () -> Unit) {
        request.compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<Any>() {
                override fun onSuccess(resp: Any) {
                    success()
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }
            })
    }
}
