/*
 * Fetches the bills from the past month for the current user's organisations and passes them to
 * the view. newInstance registers the view, and it must run before getBillList because mView is
 * lateinit. The bill service is looked up through ARouter by path when the presenter is
 * constructed.
 */
package com.pelvatix.mdb_im.bill

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_im.format
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.http.BaseData
import com.pelvatix.supplychain.base.model.bill.BillListResp
import com.pelvatix.supplychain.base.provider.IBillService

import java.util.Calendar

class BillListPresenter : IBillListContract.IBillListPresenter {

    private lateinit var mView: IBillListContract.IBillListView
    private val billService = ARouter.getInstance().build("/bill/bill")
        .navigation() as IBillService

    companion object {

        /**
         * Sent to the service as a single comma-separated string.
         */
        private const val BILL_STATUS = "-1,2,7,8,10,11,12,13,14,17"

        fun newInstance(view: IBillListContract.IBillListView): BillListPresenter {
            val billListPresenter = BillListPresenter()
            billListPresenter.register(view)
            return billListPresenter
        }
    }

    @SuppressLint("CheckResult")
    override fun getBillList() {

        // The range runs from one month ago to today, both as yyyyMMdd. A day 31 rolls back to the
        // last day of a shorter previous month.
        val before = Calendar.getInstance()
        before.add(Calendar.MONTH, -1)

        val beginTime = before.format("yyyyMMdd")
        val endTime = Calendar.getInstance().format("yyyyMMdd")


        // Both organisation IDs are read from UserConfig at call time.
        billService.queryPurchaseBillListForMobile(
            beginTime,
            endTime, "1",
            UserConfig.getOrgID().toString(), BILL_STATUS,
            UserConfig.getDemandOrgID().toString()
        )
            .compose(ApiScheduler.getObservableScheduler())
            .subscribe(object : DefaultObserver<BaseData<BillListResp>>() {
                // Any failure is shown to the user as a dialog by the view.
                override fun onFailure(e: UseCaseException?) {
                    mView.showDialog(e)
                }

                override fun onSuccess(data: BaseData<BillListResp>?) {
                    // records may be null, and showList treats null as an empty list.
                    mView.showList(data?.records)
                }

            })



    }

    override fun register(view: IBillListContract.IBillListView) {
        mView = view
    }

    override fun start() {
        PresenterHelper.attach(this)
    }
}
