/*
 * Shows a paged list of shift hand-over records and lets the user reprint a selected one. The
 * fragment sets up the views and then the view models, and fetches the first page. `setFilter`,
 * pull-to-refresh and load-more all reset or advance `pageIndex` and call `queryRecords`. Its
 * success callback either replaces the adapter data (page 1) or appends to it. Tapping a row
 * stores that record in `shiftChangeRecord`, which the throttled reprint button converts and sends
 * to `printShiftRecord`.
 */
package com.pelvatix.ris_mobile.pos.handover.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.pos.handover.adapter.HandOverRecordAdapter
import com.pelvatix.ris_mobile.pos.handover.viewmodel.HandOverViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.handover.transformRecord
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryHandOverRecordReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.ShiftChangeRecord
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ClerkBean
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.dp
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.TimeUnit

class HandOverRecordFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private lateinit var handOverViewModel: HandOverViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var handOverRecordAdapter: HandOverRecordAdapter
    /**
     * Assigned only by a row tap; `reprintHandover` checks `isInitialized` before it reads this
     * field.
     */
    private lateinit var shiftChangeRecord: ShiftChangeRecord
    private var fromClerk: ClerkBean? = null
    private var toClerk: ClerkBean? = null
    /**
     * Both dates are expected as yyyyMMdd, because `queryRecords` appends a six-digit time to make
     * yyyyMMddHHmmss.
     */
    private var startDate: String? = ""
    private var endDate: String? = ""
    /**
     * Starts at 1, so the first query requests page 1, and its rows replace the adapter list.
     */
    private var pageIndex: Int = 1
    /**
     * Overwritten by every successful response and compared with `pageIndex` in `onLoadMore`.
     */
    private var totalPage: Int = 0

    companion object {
        fun newInstance() = HandOverRecordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_handover_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initView` must run first, because the query started by `initData` has a callback that
        // writes into `handOverRecordAdapter`.
        initView()
        initData()

    }

    private fun initData() {
        // Both view models are scoped to the activity, so fragments of the same activity get the
        // same instances. `NewInstanceFactory` needs a no-argument constructor.
        handOverViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
                .get(HandOverViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LoginViewModel::class.java)
        // Runs with whatever filter `setFilter` stored before this point. Otherwise the clerks are
        // null and the dates are empty.
        queryRecords()
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        val rvShiftRecord = requireView().findViewById<RecyclerView>(R.id.rv_shift_record)

        handOverRecordAdapter = HandOverRecordAdapter()
        rvShiftRecord.layoutManager = LinearLayoutManager(rvShiftRecord.context)
        rvShiftRecord.addItemDecoration(SpaceItemDecoration(8.dp.toInt()))
        rvShiftRecord.adapter = handOverRecordAdapter

        handOverRecordAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        val txtReprintHandover = requireView().findViewById<RoundTextView>(R.id.txt_reprint_handover)
        // `throttleFirst` lets only the first tap in each one-second window through, so quick
        // repeated taps start a single print.
        txtReprintHandover.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {view->
            reprintHandover(view)
        }
        val srShiftRecord=requireView().findViewById<SmartRefreshLayout>(R.id.sr_shift_record)
        // This fragment handles both gestures, and both end in `queryRecords`.
        srShiftRecord.setOnRefreshLoadMoreListener(this)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Keeps the tapped record for a later reprint. `selectedPosition` is handed to the adapter
        // as the current row.
        shiftChangeRecord = handOverRecordAdapter.data[position] as ShiftChangeRecord
        handOverRecordAdapter.selectedPosition = position

    }


    private fun reprintHandover(view: View) {
        // nothing to reprint until a record has been selected
        if (!this::shiftChangeRecord.isInitialized) return
        // Builds the print model from the stored record and fills in the shop name from the
        // store's basic data.
        val handOverModel = shiftChangeRecord.transformRecord()
        handOverModel.shopName= App.service.basicData.store().shopName
        handOverViewModel.printShiftRecord(handOverModel,true)

    }

    private fun queryRecords() {
        // Store identity (group, shop, POS) comes from app-wide basic data. The clerk filters are
        // null when no clerk was chosen.
        val groupID = App.service.basicData.store().groupID
        val shopID = App.service.basicData.store().shopID
        val posCode = App.service.basicData.store().posCode
        val fromAccount = fromClerk?.empName
        val fromAccountId = fromClerk?.accountID
        val toAccount = toClerk?.empName
        val toAccountId = toClerk?.accountID
        val pageNo = pageIndex
        // The start date gets 000000 and the end date gets 235959, so the range covers both whole
        // days.
        val startTime = ("$startDate" + "000000").parseTimestamp("yyyyMMddHHmmss")
        val endTime = ("$endDate" + "235959").parseTimestamp("yyyyMMddHHmmss")
        handOverViewModel.queryShiftChangeRecords(
            QueryHandOverRecordReq(
                posCode,
                endTime,
                groupID,
                fromAccount,
                fromAccountId,
                toAccount,
                toAccountId,
                pageNo,
                shopID,
                0,
                startTime
            ),
            {
                val srShiftRecord=requireView().findViewById<SmartRefreshLayout>(R.id.sr_shift_record)
                val emptyView=requireView().findViewById<View>(R.id.empty_view)
                // The same callback serves both refresh and load-more, so both indicators are
                // stopped at once with no delay.
                srShiftRecord.finishLoadMore(0)
                srShiftRecord.finishRefresh(0)
                if (it.rows.isEmpty()) emptyView.show() else emptyView.hide()
                totalPage=it.totalPage
                // With `totalPage` 3, page 1 replaces the list, and pages 2 and 3 are appended to
                // the existing data, followed by a full redraw.
                if (pageIndex==1) handOverRecordAdapter.setNewData(it.rows) else
                {
                    handOverRecordAdapter.data.addAll(it.rows)
                    handOverRecordAdapter.notifyDataSetChanged()

                }
            },
            {
                // On failure the empty view is hidden and both indicators are stopped. A toast
                // appears only if the error has a message.
                val srShiftRecord=requireView().findViewById<SmartRefreshLayout>(R.id.sr_shift_record)
                val emptyView=requireView().findViewById<View>(R.id.empty_view)
                emptyView.hide()
                srShiftRecord.finishLoadMore(0)
                srShiftRecord.finishRefresh(0)
                it.message?.let { message -> ToastUtil.show(message,requireActivity()) }
            })
    }

    /**
     * Stores the filter. It queries at once only if `initData` has already run; if called earlier,
     * the values are picked up by the first query in `initData`.
     */
    fun setFilter(fromClerk: ClerkBean?, toClerk: ClerkBean?, startDate: String?, endDate: String?) {
        this.fromClerk=fromClerk
        this.toClerk=toClerk
        this.startDate=startDate
        this.endDate=endDate
        if (this::handOverViewModel.isInitialized) {
            // The query starts again from the first page.
            pageIndex = 1
            queryRecords()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // pull to refresh: reload starting from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex=1
        queryRecords()
    }

    // load more: fetch the next page while there is one
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With `pageIndex` 2 and `totalPage` 3, page 3 is fetched. At 3 of 3, the load-more
        // indicator is stopped and a toast is shown instead.
        if (pageIndex<totalPage)
        {
            pageIndex++
            queryRecords()
        }else
        {
            val srShiftRecord=requireView().findViewById<SmartRefreshLayout>(R.id.sr_shift_record)
            srShiftRecord.finishLoadMore(0)
            ToastUtil.show("没有更多数据",requireContext())
        }
    }

}
