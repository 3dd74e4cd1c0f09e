/*
 * Shows a searchable, paged list of store orders with a filter panel for dates, sale method,
 * refund status, bill sources and bill types. Launch extras fill App.service.basicData, and the
 * four view models are built right away. Once the screen is started and permissions are granted,
 * initView wires the widgets and verifyStore checks the store. A successful check loads the bill
 * sources, then the bill types, then runs the first order query. The selection flags in the two
 * filter adapters and the fields below are the shared state. queryOrders reads that state on every
 * request, and its success callback adds to or replaces the list based on pageIndex.
 */
package com.pelvatix.ris_mobile.search

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.order.PosOrderDetailActivity
import com.pelvatix.ris_mobile.order.QueryViewModel
import com.pelvatix.ris_mobile.order.adapter.BillBusinessTypeAdapter
import com.pelvatix.ris_mobile.order.adapter.BillTypeAdapter
import com.pelvatix.ris_mobile.order.daily.ReportViewModel
import com.pelvatix.ris_mobile.order.dialog.RefundAuthorityDialog
import com.pelvatix.ris_mobile.order.enums.OrderRefundStatusEnum
import com.pelvatix.ris_mobile.order.enums.SaleTypeEnum
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.hideView
import com.pelvatix.ris_mobile.ris_base.extension.isViewVisible
import com.pelvatix.ris_mobile.ris_base.extension.showView
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.model.order.OrderListBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.search.adapter.OrderSearchAdapter
import com.pelvatix.ris_mobile.search.view.DateWindow
import com.pelvatix.ris_mobile.search.view.EmptyView
import com.pelvatix.ris_mobile.util.CalendarUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.requestPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_search.*
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import qiu.niorgai.StatusBarCompat

/**
 * Each pull-to-refresh and load-more gesture from smart_refresh lands here, through onRefresh and
 * onLoadMore.
 */
class OrderSearchActivity : BaseActivity(), OnRefreshLoadMoreListener {

    companion object

    private lateinit var loginViewModel: LoginViewModel

    private lateinit var queryViewModel: QueryViewModel

    private lateinit var posViewModel: PosViewModel

    private lateinit var reportViewModel: ReportViewModel

    /**
     * Set only by a query's success callback: true when the last page came back with exactly 20
     * rows, the page size sent in queryOrders.
     */
    private var hasMorePages: Boolean = false

    /**
     * Stays null until a sale-method radio button is chosen or the filter is reset. After that it
     * holds 0, 1 or 2, following rg_sale_method.
     */
    private var saleMethod: Int? = null

    /**
     * Null means no refund-status filter. Otherwise it holds an OrderRefundStatusEnum code.
     */
    private var refundStatus: Int? = null

    /**
     * Date pickers are built lazily on first tap and reused later. Reset sets them back to null so
     * they are rebuilt from the reset dates.
     */
    private var startDateWindow: DateWindow? = null

    private var endDateWindow: DateWindow? = null

    private lateinit var billBusinessTypeAdapter: BillBusinessTypeAdapter

    private lateinit var billTypeAdapter: BillTypeAdapter

    /**
     * Holds the date as compact yyyyMMdd text. queryOrders sends it as a Long, and the day-limit
     * check parses it back to a date.
     */
    private var startDate: String? = null

    private var endDate: String? = null

    /**
     * Holds the order whose refund button was tapped last. It is internal, so other code in the
     * module can read it.
     */
    internal var selectedOrder: OrderModel? = null

    private val orderSearchAdapter by lazy { OrderSearchAdapter() }

    /**
     * The page number for the next request, counted from 1. It goes up only after a full page
     * arrives.
     */
    private var pageIndex = 1

    private var searchKeyword = ""

    /**
     * Holds sourceType values from the bill-source settings. It goes to the bill-type lookup and,
     * joined with commas, into the order query.
     */
    private var billTypeIds: List<String> = emptyList()

    /**
     * Holds billTypeValue strings from the bill-type grid. queryOrders rebuilds it from the
     * checked items before each request.
     */
    private var billSourceTypes: List<String> = emptyList()

    /**
     * Built on first use, so the dialog exists only if a refund check asks for it.
     */
    private val refundAuthorityDialog by lazy {
        RefundAuthorityDialog(this, OrderSearchActivityRefundAuthorityDialogClosure2x1(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_EAEDF2))
        // Runs before entryLogin, because verifyStore reads the store's posCode from basicData,
        // which initExtra fills.
        initExtra()
        entryLogin()
        observeRefundSuccess()

        // The printer thread starts here and is stopped in onDestroy, so its lifetime matches this
        // activity.
        App.service.printerManager.startThread()
        PrinterInitUtil.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.service.printerManager.stopThread()
    }

    private fun initExtra() {
        // With no extras, nothing is written and basicData keeps its earlier values. A missing
        // string key gives "", and a missing long key gives 0.
        val bundle = this.intent.extras
        bundle?.apply {
            val token = getString("token", "")
            val groupID = getLong("groupID")
            val orgID = getLong("orgID")
            val orgCode = getString("orgCode", "")
            val orgName = getString("orgName", "")
            val branID = getLong("brandID")
            val brandName = getString("brandName", "")
            val shopID = getLong("shopID")
            val shopName = getString("shopName", "")
            val groupName = getString("groupName", "")
            val accID = getString("accountID", "")
            val loginName = getString("loginName", "")
            val emName = getString("empName", "")
            val posCode = getString("posCode","")
            val path = getString("path","")
            App.service.basicData.token = token
            // The store is rebuilt from the extras. Note that the brand id is read from the
            // "brandID" key into branID.
            App.service.basicData.store = StoreModel(groupID, groupName, orgID = orgID, orgCode = orgCode, orgName = orgName, shopID = shopID, shopName = shopName, brandID = branID, brandName = brandName, posCode =posCode , shopPath =path )
            App.service.basicData.user = UserModel(emName, loginName, accountID = accID)
        }
    }

    private fun entryLogin() {
        // View models are created at once, outside the coroutine. The rest waits for the STARTED
        // state and for the permission result.
        initData()
        lifecycleScope.launchWhenStarted {
            val isGranted = requestPermissions(
                this@OrderSearchActivity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE
                )
            )
            // initView must run before verifyStore: the store check's success path reaches
            // billBusinessTypeAdapter, a lateinit that initView assigns. If permission is refused,
            // the activity closes.
            if (isGranted) {
                initView()
                verifyStore()
            } else {
                finish()
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun initData() {
        // NewInstanceFactory builds each view model through its no-argument constructor, scoped to
        // this activity.
        loginViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[LoginViewModel::class.java]
        queryViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[QueryViewModel::class.java]
        posViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        reportViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ReportViewModel::class.java]
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Both dates are set to today before any picker or query can read them.
        resetDateRange()
        recyclerview.apply {
            adapter = orderSearchAdapter
            layoutManager = LinearLayoutManager(context)
            // Child clicks are handled only for the refund button. Any other child view is
            // ignored.
            orderSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = orderSearchAdapter.data[position] as OrderModel
                when (view?.id) {
                    R.id.rv_refund -> {
                        selectedOrder = item
                        // Non-refundable orders ignore the tap. Otherwise checkAuthority runs one
                        // of two callbacks: one shows the lazy authority dialog, the other opens
                        // RefundGoodActivity with the order number.
                        if (item.canRefund()) {
                            posViewModel.checkAuthority(UserAuthorityCode.ORDER_QUERY_RETURN.value, {
                                refundAuthorityDialog.show()
                            }, {
                                RefundGoodActivity.start(this@OrderSearchActivity, item.orderNO)
                            })
                        }
                    }
                    else -> {
                    }
                }
            }
            orderSearchAdapter.setOnItemClickListener { adapter, view, position ->
                orderSearchAdapter.getItem(position)?.let {
                    // Refund rows open their detail by refundBillNo and all other rows by orderNO,
                    // together with the row's orderType.
                    PosOrderDetailActivity.start(context, if (it.orderType == SaleTypeEnum.REFUND.code) it.refundBillNo else it.orderNO, it.orderType)
                }
            }
        }

        rv_bill_source_type.apply {
            // The constructor lambda runs on the adapter's own selection changes. It refreshes the
            // select-all boxes and then reloads bill types for the new source selection.
            billBusinessTypeAdapter = BillBusinessTypeAdapter {
                updateSelectAllCheckBoxes()
                collectSelectedSourceTypes()
            }
            adapter = billBusinessTypeAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            billBusinessTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    R.id.cb_source -> {
                        billBusinessTypeAdapter.apply {
                            data[position].let {
                                // Tapping a group's check box flips the group flag and copies it
                                // to every setting in the group. After that, the bill types are
                                // fetched again.
                                it.isSelectAll = !it.isSelectAll
                                it.settingList.forEach { x ->
                                    x.isSelect = it.isSelectAll
                                }
                            }
                        }.notifyDataSetChanged()
                        updateSelectAllCheckBoxes()
                        collectSelectedSourceTypes()
                    }
                }
            }
        }

        rv_bill_type.apply {
            billTypeAdapter = BillTypeAdapter()
            adapter = billTypeAdapter
            // Bill types show in a four-column grid. Toggling one only changes its flag, and the
            // next queryOrders reads the flags.
            layoutManager = GridLayoutManager(context, 4)
            billTypeAdapter.setOnItemClickListener { adapter, view, position ->
                billTypeAdapter.data[position].let {
                    it.isSelect = !it.isSelect
                }
                billTypeAdapter.notifyDataSetChanged()
                cb_all_bill.isChecked = billTypeAdapter.data.all { x -> x.isSelect }
                updateSelectAllCheckBoxes()
            }
        }

        smart_refresh.setOnRefreshLoadMoreListener(this)
        iv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }

        iv_clear.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // setText("") also fires the text watcher, which clears searchKeyword. The search
                // then restarts from page 1 with no keyword.
                et_search.setText("")
                searchKeyword = ""
                resetAndSearch()
            }

        iv_scan.clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe {
                // Setting the scanned code into et_search goes through the text watcher, so
                // searchKeyword is already updated when resetAndSearch runs.
                NewScanDialog(this, scanType = 2, queryCallback = {
                    et_search.setText(it)
                    resetAndSearch()
                }).show()
            }

        iv_filter.clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe {
                // The filter icon shows or hides the panel. Tapping the panel's own background
                // hides it.
                if (view_search_filter.isViewVisible()) {
                    hideView(view_search_filter)
                } else {
                    showView(view_search_filter)
                }
            }

        view_search_filter.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                hideView(view_search_filter)
            }
        cb_all_source.setOnClickListener {
            // The master box drives everything: each group, each setting and each bill type follow
            // its state. Then the source types are collected again, which reloads bill types.
            val isChecked = cb_all_source.isChecked
            billBusinessTypeAdapter.data.forEach {
                it.isSelectAll = isChecked
                it.settingList.forEach { x ->
                    x.isSelect = isChecked
                }
            }
            billBusinessTypeAdapter.notifyDataSetChanged()
            billTypeAdapter.apply {
                data.forEach {
                    it.isSelect = isChecked
                }
            }.notifyDataSetChanged()
            cb_all_bill.isChecked = isChecked
            collectSelectedSourceTypes()
        }

        cb_all_bill.setOnClickListener {
            val isChecked = cb_all_bill.isChecked
            billTypeAdapter.data.forEach {
                it.isSelect = isChecked
            }
            billTypeAdapter.notifyDataSetChanged()
            updateSelectAllCheckBoxes()
        }

        start_date.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The first tap builds the picker, starting from the stored date or from today
                // when none is stored. Closing the picker writes the compact value to startDate
                // and the dashed form to the label.
                if (startDateWindow == null) {
                    startDateWindow = DateWindow(this).apply {
                        setDate(if (startDate.isNullOrEmpty()) Date() else CalendarUtils.stringToDate(startDate!!, "yyyyMMdd"))
                        setOnDismissListener {
                            startDate = CalendarUtils.dateToString(getDate())
                            start_date.text = CalendarUtils.formatDate(getDate(), "yyyy-MM-dd")
                        }
                    }
                }
                startDateWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
            }
        end_date.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The end-date picker follows the same pattern and writes endDate and the end_date
                // label.
                if (endDateWindow == null) {
                    endDateWindow = DateWindow(this).apply {
                        setDate(if (endDate.isNullOrEmpty()) Date() else CalendarUtils.stringToDate(endDate!!, "yyyyMMdd"))
                        setOnDismissListener {
                            endDate = CalendarUtils.dateToString(getDate())
                            end_date.text = CalendarUtils.formatDate(getDate(), "yyyy-MM-dd")
                        }
                    }
                }
                endDateWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
            }

        rv_reset.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Dropping the pickers makes the next tap rebuild them from the reset dates. The
                // keyword stays as it was. Reloading bill sources ends in a new search through
                // loadBillTypes(true).
                startDateWindow = null
                endDateWindow = null
                resetDateRange()
                saleMethod = 0
                refundStatus = null
                rb_all.isChecked = true
                rb_all_status.isChecked = true
                loadActiveBillSources()
            }

        rv_search.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Dates are yyyyMMdd strings; they are parsed to dates and compared as an
                // inclusive day count. The !! relies on initView having
                // run resetDateRange first.
                val dayCount = 1 + Math.round((CalendarUtils.stringToDate(endDate!!, "yyyyMMdd").time - CalendarUtils.stringToDate(startDate!!, "yyyyMMdd").time) / TimeUnit.DAYS.toMillis(1).toDouble())
                // Example: the same start and end day gives a count of 1, and a start three days
                // before the end gives 4. An end two days before the start gives -1, and abs makes
                // that 1, so reversed ranges are checked by their length only.
                if (abs(dayCount) > Config.billQueryDaysLimit) {
                    ToastUtil.showToast("查询时间超过设置时间(${Config.billQueryDaysLimit})天", this@OrderSearchActivity)
                    return@subscribe
                }
                resetAndSearch()
                hideView(view_search_filter)
            }

        rg_sale_method.setOnCheckedChangeListener { radioGroup, id ->
            val db = (radioGroup.findViewById(id) as RadioButton)
            // The listener acts only for the button that became checked, then maps it to 0 for
            // all, 1 for sale or 2 for refund.
            if (!db.isChecked) return@setOnCheckedChangeListener
            when (id) {
                R.id.rb_all -> {
                    saleMethod = 0
                }
                R.id.rb_sale -> {
                    saleMethod = 1
                }
                R.id.rb_refund -> {
                    saleMethod = 2
                }
            }
        }

        rg_refund_status.setOnCheckedChangeListener { radioGroup, id ->
            val db = (radioGroup.findViewById(id) as RadioButton)
            // All statuses clears the filter to null. Part and whole refund store their enum
            // codes.
            if (!db.isChecked) return@setOnCheckedChangeListener
            when (id) {
                R.id.rb_all_status -> {
                    refundStatus = null
                }
                R.id.rb_part_refund -> {
                    refundStatus = OrderRefundStatusEnum.REFUND_PART.code
                }
                R.id.rb_all_refund -> {
                    refundStatus = OrderRefundStatusEnum.REFUND_WHOLE.code
                }
            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only while the box has text.
                if (editable.toString().isEmpty()) {
                    hideView(iv_clear)
                } else {
                    showView(iv_clear)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit is copied into searchKeyword, so typing changes the next query
                // without starting a search.
                searchKeyword = charSequence.toString()
            }
        })

        et_search.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (textView.text.toString().isEmpty()) {
                    ToastUtil.showToast("请输入搜索词", this)
                } else {
                    resetAndSearch()
                }
            }
            true
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh always starts again from the first page.
        resetAndSearch()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Another page is requested only when the last page was full. Otherwise a toast tells the
        // user there is nothing more, and the loading spinner is stopped.
        if (hasMorePages) {
            queryOrders()
        } else {
            ToastUtil.showToast("无更多数据了", this)
            smart_refresh.finishLoadMore()
        }
    }

    private fun resetAndSearch() {
        // With pageIndex at 1, the success callback replaces the list and scrolls to the top
        // instead of appending.
        pageIndex = 1
        queryOrders()
    }

    private fun resetDateRange() {
        Date().apply {
            // One Date instance gives both ends, so the range covers today only. The fields get
            // the compact form and the labels get the dashed form.
            startDate = formatTimestamp(time, "yyyyMMdd")
            endDate = formatTimestamp(time, "yyyyMMdd")
            start_date.text = CalendarUtils.formatDate(this, "yyyy-MM-dd")
            end_date.text = CalendarUtils.formatDate(this, "yyyy-MM-dd")
        }
    }

    private fun verifyStore() {
        // Logging and app extras are set up before the store call, and posCode comes from the
        // store that initExtra set.
        App.instance.initLogan()
        App.instance.initExtras()
        App.sendLogan()
        loginViewModel.updateStore(App.service.basicData.store().posCode)
        // The first callback shows a licence error and closes the screen. The second loads the
        // bill sources, which leads on to the first order query.
        loginViewModel.loginSuccessConfigFromOrder({
            ToastUtil.showToast("门店许可证失效，请从新获取许可证！", this@OrderSearchActivity)
            finish()
        }) {
            loadActiveBillSources()
        }
    }

    private fun loadActiveBillSources() {
        reportViewModel.fetchBillSource({
            // An error with no message shows nothing, because the elvis return leaves the lambda
            // early.
            ToastUtil.showMessage(it.message ?: return@fetchBillSource, this)
        }, { response ->
            response.forEach { item ->
                with(item) {
                    // Each group is marked as fully selected, but only settings with status 1 and
                    // isActive 1 get their own flag set.
                    isSelectAll = true
                    settingList.filter { it.status == 1 && it.isActive == 1 }.forEach {
                        it.isSelect = true
                    }
                }
            }
            billBusinessTypeAdapter.setNewData(response)
            // billTypeIds takes every setting's sourceType, selected or not, and
            // loadBillTypes(true) then searches straight away.
            billTypeIds = response.flatMap { it.settingList }.map { it.sourceType }
            loadBillTypes(true)
        })
    }

    private fun collectSelectedSourceTypes() {
        // Example: groups with selected sourceTypes ["3"] and ["5","7"] flatten to ["3","5","7"].
        // Bill types are then reloaded without a search.
        billTypeIds = billBusinessTypeAdapter.data.map { item ->
            item.settingList.filter { it.isSelect }.map { it.sourceType }
        }.flatten()
        loadBillTypes()
    }

    private fun loadBillTypes(isSearchNow: Boolean = false) {
        // An empty selection sends a single "0" entry instead of an empty list.
        reportViewModel.fetchBillTypes(if (billTypeIds.isEmpty()) listOf("0") else billTypeIds, {
            ToastUtil.showMessage(it.message ?: return@fetchBillTypes, this)
        }, {
            // Every fetched bill type starts selected.
            it.forEach { item ->
                item.isSelect = true
            }

            billTypeAdapter.run {
                // When the grid already has items and the all-bill box is unchecked, earlier
                // choices carry over by billTypeValue. Example: if old value "2" was unchecked and
                // "2" comes back, it stays unchecked, while new values stay selected.
                if (data.isNotEmpty() && !cb_all_bill.isChecked) {
                    data.forEach { item ->
                        it.firstOrNull { x -> x.billTypeValue == item.billTypeValue }?.isSelect = item.isSelect
                    }
                }
            }

            billTypeAdapter.setNewData(it)
            billSourceTypes = it.map { x -> x.billTypeValue }
            // The select-all group for bill types is hidden when no bill types come back.
            if (it.isEmpty()) {
                hideView(group_all_bill_type)
            } else {
                showView(group_all_bill_type)
            }

            if (isSearchNow) queryOrders()
        })
    }

    private fun queryOrders() {
        // The checked bill types are read just before the request, so grid toggles take effect
        // without a reload.
        billSourceTypes = billTypeAdapter.data.filter { it.isSelect }.map { it.billTypeValue }
        queryViewModel.getOrderQueryList(
            OrderQueryParams(
                App.service.basicData.store().groupID,
                App.service.basicData.store().orgID,
                pageIndex,
                20,
                if (startDate.isNullOrEmpty()) 0 else startDate!!.toLong(),
                if (endDate.isNullOrEmpty()) 0 else endDate!!.toLong(),
                searchKeyword,
                saleMethod,
                subBillTypes = if (billTypeIds.isNullOrEmpty()) null else TextUtils.join(",", billTypeIds),
                billSourceList = if (billSourceTypes.isEmpty()) null else billSourceTypes.map { it.toInt() },
                refundBillStatus = refundStatus
            ),
            { model: OrderListBaseModel ->
                smart_refresh.finishRefresh(0)
                smart_refresh.finishLoadMore(0)
                with(model.orderList) {
                    // Example: a page of 20 sets the flag and moves pageIndex from 1 to 2. A page
                    // of 7, or an empty page, clears it and leaves pageIndex where it is.
                    hasMorePages = !isEmpty() && size == 20
                    if (pageIndex == 1) {
                        orderSearchAdapter.setNewData(this)
                        recyclerview.scrollToPosition(0)
                    } else {
                        orderSearchAdapter.data.addAll(this)
                        // The inserted range starts at the first new item and covers the whole page.
                        orderSearchAdapter.notifyItemRangeInserted(orderSearchAdapter.data.size - this.size, this.size)
                    }

                    if (hasMorePages) {
                        pageIndex++
                    }

                    // The empty-state view is attached only when the whole list is empty after
                    // this page is merged.
                    if (orderSearchAdapter.data.isEmpty()) {
                        orderSearchAdapter.setEmptyView(EmptyView(this@OrderSearchActivity).setEmptyText("暂无订单~").setIcon(R.mipmap.icon_order_empty))
                    }
                }
                smart_refresh.finishLoadMore()
            },
            {
                // On failure, both spinners stop, and the list, pageIndex and hasMorePages stay
                // unchanged.
                smart_refresh.finishRefresh(0)
                smart_refresh.finishLoadMore(0)
            }
        )
    }

    private fun updateSelectAllCheckBoxes() {
        // When a list is empty, all returns true. The master box is checked only when every group
        // is fully selected and every bill type is selected.
        val isAllSourceSelected = billBusinessTypeAdapter.data.all { it.isSelectAll }
        val isAllBillSelected = billTypeAdapter.data.all { it.isSelect }
        cb_all_bill.isChecked = isAllBillSelected
        cb_all_source.isChecked = isAllSourceSelected && isAllBillSelected
    }

    private fun observeRefundSuccess() {
        // The observer is tied to this activity's lifecycle. A posted value of 1 on
        // "refund_success" reloads the list from page 1, and any other value is ignored.
        LiveEventBus.get("refund_success", Int::class.java).observe(this) {
            if (it == 1) {
                resetAndSearch()
            }
        }
    }

}
