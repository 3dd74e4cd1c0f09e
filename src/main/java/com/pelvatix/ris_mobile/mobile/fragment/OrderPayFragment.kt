/*
 * Shows the order currently being built in the activity-scoped PosViewModel as an editable goods
 * list with totals, and lets the clerk change quantities, delete rows, apply item or whole-order
 * discounts, and then go on to settlement. onViewCreated calls initView, which wires the list, row
 * buttons and pop-up menu, and then initData, which attaches LiveData observers that redraw the
 * list, the summary, the member row and the save/lading button. Every screen reads and writes
 * posViewModel.currentOrder, so changes made elsewhere in the activity appear here when
 * orderChanged fires. Most actions go through posViewModel.checkAuthority, and each menu action
 * hides cl_pay_menu_dialog first.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.mobile.adapter.PayGoodsAdapter
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.GoodNumberDialog
import com.pelvatix.ris_mobile.mobile.dialog.GoodsStoreHintDialog
import com.pelvatix.ris_mobile.mobile.dialog.GuiderDialog
import com.pelvatix.ris_mobile.mobile.dialog.OrderRemarkDialog
import com.pelvatix.ris_mobile.mobile.dialog.ServiceFeeDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.isVisible
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkReq
import com.pelvatix.ris_mobile.util.AlertDialogUtil
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.dp
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.NumberTextView
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.order.OrderViewModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

/**
 * 付款列表的界面
 */
class OrderPayFragment : BaseFragment() {

    /**
     * Created lazily, once per fragment instance. It is internal rather than private, so code
     * elsewhere in the module can reach the same adapter.
     */
    internal val payGoodsAdapter by lazy { PayGoodsAdapter() }
    /**
     * Scoped to the activity, not the fragment, so every fragment in that activity gets this same
     * instance and it outlives this view. NewInstanceFactory needs the class to have a no-argument
     * constructor.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
        )[OrderViewModel::class.java]
    }
    /**
     * Holds currentOrder, the single source for the list, the totals and the save/lading button
     * state on this screen.
     */
    internal val posViewModel by lazy {
        ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
        )[PosViewModel::class.java]
    }
    private val goodViewModel by lazy {
        ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
        )[GoodViewModel::class.java]
    }
    private val loginViewModel by lazy {
        ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
        )[LoginViewModel::class.java]
    }
    private val memberViewModel by lazy {
        ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
        )[MemberViewModel::class.java]
    }

    /**
     * Both dialogs are built lazily on requireActivity(), so their first use must happen while the
     * fragment is attached.
     */
    internal val blacklistWarnDialog by lazy { BlacklistWarnDialog(requireActivity()) }
    internal val goodsStoreHintDialog by lazy { GoodsStoreHintDialog(requireActivity()) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_order_pay, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than once, so the blue status bar is reapplied each time this
        // screen comes back to the foreground, overriding whatever the previous screen left.
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.base_blue))
        // Clears the light-status-bar mode so the status icons stay light on the blue background.
        StatusBarCompat.cancelLightStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs first, so the adapter, footer and layout manager are already in place when
        // any observer from initData fires.
        initView()
        initData()
    }

    /**
     * 观察订单与会员相关的数据
     */
    private fun initData() {
        // Both this observer and the next ignore their payload and only redraw the save/lading
        // button from posViewModel.currentOrder.
        this.observeLiveData(goodViewModel.orderDetailsData) {
            refreshSaveOrderButton()
        }
        this.observeLiveData(posViewModel.orderLiveData) {
            refreshSaveOrderButton()
        }
        // The value is ignored. Each orderChanged emission replaces the whole adapter list with
        // currentOrder.goodList and redraws the totals and the button.
        this.observeLiveData(posViewModel.orderChanged) {
            payGoodsAdapter.setNewData(posViewModel.currentOrder.goodList)
            showOrderSummary(posViewModel.currentOrder)
            refreshSaveOrderButton()
        }
        // 会员信息
        this.observeLiveData(posViewModel.cardInfo) {
            // A null card hides the member row; a non-null card shows its mobile number and name.
            showMemberCardInfo(it)
        }
    }

    /**
     * 展示相关的会员卡信息
     */
    internal fun showMemberCardInfo(it: CardInfoResult?) {
        // If either view is missing, for example because this is called after the view is
        // destroyed, the method does nothing.
        if (view?.findViewById<View>(R.id.group_member) != null
                && view?.findViewById<View>(R.id.actv_member_card_info) != null
        ) {
            if (it == null) {
                view?.findViewById<Group>(R.id.group_member)?.visibility = View.GONE
            } else {
                view?.findViewById<Group>(R.id.group_member)?.visibility = View.VISIBLE
                // The format string receives the mobile number first and then the name. A null
                // field prints "__" instead of "null".
                view?.findViewById<TextView>(R.id.actv_member_card_info)?.text = String.format(
                        getString(R.string.mobile_member_card_info_format),
                        it.customerMobile ?: "__",
                        it.customerName ?: "__"
                )
            }
        }
    }

    /**
     * 绘制整体的订单相关的数据
     */
    internal fun showOrderSummary(orderModel: OrderModel) {
        // Returns early when there is no view, so the method is harmless if an emission arrives
        // after onDestroyView.
        if (view?.findViewById<NumberTextView>(R.id.tv_amount) == null) return
        // The pay button is enabled and coloured only when the list has at least one row. An empty
        // list greys it out and disables it, and the settle handler also checks hasGoods() itself.
        if (orderModel.goodList.size > 0) {
            view?.findViewById<AppCompatTextView>(R.id.tv_goto_pay)
                    ?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay)
            view?.findViewById<AppCompatTextView>(R.id.tv_goto_pay)
                    ?.isEnabled = true
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tv_goto_pay)
                    ?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay_gray)
            view?.findViewById<AppCompatTextView>(R.id.tv_goto_pay)
                    ?.isEnabled = false
        }
        // Shows the unpaid total, not the full order total, formatted by toScaledString(2).
        view?.findViewById<NumberTextView>(R.id.tv_amount)
                ?.text = orderModel.orderUnpaidTotalAmt.toScaledString(2)
        // The count is the sum of goodsPackage over all rows, not the number of rows. For example,
        // two rows with goodsPackage 2 and 3 show 5.
        view?.findViewById<TextView>(R.id.tv_goods_total)
                ?.text = getString(R.string.goods_total, orderModel.goodList.map { it.goodsPackage }.sum().toString())
        // The original total and the discount are shown only when discountAmt is strictly above
        // zero. A zero or negative amount hides the whole group.
        if (orderModel.discountAmt > BigDecimal.ZERO) {
            view?.findViewById<View>(R.id.group_discount)?.visible()
            view?.findViewById<TextView>(R.id.tv_older_amount)?.text = orderModel.orderTotalAmt.toScaledString(2)
            view?.findViewById<TextView>(R.id.tv_discount_amount)?.text = orderModel.discountAmt.toScaledString(2)
        } else {
            view?.findViewById<View>(R.id.group_discount)?.gone()
        }
    }

    /**
     * 初始化相关的View的一些事件行为
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        // throttleFirst(1, SECONDS) keeps the first tap and drops any others within the next
        // second. Both the member screen's card LiveData and the POS member state are cleared.
        view?.findViewById<AppCompatTextView>(R.id.actv_member_clear)?.clicks()
                ?.throttleFirst(1, TimeUnit.SECONDS)
                ?.subscribe {
                    memberViewModel.cardInfoLiveData.value = null
                    posViewModel.exitMember()
                }
        // requireView() is safe here because initView is called only from onViewCreated; the other
        // lookups still use view?.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.adapter = payGoodsAdapter
        // Adds an empty footer, 80dp high from createFooterView, after the last row.
        payGoodsAdapter.addFooterView(createFooterView())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Lifting a finger anywhere in the list closes whichever swipe menu is open. Returning
        // false leaves the event unconsumed, so scrolling and row clicks still work.
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                SwipeMenuLayout.getViewCache()?.quickClose()
            }
            return@setOnTouchListener false
        }
        // 更新数量信息和删除功能的时候
        payGoodsAdapter.setOnItemChildClickListener { _, view, position ->

            val orderDetailModel = payGoodsAdapter.data[position]
            // Runs before the branch on purpose. deleteGood, deleteWeighGood, GoodNumberDialog and
            // the discount checks below get no row passed in, so the row stored here is what is
            // available to them.
            posViewModel.setGoodDetail(orderDetailModel)
            when (view.id) {
                R.id.iv_minus -> {
                    // Minus: a quantity above 1 is reduced by one, for example 3 to 2. At quantity
                    // 1 the row is removed; if it is the only row, the whole order is cancelled
                    // and the screen returns home.
                    if (orderDetailModel.goodsQty > BigDecimal.ONE) {
                        // 数量大于 1 时数量减一
                        posViewModel.addGoods(orderDetailModel, -1)
                    } else if (payGoodsAdapter.data.size == 1) {
                        // 如果只有一个的时候
                        posViewModel.cancelAll(false)
                        popToHomeFragment()
                    } else {
                        posViewModel.deleteGood()
                    }
                }
                // Plus: if the row passes the blacklist check, the order is verified for one more
                // unit. Otherwise the warning dialog opens with the row, and the follow-up is left
                // to the callback passed to it.
                R.id.iv_plus -> {
                    // 添加商品的时候执行对应的数据
                    orderDetailModel.checkOrderBlacklist({
                        posViewModel.orderVerify(orderDetailModel, BigDecimal.ONE,
                                OrderPayFragmentInitViewClosure2x2x1x1(this@OrderPayFragment, orderDetailModel))
                    }, { blackType, blacklist ->
                        blacklistWarnDialog.showWarning(blackType, orderDetailModel, blacklist,
                                OrderPayFragmentInitViewClosure2x2x2x1(this@OrderPayFragment, orderDetailModel))
                    })
                }
                R.id.iv_trash -> {
                    // A sole row is cleared by cancelling the whole order, and this check comes
                    // before the orderLock check, so it applies to locked orders too.
                    if (payGoodsAdapter.data.size == 1) {
                        posViewModel.cancelAll(false)
                        popToHomeFragment()
                        return@setOnItemChildClickListener
                    }
                    // orderLock means a whole-order discount or a partial payment is already
                    // applied, and while it is set rows cannot be deleted.
                    if (posViewModel.currentOrder.orderLock) {
                        ToastUtil.show("订单已执行整单优惠或部分支付，不可删除商品", App.context)
                        return@setOnItemChildClickListener
                    }
                    // The row is removed from the adapter at once. If the view model then emits
                    // orderChanged, the observer replaces the list again from currentOrder.
                    payGoodsAdapter.data.removeAt(position)
                    payGoodsAdapter.notifyItemRemoved(position)
                    // Weighed goods (isWeigh == 1) are removed with a separate call from ordinary
                    // goods.
                    if (orderDetailModel.isWeigh == 1) {
                        posViewModel.deleteWeighGood()
                    } else {
                        posViewModel.deleteGood()
                    }
                }
                // The quantity dialog is skipped only when isWeigh is not 0 and productType is 9.
                // For example, isWeigh 1 with type 9 shows no dialog, while isWeigh 1 with type 3
                // does.
                R.id.tv_product_num -> {
                    if (orderDetailModel.isWeigh == 0 || orderDetailModel.productType != 9) {
                        // 编辑商品数量
                        GoodNumberDialog(recyclerView.context).show()
                    }
                }
                // Item discount runs a chain of checks, and the first one that fails shows a
                // message and stops. The order is: a row is selected, the order is not locked, the
                // item is discountable, the clerk has the authority and the clerk's limits allow
                // it. Only then is the subject code checked.
                R.id.iv_discount -> {
                    // 执行折扣的场景
                    if (posViewModel.orderDetail == null) {
                        ToastUtil.show("未选择商品", requireActivity())
                        return@setOnItemChildClickListener
                    }
                    if (posViewModel.currentOrder.orderLock) {
                        ToastUtil.show("订单已执行整单优惠或部分支付，不可执行单品优惠", requireActivity())
                        return@setOnItemChildClickListener
                    }
                    // Discountable base = goodsSaleAmt + goodsCouponAmt of the selected row, or
                    // zero if there is none. For example, 10.00 + 0 passes, while 0 + 0 is
                    // rejected below.
                    val orderDiscount = posViewModel.orderDetail.value?.let {
                        it.goodsSaleAmt.add(it.goodsCouponAmt)
                    } ?: BigDecimal.ZERO
                    // Also rejected when isDiscount is not 1 or isGift is 2.
                    if (posViewModel.orderDetail.value!!.isDiscount != 1 || posViewModel.orderDetail.value!!.isGift == 2 || orderDiscount.compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtil.show("该商品不能执行单品优惠", requireActivity())
                        return@setOnItemChildClickListener
                    }
                    posViewModel.checkAuthority(UserAuthorityCode.GOOD_DISCOUNT.value) {
                        // compareTo is used instead of equals because BigDecimal.equals depends on
                        // scale. This way a rate stored as 100.00 also matches 100 and blocks
                        // discounting.
                        if (App.service.basicData.user().goodMaxDiscountRate.compareTo(BigDecimal("100")) == 0) {
                            ToastUtil.show("该店员单品最大使用折扣为【100】，不可打折，请先修改店员的单品最大使用折扣", requireActivity())
                            return@checkAuthority
                        }
                        // A maximum free amount of exactly zero also blocks the item discount,
                        // even when the rate allows it.
                        if (App.service.basicData.user().maxFreeAmount.compareTo(BigDecimal.ZERO) == 0) {
                            ToastUtil.show("该店员单笔最大免除额度为【0】，不可打折，请先修改店员的单笔最大免除额度", requireActivity())
                            return@checkAuthority
                        }
                        // Runs only after every check above has passed. What happens next is left
                        // to the callback object built from this fragment.
                        posViewModel.checkSubjectCode(SubjectType.ORDERGOOD.value,
                                OrderPayFragmentInitViewClosure2x2x3x1(this@OrderPayFragment))
                    }
                }
                else -> {}
            }
        }
        // 点击返回
        view?.findViewById<AppCompatImageView>(R.id.iv_back)
                ?.clicks()
                ?.throttleFirst(1, TimeUnit.SECONDS)
                ?.subscribe {
                    // Pops straight back to the home screen, not just one step back.
                    popToHomeFragment()
                }
        // 点击结算的行为
        view?.findViewById<AppCompatTextView>(R.id.tv_goto_pay)?.clicks()
                ?.throttleFirst(1, TimeUnit.SECONDS)
                ?.subscribe {
                    // 点击结算的时候
                    if (!posViewModel.hasGoods()) {
                        // An empty order stops here, before the log entry and the store query.
                        ToastUtil.show("订单列表为空", App.context)
                        return@subscribe
                    }
                    // Logs the start of settlement with the current order number before the store
                    // check.
                    ElkLog.log(OperationLog("scanPayment", "开始结算", posViewModel.currentOrder.orderNO, Cost.tmpCost.take()))

                    // Three callbacks: the first goes to settlement, the second shows the store
                    // messages in a hint dialog, and the third does nothing.
                    posViewModel.queryOrderGoodsStore({
                        // The reply can arrive after the fragment has left. findNavController
                        // throws when no NavController can be found, so navigation happens only
                        // while the fragment is still added.
                        if (isAdded) findNavController().navigate(R.id.action_orderPayFragment_to_settleFragment)
                    }, { messages ->
                        goodsStoreHintDialog.showStoreInfo(messages)
                    }, { })
                }
        // 打开界面相关的操作选择
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.setOnClickListener {
            // 触发对应的关闭弹出框的事件
            view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
        }
        // The menu icon toggles the overlay. Tapping the overlay itself hides it, and every menu
        // action hides it before it runs.
        view?.findViewById<AppCompatImageView>(R.id.iv_account_menu)?.setOnClickListener {
            // 对应的点击事件
            val cl = view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)
            // If the overlay is missing, the comparison with true fails, and the else branch does
            // nothing because of the safe call.
            if (cl?.isVisible() == true) {
                cl.gone()
            } else {
                cl?.visible()
            }
        }
        // The menu item handlers are wired last, in bindEvents.
        bindEvents()
    }

    /**
     * 绑定一些事件到对应的控件上边
     */
    @SuppressLint("CheckResult")
    private fun bindEvents() {
        // 查看优惠券的时候
        view?.findViewById<AppCompatTextView>(R.id.tv_coupon)?.clicks()
                ?.throttleFirst(1, TimeUnit.SECONDS)
                ?.subscribe {
                    // Hides the menu before navigating, as every other menu action does.
                    view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
                    findNavController().navigate(R.id.action_orderPayFragment_to_couponVerifyFragment)
                }
        // 执行折扣优惠操作
        view?.findViewById<AppCompatTextView>(R.id.tv_order_discount)?.setOnClickListener {
            // Unlike coupon, save and printer, this handler has no throttle, so quick repeat taps
            // each start executeOrderDiscount.
            executeOrderDiscount()
        }
        // 保存订单的相关操作
        view?.findViewById<ConstraintLayout>(R.id.clt_save_order)?.clicks()
                ?.throttleFirst(1, TimeUnit.SECONDS)
                ?.subscribe {
                    // The same button saves the order when it has goods and retrieves saved orders
                    // when it is empty; see handleSaveOrLadingOrder.
                    handleSaveOrLadingOrder()
                }
        // 打开蓝牙的打印机进行打印
        view?.findViewById<AppCompatTextView>(R.id.tv_printer)?.clicks()
                ?.throttleFirst(1, TimeUnit.SECONDS)
                ?.subscribe {
                    view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
                    // Opens the printer screen through the navigation graph action.
                    findNavController().navigate(R.id.action_orderPayFragment_to_blePrinterFragment)
                }
        // 清空订单
        view?.findViewById<AppCompatTextView>(R.id.tv_clear_order)?.setOnClickListener {
            view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
            // Passes true to cancelAll, unlike the false used by the row buttons, and then pops
            // only one screen back instead of going to home.
            posViewModel.checkAuthority(UserAuthorityCode.ORDER_CANCEL.value) {
                posViewModel.cancelAll(true)
                findNavController().popBackStack()
            }
        }
        // 订单备注的信息
        view?.findViewById<AppCompatTextView>(R.id.tv_order_remark)?.setOnClickListener {
            view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
            posViewModel.checkAuthority(UserAuthorityCode.ORDER_REMARK.value) {
                // The empty-cart check runs only after the authority check has passed.
                if (posViewModel.currentOrder.goodList.isEmpty()) {
                    ToastUtil.show("请至少添加一个商品到购物车", requireActivity())
                } else {
                    OrderRemarkDialog(requireActivity()).show()
                }
            }
        }
        // 服务费相关的配置
        view?.findViewById<AppCompatTextView>(R.id.tv_service_fee)?.setOnClickListener {
            view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
            posViewModel.checkAuthority(UserAuthorityCode.SERVICE_FEE.value) {
                // Only this caller reads the Boolean passed to the authority callback. When it is
                // false, it shows its own no-permission toast.
                if (it) {
                    if (posViewModel.currentOrder.goodList.isEmpty()) {
                        ToastUtil.show("请至少添加一个商品到购物车", requireActivity())
                    } else {
                        ServiceFeeDialog(requireActivity()).show()
                    }
                } else {
                    ToastUtil.show("您暂无该权限", requireActivity())
                }
            }
        }
        // 导购相关的配置
        view?.findViewById<AppCompatTextView>(R.id.tv_assistant)?.clicks()
                ?.throttleFirst(1, TimeUnit.SECONDS)
                ?.subscribe {
                    view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
                    // The store's orgID fills both the first and the fourth argument of the
                    // request.
                    val store = App.service.basicData.store()
                    // On failure a toast is shown only if the failure has a message. On success an
                    // empty clerk list opens an alert, and a non-empty list opens the guide picker
                    // with those rows.
                    loginViewModel.getClerkManagement(GetClerkReq(
                            store.orgID,
                            store.groupID,
                            store.brandID,
                            store.orgID
                    ), { failure ->
                        failure.message?.let { message ->
                            ToastUtil.show(message, requireActivity())
                        }
                    }, { data ->
                        if (data.rows.isEmpty()) {
                            // The alert tells the clerk that there are no guides to choose and to
                            // set up clerks in the merchant centre.
                            val dialogBuilder = AlertDialogUtil.Builder(requireActivity())
                                    .setTitle("没有可以选择的导购员")
                                    .setMessage("请前往商户中心门店店员设置")
                            dialogBuilder
                                    .setConfirm("知道了", OrderPayFragmentInitMenuEventClosure8x2x1(this@OrderPayFragment))
                                    .build().showDialog()
                        } else {
                            GuiderDialog(requireActivity(), data.rows).show()
                        }
                    })
                }
    }

    /**
     * 处理挂单和提单的方法
     */
    private fun handleSaveOrLadingOrder() {
        // The mode follows goodList, the same test refreshSaveOrderButton uses for the label.
        // Goods present means save the order as ONACCOUNT; no goods means list the saved ONACCOUNT
        // orders. Each mode needs its own authority code.
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
        if (posViewModel.currentOrder.goodList.isNotEmpty()) {
            posViewModel.checkAuthority(UserAuthorityCode.HANG_ORDER.value) {
                // A partially paid order cannot be saved, so this check comes before saveOrder.
                if (posViewModel.currentOrder.isPartPayment) {
                    ToastUtil.show("订单已部分支付，不支持挂单", requireActivity())
                } else {
                    posViewModel.saveOrder(OrderStatus.ONACCOUNT, OrderPayFragmentLadingOrSaveOrderClosure1x1(this@OrderPayFragment))
                }
            }
        } else {
            posViewModel.checkAuthority(UserAuthorityCode.EXTRACT_ORDER.value) {
                // ViewModelProvider returns the same activity-scoped instance as the
                // orderViewModel field, so this lookup gives the existing view model, not a new
                // one.
                ViewModelProvider(
                        requireActivity().toAppCompatActivity(),
                        ViewModelProvider.NewInstanceFactory()
                )[OrderViewModel::class.java]
                        .queryOrderDetail(OrderStatus.ONACCOUNT, OrderPayFragmentLadingOrSaveOrderClosure2x1(this@OrderPayFragment))
            }
        }

    }

    /**
     * 刷新保存订单的相关按钮的文字
     */
    internal fun refreshSaveOrderButton() {
        // Skips everything if the view or either text view is missing.
        val tvSaveOrder = view?.findViewById<AppCompatTextView>(R.id.tv_save_order)
        val tvOrderNum = view?.findViewById<AppCompatTextView>(R.id.tv_order_num)
        if (view != null && tvSaveOrder != null && tvOrderNum != null) {
            // With goods, the button reads "hang order", shows the save icon and hides the
            // saved-order count.
            if (posViewModel.currentOrder.goodList.isNotEmpty()) {
                tvSaveOrder.text = "挂单"
                tvOrderNum.gone()
                val drawable = ContextCompat.getDrawable(
                        requireActivity(),
                        R.mipmap.icon_save_order
                )
                tvSaveOrder.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // 8.dp is converted to pixels and truncated to an Int for the padding between icon
                // and text.
                tvSaveOrder.compoundDrawablePadding = 8.dp.toInt()
            } else {
                tvSaveOrder.text = "提单"
                // The count is shown at once, then updated or hidden when the asynchronous query
                // below returns.
                tvOrderNum.visible()
                val drawable = ContextCompat.getDrawable(
                        requireActivity(),
                        R.mipmap.icon_lading_order
                )
                tvSaveOrder.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                tvSaveOrder.compoundDrawablePadding = 8.dp.toInt()
                // Runs on every refresh while the cart is empty, so each orderDetailsData,
                // orderLiveData or orderChanged emission issues a new query.
                orderViewModel.queryOrderDetail(OrderStatus.ONACCOUNT) {
                    // 更新挂单数量
                    val tvOrderNumLocal = view?.findViewById<AppCompatTextView>(R.id.tv_order_num)
                    // The view is looked up again inside the callback because the view may be gone
                    // by the time the reply arrives. Three saved orders show "3"; none hides the
                    // badge.
                    if (tvOrderNumLocal != null) {
                        if (it.isNotEmpty()) {
                            tvOrderNumLocal.text = it.size.toString()
                            tvOrderNumLocal.visible()
                        } else {
                            tvOrderNumLocal.gone()
                        }
                    }
                }
            }
        }
    }

    /**
     * 执行订单的订单的优惠操作
     */
    private fun executeOrderDiscount() {
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_menu_dialog)?.gone()
        posViewModel.checkAuthority(UserAuthorityCode.ORDER_DISCOUNT.value) {
            // Discountable amount = discountUnpaidTotalAmt + orderDiscountTotal. If this is
            // exactly zero, for example 0 + 0, the method returns with no message.
            val orderAmt = posViewModel.currentOrder.discountUnpaidTotalAmt.add(posViewModel.currentOrder.orderDiscountTotal)
            if (orderAmt.compareTo(BigDecimal.ZERO) == 0) {
                return@checkAuthority
            }
            // A rate of exactly 100 blocks the whole-order discount, using compareTo so the scale
            // does not matter.
            if (App.service.basicData.user().maxFullDiscountRate.compareTo(BigDecimal("100")) == 0) {
                ToastUtil.show("该店员整单最大使用折扣为【100】，不可打折，请先修改店员的整单最大使用折扣", requireActivity())
                return@checkAuthority
            }
            // A maximum free amount of zero also blocks it, even when the rate allows it.
            if (App.service.basicData.user().maxFreeAmount.compareTo(BigDecimal.ZERO) == 0) {
                ToastUtil.show("该店员单笔最大免除额度为【0】，不可打折，请先修改店员的单笔最大免除额度", requireActivity())
                return@checkAuthority
            }
            // The empty-cart check comes after the authority and clerk-limit checks, so those
            // messages take precedence.
            if (posViewModel.currentOrder.goodList.isEmpty()) {
                ToastUtil.show("购物车为空，不能执行整单优惠", requireActivity())
                return@checkAuthority
            }
            // Only goods with isDiscount == 1 and isGift other than 2 count. If none qualify, the
            // discount is refused.
            val orderDiscount = posViewModel.currentOrder.goodList.filter {
                it.isDiscount == 1 && it.isGift != 2
            }
            if (orderDiscount.isEmpty()) {
                ToastUtil.show("不存在可以打折的商品", requireActivity())
                return@checkAuthority
            }
            // A partially paid order cannot take a whole-order discount.
            if (posViewModel.currentOrder.isPartPayment) {
                ToastUtil.show("订单已部分支付，不能执行整单优惠", requireActivity())
                return@checkAuthority
            }
            // Runs only after all the checks above have passed. What follows is left to the
            // callback object built from this fragment.
            posViewModel.checkSubjectCode(SubjectType.ORDERDISCOUNT.value,
                    OrderPayFragmentExecuteOrderDiscountClosure1x2(this@OrderPayFragment))
        }
    }

    /**
     * 返回首页
     */
    private fun popToHomeFragment() {
        // Pops back to homeFragment and keeps it on the stack. If homeFragment is not on the back
        // stack, nothing is popped.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    /**
     * The footer is a plain empty view whose 80dp height is converted to pixels, and its full
     * width is set with MATCH_PARENT.
     */
    private fun createFooterView(): View {
        val footerView = View(context)
        val footerParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(footerView.context, 80f)
        )
        footerView.layoutParams = footerParams
        return footerView
    }

    companion object
}
