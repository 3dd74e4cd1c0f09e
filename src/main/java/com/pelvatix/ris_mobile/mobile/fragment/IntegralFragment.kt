/*
 * Runs a point-exchange screen: a user searches or scans a product, the code finds the events
 * whose gifts match, checks the item through IntegralViewModel, and adds it to a cart whose point
 * total must fit the member's balance before confirming. Input comes from the search field (typed
 * text, or a hardware scanner that types a code and presses Enter) or from NewScanDialog.
 * startSearch is the main path: it narrows the events, picks a gift and calls verifyGoods, whose
 * result goes to onGiftSelected. The view model is shared at activity scope and drives the screen
 * through LiveData observers registered in initData. Cart changes update the totals and the
 * confirm button, gift changes raise warning dialogs, and a chosen activity narrows the list to
 * that one event. The scanning flag and lastScanTime work together so that Enter starts no new
 * search while one is running.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.IntegralActivityAdapter
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.CartGiftDialog
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Event
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.isNumeric
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.NumberTextView
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

/**
 * Acts as its own refresh listener, so a pull on the list, or the autoRefresh in initData, ends up
 * in loadActivities.
 */
class IntegralFragment : BaseFragment(), OnRefreshListener {

    /**
     * Created lazily on first use, so requireActivity() is only reached once the fragment is
     * attached; the cart icon shows it and the cart observer dismisses it when the cart becomes
     * empty.
     */
    private val cartGiftDialog: CartGiftDialog by lazy {
        CartGiftDialog(requireActivity().toAppCompatActivity())
    }

    /**
     * Shown by the gift-change observer for goods statuses of 3 or below.
     */
    internal val expireWarnDialog: ExpireWarnDialog by lazy {
        ExpireWarnDialog(
            requireActivity(),
            IntegralFragmentExpireWarnDialogClosure2x1(this),
            IntegralFragmentExpireWarnDialogClosure2x2(this)
        )
    }

    /**
     * Reused scan dialog opened by the scan icon, with scanType 2; exchangeGift builds a separate
     * NewScanDialog for each gift instead.
     */
    private val scanDialog: NewScanDialog by lazy {
        NewScanDialog(requireActivity(),
            scanType = 2,
            queryCallback = IntegralFragmentScanDialogClosure2x1(this))
    }

    private val blacklistWarnDialog: BlacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity())
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    /**
     * Assigned in initData from an activity-scoped provider, so cart and activity state outlive
     * this fragment unless clear() is called, as onBackClick and a successful confirm do.
     */
    internal lateinit var integralViewModel: IntegralViewModel
    private lateinit var integralActivityAdapter: IntegralActivityAdapter

    /**
     * Set from each non-null gift-change emission in initData.
     */
    internal var selectedGift: Gift? = null

    /**
     * Set true at the start of startSearch and reset on every exit that ends the scan; while it is
     * true, Enter presses do not start another search.
     */
    internal var scanning = false //是否扫码中

    private var lastScanTime = 0L //记录上一次扫码时间，用于识别扫码枪

    /**
     * The code actually searched in the last startSearch: the first 13 characters of a 39-digit
     * numeric entry, otherwise the whole field text. Other classes can read it, but only
     * startSearch writes it.
     */
    var searchCode: String? = null
        private set

    /**
     * Full event list from the last successful loadActivities; it is replaced as a whole on each
     * load and used whenever no activity is chosen.
     */
    private val events = mutableListOf<Event>()

    /**
     * Events matched by the last startSearch that got past the goods check; onGiftSelected reads
     * it to choose between finishing the scan (one event) and narrowing the list (several events).
     */
    private var filteredEvents: List<Event> = listOf()

    /**
     * Becomes 2 when Enter follows the previous key-down by less than 10 ms, else 1; a 39-digit
     * code that reaches handleSearchInput forces 1. startSearch copies it onto the gift it sends
     * for verification.
     */
    private var barcodeInputType = 1 //条码输入类型

    /**
     * Text used to filter the list after a scan; it is set from the field when verification passes
     * and emptied when a scan is refused.
     */
    internal var searchText: String = ""

    /**
     * Each button passes only its first click per second, so repeated taps do not run a handler
     * twice in quick succession.
     */
    @SuppressLint("CheckResult")
    private fun initListener() {
        //返回
        requireView().findViewById<AppCompatImageView>(R.id.aciv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe { onBackClick(it) }

        //扫码
        requireView().findViewById<AppCompatImageView>(R.id.iv_scan).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe { onScanClick(it) }

        //确认兑换
        requireView().findViewById<AppCompatTextView>(R.id.tv_confirm).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }

        //购物车
        requireView().findViewById<AppCompatImageView>(R.id.iv_cart).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe { onCartClick(it) }

        //键盘输入事件
        with(requireView().findViewById<AppCompatEditText>(R.id.et_search)) {
            // Key events go to onKeyPressed, which is how a hardware scanner that ends its code
            // with Enter starts a search.
            setOnKeyListener { v, keyCode, event ->
                onKeyPressed(v, keyCode, event)
            }
        }

        //输入框
        with(requireView().findViewById<AppCompatEditText>(R.id.et_search)) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Shows the clear icon only while the field has text, then posts a delayed task on
                // the field, so each edit schedules one run 50 ms later.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        requireView().findViewById<AppCompatImageView>(R.id.aciv_clear).hide()
                    } else requireView().findViewById<AppCompatImageView>(R.id.aciv_clear).show()
                    requireView().findViewById<AppCompatEditText>(R.id.et_search).postDelayed(IntegralFragmentInitListenerClosure6x1(this@IntegralFragment), 50)
                }
            })
        }

        //清空
        requireView().findViewById<AppCompatImageView>(R.id.aciv_clear).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe { onClearClick(it) }

    }

    /**
     * 加载活动
     */
    private fun loadActivities() {
        // While the cart holds gifts, the event list is not reloaded; the refresh indicators are
        // still finished so the pull-to-refresh spinner does not stay visible.
        if (integralViewModel.getSelectedGifts().isNotEmpty()) {
            view?.findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list)?.finishRefresh(0)
            view?.findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list)?.finishLoadMore(0)
            return
        }
        loadingDialog.showLoading()
        // On success the stored events are replaced, with a null result counting as an empty list,
        // and the adapter is reset with an empty keyword; on failure the code only ends the
        // refresh and hides the loading dialog.
        integralViewModel.queryActivity(onSuccess = { activityListResult ->
            view?.findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list)?.finishRefresh(0)
            view?.findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list)?.finishLoadMore(0)
            val events = activityListResult?.events ?: listOf()
            this.events.clear()
            if (events.isNotEmpty()) {
                this.events.addAll(events)
            }
            integralActivityAdapter.searchEvents("", this.events)
            loadingDialog.dismiss()
        }, onFailure = {
            view?.findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list)?.finishRefresh(0)
            view?.findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list)?.finishLoadMore(0)
            loadingDialog.dismiss()
        })
    }

    /**
     * 商品兑换
     */
    private fun exchangeGift(event: Event, gift: Gift) {
        // Only one event can be exchanged at a time: once an activity is set, a gift from any
        // other event (a different itemID) is refused with a toast.
        if (integralViewModel.activityLiveData.value != null && event.itemID != integralViewModel.activityLiveData.value?.itemID) {
            ToastUtil.show(
                "不允许多个活动同时兑换",
                context = requireContext()
            )
            return
        }
        val traceSourceSwitch = gift.traceSourceSwitch
        // A traceSourceSwitch of exactly 0 adds the gift without scanning and records the event as
        // the activity only after addGift calls back; null or any other value goes on to the scan
        // path.
        if (traceSourceSwitch != null && traceSourceSwitch == 0) {
            integralViewModel.addGift(gift) {
                integralViewModel.setActivity(event)
            }
            return
        }
        // canExchange is asked about one more unit; if it allows it, a new scan dialog titled with
        // the gift name collects the code, otherwise a limit toast is shown.
        if (integralViewModel.canExchange(gift, 1)) {
            //弹出扫码弹窗
            NewScanDialog(
                requireActivity(),
                gift.giftName,
                scanCallback = IntegralFragmentDealGiftClosure2(gift, this, event)
            ).show()
        } else {
            ToastUtil.show("超过最大限兑数量", App.context)
        }
    }

    /**
     * 扫码触发并搜索到商品后触发
     */
    internal fun onGiftSelected(gift: Gift) {
        // Only a single matching event finishes the scan: the gift is updated in the view model,
        // the field is cleared, and if no activity was set yet, that event becomes the activity.
        // With several matches, scanning stays true and the list is filtered by at most 13
        // characters of searchText; a 39-character code, for example, filters by its first 13.
        if (filteredEvents.size == 1) {
            scanning = false //结束扫码
            integralViewModel.updateGift(gift)
            //输入内容清空
            searchText = ""
            requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
            //判断当前活动是否为空
            if (integralViewModel.activityLiveData.value == null) {
                integralViewModel.setActivity(filteredEvents[0])
                integralActivityAdapter.searchEvents("", filteredEvents)
            }
        }
        //匹配到多个活动时进行关键字搜索
        else {
            integralActivityAdapter.searchEvents(searchText.take(13), filteredEvents)
        }
    }

    /**
     * 其它扫描设备扫码
     */
    private fun onKeyPressed(view: View, keyCode: Int, event: KeyEvent): Boolean {
        //回车触发   扫描枪扫码时会模拟键盘触发KeyEvent.KEYCODE_ENTER  软件盘回车事件
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            // Example: a last key-down at 1000 ms and Enter at 1005 ms gives 5 < 10, so
            // barcodeInputType becomes 2; an Enter typed by hand a second after the last key gives
            // 1.
            val currentTime = System.currentTimeMillis()
            //扫码枪扫描时间间隔小于10ms
            barcodeInputType = if (currentTime - lastScanTime < 10) {
                2
            } else {
                1
            }
            lastScanTime = currentTime
            //当前不处于扫码中，确保只处理一次扫码事件
            if (!scanning) startSearch()
            // Returning true consumes Enter, so the field does not act on it itself; a search
            // starts only when none is in progress.
            return true
        }
        // A scanner types the code's characters right before its Enter, so each key's time is kept
        if (event.action == KeyEvent.ACTION_DOWN) lastScanTime = System.currentTimeMillis()
        // Other keys are not consumed and reach the field as normal text.
        return false
    }

    /**
     * 处理输入内容
     */
    internal fun handleSearchInput(inputText: String) {
        //收银条码识别  整张
        if (inputText.isNumeric() && inputText.length == 39) {
            // A full 39-digit entry is searched at once, as input type 1, without waiting for
            // Enter.
            barcodeInputType = 1
            startSearch()
            return
        }
        //未选择活动
        if (integralViewModel.activityLiveData.value == null) {
            // With no chosen activity the keyword filters every loaded event; with one, only that
            // event is filtered.
            integralActivityAdapter.searchEvents(inputText, events)
        } else {
            integralViewModel.activityLiveData.value?.let {
                integralActivityAdapter.searchEvents(inputText, listOf(it))
            }
        }
    }

    /**
     * 清空搜索框
     */
    private fun onClearClick(it: View) {
        requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
        // Called with the now empty text, this resets the list to all events, or to the chosen
        // activity.
        handleSearchInput(requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf())
        requireView().findViewById<AppCompatEditText>(R.id.et_search).requestFocus()
        // Clearing also ends any scan, so the next Enter can start a new search.
        scanning = false
    }

    /**
     * 返回按钮
     */
    private fun onBackClick(it: View) {
        //清空数据
        integralViewModel.clear()
        //返回首页
        findNavController().navigate(R.id.action_integralFragment_to_homeFragment)
    }

    /**
     * 扫码
     */
    private fun onScanClick(it: View) {
        scanDialog.show()
    }

    /**
     * 确认兑换
     */
    private fun onConfirmClick(it: View) {
        // Nothing is sent unless the cart total fits the member's balance. On success the cart is
        // cleared and the app returns home; on failure the server message, if any, is shown.
        if (checkPoints()) {
            loadingDialog.showLoading()
            integralViewModel.confirm(onSuccess = {
                ToastUtil.showSuccess("兑换成功", requireActivity())
                loadingDialog.dismiss()
                //清空数据
                integralViewModel.clear()
                //返回首页
                findNavController().navigate(R.id.action_integralFragment_to_homeFragment)
            }, onFailure = {
                it.message?.let { message -> ToastUtil.show(message, requireActivity()) }
                loadingDialog.dismiss()
            })
        }
    }

    /**
     * 购物车
     */
    private fun onCartClick(it: View) {
        // The cart dialog opens only when something is selected; with an empty cart the icon does
        // nothing.
        if (integralViewModel.getSelectedGifts().isNotEmpty()) {
            cartGiftDialog.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // NewInstanceFactory with the activity as owner gives every fragment of this activity the
        // same IntegralViewModel instance.
        val vm = ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[IntegralViewModel::class.java]

        //购物车数据变化
        observeLiveData(vm.integralChangeLiveData) {
            // The point total sums each selected gift's total as a BigDecimal, so totals of 1.5
            // and 2 display as 3.5 without floating-point rounding.
            requireView().findViewById<NumberTextView>(R.id.tv_integral_point).text =
                integralViewModel.getSelectedGifts().map { item -> item.total.toBigDecimal() }.fold(BigDecimal.ZERO) { acc, bigDecimal -> acc.add(bigDecimal) }.toString()
            // An empty cart disables and greys the confirm button, closes the cart dialog and
            // hides the count badge. Otherwise the badge shows the summed exchangeNum; for
            // example, 2 + 3 gives 5.
            if (integralViewModel.getSelectedGifts().isEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_confirm).isEnabled = false
                cartGiftDialog.dismiss()
                requireView().findViewById<AppCompatTextView>(R.id.tv_integral_num).gone()
                requireView().findViewById<TextView>(R.id.tv_confirm)
                    .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay_gray))
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_confirm).isEnabled = true
                requireView().findViewById<AppCompatTextView>(R.id.tv_integral_num).show()
                requireView().findViewById<AppCompatTextView>(R.id.tv_integral_num).text = integralViewModel.getSelectedGifts().sumOf {
                    it.exchangeNum
                }.toString()
                requireView().findViewById<TextView>(R.id.tv_confirm)
                    .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay))
            }
            // A full refresh, so the gift rows reflect the new cart quantities.
            integralActivityAdapter.notifyDataSetChanged()
        }

        //商品发生变化
        observeLiveData(vm.getGiftChangeLiveData()) {
            it?.let { gift ->
                selectedGift = gift
                // Statuses above 3 raise the blacklist warning with the status lowered by one (5
                // becomes 4, for example). All other statuses show the expiry warning with the
                // status unchanged and the gift's source code.
                if (gift.goodsStatus > 3) {
                    blacklistWarnDialog.showWarning(
                        gift.goodsStatus - 1,
                        OrderDetailModel(productName = gift.giftName),
                        gift.blacklist!!,
                        IntegralFragmentInitDataClosure1x2x1(vm, gift)
                    )
                } else expireWarnDialog.showWithDetail(
                    gift.goodsStatus,
                    OrderDetailModel(productName = gift.giftName, sourceCode = gift.sourceCode),
                )
            }
        }

        //活动发生变化
        observeLiveData(vm.activityLiveData) {
            // A chosen activity replaces the list with that one event; clearing it (null) restores
            // all loaded events.
            it?.let {  //兑换活动发生变化时只展示当前活动
                integralActivityAdapter.setNewData(listOf(it))
            } ?: integralActivityAdapter.setNewData(events)
        }

        integralViewModel = vm
        // Loads the store goods list that startSearch later checks codes against.
        integralViewModel.loadAllGoods()
        val cardInfo = integralViewModel.getCardInfo()
        // A missing mobile number or name is shown as "__". The point balance is shown as a whole
        // number through toLong, so any fractional part is dropped.
        cardInfo?.let {
            requireView().findViewById<AppCompatTextView>(R.id.actv_member_card_info).text =
                String.format(
                    getString(R.string.mobile_member_card_info_format),
                    it.customerMobile ?: "__",
                    it.customerName ?: "__"
                )
            requireView().findViewById<AppCompatTextView>(R.id.actv_member_card_integral_value).text =
                it.pointBalance.toLong().toString()
        }

        // Only pull-to-refresh is used: autoRefresh starts the first load, and the listener sends
        // later pulls to onRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list).autoRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_activity_query_list).setOnRefreshListener(this)
    }

    private fun initView() {
        with(requireView().findViewById<RecyclerView>(R.id.recycler_integral_activity)) {
            // Each gift action in a row is passed to exchangeGift together with its event.
            integralActivityAdapter = IntegralActivityAdapter(context!!.toAppCompatActivity()) { event, gift ->
                exchangeGift(event, gift)
            }
            // An 80 dp blank footer adds empty space below the last row.
            val footerView = View(context)
            footerView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(footerView.context, 80f)
                )
            integralActivityAdapter.addFooterView(footerView)
            adapter = integralActivityAdapter
            layoutManager = LinearLayoutManager(context)
            // Puts a 12 dp gap between rows, converted to pixels.
            val spacingInPixels = 12.dpToPx().toInt()
            addItemDecoration(
                SpaceItemDecoration(
                    spacingInPixels,
                )
            )
        }
    }

    /**
     * 1、检查兑换积分是否大于当前会员积分
     */
    private fun checkPoints(): Boolean {
        // Example: totals of 300 and 250 make 550. Against a balance of 500 the check fails with a
        // toast; a balance of 550 passes, because only a strictly larger total is refused.
        val goodsTotalPoints = integralViewModel.getSelectedGifts().fold(BigDecimal.ZERO) { acc, gift ->
            acc.add(gift.total.toBigDecimal())
        }
        // The balance goes through its string form into a BigDecimal, so both sides are compared
        // as decimals.
        var memberPoints = integralViewModel.getCardInfoLiveData().value?.let { BigDecimal(it.pointBalance.toString()) }
        if (goodsTotalPoints > memberPoints!!) {
            ToastUtil.show("兑换积分值大于该会员拥有的积分值，不能兑换，请修改兑换数量", requireContext())
            return false
        }
        return true
    }

    private fun startSearch() {
        // Set first, so that key-triggered calls made while this search is still running are
        // ignored by onKeyPressed. Every early exit below resets it.
        scanning = true
        //判断是否重复扫描了相同的收银条码
        if (requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf().isNumeric() &&
            requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf().length == 39
        ) {
            //查看用户输入的内容是否有重复扫描的商品
            val currentBarcode =
                requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf()
            // A 39-digit code already present as the sourceCode of a selected gift is refused, so
            // the same code cannot enter the cart twice.
            val hasVerifiedCode =
                integralViewModel.getSelectedGifts().find { it.sourceCode == currentBarcode } != null
            if (hasVerifiedCode) {
                //停止本轮扫描
                scanning = false
                //清空搜索内容
                searchText = ""
                //提示信息
                ToastUtil.show(
                    getString(R.string.source_goods_yet_exist),
                    requireContext()
                )
                requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
                return
            }
        }
        //判断输入的内容是否为数字且为标准收银码
        searchCode = if (requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf()
                .isNumeric() && requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf().length == 39
        ) {
            // Example: a 39-digit numeric entry is searched by its first 13 digits; any other
            // text, such as a short keyword, is searched whole.
            requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf().substring(0, 13)
        } else requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf()
        //检查搜索内容是否为空
        if (searchCode.isNullOrEmpty()) {
            scanning = false
            return
        }
        // A code that no store item's concatTmp contains is refused. If the goods list is still
        // null, the expression is null rather than false, so the check is passed over.
        if (integralViewModel.goodsListData.value?.any { it.concatTmp.contains(searchCode!!) } == false) {
            //停止本轮扫描
            scanning = false
            //清空搜索内容
            searchText = ""
            //提示信息
            ToastUtil.show(
                "门店商品不存在，不可兑换",
                requireContext()
            )
            requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
            return
        }
        //判断当前是否处于一个活动中
        if (integralViewModel.activityLiveData.value == null) {
            //查询符合条件的活动
            filteredEvents = events.filter {
                // With no activity chosen, an event matches when any of its gifts has a barcode
                // containing the code; with one chosen, only that event is searched.
                it.gifts.any { gift ->
                    gift.barcode?.contains(searchCode!!) == true
                }
            }
        } else integralViewModel.activityLiveData.value?.let { filteredEvents = listOf(it) }
        //没有符合条件的活动
        if (filteredEvents.isEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
            searchText = ""
            ToastUtil.show("没有符合条件的活动", context = requireContext())
            // The field was just cleared, so this filters with an empty keyword over an empty list
            // and leaves the list empty.
            integralActivityAdapter.searchEvents(requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf(), filteredEvents)
            scanning = false
            return
        }
        //当前活动中的商品
        val gift = filteredEvents.flatMap { it.gifts }.firstOrNull {
            it.concatTmp?.contains(searchCode!!) == true
        }

        if (gift == null) {
            scanning = false
            requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
            ToastUtil.show("当前活动不存在该商品", requireContext())
            return
        }

        gift.let {
            // The gift is copied before the scan-specific fields are set, so the event's own gift
            // object keeps its values.
            loadingDialog.showLoading()
            //商品数据
            val verifyGift = it.copy()
            //参数赋值
            if (requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf().isNumeric() && requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf().length == 39) {
                verifyGift.barCodeInputType = barcodeInputType
                verifyGift.sourceCode =
                    requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf()
                // For a 39-digit code, the whole text becomes sourceCode, characters 23 to 28
                // become fifoID, and the first 13 become barcode, the same slice used for
                // searchCode.
                verifyGift.fifoID = verifyGift.sourceCode?.substring(23, 29)
                verifyGift.barcode = verifyGift.sourceCode?.substring(0, 13) ?: ""
            }
            //校验商品
            integralViewModel.verifyGoods(gift = verifyGift) { status, goods ->
                loadingDialog.dismiss()
                // Only status 0 goes on to onGiftSelected with the returned goods; any other
                // status ends the scan and clears the field.
                if (status == 0) {
                    searchText = requireView().findViewById<AppCompatEditText>(R.id.et_search).textOf()
                    onGiftSelected(goods)
                } else {
                    scanning = false
                    requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Every pull or auto-refresh reloads the events, unless the cart holds gifts, in which
        // case loadActivities skips the reload.
        loadActivities()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_integral, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView creates the adapter that later handlers and initData's observers use, so it
        // must run first.
        initView()
        initListener()
        initData()
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_EAEDF2))
        // Switches to dark status-bar icons to suit the light status-bar colour set just above.
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }

    companion object
}
