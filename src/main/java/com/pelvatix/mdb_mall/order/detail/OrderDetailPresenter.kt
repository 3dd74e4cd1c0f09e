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
        val shop = UserConfig.getShop() ?: return
        mallService.getMallOrderResp(UserConfig.getGroupID(), shop.orgID, mView.getOrderRemarkTitle())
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
    override fun refreshOrderDetail() {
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
    override fun changeProductCount(orderItemsID: String, itemCount: Long) {
        val shop = UserConfig.getShop() ?: return
        run(mallService.printBill(UserConfig.getGroupID(), shop.orgID, orderItemsID, itemCount)) {
            mView.showToast("打印成功")
        }
    }

    /**
     * Writes off the order (核销).
     */
    override fun deleteOrderItem(subOrderDetailID: Long) {
        val shop = UserConfig.getShop() ?: return
        val subBillNo = mView.getOrderRemarkTitle()
        run(mallService.writeOff(shop.orgID, UserConfig.getGroupID(), subOrderDetailID, subBillNo)) {
            mView.showOrderRemark(subBillNo)
        }
    }

    /**
     * Finishes the whole order (整单核销).
     */
    override fun getOrderDetail(orderID: Long) {
        val shop = UserConfig.getShop() ?: return
        val subBillNo = mView.getOrderRemarkTitle()
        run(mallService.finishOrder(UserConfig.getGroupID(), shop.orgID, orderID, subBillNo)) {
            mView.showOrderPhone(subBillNo)
        }
    }

    /**
     * Ends preparing (备货完成) with the changed quantities.
     */
    override fun submitProductList(productInfoList: List<ProductInfo>, baseID: Long) {
        val shop = UserConfig.getShop() ?: return
        run(mallService.prepareGoods(shop.orgID, UserConfig.getGroupID(), baseID, mView.getOrderRemarkTitle(), productInfoList)) {
            mView.showOrderTime("备货完成")
        }
    }

    /**
     * Cancels the order with the reason given.
     */
    override fun updateOrderRemark(baseID: Long, orderID: Long, remark: String) {
        val shop = UserConfig.getShop() ?: return
        run(mallService.cancelOrder(shop.orgID, UserConfig.getGroupID(), baseID, orderID, mView.getOrderRemarkTitle(), remark)) {
            mView.showOrderTime("取消成功")
        }
    }

    /**
     * Dispatches the order to a rider (派单).
     */
    override fun printOrderDetail(orderNo: String) {
        val shop = UserConfig.getShop() ?: return
        mallService.orderTake(shop.orgID, UserConfig.getGroupID(), orderNo)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<OrderTakeResp>() {
                override fun onSuccess(resp: OrderTakeResp) {
                    mView.showPayStatus(resp.result, orderNo)
                }

                override fun onFailure(e: UseCaseException) {
                    mView.showPayStatus(false, orderNo)
                }
            })
    }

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
