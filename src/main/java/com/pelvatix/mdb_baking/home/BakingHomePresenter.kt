/*
 * Drives the baking home screen: it fetches bill-control data and baking status data together,
 * sorts the status records into the view's slots, and loads purchase templates when no bills are
 * pending. Bill check and delete requests call reloadBaking(true) after they succeed, so the
 * screen refreshes. Every request runs through ApiScheduler and may show loading on subscribe,
 * which is optional for reload and inventory. Each one calls hideLoading in doFinally and sends
 * any UseCaseException to showDialog. mView is lateinit, so register (which newInstance calls)
 * must run before any load method.
 */
package com.pelvatix.mdb_baking.home

import android.annotation.SuppressLint

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_baking.util.format
import com.pelvatix.mdb_bill.enum_.PurBillStatus
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.baking.BakingBillResp
import com.pelvatix.supplychain.base.model.baking.BakingData
import com.pelvatix.supplychain.base.model.baking.BillControlData
import com.pelvatix.supplychain.base.model.baking.InventoryHistoryResp
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate
import com.pelvatix.supplychain.base.provider.IBillService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Calendar

class BakingHomePresenter : IBakingHomeContract.IBakingHomePresenter {

    companion object {
        /**
         * Registering here means mView is already set before start or any load call can reach it.
         */
        fun newInstance(view: IBakingHomeContract.IBakingHomeView): BakingHomePresenter {
            val presenter = BakingHomePresenter()
            presenter.register(view)
            return presenter
        }
    }

    private lateinit var mView: IBakingHomeContract.IBakingHomeView

    /**
     * Resolved once through the ARouter path when the presenter is constructed, and shared by
     * every request below.
     */
    private val billService = ARouter.getInstance()
        .build("/bill/bill")
        .navigation() as IBillService

    /**
     * Makes start do its initial loads on the first call only.
     */
    private var mFirst = true

    @SuppressLint("CheckResult")
    override fun reloadBaking(showLoading: Boolean) {
        // With no shop configured the method returns at once: no request is made and no loading
        // indicator appears.
        val shop = UserConfig.getShop() ?: return
        val control = billService.queryNowBillControl(UserConfig.getGroupID(), shop.orgID)
        val status = billService.queryBakingData(
            UserConfig.getGroupID(),
            shop.orgID,
            0,
            shop.orgID
        )
        // zip emits one Wrapper only after both responses arrive. If either request fails, the
        // combined stream fails and onFailure shows a single dialog.
        Observable.zip(
            control, status,
            BiFunction<BillControlData, BakingData, Wrapper> { controlData, bakingData ->
                Wrapper(controlData, bakingData)
            })
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe {
                if (showLoading) {
                    mView.showLoading()
                }
            }
            .doFinally {
                // hideLoading runs even when showLoading was false, so a silent reload still hides
                // whatever indicator is currently shown.
                mView.hideLoading()
            }
            .subscribe(object : DefaultObserver<Wrapper>() {
                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }

                override fun onSuccess(resp: Wrapper) {
                    val data = resp
                    mView.showControl(data.control)

                    // Each history record is keyed as "billStatus_isChecked"; for example,
                    // billStatus 2 with isChecked false gives "2_false". A record is found only if
                    // a PurBillStatus key is exactly that string. If two records share a key,
                    // associateBy keeps the last one.
                    val bakingStatus = data.baking.history
                        .associateBy {
                            "${it.billStatus}_${it.isChecked}"
                        }
                    // A key with no matching record yields null, and that null is passed to the
                    // view unchanged.
                    val nulMap = bakingStatus[PurBillStatus.UNKNOWN.key]
                    val unReceive = bakingStatus[PurBillStatus.UN_RECEIVE.key]
                    val unDelivery = bakingStatus[PurBillStatus.UN_DELIVERY.key]
                    val unInspection = bakingStatus[PurBillStatus.UN_INSPECTION.key]
                    mView.showStatus(nulMap, unReceive, unDelivery, unInspection)

                    // Today's records are keyed the same way, but only the UN_CHECK and UNKNOWN
                    // entries are used.
                    val billStatus = data.baking.today
                        .associateBy {
                            "${it.billStatus}_${it.isChecked}"
                        }
                    val unCheck = billStatus[PurBillStatus.UN_CHECK.key]
                    val unKnown = billStatus[PurBillStatus.UNKNOWN.key]
                    mView.showBill(unCheck, unKnown)

                    // 两类单据数量都为0时加载模板，否则清空模板
                    if ((unCheck?.num ?: 0) <= 0 && (unKnown?.num ?: 0) <= 0) {
                        // Called with the default showWindow = false, so the templates go to the
                        // inline list. This request shows its own loading indicator.
                        loadBakingTemplate()
                    } else {
                        // Passing null clears the template list while either kind of bill is still
                        // pending.
                        mView.showTemplate(null)
                    }
                }
            })
    }

    /**
     * showWindow chooses between the pop-up selector and the inline template list for the same
     * response.
     */
    override fun loadBakingTemplate(showWindow: Boolean) {
        val shop = UserConfig.getShop() ?: return
        // This is the only request that also sends the shop's demandOrgID.
        billService.queryTemplateListOnControl(
            UserConfig.getGroupID(),
            shop.orgID,
            shop.demandOrgID
        )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe {
                mView.showLoading()
            }
            .doFinally {
                mView.hideLoading()
            }
            .subscribe(object : DefaultObserver<List<PurchaseTemplate>>() {
                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }

                override fun onSuccess(resp: List<PurchaseTemplate>) {
                    if (showWindow) {
                        mView.showTemplateWindow(resp)
                    } else {
                        mView.showTemplate(resp)
                    }
                }

            })
    }

    /**
     * Two requests run in sequence: the bill detail is fetched first, and its records are then
     * flattened and submitted. The check request runs only if the detail request succeeds.
     */
    override fun checkPurchase(purchase: PurchaseBill) {
        billService.bakingQueryBillDetail(
            UserConfig.getGroupID(),
            purchase.billID
        )
            .flatMap { bakingBillData ->
                val showOrder = UserConfig.isPurchaseShowOrder()
                val groupID = UserConfig.getGroupID()
                val bill = bakingBillData.record
                // Before flattening, each record is stamped with its template's supplier ID, name
                // and type, so every line in the flat list still carries its template's supplier.
                val details = bakingBillData.templates.map { template ->
                    template.records.forEach { detail ->
                        detail.templateSupplierID = template.templateSupplierID
                        detail.templateSupplierName = template.templateSupplierName
                        detail.templateSupplierType = template.templateSupplierType
                        // If showOrder is on and extfield4 is non-zero, the quantity is converted
                        // to order units. For example, goodsNum 10, unitper 2 and extfield4 4 give
                        // orderUnitper 4 and showGoodsNum 10 × 2 / 4 = 5. Otherwise showGoodsNum
                        // is goodsNum, and the zero check avoids dividing by zero.
                        detail.showGoodsNum =
                            if (showOrder && detail.extfield4 != 0.0) {
                                detail.orderUnitper = detail.extfield4
                                detail.goodsNum * detail.unitper / detail.extfield4
                            } else {
                                detail.goodsNum
                            }
                    }
                    template.records
                }.flatten()
                val checkLevels = UserConfig.getCheckLevels()
                // The check request's BakingBillResp becomes the result of the whole chain.
                return@flatMap billService.bakingCheckBill(groupID, bill, details, checkLevels)
            }
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe {
                mView.showLoading()
            }
            .doFinally {
                // The AutoDispose binding that follows ties this chain to the view owner's
                // lifecycle. Only check and delete are bound this way; the other requests run to
                // completion regardless.
                mView.hideLoading()
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.getOwner())))
            .subscribe(object : DefaultObserver<BakingBillResp>() {
                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }

                override fun onSuccess(resp: BakingBillResp) {
                    mView.showToast("提交成功")
                    // After a successful submit the screen reloads with the loading indicator
                    // shown.
                    reloadBaking(true)
                }

            })
    }

    /**
     * billIDs is passed to the delete request as one string, unchanged.
     */
    override fun deletePurchase(billIDs: String) {
        billService.bakingDeleteBill(
            UserConfig.getGroupID(),
            billIDs
        )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally { mView.hideLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.getOwner())))
            .subscribe(object : DefaultObserver<BaseResp<Any>>() {
                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }

                override fun onSuccess(resp: BaseResp<Any>) {
                    mView.showToast("删除成功")
                    // A successful delete triggers the same visible reload as a successful submit.
                    reloadBaking(true)
                }

            })
    }

    override fun loadInventoryState(showLoading: Boolean) {
        val shop = UserConfig.getShop() ?: return
        val groupId = UserConfig.getGroupID()
        // The date sent is today's date from the device clock, formatted as yyyyMMdd.
        billService.hasHistoryInventory(
            groupId, shop.orgID, shop.orgID,
            Calendar.getInstance().time.format("yyyyMMdd")
        )
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe {
                if (showLoading) {
                    mView.showLoading()
                }
            }
            .doFinally {
                mView.hideLoading()
            }
            .subscribe(object : DefaultObserver<InventoryHistoryResp>() {
                override fun onFailure(e: UseCaseException) {
                    mView.showDialog(e)
                }

                override fun onSuccess(resp: InventoryHistoryResp) {
                    mView.showInventoryState(resp)
                }

            })
    }

    /**
     * The first call starts both loads with loading shown; later calls do nothing. The two
     * requests run at the same time, and whichever finishes first hides the indicator.
     */
    override fun start() {
        if (mFirst) {
            mFirst = false
            reloadBaking()

            loadInventoryState()
        }
    }

    override fun register(view: IBakingHomeContract.IBakingHomeView) {
        mView = view
    }

    /**
     * Holds the pair of zipped responses so they reach onSuccess as one value.
     */
    class Wrapper(
        val control: BillControlData,
        val baking: BakingData
    )
}
