/*
 * Runs the give-goods screen: a two-tab pager for scan entry and search sits above a cart bar that
 * mirrors the activity-scoped order held in GiveEatViewModel. Each time orderChanges fires,
 * updateCartView redraws the counters, icons and confirm button from the current order. Confirming
 * first drops temporary shopping-bag lines and checks the GIVE pay subject. occupyGoodStock then
 * generates an order number and asks GoodViewModel to check stock for the remaining lines, keeping
 * the loading dialog up until the error or success callback runs.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.HomeNavigatorAdapter
import com.pelvatix.ris_mobile.mobile.adapter.PointsPagerAdapter
import com.pelvatix.ris_mobile.mobile.tryeat.GiveEatViewModel
import com.pelvatix.ris_mobile.mobile.tryeat.dialog.ShoppingBagDialog
import com.pelvatix.ris_mobile.mobile.tryeat.dialog.TryEatGiveCartDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.CheckGoodsStockReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.StockDetailParam
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_give_goods.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import qiu.niorgai.StatusBarCompat

class GiveGoodsFragment : BaseFragment() {

    /**
     * Both view models are keyed to the hosting activity, so any fragment that fetches them from
     * that activity shares the same instances and order state.
     */
    internal val goodViewModel: GoodViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)
    }

    internal val giveEatViewModel: GiveEatViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GiveEatViewModel::class.java)
    }

    /**
     * Lazy because requireActivity() only succeeds once the fragment is attached; the first access
     * comes from click handlers or from updateCartView emptying the cart.
     */
    private val cartDialog: TryEatGiveCartDialog by lazy {
        TryEatGiveCartDialog(1, requireActivity())
    }

    private val shoppingBagDialog: ShoppingBagDialog by lazy {
        ShoppingBagDialog(requireActivity(), GiveGoodsFragmentShoppingBagDialogClosure2x1(this))
    }

    internal val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    /**
     * These lists are indexed by pager position (0 scan, 1 search), so they must keep the same
     * order and length.
     */
    private val tabTitles = listOf("扫码录入", "搜商品")
    /**
     * The children are built once with this fragment instance, not each time the view is created.
     */
    private val tabFragments: List<Fragment> = listOf(GiveScanFragment.newInstance(), GiveSearchFragment.newInstance())

    private val tabIcons = listOf(R.drawable.selector_home_scan, R.drawable.selector_home_search)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_give_goods, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cancelLightStatusBar switches the status bar icons to light so they stay readable on the
        // blue bar.
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.base_blue))
        StatusBarCompat.cancelLightStatusBar(requireActivity())

        initView()
        initData()
    }

    private fun initData() {
        // The emitted value is ignored and the cart is redrawn from the whole current order.
        observeLiveData(giveEatViewModel.orderChanges) {
            updateCartView(giveEatViewModel.getOrCreateOrder())
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        tv_shopping_bag.setOnClickListener {
            // The bag dialog lists only lines with isTmpShoppingBag == 1, the same flag
            // giveConfirm uses to leave lines out.
            shoppingBagDialog.showGoods(giveEatViewModel.getOrCreateOrder().goodList.filter {
                it.isTmpShoppingBag == 1
            })
        }

        iv_cart.setOnClickListener {
            // When the cart is empty the tap does nothing.
            if (giveEatViewModel.getOrCreateOrder().goodList.size != 0) cartDialog.show()
        }

        tv_confirm_give.setOnClickListener {
            giveConfirm()
        }

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap pops the back stack only once.
        iv_back.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    findNavController().popBackStack()
                }

        viewpager.adapter = PointsPagerAdapter(childFragmentManager, tabFragments)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true
        // A limit of 2 covers both tabs, so neither child page is torn down when switching.
        viewpager.offscreenPageLimit = 2
        commonNavigator.adapter = HomeNavigatorAdapter(requireContext(), viewpager, tabTitles, tabIcons)
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, viewpager)
    }

    /**
     * all() is true on an empty list, so an empty order is blocked too; two bag-only lines are
     * blocked, while adding one given line lets the flow continue.
     */
    private fun giveConfirm() {
        // Goods that are only in the temporary shopping bag do not count as given goods
        if (giveEatViewModel.getCurrentOrder().goodList.all { it.isTmpShoppingBag == 1 }) {
            ToastUtil.show("至少包含一件赠送商品", requireContext())
            return
        }
        // The loading dialog and the stock request run only inside this callback, after the
        // subject check succeeds.
        giveEatViewModel.checkPaySubject(SubjectType.GIVE.value) {
            loadingDialog.showLoading()
            occupyGoodStock(giveEatViewModel.getCurrentOrder().goodList.filter {
                it.isTmpShoppingBag != 1
            }.map {
                // goodsQty is converted to Double for the stock request.
                StockDetailParam(it.goodsID, it.productID, it.goodsQty.toDouble())
            }, onError = {
                loadingDialog.dismiss()
                if (it != null) {
                    ToastUtil.show(it, requireContext())
                }
            }, goodStockSuccess = GiveGoodsFragmentGiveConfirmClosure2x4(this@GiveGoodsFragment))
        }
    }

    internal fun updateCartView(model: OrderModel) {
        // Enabled whenever any line exists, including bag-only lines; giveConfirm applies the
        // stricter check.
        tv_confirm_give.isEnabled = model.goodList.isNotEmpty()
        if (model.goodList.size > 0) {
            tv_add_good_tip.hide()
            group_cart_num.show()
            iv_cart.setImageResource(R.mipmap.icon_cart_white)
            tv_confirm_give.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay)
            tv_give_num.text = "${model.goodsTotalQty}"
            // BigDecimal > goes through compareTo, so scale is ignored: 1.00 goes to the
            // single-count view, while 1.5 or 2 goes to tv_goods_num.
            if (model.goodsTotalQty > BigDecimal.ONE) {
                tv_goods_num.text = "${model.goodsTotalQty}"
                tv_goods_num.show()
                tv_goods_single_num.hide()
            } else {
                tv_goods_single_num.text = "${model.goodsTotalQty}"
                tv_goods_single_num.show()
                tv_goods_num.hide()
            }
        } else {
            tv_goods_single_num.hide()
            tv_goods_num.hide()
            tv_add_good_tip.show()
            group_cart_num.hide()
            iv_cart.setImageResource(R.mipmap.icon_home_cart)
            tv_confirm_give.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay_gray)
            // Closes the cart dialog once the last line has been removed.
            cartDialog.dismiss()
        }
    }

    internal fun occupyGoodStock(list: List<StockDetailParam>, onError: (String?) -> Unit, goodStockSuccess: () -> Unit){
        // The request is built inside this callback, so orderNO is read after generateOrderNo has
        // finished.
        giveEatViewModel.generateOrderNo {
            goodViewModel.checkGoodsStock(
                CheckGoodsStockReq(
                    1,
                    App.service.basicData.store().groupID,
                    App.service.basicData.store().orgID,
                    giveEatViewModel.getOrCreateOrder().orderNO,
                    App.service.basicData.token,
                    list
                ),
                GiveGoodsFragmentOccupyGoodStockClosure1x1(onError),
                GiveGoodsFragmentOccupyGoodStockClosure1x2(goodStockSuccess)
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
