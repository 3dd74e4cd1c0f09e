/*
 * Shows a store's daily sales report by loading bill sources, then the bill types those sources
 * allow, then querying the cashier report and binding its sections to labels and lists, and can
 * send the shown report to the printer. onCreate copies launch extras into App.service.basicData,
 * waits for permissions, builds the views and then runs the login check, whose success starts the
 * chain loadBillSources, loadBillTypes(true), queryReport. The filter panel keeps the date range,
 * the date kind and the source and bill selections in fields and adapter item flags. Changing
 * sources reloads bill types, and Search or Reset runs the query again. A loading dialog is shown
 * before a query chain and dismissed on each of its success and failure paths.
 */
package com.pelvatix.ris_mobile.order.daily

import java.math.BigDecimal
import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.order.adapter.BillBusinessTypeAdapter
import com.pelvatix.ris_mobile.order.adapter.BillTypeAdapter
import com.pelvatix.ris_mobile.order.adapter.DailyDiscountDetailAdapter
import com.pelvatix.ris_mobile.order.adapter.DailyMemberPayMethodAdapter
import com.pelvatix.ris_mobile.order.adapter.DailyOrderTypeDetailAdapter
import com.pelvatix.ris_mobile.order.adapter.DailyReceivableDetailAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.hideView
import com.pelvatix.ris_mobile.ris_base.extension.isViewVisible
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.showView
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesRespItem
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyClientCashierReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp
import com.pelvatix.ris_mobile.search.view.DateWindow
import com.pelvatix.ris_mobile.util.CalendarUtils
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.requestPermissions
import com.pelvatix.ris_mobile.util.toPriceString
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_daily_sales_report.*
import qiu.niorgai.StatusBarCompat

class DailyReportActivity : BaseActivity() {

    /**
     * Range bounds as yyyyMMdd text, today after initDates; queryReport parses them to Long, with
     * null or empty sent as 0, and the pickers parse them back with yyyyMMdd.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Each picker is built on first open and then cached; onResetClick nulls both so the next open
     * starts from the reset date.
     */
    private var startDateWindow: DateWindow? = null
    private var endDateWindow: DateWindow? = null
    private lateinit var loginViewModel: LoginViewModel

    private lateinit var reportViewModel: ReportViewModel
    private lateinit var billTypeAdapter: BillTypeAdapter
    private lateinit var billBusinessTypeAdapter: BillBusinessTypeAdapter
    /**
     * Last report bound by bindReport, which onPrintClick stamps and prints; it stays null until a
     * query returns comprehensive data.
     */
    private var salesReportResp: DailySalesReportResp? = null //打印

    private lateinit var dailyDiscountDetailAdapter: DailyDiscountDetailAdapter
    private lateinit var dailyReceivableDetailAdapter: DailyReceivableDetailAdapter
    private lateinit var dailyOrderTypeDetailAdapter: DailyOrderTypeDetailAdapter
    private lateinit var dailyMemberPayMethodAdapter: DailyMemberPayMethodAdapter

    private val loadingDialogLazy = lazy { LoadingDialog(this) }
    /**
     * Source types whose settings are ticked; an empty list is sent as a single "0" entry, both
     * when fetching bill types and in the report request.
     */
    private var selectedSourceTypes: List<String> = emptyList()
    /**
     * Bill type values; queryReport rebuilds this from the ticked items before every request.
     */
    private var selectedBillTypes: List<String> = emptyList()

    @SuppressLint("CheckResult")
    private fun initView() {
        // Dates are set first so the labels show today before any picker or query reads them.
        initDates()
        tv_tabulation_time.text =
            resources.getString(
                R.string.tabulation_time,
                formatTimestamp(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
        // Reads the user stored by initDataFromIntent, which onCreate runs before this.
        tv_tabulation_account.text =
            resources.getString(
                R.string.tabulation_account,
                App.service.basicData.user().loginName
            )

        val rvBillSourceType = rv_bill_source_type
        // Callback handed to the adapter; when it fires, the two 'all' boxes are recomputed and
        // bill types are reloaded for the new source selection, without running the query.
        billBusinessTypeAdapter = BillBusinessTypeAdapter {
            updateAllCheckBoxes()
            collectSelectedSources()
        }
        rvBillSourceType.adapter = billBusinessTypeAdapter
        rvBillSourceType.layoutManager =
            LinearLayoutManager(rvBillSourceType.context, LinearLayoutManager.VERTICAL, false)
        // Tapping a group's own checkbox flips isSelectAll and every setting follows it, so a
        // group with one setting cleared becomes fully ticked on the first tap.
        billBusinessTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_source) {
                billBusinessTypeAdapter.data[position].apply {
                    isSelectAll = !isSelectAll
                    settingList.forEach { it.isSelect = isSelectAll }
                }
                billBusinessTypeAdapter.notifyDataSetChanged()
                updateAllCheckBoxes()
                collectSelectedSources()
            }
        }

        val rvBillType = rv_bill_type
        billTypeAdapter = BillTypeAdapter()
        rvBillType.adapter = billTypeAdapter
        rvBillType.layoutManager = GridLayoutManager(rvBillType.context, 4)
        billTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = billTypeAdapter.data[position]
            item.isSelect = !item.isSelect
            billTypeAdapter.notifyDataSetChanged()
            // Set here and again inside updateAllCheckBoxes with the same all() test, so both
            // writes agree.
            cb_all_bill.isChecked =
                billTypeAdapter.data.all { it.isSelect }
            updateAllCheckBoxes()
        }
        val recyclerViewReceivable = recycler_receivable_detail
        recyclerViewReceivable.layoutManager = LinearLayoutManager(recyclerViewReceivable.context)
        dailyReceivableDetailAdapter = DailyReceivableDetailAdapter()
        recyclerViewReceivable.adapter = dailyReceivableDetailAdapter
        recyclerViewReceivable.addItemDecoration(
            GridItemDecoration
                .Builder(recyclerViewReceivable.context)
                .setSpacing(5)
                .build()
        )

        val recyclerViewDiscount = recycler_discount_detail
        dailyDiscountDetailAdapter = DailyDiscountDetailAdapter()
        recyclerViewDiscount.adapter = dailyDiscountDetailAdapter
        recyclerViewDiscount.layoutManager = LinearLayoutManager(recyclerViewDiscount.context)
        recyclerViewDiscount.addItemDecoration(
            GridItemDecoration
                .Builder(recyclerViewDiscount.context)
                .setSpacing(5)
                .build()
        )

        val recyclerViewOrder = recycler_order_detail
        dailyOrderTypeDetailAdapter = DailyOrderTypeDetailAdapter()
        recyclerViewOrder.adapter = dailyOrderTypeDetailAdapter
        recyclerViewOrder.layoutManager = LinearLayoutManager(recyclerViewOrder.context)
        recyclerViewOrder.addItemDecoration(
            GridItemDecoration
                .Builder(recyclerViewOrder.context)
                .setSpacing(5)
                .build()
        )

        val recyclerPayMethod = recycler_payment_model
        dailyMemberPayMethodAdapter = DailyMemberPayMethodAdapter()
        recyclerPayMethod.adapter = dailyMemberPayMethodAdapter
        recyclerPayMethod.layoutManager = LinearLayoutManager(recyclerPayMethod.context)
        recyclerPayMethod.addItemDecoration(
            GridItemDecoration
                .Builder(recyclerPayMethod.context)
                .setSpacing(5)
                .build()
        )

        // throttleFirst passes the first tap and drops the others within one second, so a double
        // tap cannot fire the handler twice.
        iv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onBackClick(it)
            }
        txt_print_daily_report.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onPrintClick(it)
            }
        iv_filter.clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe {
                onFilterClick(it)
            }
        view_search_filter.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { hideSearchFilter(it) }

        // Plain listeners: when they run the box already shows its new state, which the handlers
        // copy onto the items.
        cb_all_source.setOnClickListener(this::onAllSourceClick)
        cb_all_bill.setOnClickListener(this::onAllBillClick)

        start_date.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onStartDateClick(it)
            }
        end_date.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onEndDateClick(it)
            }
        rv_reset.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onResetClick(it)
            }
        rv_search.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onSearchClick(it)
            }
    }

    /**
     * Delegates to loadingDialogLazy, so the dialog is first created when onCreate shows it.
     */
    private val loadingDialog by loadingDialogLazy

    private fun onAllBillClick(view: View) {
        // Copies the box state to every bill type; updateAllCheckBoxes then also sets
        // cb_all_source, which needs the sources fully ticked as well. Bill types are not
        // reloaded, since the sources did not change.
        billTypeAdapter.data.forEach { it.isSelect = cb_all_bill.isChecked }
        billTypeAdapter.notifyDataSetChanged()
        updateAllCheckBoxes()
    }

    private fun onBackClick(view: View) = finish()

    private fun onPrintClick(view: View) {
        // Runs only once a report has been bound; the print header gets the current filter's range
        // as yyyyMMdd text and dateType 0 for sale date or 1 for business date.
        salesReportResp?.basicInfo?.apply {
            this.printBDate = startDate.toString()
            this.printEDate = endDate.toString()
            this.dateType = if (rb_sale_date.isChecked) 0 else 1
        }
        reportViewModel.printDailySalesReport(salesReportResp)
    }

    private fun onFilterClick(view: View) {
        if (isViewVisible(view_search_filter)) {
            view_search_filter.hideView()
        } else {
            view_search_filter.showView()
        }
    }

    private fun hideSearchFilter(view: View) {
        view_search_filter.hideView()
    }

    /**
     * Drives both levels from the source box: every group, every setting and every bill type take
     * its state, and cb_all_bill follows. collectSelectedSources then reloads bill types; because
     * cb_all_bill now matches, unticking keeps the cleared state for types that come back, while
     * ticking lets loadBillTypes tick every returned type.
     */
    private fun onAllSourceClick(view: View) {
        billBusinessTypeAdapter.data.forEach { item ->
            item.isSelectAll = cb_all_source.isChecked
            item.settingList.forEach { it.isSelect = cb_all_source.isChecked }
        }
        billBusinessTypeAdapter.notifyDataSetChanged()

        billTypeAdapter.data.forEach { it.isSelect = cb_all_source.isChecked }
        billTypeAdapter.notifyDataSetChanged()
        cb_all_bill.isChecked =
            cb_all_source.isChecked
        collectSelectedSources()
    }

    /**
     * Restores the defaults and reruns the whole chain through loadBillSources, which reselects
     * active settings and ends with a query.
     */
    private fun onResetClick(view: View) {
        initDates()
        startDateWindow = null
        endDateWindow = null
        rb_sale_date.isChecked = true
        cb_all_source.isChecked = true
        cb_all_bill.isChecked = true
        loadBillSources()
    }

    private fun onStartDateClick(view: View) {
        showStartDatePicker()
    }

    private fun onEndDateClick(view: View) {
        showEndDatePicker()
    }

    /**
     * The query runs asynchronously, so the dialog shown after it starts is dismissed by either
     * callback of fetchClientCashierReport.
     */
    private fun onSearchClick(view: View) {
        queryReport()
        view_search_filter.hideView()
        loadingDialog.showLoading()
    }

    private fun bindReport(resp: DailySalesReportResp) {
        // Called only for responses with comprehensive data; the response is kept for printing.
        this.salesReportResp = resp

        resp.basicInfo?.apply {
            tv_shop_name.text = shopName
            // The label kind follows the radio button at bind time; each date is converted from
            // yyyyMMdd to yyyy-MM-dd, and a null date is passed to the format string as null.
            tv_business_time.text = resources.getString(
                if (rb_business_date.isChecked) {
                    R.string.daily_business_date
                } else {
                    R.string.daily_sale_date
                },
                startDate?.let { formatTimestamp(it.parseTimestamp("yyyyMMdd"), "yyyy-MM-dd") },
                endDate?.let { formatTimestamp(it.parseTimestamp("yyyyMMdd"), "yyyy-MM-dd") },
            )
        }
        resp.comprehensive?.apply {
            tv_trade_count.text = resources.getString(
                R.string.total_count,
                totalNumber
            )
            // Each amount goes through toString, so the BigDecimal is built from its decimal text
            // before toPriceString formats it.
            tv_sales_amount.text = BigDecimal(totalAmount.toString()).toPriceString()
            tv_refund_amount.text = BigDecimal(refundTotalAmount.toString()).toPriceString()
            tv_discount_amount.text =
                BigDecimal(orderDiscountAmount.toString()).toPriceString()
            tv_receivable_amount.text = BigDecimal(amountPaid.toString()).toPriceString()
            tv_per_ticket_sales.text = BigDecimal(unitPrice.toString()).toPriceString()
        }
        resp.memberInfo?.apply {
            tv_member_store_value_trade_count.text =
                totalNumber.toString()
            tv_member_store_value_total_amount.text =
                BigDecimal(totalAmount.toString()).toPriceString()
            // Pay methods update only when memberInfo is present; otherwise the previous rows
            // stay.
            dailyMemberPayMethodAdapter.setNewData(payMethodList)
        }
        // These three lists are replaced on every bind with whatever the response holds.
        dailyReceivableDetailAdapter.setNewData(resp.joinReceivedDetails)
        dailyDiscountDetailAdapter.setNewData(resp.discountDetails)
        dailyOrderTypeDetailAdapter.setNewData(resp.subBillTypeInfos)
    }

    private fun initDates() {
        // Both bounds become today, so a default request covers one day with the same value as
        // start and end.
        val calendar = Date()
        val formattedDate = CalendarUtils.formatDate(calendar, "yyyy-MM-dd")
        startDate = formatTimestamp(calendar.time, "yyyyMMdd")
        endDate = formatTimestamp(calendar.time, "yyyyMMdd")
        start_date.text = formattedDate
        end_date.text = formattedDate
    }

    private fun updateAllCheckBoxes() {
        // Kotlin's all() is true for an empty list, so with nothing loaded both boxes come out
        // ticked. cb_all_source needs both levels complete: with every source ticked but one bill
        // type cleared, both boxes are unticked.
        val sourceOk = billBusinessTypeAdapter.data.all { it.isSelectAll }
        val billOk = billTypeAdapter.data.all { it.isSelect }
        cb_all_bill.isChecked = billOk
        cb_all_source.isChecked = sourceOk && billOk
    }

    private fun collectSelectedSources() {
        // Flattens the ticked settings of all groups, e.g. groups [A ticked, B cleared] and [C
        // ticked] give [A, C].
        selectedSourceTypes = billBusinessTypeAdapter.data
            .map { item -> item.settingList.filter { it.isSelect }.map { it.sourceType } }
            .flatten()
        // false: only the bill type list is refreshed, the report is not queried.
        loadBillTypes(false)
    }

    /**
     * shouldQueryAfterLoad is true only in the startup and reset chain; it decides both whether a
     * failure dismisses the loading dialog and whether success runs the query.
     */
    private fun loadBillTypes(shouldQueryAfterLoad: Boolean) {
        reportViewModel.fetchBillTypes(selectedSourceTypes.ifEmpty { listOf("0") }, {
            it.message?.let { msg -> ToastUtil.showToast(msg, this) }
            if (shouldQueryAfterLoad) loadingDialog.dismiss()
        }, { resp ->
            resp.forEach { item -> item.isSelect = true }
            // Every returned type starts ticked. Example: old list X ticked, Y cleared,
            // cb_all_bill unticked; a response of X, Y, Z leaves X ticked, Y cleared, and Z, which
            // matched no old item, ticked.
            val old: MutableList<DailyBillTypesRespItem> = billTypeAdapter.data
            // keep the previous manual selection unless everything was selected
            if (old.isNotEmpty() && !cb_all_bill.isChecked) {
                for (oldItem in old) {
                    val newItem = resp.find { it.billTypeValue == oldItem.billTypeValue }
                    newItem?.isSelect = oldItem.isSelect
                }
            }
            billTypeAdapter.setNewData(resp)
            // Holds every returned value, ticked or not; queryReport narrows it to the ticked ones
            // before sending.
            selectedBillTypes = resp.map { it.billTypeValue }
            // The bill type block, 'all' box included, is hidden when the chosen sources allow no
            // types.
            if (resp.isEmpty()) {
                group_all_bill_type.hideView()
            } else {
                group_all_bill_type.showView()
            }
            if (shouldQueryAfterLoad) queryReport()
        })
    }

    private fun loadBillSources() {
        // Success always chains into loadBillTypes(true) and so into the query; failure shows the
        // message and dismisses the dialog.
        reportViewModel.fetchBillSource({
            it.message?.let { msg -> ToastUtil.showToast(msg, this) }
            loadingDialog.dismiss()
        }, { resp ->
            resp.forEach { item ->
                item.settingList.filter { it.status == 1 && it.isActive == 1 }.forEach { it.isSelect = true }
                // Only settings with status 1 and isActive 1 are ticked here, others keep the flag
                // they arrived with; a group shows as fully selected only if every setting ended
                // up ticked.
                item.isSelectAll = item.settingList.all { it.isSelect }
            }
            billBusinessTypeAdapter.setNewData(resp)
            selectedSourceTypes = resp.map { item -> item.settingList.filter { it.isSelect }.map { it.sourceType } }.flatten()
            loadBillTypes(true)
        })
    }

    private fun queryReport() {
        // Ticked bill types are re-read here, so toggles made without a reload still count.
        selectedBillTypes = billTypeAdapter.data.filter { it.isSelect }.map { it.billTypeValue }
        val req = DailyClientCashierReq(
            App.service.basicData.store().groupID,
            App.service.basicData.store().orgID,
            App.service.basicData.store().brandID,
            billSourceList = selectedSourceTypes.ifEmpty { listOf("0") },
            subBillTypeList = selectedBillTypes.ifEmpty { listOf("0") }
        )
        // The radio button picks the field pair: business date fills bdate and edate, sale date
        // fills btime and etime, and the other pair keeps its default. Each date string is parsed
        // as a single Long of its digits; null or empty becomes 0.
        if (rb_business_date.isChecked) {
            req.bdate = (if (startDate.isNullOrEmpty()) 0L else startDate!!.toLong())
            req.edate = (if (endDate.isNullOrEmpty()) 0L else endDate!!.toLong())
        } else {
            req.btime = (if (startDate.isNullOrEmpty()) 0L else startDate!!.toLong())
            req.etime = (if (endDate.isNullOrEmpty()) 0L else endDate!!.toLong())
        }
        reportViewModel.fetchClientCashierReport(req, onFailure = {
            it.message?.let { msg -> ToastUtil.showToast(msg, this) }
            loadingDialog.dismiss()
        }) { resp ->
            if (resp.comprehensive == null) {
                // Without comprehensive data the totals and details are hidden and nothing is
                // bound, so salesReportResp keeps the previous report.
                bg_bottom.hideView()
                ns_detail.hideView()
            } else {
                bg_bottom.showView()
                ns_detail.showView()
                bindReport(resp)
            }
            // Dismissed on both branches, after any binding.
            loadingDialog.dismiss()
        }
    }

    private fun showStartDatePicker() {
        // Built once with its dismiss listener; later opens show the cached window with the date
        // it last held, and startDate seeds it only on first build or after a reset.
        if (startDateWindow == null) {
            val dateWindow = DateWindow(this)
            val defaultDate = startDate.let {
                if (it.isNullOrEmpty()) java.util.Date() else
                    CalendarUtils.parseDate(it, "yyyyMMdd")
            }
            dateWindow.setDate(defaultDate)
            // Any dismissal commits the window's date, so closing the picker without choosing
            // still writes the date back.
            dateWindow.setOnDismissListener { onStartDateSelected(dateWindow) }
            startDateWindow = dateWindow
        }
        startDateWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun showEndDatePicker() {
        if (endDateWindow == null) {
            val dateWindow = DateWindow(this)
            val defaultDate = endDate.let {
                if (it.isNullOrEmpty()) java.util.Date() else
                    CalendarUtils.parseDate(it, "yyyyMMdd")
            }
            dateWindow.setDate(defaultDate)
            dateWindow.setOnDismissListener { onEndDateSelected(dateWindow) }
            endDateWindow = dateWindow
        }
        endDateWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun onStartDateSelected(window: DateWindow) {
        // Stored in CalendarUtils' default pattern, which queryReport parses as a Long and the
        // picker parses with yyyyMMdd, so that default has to match yyyyMMdd.
        startDate = CalendarUtils.formatDate(window.getDate())
        start_date.text =
            CalendarUtils.formatDate(window.getDate(), "yyyy-MM-dd")
    }

    private fun onEndDateSelected(window: DateWindow) {
        // Same as onStartDateSelected, for the upper bound.
        endDate = CalendarUtils.formatDate(window.getDate())
        end_date.text = CalendarUtils.formatDate(window.getDate(), "yyyy-MM-dd")
    }

    private fun initViewModels() {
        // NewInstanceFactory builds each view model through its no-argument constructor, scoped to
        // this activity.
        loginViewModel = ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        )[LoginViewModel::class.java]
        reportViewModel = ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        )[ReportViewModel::class.java]
        App.instance.initLogan()
        App.instance.initExtras()
        App.sendLogan()
        // The store comes from initDataFromIntent; the login check's failure path closes the
        // screen after a toast, and only its success path starts loading the filters.
        loginViewModel.updateStore(App.service.basicData.store().posCode)
        loginViewModel.loginSuccessConfig({
            ToastUtil.showToast("门店许可证失效，请从新获取许可证！", this)
            finish()
        }) { loadBillSources() }
    }

    private fun checkPermissionsAndEnter() {
        // launchWhenStarted waits until the activity is started; views and view models are set up
        // only when requestPermissions reports success, otherwise the screen closes. initView must
        // come first because the chain started in initViewModels writes into adapters created
        // there.
        lifecycleScope.launchWhenStarted {
            if (requestPermissions(
                    this@DailyReportActivity, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.VIBRATE
                    )
                )
            ) {
                initView()
                initViewModels()
            } else {
                finish()
            }
        }
    }

    // Takes the login and store data handed over by the launching app
    private fun initDataFromIntent() {
        val extras = intent.extras
        if (extras != null) {
            // Missing strings default to empty and missing numbers to 0; without extras basicData
            // keeps its previous contents.
            val token = extras.getString("token", "")
            val groupID = extras.getLong("groupID")
            val orgID = extras.getLong("orgID")
            val orgCode = extras.getString("orgCode", "")
            val orgName = extras.getString("orgName", "")
            val brandID = extras.getLong("brandID")
            val brandName = extras.getString("brandName", "")
            val shopID = extras.getLong("shopID")
            val shopName = extras.getString("shopName", "")
            val groupName = extras.getString("groupName", "")
            val accountID = extras.getString("accountID", "")
            val loginName = extras.getString("loginName", "")
            val empName = extras.getString("empName", "")
            val posCode = extras.getString("posCode", "")
            val path = extras.getString("path", "")
            val basicData = App.service.basicData
            basicData.token = token
            // Store and user are replaced as whole objects, so parameters not passed here take the
            // constructors' own defaults.
            val store = StoreModel(
                groupID,
                groupName,
                orgID = orgID,
                orgCode = orgCode,
                orgName = orgName,
                shopID = shopID,
                shopName = shopName,
                brandID = brandID,
                brandName = brandName,
                posCode = posCode,
                shopPath = path
            )
            val user = UserModel(empName, loginName, accountID = accountID)
            App.service.basicData.store = store
            App.service.basicData.user = user
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must exist before any view is touched, the dialog is shown before the chain
        // that dismisses it, and intent data must reach basicData before initView and
        // initViewModels read it. The printer thread and printer setup start right away, without
        // waiting for the permission result.
        setContentView(R.layout.activity_daily_sales_report)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_EAEDF2))
        loadingDialog.showLoading()
        initDataFromIntent()
        checkPermissionsAndEnter()
        App.service.printerManager.startThread()
        PrinterInitUtil.init()
    }
}
