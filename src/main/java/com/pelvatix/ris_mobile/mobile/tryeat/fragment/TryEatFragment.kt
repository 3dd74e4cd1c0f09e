/*
 * Builds a tasting order. Two tabbed child pages, scan and search, fill an order held in an
 * activity-scoped view model, and this fragment mirrors that order in a cart bar. onViewCreated
 * styles the status bar, wires the views, then observes order changes so that each change redraws
 * the cart bar from getOrCreateOrder. Confirming passes a pay-subject check, generates an order
 * number, reserves stock under that number, and only after the reservation succeeds uploads the
 * order and pops back. A loading dialog covers the reservation and the upload, and is dismissed on
 * stock failure or after upload.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.HomeNavigatorAdapter
import com.pelvatix.ris_mobile.mobile.adapter.PointsPagerAdapter
import com.pelvatix.ris_mobile.mobile.tryeat.GiveEatViewModel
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
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import qiu.niorgai.StatusBarCompat

class TryEatFragment : BaseFragment() {

    /**
     * Scoped to the activity rather than this fragment, so other screens of the same activity that
     * ask for this model share its order.
     */
    private val giveEatViewModel: GiveEatViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GiveEatViewModel::class.java)
    }

    /**
     * Also activity-scoped; used here for the stock reservation and to signal the selected group
     * id once an order is placed.
     */
    private val goodViewModel: GoodViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)
    }

    /**
     * Created on first use; updateCartView also touches it when the order empties, which creates
     * it at that point if it was never shown.
     */
    private val cartProductDialog: TryEatGiveCartDialog by lazy {
        TryEatGiveCartDialog(0, requireActivity())
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    /**
     * 下面是关于Tabs的部分
     */
    private val titles = listOf("扫码录入", "搜商品")

    /**
     * Titles, fragments and icons are matched by index in the pager and navigator adapters, so the
     * three lists must keep the same length and order.
     */
    private val fragments = listOf(
        TryEatScanFragment.newInstance(),
        TryEatSearchFragment.newInstance()
    )

    private val icons = listOf(
        R.drawable.selector_home_scan,
        R.drawable.selector_home_search
    )


    /**
     * 初始化View
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        //购物车点击
        requireView().findViewById<AppCompatImageView>(R.id.iv_cart).setOnClickListener{
            cartProductDialog.show()
        }
        //去领取
        requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_try_eat).setOnClickListener{
            confirmTryEat()
        }
        //退出点击
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            findNavController().popBackStack()
        }
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = PointsPagerAdapter(childFragmentManager, fragments)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true

        // With two pages, a limit of 2 keeps both child fragments alive while switching tabs.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2
        commonNavigator.adapter = HomeNavigatorAdapter(
            requireContext(), requireView().findViewById<ViewPager>(R.id.viewpager), titles, icons
        )
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Links pager scrolling to the indicator; the navigator adapter was also given the pager,
        // for its side of the link.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<ViewPager>(R.id.viewpager))
    }

    /**
     * 更新餐车UI
     */
    private fun updateCartView(orderModel: OrderModel) {
        // The confirm button is enabled only when the order holds at least one good.
        requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_try_eat).isEnabled = orderModel.goodList.isNotEmpty()
        if (orderModel.goodList.size > 0) {
            requireView().findViewById<View>(R.id.tv_add_good_tip).hide()
            requireView().findViewById<View>(R.id.group_try_eat_num).show()
            requireView().findViewById<AppCompatImageView>(R.id.iv_cart).setImageResource(R.mipmap.icon_cart_white)
            requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_try_eat).background = ContextCompat.getDrawable(requireContext(),
                R.drawable.bg_goto_pay)
            requireView().findViewById<AppCompatTextView>(R.id.tv_try_eat_num).text = orderModel.goodsTotalQty.toString()

            // compareTo ignores scale, unlike equals: a quantity of 2.00 or 3 goes to
            // tv_goods_num, while 1.0 or 0.5 goes to tv_goods_single_num.
            if (orderModel.goodsTotalQty.compareTo(BigDecimal.ONE) > 0) {

                requireView().findViewById<AppCompatTextView>(R.id.tv_goods_num).text = orderModel.goodsTotalQty.toString()
                requireView().findViewById<View>(R.id.tv_goods_num).show()
                requireView().findViewById<View>(R.id.tv_goods_single_num).hide()
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_goods_single_num).text =
                    orderModel.goodsTotalQty.toString()
                requireView().findViewById<View>(R.id.tv_goods_single_num).show()
                requireView().findViewById<View>(R.id.tv_goods_num).hide()
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_goods_single_num).hide()
            requireView().findViewById<AppCompatTextView>(R.id.tv_goods_num).hide()
            requireView().findViewById<View>(R.id.tv_add_good_tip).show()
            requireView().findViewById<View>(R.id.group_try_eat_num).hide()
            requireView().findViewById<AppCompatImageView>(R.id.iv_cart).setImageResource(R.mipmap.icon_home_cart)
            requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_try_eat).background = ContextCompat.getDrawable(requireContext(),
                R.drawable.bg_goto_pay_gray)
            // Emptying the order closes the cart dialog so it cannot show an empty list.
            cartProductDialog.dismiss()
        }
    }

    private fun initData() {
        // The emitted value is ignored; the cart bar is always redrawn from the order the view
        // model currently holds.
        this.observeLiveData(giveEatViewModel.orderChanges) { _ ->
            updateCartView(giveEatViewModel.getOrCreateOrder())
        }
    }

    /**
     * 占用商品库存
     */
    private fun occupyGoodStock(goodList: List<StockDetailParam>, onFailFinish: (error: String?) -> Unit, onSuccess: () -> Unit) {
        //动态生成orderNo
        giveEatViewModel.generateOrderNo {
            //占用同一个订单号的库存
            goodViewModel.checkGoodsStock(
                CheckGoodsStockReq(
                    0,
                    App.service.basicData.store().groupID,
                    App.service.basicData.store().orgID,
                    giveEatViewModel.getOrCreateOrder().orderNO,
                    App.service.basicData.token,
                    goodList
                ),
                { onFailFinish(it.message) },
                { onSuccess() }
            )
        }
    }

    /*下单试吃*/
    private fun confirmTryEat() {
        // Everything below runs only inside the check's callback.
        giveEatViewModel.checkPaySubject(SubjectType.TASTETEST.value) {
            loadingDialog.showLoading()
            occupyGoodStock(
                giveEatViewModel.getCurrentOrder().goodList.map {
                    StockDetailParam(
                        it.goodsID,
                        it.productID,
                        it.goodsQty.toDouble()
                    )
                },
                {
                    // The loading dialog is dismissed on every failure, with or without a message.
                    loadingDialog.dismiss()
                    // The callback can arrive after the fragment is detached, when requireContext
                    // would throw, so the toast is shown only while added and only for a non-null
                    // message.
                    if (isAdded && it != null) {
                        ToastUtil.showToast(it, requireContext())
                    }
                },
                {
                    // The upload starts only after stock was reserved under the same order number
                    // that generateOrderNo produced.
                    giveEatViewModel.uploadGiveOrTryEatOrder(SubjectType.TASTETEST.value) {
                        loadingDialog.dismiss()
                        findNavController().popBackStack()
                        // The current time is written as the value so that each completed order
                        // sets a different value than the last one.
                        goodViewModel.getSelectedGroupId().value = System.currentTimeMillis()
                    }
                }
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_try_eat, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paints the status bar blue and turns off light status bar mode so its icons stay
        // readable on the dark color.
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.base_blue))
        StatusBarCompat.cancelLightStatusBar(requireActivity())
        initView()
        // initData follows initView because an observer delivery calls updateCartView, which looks
        // up views from requireView.
        initData()
    }

    companion object
}
