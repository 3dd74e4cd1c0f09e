/*
 * Shows the cashier's sales summary for the current shift and submits a shift handover.
 * onViewCreated runs initView first, which wires the list, header, print button and refresh
 * listener. initData then loads the shift start time and the latest petty cash, and either
 * start-time result triggers an auto refresh that reaches querySalesSummary through onRefresh.
 * querySalesSummary fills handOverModel and the header from the first summary entry and pages the
 * non-cash channels into the adapter. The print button calls submitHandOver, which turns
 * handOverModel into a HandOver record, sends it, and on success prints the shift record and logs
 * out.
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
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.pos.handover.adapter.PaymentSummaryAdapter
import com.pelvatix.ris_mobile.pos.handover.adapter.PaymentSummaryHeader
import com.pelvatix.ris_mobile.pos.handover.viewmodel.HandOverViewModel
import com.pelvatix.ris_mobile.pos.handover.viewmodel.PettyCashViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.handover.HandOverModel
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOver
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ClerkBean
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode.HALF_UP
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The fragment is its own refresh and load-more listener, registered in initView.
 */
class HandOverFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private lateinit var handOverViewModel: HandOverViewModel
    private lateinit var pettyCashViewModel: PettyCashViewModel

    /**
     * Incoming clerk set by selectClerk; while it is null, the submission carries an empty name
     * and account ID.
     */
    private var clerk: ClerkBean? = null
    private lateinit var paymentSummaryAdapter: PaymentSummaryAdapter
    private lateinit var paymentSummaryHeader: PaymentSummaryHeader
    private lateinit var handOverModel: HandOverModel
    /**
     * page stays 0 until the first refresh or selectClerk sets it to 1; pageSum comes from the
     * last successful query and bounds onLoadMore.
     */
    private var page = 0
    private var pageSum = 0
    /**
     * Latest petty cash at two decimals; it stays ZERO if the petty cash query fails before any
     * success.
     */
    private var changeAmount: BigDecimal = ZERO

    /**
     * Created on first use, which needs the fragment attached because it calls requireContext.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    companion object {
        fun create(): HandOverFragment {
            return HandOverFragment()
        }
    }

    /**
     * The loading dialog is shown first, and every exit path (the early return, success and
     * failure) dismisses it.
     */
    private fun submitHandOver() {
        loadingDialog.showLoading()
        // When counted cash is positive and the difference equals ZERO, a toast is shown and
        // nothing is sent.
        if (handOverModel.cashRealAmt > ZERO) {
            if (handOverModel.differenceAmt == ZERO) {
                ToastUtil.showToast("请先清点现金", requireActivity())
                loadingDialog.dismiss()
                return
            }
        }

        val userName = App.service.basicData.user().empName
        val userId = App.service.basicData.user().accountID
        val clerkName = clerk?.empName ?: ""
        val clerkAccountId = clerk?.accountID ?: ""
        // Each amount is rounded to two places half-up before becoming a Double; for example,
        // 12.345 becomes 12.35.
        val actualAmt = handOverModel.actualAmt.setScale(2, HALF_UP).toDouble()
        val cashPayAmt = handOverModel.cashPayAmt.setScale(2,HALF_UP).toDouble()
        val cashRealAmt = handOverModel.cashRealAmt.setScale(2, HALF_UP).toDouble()
        val cashRealCheckAmt = handOverModel.cashRealCheckAmt.setScale(2, HALF_UP).toDouble()
        val cashRefundAmt = handOverModel.cashRefundAmt.setScale(2, HALF_UP).toDouble()
        val differenceAmt = handOverModel.differenceAmt.setScale(2, HALF_UP).toDouble()
        val discountAmt = handOverModel.discountAmt.setScale(2, HALF_UP).toDouble()
        val pettycash = handOverModel.pettycash.setScale(2, HALF_UP).toDouble()
        val realTotalAmt = handOverModel.realTotalAmt.setScale(2, HALF_UP).toDouble()
        val cashMemberStoredAmt = handOverModel.cashMemberStoredAmt.setScale(2, HALF_UP).toDouble()
        val wipeZeroAmt = handOverModel.wipeZeroAmt.setScale(2, HALF_UP).toDouble()
        val refundTotalAmt = handOverModel.refundTotalAmt.setScale(2, HALF_UP).toDouble()
        val createTime = System.currentTimeMillis()
        // Start and end times are kept as yyyyMMddHHmmss strings in the model and parsed back to
        // timestamps here; endTime is the time of the last summary query, not of this submission.
        val startTime = handOverModel.startTime.parseTimestamp("yyyyMMddHHmmss")
        val endTime = handOverModel.endTime.parseTimestamp("yyyyMMddHHmmss")
        // memberStored is not rounded here because querySalesSummary already stored it at two
        // places.
        val memberStored = handOverModel.memberStored.toDouble()

        val handOverSubmit = HandOver(
            userName, userId, clerkName, clerkAccountId, actualAmt, cashPayAmt, cashRealAmt,
            cashRealCheckAmt, cashRefundAmt, differenceAmt, discountAmt, pettycash, realTotalAmt,
            cashMemberStoredAmt, wipeZeroAmt, refundTotalAmt, actionTime = createTime,
            startTime = startTime, endTime = endTime, memberStoredTotalAmt = memberStored
        )

        // On success the model gets the outgoing and incoming names and the shop name before
        // saveAndLogout uses it; on failure only the error message, if any, is shown.
        handOverViewModel.addShiftChange(handOverSubmit, {
            handOverModel.offgoPersion = App.service.basicData.user().empName
            handOverModel.oncomePersion = clerk?.empName ?: ""
            handOverModel.shopName = App.service.basicData.store().shopName
            saveAndLogout()
            loadingDialog.dismiss()
        }, {
            it.message?.let { message -> ToastUtil.showToast(message, requireContext()) }
            loadingDialog.dismiss()
        })
    }

    private fun initData() {
        // The model is created before any callback below can run, since those callbacks write into
        // it.
        handOverModel = HandOverModel.create(App.service)
        // Scoped to the activity, so other fragments of the same activity get this same instance.
        handOverViewModel = ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(HandOverViewModel::class.java)
        // The start time is the createTime of the record returned for the open-day time. If that
        // query fails, the open-day time itself is used. Both paths auto refresh, so the first
        // summary query always has a start time.
        handOverViewModel.queryRecordByAccount(getOpenDayTime(), {
            handOverModel.startTime = it.createTime.formatTimestamp("yyyyMMddHHmmss")
            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
        }, {
            handOverModel.startTime = getOpenDayTime().formatTimestamp("yyyyMMddHHmmss")
            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
        })

        pettyCashViewModel = ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PettyCashViewModel::class.java)
        // On success, the petty cash is rounded to two places before the header shows it. On
        // failure, the header shows the current changeAmount.
        pettyCashViewModel.queryLatestPettyCash({
            changeAmount = BigDecimal(it.pettyCash.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            paymentSummaryHeader.setChangePrompt(changeAmount)
        }, {
            paymentSummaryHeader.setChangePrompt(changeAmount)
        })
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // initView must run before initData because initData's callbacks use paymentSummaryHeader
        // and rely on the refresh listener set at the end of this method.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_summary)
        paymentSummaryAdapter = PaymentSummaryAdapter()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        paymentSummaryHeader = PaymentSummaryHeader(requireContext())
        paymentSummaryAdapter.addHeaderView(paymentSummaryHeader)
        recyclerView.adapter = paymentSummaryAdapter
        // A 3 dp gap, converted to pixels, between list items.
        val sSize = dpToPx(3).toInt()
        recyclerView.addItemDecoration(SpaceItemDecoration(sSize))
        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap submits once.
        clicks(requireView().findViewById<RoundTextView>(R.id.txt_print_handover))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                submitHandOver()
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnRefreshLoadMoreListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_handover, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view setup has to come first; see initView.
        initView()
        initData()
    }

    private fun getOpenDayTime(): Long {
        // A store with openDaySummary counts the shift from its openTime; otherwise the count
        // starts at midnight of the current local day.
        return if (App.service.basicData.store().openDaySummary) {
            App.service.basicData.store().openTime
        } else {
            // Start of the current day
            val cal = Calendar.getInstance()
            cal.time = Date()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.timeInMillis
        }
    }

    /**
     * All activities are finished, and then "logoff" is posted on the "key_logout" channel for any
     * observer to act on.
     */
    private fun logout() {
        App.finishAllActivities()
        LiveEventBus.get<String>("key_logout").post("logoff")
    }

    private fun saveAndLogout() {
        // Printing is requested before logout finishes the activities.
        handOverViewModel.printShiftRecord(handOverModel, false)
        logout()
    }

    private fun querySalesSummary() {
        // Each query moves endTime to now, so a later submission reports the time of the latest
        // query.
        handOverModel.endTime = System.currentTimeMillis().formatTimestamp("yyyyMMddHHmmss")
        // The query is made for the logged-in user's account and login name, not for the selected
        // clerk.
        val queryCashierSalesSummaryReq = QueryCashierSalesSummaryReq(
            App.service.basicData.store().posCode,
            handOverModel.startTime,
            App.service.basicData.store().groupID,
            App.service.basicData.store().orgID,
            App.service.basicData.user().accountID,
            App.service.basicData.user().loginName,
            System.currentTimeMillis().formatTimestamp("yyyyMMddHHmmss"),
            page
        )
        handOverViewModel.querySalesSummary(
            queryCashierSalesSummaryReq, {
                // Both the refresh and load-more indicators are closed at once, with no delay,
                // whatever the result.
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
                    .finishLoadMore(0)
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh(0)
                // An empty dataSource leaves the model, header and list exactly as they were.
                if (it.dataSource.isNotEmpty()) {
                    val dataSource = it.dataSource[0]
                    // Values go through their string form into BigDecimal and are rounded half-up,
                    // so 100.005 is stored as 100.01.
                    handOverModel.actualAmt =
                        BigDecimal(dataSource.sAmountPaid.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    handOverModel.discountAmt =
                        BigDecimal(dataSource.sOrderDiscountAmount.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    handOverModel.wipeZeroAmt =
                        BigDecimal(dataSource.sWipeZeroAmt.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    handOverModel.realTotalAmt =
                        BigDecimal(dataSource.sTotalAmount.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    handOverModel.memberStored =
                        BigDecimal(dataSource.sMemberStored.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)

                    paymentSummaryHeader.bindSummary(
                        dataSource,
                        handOverModel,
                        changeAmount
                    )

                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
                        .finishLoadMore(0)
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
                        .finishRefresh(0)

                    // pageSum is refreshed on every successful page and decides whether onLoadMore
                    // fetches another page.
                    pageSum = it.pageSum
                    // Non-cash payment channels only
                    val dataList =
                        it.dataSource[0].payChannelList.filter { item ->
                            item.paySubjectCode != SubjectType.CASH.value
                        }
                    // Page 1 replaces the list and later pages append to it. A query made by
                    // selectClerk starts again from page 1, so it replaces the list.
                    if (page == 1) {
                        paymentSummaryAdapter.setNewData(dataList)
                    } else {
                        paymentSummaryAdapter.addData(dataList)
                    }
                }
            }, {
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
                    .finishLoadMore(0)
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
                    .finishRefresh(0)
                it.message?.let { message -> ToastUtil.showToast(message, requireActivity()) }
            })
    }

    /**
     * Sets the incoming clerk and restarts from page 1, so the list is replaced rather than
     * appended.
     */
    fun selectClerk(clerk: ClerkBean?) {
        this.clerk = clerk
        page = 1
        querySalesSummary()
    }

    /**
     * Pull-to-refresh and autoRefresh both land here and reload from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        querySalesSummary()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With pageSum 3, pages 2 and 3 are fetched, and at page 3 the indicator closes and a
        // toast is shown instead.
        if (page < pageSum) {
            page++
            querySalesSummary()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
                .finishLoadMore(0)
            ToastUtil.showToast("没有更多数据", requireContext())
        }
    }

}
