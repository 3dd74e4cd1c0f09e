/*
 * Drives the after-sales screen: it loads a paged list of refund orders and sends part-refund,
 * verify and reject requests for one order through the mall service found via ARouter. Each
 * request reads the group, user name and shop org from UserConfig, and does nothing when no shop
 * is set. register must run first, because every call reads the lateinit view for the loading
 * indicators and for the lifecycle owner that AutoDispose binds to. pageIndex is the shared paging
 * cursor: start and onRefresh reset it to 1, and each non-empty page moves it forward.
 */
package com.pelvatix.mdb_mall.aftersales

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.provider.IMallService
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class AfterSalesPresenter : IAfterSalesContract.IAfterSalesPresenter {

  /**
   * Resolved once at construction; the cast throws if the route yields null or an object that is
   * not an IMallService.
   */
  private val mallService =
      ARouter.getInstance().build("/mall/mall").navigation() as IMallService

  /**
   * Set by register, and any request made before that throws because the property is
   * uninitialized. It is internal so the observer in the closure class can reach the view.
   */
  internal lateinit var mView: IAfterSalesContract.IAfterSalesView

  /**
   * Next page to request, where 1 is the first page.
   */
  internal var pageIndex = 1

  override fun register(view: IAfterSalesContract.IAfterSalesView) {
    this.mView = view
  }

  override fun submitAfterSales(item: OrderResp) {
    // With no shop there is no request, no loading indicator and no callback.
    val shop = UserConfig.getShop() ?: return
    val request =
        mallService.refundPart(
                UserConfig.getGroupID(),
                item.totalAmount.toString(),
                item.refundBillNo,
                UserConfig.getUserName(),
                "",
                shop.orgID,
                item.relationOrderNo
            )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
    // Disposal follows the view owner's lifecycle, so results that arrive after it ends are
    // dropped.
    request.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
        .subscribe(
            object : DefaultObserver<Any>() {
              override fun onSuccess(resp: Any) {
                mView.showRefundSuccess(item.refundBillNo)
              }

              override fun onFailure(e: UseCaseException) {
                mView.showDialog(e)
              }
            }
        )
  }

  override fun updateAfterSalesStatus(item: OrderResp, status: Int) {
    val shop = UserConfig.getShop() ?: return
    val request =
        mallService.refundVerify(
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
            )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
    request.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
        .subscribe(
            object : DefaultObserver<Any>() {
              override fun onSuccess(resp: Any) {
                mView.showRefundFailure(item.refundBillNo)
              }

              override fun onFailure(e: UseCaseException) {
                mView.showDialog(e)
              }
            }
        )
  }

  override fun rejectAfterSales(item: OrderResp, reason: String) {
    val shop = UserConfig.getShop() ?: return
    val request =
        mallService.refundReject(
                UserConfig.getGroupID(),
                item.refundBillNo,
                reason,
                UserConfig.getUserName(),
                shop.orgID,
                item.relationOrderNo
            )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally(mView::hideLoading)
    request.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
        .subscribe(
            object : DefaultObserver<Any>() {
              override fun onSuccess(resp: Any) {
                mView.showAuditResult(item.refundBillNo)
              }

              override fun onFailure(e: UseCaseException) {
                mView.showDialog(e)
              }
            }
        )
  }

  /**
   * Resets paging so the first page replaces the list, without the loading spinner.
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {
    pageIndex = 1
    this.loadAfterSalesList(false)
  }

  /**
   * Keeps pageIndex as the last successful load left it.
   */
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    this.loadAfterSalesList(false)
  }

  /**
   * showProgress only controls the spinner on subscribe; hideLoading still runs on finish, also
   * for refresh and load-more.
   */
  private fun loadAfterSalesList(showProgress: Boolean) {
    val shop = UserConfig.getShop() ?: return
    // Pages hold 20 rows, and the last argument depends on the view's list type.
    val request =
        mallService.getAfterSalesList(
                pageIndex,
                20,
                UserConfig.getGroupID(),
                shop.orgID,
                mView.getRefundReason(),
                mView.getListType(),
                if (2 == mView.getListType()) {
                  "2,4"
                } else {
                  ""
                }
            )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { if (showProgress) mView.showLoading() }
            .doFinally(mView::hideLoading)
    request.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
        .subscribe(
            object : DefaultObserver<List<OrderResp>>() {
              override fun onSuccess(resp: List<OrderResp>) {
                // The append flag is read before the increment. After start, page 1 arrives while
                // pageIndex is 1, so the list is replaced, then pageIndex becomes 2 and the next
                // load-more appends page 2.
                mView.showAfterSalesList(resp, pageIndex > 1)
                // An empty page leaves pageIndex unchanged, so another load-more asks for the same
                // page again.
                if (resp.isNotEmpty()) {
                  pageIndex++
                }
              }

              override fun onFailure(e: UseCaseException) {
                mView.showDialog(e)
              }
            }
        )
  }

  override fun start() {
    PresenterHelper.attach(this)
    // Reset before loading so a restarted presenter begins from page 1 with a visible spinner.
    pageIndex = 1
    this.loadAfterSalesList(true)
  }
}
