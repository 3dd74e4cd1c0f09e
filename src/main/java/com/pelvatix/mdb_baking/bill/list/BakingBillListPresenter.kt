/*
 * Presenter for the baking bill list: it fetches baking data for the current shop through a bill
 * service looked up by router path, and hands the view one history entry per bill state.
 * newInstance builds it and registers the view. register must run before start or loadBakingBill,
 * since both touch the lateinit view.
 */
package com.pelvatix.mdb_baking.bill.list

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_bill.enum_.PurBillStatus
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.model.baking.BakingData
import com.pelvatix.supplychain.base.provider.IBillService

class BakingBillListPresenter : BakingBillListContract.IBakingBillListPresenter {

    private val billService =ARouter.getInstance().build("/bill/bill").navigation() as IBillService
    private lateinit var mView: BakingBillListContract.IBakingBillListView
    /**
     * Makes start trigger the initial load, with the loading indicator, on its first call only;
     * later refreshes call loadBakingBill directly.
     */
    private var mFirst=true


    companion object {
        fun newInstance(view: BakingBillListContract.IBakingBillListView): BakingBillListPresenter {
            val bakingBillListPresenter = BakingBillListPresenter()
            bakingBillListPresenter.register(view)
            return bakingBillListPresenter
        }
    }

    override fun register(view: BakingBillListContract.IBakingBillListView) {
        mView = view
    }

    override fun start() {
        if(mFirst){
            mFirst=false
            loadBakingBill(true)
        }
    }

    override fun loadBakingBill(isWait: Boolean) {
        // With no shop configured, the load is skipped silently and no loading indicator appears.
        val shop = UserConfig.getShop() ?: return
        // isWait only decides whether showLoading runs; hideLoading runs in doFinally whether the
        // request succeeds, fails or is disposed.
        billService.queryBakingData(UserConfig.getGroupID(), shop.orgID, 0, shop.orgID)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { if (isWait) mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .subscribe(object :
                        DefaultObserver<BakingData>() {
                    override fun onFailure(e: UseCaseException) {
                        mView.showDialog(e)
                    }

                    override fun onSuccess(baking: BakingData) {
                        // Keyed by "<billStatus>_<isChecked>"
                        val statusMap = baking.history.associate {
                            "${it.billStatus}_${it.isChecked}" to it
                        }
                        // Each lookup yields null when no history entry has that status key; if
                        // two entries share a key, associate keeps the later one.
                        mView.showBillList(
                            statusMap[PurBillStatus.UNKNOWN.key],
                            statusMap[PurBillStatus.UN_RECEIVE.key],
                            statusMap[PurBillStatus.UN_DELIVERY.key],
                            statusMap[PurBillStatus.UN_INSPECTION.key]
                        )
                    }
                })
    }
}
