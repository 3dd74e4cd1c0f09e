/*
 * Change-price screen with two child pages, scan entry and product search, held in a ViewPager
 * that is linked to a tab indicator. ChangePriceViewModel.goodSearchData holds the items being
 * repriced, and it drives whether the bottom bar is visible. On confirm the list is validated, a
 * non-cancelable loading dialog is shown and the list is sent through GoodViewModel.changePrice.
 * Success clears the selection and leaves the screen, and failure shows the error message. Both
 * view models are scoped to the activity rather than to this fragment.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.HomeNavigatorAdapter
import com.pelvatix.ris_mobile.mobile.adapter.PointsPagerAdapter
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.price.ChangePriceViewModel
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 改价列表
 *
 */
@SuppressLint("CheckResult")
class ChangePriceFragment : BaseFragment() {
    /**
     * Lazy, so the dialog is built on first confirm, when the fragment is attached and
     * requireActivity can return the activity.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    private lateinit var changePriceViewModel: ChangePriceViewModel

    private lateinit var goodViewModel: GoodViewModel

    private val titles =
        listOf(
            "扫码录入",
            "搜商品",
        )

    /**
     * Page order matches titles and icons by index: scan first, then search.
     */
    private val fragments = listOf(
        ChangePriceScanFragment.newInstance(),
        ChangePriceSearchFragment.newInstance()
    )

    private val icons =
        listOf(
            R.drawable.selector_home_scan,
            R.drawable.selector_home_search,
        )

    companion object


    private fun onConfirmClick(view: View) {
        if (validateChangePriceList(changePriceViewModel.goodSearchData.value)) {
            // The dialog cannot be cancelled, which blocks further input until one of the
            // change-price callbacks dismisses it.
            loadingDialog.showLoading(
                message = "同步数据中，请稍后~",
                cancelable = false,
                canceledOnTouchOutside = false
            )
            // The first lambda is the error path and shows the failure message; the trailing
            // lambda is the success path, which clears the shared selection before popping back.
            goodViewModel.changePrice(changePriceViewModel.goodSearchData.value!!, 1, {
                loadingDialog.dismiss()
                ToastUtil.showToastInActivity(it.message, requireActivity())
            }) {
                loadingDialog.dismiss()
                ToastUtil.showToastInActivity("调价成功", requireActivity())
                changePriceViewModel.clearSelection()
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Checks items in order and stops at the first failure, showing one toast. It also mutates
     * items: an unchanged member price is filled from memberPrice, and a zero new member price
     * switches isChangeMemberPrice off.
     */
    private fun validateChangePriceList(list: List<OrderDetailModel>?): Boolean {
        if (list.isNullOrEmpty()) {
            ToastUtil.showToast("改价列表为空", App.context)
            return false
        }
        list.forEach {
            if (!it.isChangePrice) {
                ToastUtil.showToast("售价不能为空", App.context)
                return false
            }
            // compareTo is used rather than equals so that 0 and 0.00 both count as zero whatever
            // their scale.
            if (it.changeSalePrice!!.compareTo(BigDecimal.ZERO) == 0) {
                ToastUtil.showToast("改价最低价格为0.01", App.context)
                return false
            }
            if (it.isChangeMemberPrice) {
                if (it.changeMemberPrice!!.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showToast("改价最低价格为0.01", App.context)
                    it.isChangeMemberPrice = false
                    return false
                }
            }
            // Example: a new sale price of 10.00 with the member price unchanged at 12.00 copies
            // 12.00 in, and the next check rejects the item because the member price exceeds the
            // sale price.
            if (!it.isChangeMemberPrice) {
                it.changeMemberPrice = it.memberPrice
            }
            if (it.changeMemberPrice!! > it.changeSalePrice) {
                ToastUtil.showToast("售价不能小于会员价", App.context)
                return false
            }
        }
        return true
    }

    private fun initData() {
        // The activity is the ViewModelStoreOwner, so any fragment in the same activity that asks
        // the same way gets these same instances.
        goodViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)
        changePriceViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()).get(ChangePriceViewModel::class.java)
        // Hides the bottom bar while the list has items and shows it when the list is empty or
        // null.
        observeLiveData(changePriceViewModel.goodSearchData) {
            if (!it.isNullOrEmpty()) {
                view?.findViewById<RelativeLayout>(R.id.rl_bottom)?.hide()
            } else {
                view?.findViewById<RelativeLayout>(R.id.rl_bottom)?.show()
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter =
            PointsPagerAdapter(childFragmentManager, fragments)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdjustMode(true)
        // With two pages, a limit of 3 keeps both pages alive while the other is shown.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 3

        commonNavigator.adapter =
            HomeNavigatorAdapter(requireContext(), requireView().findViewById(R.id.viewpager)
                , titles, icons)
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .navigator = commonNavigator
        // Binds indicator and pager so that swipes and tab taps stay in step.
        ViewPagerHelper.bind(requireView().findViewById(R.id.magic_indicator)
            , requireView().findViewById(R.id.viewpager))

        //返回
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onBackClick(it)
            }
        //确认
        requireView().findViewById<AppCompatTextView>(R.id.tv_ok).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onConfirmClick(it)
            }
    }

    private fun onBackClick(it: View) {
        // Leaves without clearing the change-price selection, unlike the success path of confirm.
        findNavController().popBackStack()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_price, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent()
    }

    private fun loadContent() {
        // Views and click handlers are set up before initData attaches the goodSearchData
        // observer.
        initView()
        initData()
    }


}
