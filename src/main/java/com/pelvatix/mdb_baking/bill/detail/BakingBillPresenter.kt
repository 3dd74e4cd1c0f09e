/*
 * Loads one purchase bill's detail for the view and reverses the bill's review. selectPurchase
 * queries the detail and fills in a missing category name from the category list. It then stores
 * the bill and pushes the header and lines to the view; doReverse acts on that stored bill. Both
 * chains run through ApiScheduler, show loading while subscribed and are auto-disposed with the
 * view owner's lifecycle. register must run before either request, because mView is lateinit;
 * newInstance does this.
 */
package com.pelvatix.mdb_baking.bill.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.bill.PurchaseData
import com.pelvatix.supplychain.base.provider.IBillService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable

class BakingBillPresenter : IBakingBillContract.IBakingBillPresenter {

  private lateinit var mView: IBakingBillContract.IBakingBillView
  private val billService = ARouter.getInstance().build("/bill/bill")
    .navigation() as IBillService
  /**
   * Stays null until a detail query succeeds with a non-null record.
   */
  private var mPurchase: PurchaseBill? = null

  override fun doReverse() {
    // Returns silently when no bill has been loaded yet.
    val purchase = getPurchase() ?: return
    billService.reversePurchase(
      UserConfig.getGroupID(),
      purchase.billID
    ).compose(ApiScheduler.getObservableScheduler())
      .doOnSubscribe { mView.showLoading() }
      .doFinally { mView.hideLoading() }
      .`as`(
        AutoDispose.autoDisposable(
          AndroidLifecycleScopeProvider.from(
            mView.getOwner()
          )
        )
      )
      .subscribe(object : DefaultObserver<BaseResp<Any>>() {
        override fun onSuccess(resp: BaseResp<Any>) {
          mView.showRevertComplete()
        }

        override fun onFailure(e: UseCaseException) {
          mView.showDialog(e)
        }
      })
  }

  override fun getPurchase(): PurchaseBill? {
    return mPurchase
  }

  override fun register(view: IBakingBillContract.IBakingBillView) {
    mView = view
  }

  override fun selectPurchase(pur: PurchaseBill) {
    // Only the billID of the passed bill is used; the queried record replaces it.
    billService.queryPurchaseBillDetail(UserConfig.getGroupID(), pur.billID)
      .flatMap { pur ->
        pur.run {
          val name = record.billCategoryName
          // For an empty name, the first category whose itemCode equals record.billCategory
          // supplies itemvalue as the name. With no match the name stays empty, and the bill is
          // still passed on.
          if (name.isNullOrEmpty()) {
            billService.queryPurchaseCategoryType(
              UserConfig.getGroupID()
            ).map {
              it.firstOrNull { cate ->
                cate.itemCode == pur.record.billCategory
              }?.also { cate ->
                record.billCategoryName = cate.itemvalue
              }
              return@map pur
            }
          } else {
            Observable.just(pur)
          }
        }
      }
      .compose(ApiScheduler.getObservableScheduler())
      .doOnSubscribe { mView.showLoading() }
      .doFinally { mView.hideLoading() }
      .`as`(
        AutoDispose.autoDisposable(
          AndroidLifecycleScopeProvider.from(
            mView.getOwner()
          )
        )
      )
      .subscribe(object : DefaultObserver<PurchaseData>() {
        override fun onSuccess(resp: PurchaseData) {
          // A null record stops here: nothing is stored and the view stays empty, though loading
          // is still hidden.
          val pur = resp.record ?: return
          // Stored before the view is updated, so later revert and inspection taps act on the
          // reloaded bill.
          setPurchase(pur)
          mView.showPurchase(pur)
          mView.showGoodsList(resp.records)
        }

        override fun onFailure(e: UseCaseException) {
          mView.showDialog(e)
        }
      })
  }

  fun setPurchase(purchase: PurchaseBill?) {
    mPurchase = purchase
  }

  override fun start() {
    PresenterHelper.attach(this)
  }

  companion object {
    fun newInstance(view: IBakingBillContract.IBakingBillView): BakingBillPresenter {
      return BakingBillPresenter().also {
        it.register(view)
      }
    }
  }
}
