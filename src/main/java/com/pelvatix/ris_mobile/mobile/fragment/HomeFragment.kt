/*
 * Runs the point-of-sale home screen. It shows a summary of the current order's cart, hosts three
 * tab fragments in a pager with an icon indicator, and offers a pop-up menu of store operations.
 * Every view model is fetched with the host activity as owner, so order, member and message state
 * is shared with the activity's other fragments. onViewCreated runs initView, which sets up the
 * pager and click bindings, and then initData, whose observers call showOrderInfo,
 * updateSaveOrderButton, updateMenuVisibility and updateMessageCount when shared state changes.
 * Click handlers live in the companion object and receive the fragment as a parameter; most first
 * hide cl_menu_dialog and then pass the real action to posViewModel.checkAuthority.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.member.dialog.CardTicketQueryDialog
import com.pelvatix.ris_mobile.message.MessageViewModel
import com.pelvatix.ris_mobile.message.activity.MessageListActivity
import com.pelvatix.ris_mobile.mobile.adapter.HomeNavigatorAdapter
import com.pelvatix.ris_mobile.mobile.adapter.PointsPagerAdapter
import com.pelvatix.ris_mobile.mobile.dialog.CartProductDialog
import com.pelvatix.ris_mobile.mobile.dialog.DaySummaryDialog
import com.pelvatix.ris_mobile.mobile.dialog.GuiderDialog
import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hideView
import com.pelvatix.ris_mobile.ris_base.extension.isViewVisible
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.setInvisible
import com.pelvatix.ris_mobile.ris_base.extension.showView
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkReq
import com.pelvatix.ris_mobile.util.AlertDialogUtil
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.order.OrderViewModel
import com.pelvatix.ris_mobile.viewmodel.param.OrgParamViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_home.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import qiu.niorgai.StatusBarCompat

/**
 * * 功能模块: 首页
 */
class HomeFragment : BaseFragment() {


    /**
     * Created on first access and then reused. The empty-cart branch of showOrderInfo calls
     * dismiss on it, so that path builds the dialog even if it was never shown.
     */
    private val cartProductDialog by lazy {
        return@lazy CartProductDialog(
            requireActivity().toAppCompatActivity()
        )
    }

    /**
     * Because the owner is the activity, ViewModelProvider returns the same PosViewModel instance
     * to every fragment of that activity. requireActivity means the first access must happen while
     * the fragment is attached. The same holds for the view models below.
     */
    internal val posViewModel: PosViewModel by lazy {
        return@lazy ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PosViewModel::class.java)
    }

    internal val integralViewModel: IntegralViewModel by lazy {
        return@lazy ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(IntegralViewModel::class.java)
    }

    private val goodViewModel: GoodViewModel by lazy {
        return@lazy ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(GoodViewModel::class.java)
    }

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(LoginViewModel::class.java)
    }

    private val orgParamViewModel: OrgParamViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(OrgParamViewModel::class.java)
    }

    private val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(OrderViewModel::class.java)
    }

    private val messageViewModel: MessageViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(MessageViewModel::class.java)
    }

    /**
     * Matched by index with tabFragments and tabIcons, so all three lists must keep the same order
     * and length.
     */
    private val tabTitles = listOf("扫码录入", "全部商品", "搜商品")

    /**
     * Built once for each HomeFragment instance and handed to PointsPagerAdapter in initView.
     */
    private val tabFragments = listOf(
        HomeScanFragment.newInstance(),
        HomeAllFragment.create(),
        HomeSearchFragment.newInstance()
    )

    private val tabIcons = listOf(
        R.drawable.selector_home_scan,
        R.drawable.selector_home_all,
        R.drawable.selector_home_search
    )


    /**
     * Handlers are static functions that take the fragment explicitly, and each is reached from a
     * listener registered in initView or bindClickListeners.
     */
    companion object {

        private fun onMemberClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            f.findNavController()
                .navigate(R.id.action_homeFragment_to_memberCardFragment)
        }

        private fun onAssistantClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            // The request is filled from the current store record in App.service.basicData. A
            // toast appears on error only when the error carries a non-null message.
            f.loginViewModel.getClerkManagement(
                GetClerkReq(
                    App.service.basicData.store().orgID,
                    App.service.basicData.store().groupID,
                    App.service.basicData.store().brandID,
                    App.service.basicData.store().orgID
                ),
                { error ->
                    error.message?.let { ToastUtil.showToast(it, f.requireContext()) }
                },
                { data ->
                    if (data.rows.isNotEmpty()) {
                        // The guide picker opens only when rows come back; an empty list shows an
                        // alert instead, whose confirm action is
                        // HomeFragmentInitMenuEventClosure2x2x1.
                        GuiderDialog(
                            f.requireActivity(),
                            data.rows
                        ).show()
                    } else {
                        AlertDialogUtil.Builder(f.requireActivity())
                            .setTitle("没有可以选择的导购员")
                            .setMessage("请前往商户中心门店店员设置")
                            .setConfirm("知道了", HomeFragmentInitMenuEventClosure2x2x1(f))
                            .build().showDialog()
                    }
                }
            )
        }

        private fun onCartClick(f: HomeFragment, view: View) {
            // With an empty cart, tapping the cart icon does nothing. showOrderInfo also dismisses
            // this dialog once the cart empties.
            if (f.posViewModel.getCurrentOrder().goodList.size != 0) {
                f.cartProductDialog.show()
            }
        }

        private fun onGotoPayClick(f: HomeFragment, it: View) {
            // Navigation to payment requires at least one good; otherwise a toast asks the user to
            // add goods first.
            if (f.posViewModel.getCurrentOrder().goodList.size > 0) {
                f.findNavController()
                    .navigate(R.id.action_homeFragment_to_orderPayFragment)
            } else {
                ToastUtil.showToast("请先添加商品", f.requireContext())
            }
        }

        private fun onBackClick(f: HomeFragment, it: View) {
            // compareTo is used instead of equals because BigDecimal.equals also compares scale:
            // 0.00 equals ZERO is false, but its compareTo result is 0. Any nonzero paid amount,
            // such as 5.00, blocks leaving the screen.
            if (f.posViewModel.getCurrentOrder().orderPaidAmtExceptDisCount.compareTo(BigDecimal.ZERO) != 0) {
                ToastUtil.showToast("订单已部分支付，不支持退出", f.requireContext())
                return
            }
            f.requireActivity().finish()
        }

        private fun onMenuClick(f: HomeFragment, it: View) {
            // Toggles the overlay. Each time it opens, menu items are re-filtered from the current
            // store flags and Config values.
            if (f.cl_menu_dialog.isViewVisible()) {
                f.cl_menu_dialog.hideView()
            } else {
                f.cl_menu_dialog.showView()

                //通过店铺信息决定是否显示
                f.updateMenuVisibility()
            }
        }

        private fun onMessageClick(f: HomeFragment, it: View) {
            f.startActivity(
                Intent(f.requireActivity(), MessageListActivity::class.java)
            )
        }

        private fun onMenuMaskClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()
        }

        // Hides the menu, then either hangs the order or extracts one depending on whether the
        // cart has goods; see handleLadingOrSaveOrder.
        private fun onSaveOrderClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            f.handleLadingOrSaveOrder()

        }

        /**
         * 同步数据
         */
        private fun onSyncDataClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            // The sync runs inside the callback handed to checkAuthority with the SYNCHRONIZE_DATA
            // code.
            f.posViewModel.checkAuthority(
                UserAuthorityCode.SYNCHRONIZE_DATA.value
            ) {
                // A sync starts only with an empty cart, and only when the host is a
                // HomePosActivity; under any other host nothing happens and no message is shown.
                if (f.posViewModel.getCurrentOrder().goodList.isEmpty()) {
                    if (f.requireActivity() is HomePosActivity) {
                        (f.requireActivity() as HomePosActivity).syncBasicData(true)
                    }
                } else {
                    ToastUtil.showToast(
                        "购物车内有商品，不能同步数据",
                        f.requireContext()
                    )
                }
            }
        }

        private fun onChangePriceClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            f.findNavController()
                .navigate(R.id.action_homeFragment_to_changePriceFragment)
        }

        private fun onNewRefundClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            f.findNavController()
                .navigate(R.id.action_homeFragment_to_newRefundFragment)
        }

        private fun onHandoverClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            f.findNavController()
                .navigate(R.id.action_homeFragment_to_mainHandOverFragment)
        }


        private fun onDaySummaryClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()

            // The store flag is checked before checkAuthority, so a store with day summary turned
            // off gets a toast and no authority check.
            if (!App.service.basicData.store().openDaySummary) {
                ToastUtil.showToast("日结功能未开启", f.requireActivity())
                return
            }
            f.posViewModel.checkAuthority(UserAuthorityCode.DAY_SUMMARY.value) {
                DaySummaryDialog(
                    f.requireActivity(),
                    1
                ).show()
            }
        }

        private fun onIntegralClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()
            f.posViewModel.checkAuthority(UserAuthorityCode.INTEGRAL_EXCHANGE.value) {
                // When card info is already present with queryType 1, it is copied to
                // integralViewModel and the integral screen opens. Any other case, including null
                // card info, goes to the scan login screen with fromType 2 and member_scan_verify
                // 1 in the bundle.
                if (f.posViewModel.getCardInfo().value != null && f.posViewModel
                        .getCardInfo().value?.queryType == 1
                ) {
                    f.integralViewModel
                        .setCardInfo(
                            f.posViewModel.getCardInfo().value
                        )
                    f.findNavController()
                        .navigate(R.id.action_homeFragment_to_integralFragment)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("fromType", 2)
                    bundle.putInt("member_scan_verify", 1)
                    f.findNavController()
                        .navigate(
                            R.id.action_homeFragment_to_memberLoginByScanFragment,
                            bundle
                        )

                }
            }
        }

        private fun onGiveTryEatClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()
            f.posViewModel.checkAuthority(
                UserAuthorityCode.GIVE_TRY_EAT.value
            ) {
                f.findNavController()
                    .navigate(R.id.action_homeFragment_to_mainGiveTryEatFragment)
            }
        }

        private fun onCardQueryClick(f: HomeFragment, it: View) {
            f.cl_menu_dialog.hideView()
            // also only hands the class to the Intent, so CardTicketQueryDialog is started as an
            // activity.
            CardTicketQueryDialog::class.java.also {
                f.startActivity(Intent(f.requireContext(), it))
            }
        }

        // The event payload is ignored; each bus event triggers a fresh count from
        // messageViewModel.
        private fun onShopMessage(f: HomeFragment, it: Long?) {
            f.updateMessageCount()
        }
    }


    /**
     * Switches the bottom bar between the has-goods and empty states. It is called from the
     * order-change and order-details observers in initData.
     */
    internal fun showOrderInfo(order:OrderModel){
        if(order.goodList.size>0){
            group_has_good.showView()
            tv_add_good_tip.hideView()
            //设置图标
            iv_cart.setImageResource(R.mipmap.icon_cart_white)
            //设置金额
            tv_amount.text=order.orderUnpaidTotalAmt.toScaledString(2)
            //设置支付按钮
            tv_goto_pay.background= ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay)
            //展示总数
            val totalGoodsNum = order.goodList.map { it.goodsPackage }.sum().toString()
            // The digit count of the summed goodsPackage values picks the badge: "7" goes to
            // tv_goods_single_num, while "12" has length 2 and goes to the wider tv_goods_num.
            // Only one of the two is visible at a time.
            if(totalGoodsNum.length>1){
                tv_goods_num.text=totalGoodsNum
                tv_goods_num.showView()
                tv_goods_single_num.hideView()
            }else{
                tv_goods_single_num.text=totalGoodsNum
                tv_goods_single_num.showView()
                tv_goods_num.hideView()

            }
        }else{
            // In the empty state both badges are hidden, the add-goods tip is shown and the pay
            // button gets a gray background.
            group_has_good.hideView()
            tv_goods_single_num.hideView()
            tv_goods_num.hideView()
            tv_add_good_tip.showView()
            //设置图标
            iv_cart.setImageResource(R.mipmap.icon_home_cart)
            //设置支付按钮
            tv_goto_pay.background= ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay_gray)
            //隐藏购物车弹框
            cartProductDialog.dismiss()

        }
    }


    /**
     * A cart with goods is hung as an ONACCOUNT order (HANG_ORDER authority); an empty cart
     * extracts ONACCOUNT orders instead (EXTRACT_ORDER authority).
     */
    private fun handleLadingOrSaveOrder() {
        /**
         * 有商品，挂单
         * 无商品，提取挂单
         */
        if (!posViewModel.getCurrentOrder().goodList.isEmpty()) {
            posViewModel.checkAuthority(
                UserAuthorityCode.HANG_ORDER.value
            ) {
                // The order is read again inside the callback, so the partial-payment check uses
                // its state when authority is granted. A partly paid order is refused with a toast
                // before saveOrder runs.
                if (posViewModel.getCurrentOrder().isPartPayment) {
                    ToastUtil.showToast("订单已部分支付，不支持挂单", requireContext())
                    return@checkAuthority
                }
                posViewModel.saveOrder(
                    OrderStatus.ONACCOUNT,
                    HomeFragmentLadingOrSaveOrderClosure1x1(this)
                )
            }
        } else {
            posViewModel.checkAuthority(
                UserAuthorityCode.EXTRACT_ORDER.value
            ) {
                // With the same activity owner, this returns the same OrderViewModel instance as
                // the orderViewModel field.
                ViewModelProvider(
                    requireActivity().toAppCompatActivity(),
                    ViewModelProvider.NewInstanceFactory()
                ).get(OrderViewModel::class.java)
                    .queryOrderDetail(
                        status = OrderStatus.ONACCOUNT,
                        onSuccess = HomeFragmentLadingOrSaveOrderClosure2x1(this)
                    )

            }

        }
    }


    /***
     * 更新挂单数量以及按钮
     */
    internal fun updateSaveOrderButton() {
        //不为空，则显示挂单
        if (!posViewModel.getCurrentOrder().goodList.isEmpty()) {
            // While the cart has goods the button acts as "hang order", so the count badge for
            // orders waiting to be extracted is hidden.
            tv_save_order.text = "挂单"
            //更新待提取的数量
            tv_order_num.hideView()

            val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_save_order)
            tv_save_order.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            // Both branches set the same 8 dp padding next to their icon.
            tv_save_order.compoundDrawablePadding= dpToPx(8).toInt()
        } else {
            // With an empty cart the button acts as "extract order". The badge is filled in the
            // queryOrderDetail callback: 3 ONACCOUNT orders show "3", and none hides it.
            tv_save_order.text = "提单"
            //更新待提取的数量
            val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_lading_order)
            tv_save_order.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            tv_save_order.compoundDrawablePadding= dpToPx(8).toInt()
            orderViewModel.queryOrderDetail(status = OrderStatus.ONACCOUNT){
                if(!it.isEmpty()){
                    tv_order_num.text=it.size.toString()
                    tv_order_num.showView()
                }else{
                    tv_order_num.hideView()
                }
            }

        }
    }


    /***
     * 更新菜单是否显示
     */
    internal fun updateMenuVisibility(){
        // Each optional item is tied to one flag. The Config values must equal the string "1", and
        // any other value, null included, hides the item.
        if(App.service.basicData.store().openDaySummary){
            tv_day_summary.showView()
        }else{
            tv_day_summary.hideView()
        }

        if("1" == Config.isAllowNewRefund){
            tv_new_refund.showView()
        }else{
            tv_new_refund.hideView()
        }

        if("1" == Config.keyHasAdjustPrice){
            tv_change_price.showView()
        }else{
            tv_change_price.hideView()
        }

    }

    private fun updateMessageCount(){
        messageViewModel.checkShopMessage {
            // Counts above 99 show "99+" (for example 150), otherwise the number itself. Zero or
            // less uses setInvisible rather than hideView.
            tv_message_count.text = if (it > 99) "99+" else it.toString()
            if (it > 0) {
                tv_message_count.showView()
            } else {
                tv_message_count.setInvisible()
            }
        }
    }

    /**
     * The clicks() streams pass only the first click in each one-second window, which guards
     * against double taps. The handlers bound with setOnClickListener have no such throttle.
     */
    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        tv_member.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onMemberClick(this, it)
            }

        tv_assistant.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onAssistantClick(this, it)
            }
        // The save-order area reacts to every tap without throttling.
        clt_save_order.setOnClickListener {
            onSaveOrderClick(this,it)
        }
        tv_sync_data.setOnClickListener {
            onSyncDataClick(this, it)
        }
        tv_change_price.setOnClickListener {
            onChangePriceClick(this, it)
        }

        tv_new_refund.setOnClickListener {
            onNewRefundClick(this, it)
        }

        tv_handover.setOnClickListener {
            onHandoverClick(this, it)
        }

        tv_day_summary.setOnClickListener {
            onDaySummaryClick(this, it)
        }

        tv_integral.setOnClickListener {
            onIntegralClick(this, it)
        }

        tv_give_try_eat.setOnClickListener {
            onGiveTryEatClick(this, it)
        }

        // Throttled like the member and assistant buttons, so a fast second tap does not start the
        // activity twice.
        tv_card_query
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onCardQueryClick(this, it)
            }
    }

    private fun initData() {
        // An order change refreshes both the cart summary and the save/extract button. A change to
        // orderData only refreshes the button.
        observeLiveData(posViewModel.getOrderChanged()) {
            showOrderInfo( posViewModel.getCurrentOrder())
            updateSaveOrderButton()
        }

        posViewModel.orderData.observe(this) {
            updateSaveOrderButton()
        }

        // A new selected date in orgParamViewModel re-runs the menu filtering, as does opening the
        // menu.
        observeLiveData(orgParamViewModel.getSelectedDate()) {
            updateMenuVisibility()
        }
        observeLiveData(goodViewModel.getOrderDetailsData()) {
            showOrderInfo( posViewModel.getCurrentOrder())
        }

        // Subscribes to the app-wide "key_shop_message" bus key with a Long payload, tied to this
        // fragment's lifecycle.
        LiveEventBus.get("key_shop_message", Long::class.java)
            .observe(this) {
                onShopMessage(this, it)
            }
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        // The version text is passed as a format argument together with the store's shop name.
        tv_app_version.text =
            requireContext().getString(
                R.string.mobile_plugin_version, "10.0.7",
                App.service.basicData.store().shopName
            )
        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        viewpager.adapter =
            PointsPagerAdapter(childFragmentManager, tabFragments)
        val commonNavigator = CommonNavigator(requireContext())
        // In adjust mode the navigator spreads the tabs across the full width.
        commonNavigator.isAdjustMode = true
        // With three tabs, a limit of 3 keeps every tab page alive while switching.
        viewpager.offscreenPageLimit = 3
        commonNavigator.adapter =
            HomeNavigatorAdapter(
                requireContext(),
                viewpager,
                tabTitles,
                tabIcons
            )
        magic_indicator.navigator = commonNavigator

        // Links the indicator to the pager so swipes and tab taps stay in step.
        ViewPagerHelper.bind(magic_indicator, viewpager)

        iv_cart.setOnClickListener { onCartClick(this, it) }

        tv_goto_pay.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onGotoPayClick(this, it)
            }

        iv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onBackClick(this, it)
            }
        iv_menu.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onMenuClick(this, it)
            }


        iv_message.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onMessageClick(this, it)
            }

        // The overlay works as a mask: a tap on it hides the menu.
        cl_menu_dialog
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onMenuMaskClick(this, it)
            }

        bindClickListeners()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_home,
            container,
            false
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The status bar color and icon style are reapplied on every resume. The message count is
     * refreshed too, so returning from MessageListActivity shows a current number.
     */
    override fun onResume() {
        super.onResume()
        StatusBarCompat.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.base_blue)
        )
        StatusBarCompat.cancelLightStatusBar(requireActivity())
        updateMessageCount()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before initData registers the observers that write to
        // those views.
        initView()

        initData()
    }
}
