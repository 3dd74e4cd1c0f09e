/*
 * Lists the current POS order's promotions and lets the cashier apply or revoke one by tapping it.
 * Promotion state lives in the activity-scoped PosViewModel and MemberViewModel, so the settle,
 * member-pay and goods-selection screens reached from here see the same data. showPromotions fills
 * the adapter with already-executed promotions first, converted to the optional form, and then the
 * new optional ones, with coupons left out. A tap on a selected entry revokes it, and a tap on an
 * unselected one applies it. Either path removes the current execution through
 * deletePromotionActivity and re-runs executePromotionAndSubject with the rebuilt history list,
 * under a non-cancelable loading dialog.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.PromotionAdapter
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.isCouponPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.transOptionalPromotion
import com.pelvatix.ris_mobile.search.view.EmptyView
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.CommonFlexboxLayoutManager
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

class PromotionFragment : BasePressBackFragment() {

    /**
     * Assigned in initData from the activity's ViewModelStore, so it is the same instance other
     * fragments of that activity get; click handlers rely on it being set before any tap.
     */
    internal lateinit var posViewModel: PosViewModel
    private lateinit var memberViewModel: MemberViewModel
    private lateinit var promotionAdapter: PromotionAdapter

    /**
     * Lazy, so requireContext is only called on first use, after the fragment is attached.
     */
    internal val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_promotion, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage()
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_EAEDF2))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst drops further back-icon taps for one second after the first one, so a
        // double tap pops the stack only once.
        requireView().findViewById<AppCompatImageView>(R.id.aciv_back).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onBackPressed()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_promotion).apply {
            promotionAdapter = PromotionAdapter()
            layoutManager = CommonFlexboxLayoutManager(context, 0)
            adapter = promotionAdapter
            promotionAdapter.setOnItemClickListener { _, _, position ->
                val appliedPromotion = promotionAdapter.getItem(position) ?: return@setOnItemClickListener
                // Promotions whose code equals the order-assembly subject type can be neither
                // revoked nor applied here; the cashier only gets a toast.
                if (appliedPromotion.code == SubjectType.ORDERASSEMBLY.value) {
                    ToastUtil.showToast(getString(R.string.dialog_tip_assembly_revoke_promotion), requireContext())
                    return@setOnItemClickListener
                }
                // A selected entry is revoked by finding the history promotion with the same id;
                // if none matches, the tap does nothing.
                if (appliedPromotion.isSelect) {
                    posViewModel.executeHistoryPromotions.value?.firstOrNull {
                        it.id == appliedPromotion.id
                    }?.let {
                        dealRevokePromotion(it)
                    }
                } else {
                    //已部分支付时不可选择优惠
                    if(posViewModel.currentOrder.isPartPayment){
                        ToastUtil.showToast(getString(R.string.dialog_tip_paid_no_select_promotion), requireContext())
                        return@setOnItemClickListener
                    }
                    dealOptionalPromotion(appliedPromotion)
                }
            }
            promotionAdapter.setEmptyView(EmptyView(requireContext()).setEmptyText("暂无优惠"))
        }
    }

    /**
     * Revoking is refused once the order is partly paid, the same rule that blocks selecting a
     * promotion.
     */
    private fun dealRevokePromotion(executePromotion: ExecuteHistoryPromotion) {
        if(posViewModel.currentOrder.isPartPayment){
            ToastUtil.showToast(getString(R.string.dialog_tip_paid_no_revoke_promotion), requireContext())
            return
        }
        // The callback reads executeHistoryPromotions at the time it runs. It drops coupons and
        // passes null rather than an empty list when nothing is left.
        posViewModel.deletePromotionActivity(returnEvent = false, historyPromotion = executePromotion) {
            loadingDialog.showLoading(cancelable = false)
            val historyPromotions = posViewModel.executeHistoryPromotions.value?.filter {
                it.preferentialType != PreferentialType.TYPE_PROMOTION_COUPON.value
            }
            posViewModel.executePromotionAndSubject(
                2,
                executeHistoryPromotions = if (historyPromotions.isNullOrEmpty()) null else historyPromotions,
                onSuccess = {
                    loadingDialog.dismiss()
                },
                onFailure = {
                    loadingDialog.dismiss()
                }
            )
        }
    }


    /**
     * Coupon types hand their coupon list to MemberViewModel and open the member-pay screen
     * instead of executing here. All other types go through the when below.
     */
    private fun dealOptionalPromotion(optionalPromotion: OptionalExecutePromotion) {
        //优惠券
        if (optionalPromotion.preferentialType.isCouponPromotion()) {
            memberViewModel.promotionCouponLiveData.value = optionalPromotion.couponList
            findNavController().navigate(R.id.action_promotionFragment_to_to_memberPayFragment)
        } else {
            // The when yields the goods to execute with, and any branch that returns skips
            // execution. For example, type 6 with an empty presentGoodsList runs with no goods,
            // while a non-empty list opens the selection screen. Type 7 with an empty
            // exchangeGoodsList only shows a toast.
            val promotionGoodsIds = when (optionalPromotion.preferentialType) {
                //直接按活动商品列表执行
                4, 5, 8, 9, 12, 13, 16, 17 -> optionalPromotion.goodsList
                    ?: emptyList()
                //满赠
                6 -> {
                    if (optionalPromotion.presentGoodsList.isNullOrEmpty()) {
                        listOf<PromotionGoods>()
                    } else {
                        //点击后需要选择商品赠送
                        openAddPriceSelectGoods(optionalPromotion)
                        return
                    }
                }
                //加价换购
                7 -> {
                    if (optionalPromotion.exchangeGoodsList.isNullOrEmpty()) {
                        ToastUtil.showToast(
                            "${optionalPromotion.name}活动换购商品列表为空",
                            requireContext()
                        )
                        return
                    } else {
                        //点击后需要选择换购商品
                        openAddPriceSelectGoods(optionalPromotion)
                        return
                    }
                }
                else -> {
                    //未知类型的活动暂时不做处理
                    ToastUtil.showToast("${optionalPromotion.name}活动暂不支持", requireContext())
                    return
                }
            }

            // Reached only for the list-driven types and for type 6 without present goods; a null
            // goodsList has already become an empty list.
            executePromotionActivity(optionalPromotion, promotionGoodsIds)
        }
    }

    /**
     * Rebuilds the whole history list rather than adding one promotion, because execution is
     * redone from scratch after deletePromotionActivity clears the current one.
     */
    private fun executePromotionActivity(
        optionalPromotion: OptionalExecutePromotion,
        promotionGoods: List<PromotionGoods>?
    ) {
        // Shown before the delete so the screen is blocked for the whole two-step call. It is
        // dismissed only in the executePromotionAndSubject callbacks.
        loadingDialog.showLoading(cancelable = false)
        // A fresh list, so the filter and append never touch the list held in the LiveData.
        val historyPromotions = arrayListOf<ExecuteHistoryPromotion>()
        //剔除原先本地已选优惠券
        posViewModel.executeHistoryPromotions.value?.let {
            historyPromotions.addAll(
                it.filter {
                    it.preferentialType != PreferentialType.TYPE_PROMOTION_COUPON.value
                }
            )
        }
        //加入正在执行的优惠
        historyPromotions += ExecuteHistoryPromotion(
            id = optionalPromotion.id,
            ruleEngineId = optionalPromotion.ruleEngineId,
            name = optionalPromotion.name,
            goods = promotionGoods?.toMutableList() ?: mutableListOf(),
            coupon = optionalPromotion.couponList?.let {
                //列表非空时只取第一个,否则传原列表
                if (it.isNotEmpty()) {
                    listOf(it[0])
                } else {
                    it
                }
            },
            preferentialType = optionalPromotion.preferentialType,
            useCount = optionalPromotion.useCount
        )
        // historyPromotions is built before this call, so it reflects the history as it was before
        // the delete.
        posViewModel.deletePromotionActivity(false) {
            posViewModel.executePromotionAndSubject(
                2,
                historyPromotions,
                onSuccess = {
                    loadingDialog.dismiss()
                },
                onFailure = {
                    loadingDialog.dismiss()
                }
            )
        }
    }

    /**
     * The promotion is stored in PosViewModel before navigating so the goods-selection screen can
     * read it from the shared instance.
     */
    private fun openAddPriceSelectGoods(optionalPromotion: OptionalExecutePromotion) {
        posViewModel.selectOptionalExecutePromotion(optionalPromotion)
        findNavController().navigate(R.id.action_promotionFragment_to_addPriceSelectGoodsFragment)
    }

    /**
     * Example: history [A, coupon C, pay P] and optional [B, coupon D] show as [A converted, B].
     * Coupons are removed from both lists, and promotion-pay entries are removed from history
     * only. promotionAdapter must already exist, so initView has to run before this.
     */
    internal fun showPromotions(
        executeHistoryPromotions: List<ExecuteHistoryPromotion>?,
        optionalPromotions: List<OptionalExecutePromotion>?
    ) {
        //过滤掉优惠券
        val executeNewPromotions = optionalPromotions?.filter { !it.preferentialType.isCouponPromotion() }
        //过滤掉优惠券和主题支付
        val executeOldPromotions = executeHistoryPromotions?.filter {
            !it.preferentialType.isCouponPromotion() && it.preferentialType != PreferentialType.TYPE_PROMOTION_PAY.value
        }?.map {
            it.transOptionalPromotion()
        }

        when {
            // Null and empty inputs are treated alike; the adapter gets an empty list and shows
            // its empty view.
            executeNewPromotions.isNullOrEmpty() && executeOldPromotions.isNullOrEmpty() -> {
                promotionAdapter.setNewData(listOf())
            }
            else -> {
                // History entries go first, so applied promotions appear ahead of the ones still
                // available.
                val showPromotions = ArrayList<OptionalExecutePromotion>()
                if(!executeOldPromotions.isNullOrEmpty()){
                    showPromotions.addAll(executeOldPromotions)
                }
                if(!executeNewPromotions.isNullOrEmpty()){
                    showPromotions.addAll(executeNewPromotions)
                }
                promotionAdapter.setNewData(showPromotions)
            }
        }

    }

    /**
     * NewInstanceFactory is used with the activity as owner, so both ViewModels are shared with
     * every screen that asks the activity for them.
     */
    private fun initData() {
        requireActivity().toAppCompatActivity().run {
            posViewModel =
                ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
            // Changes to optionalExecutePromotions are routed through
            // PromotionFragmentInitDataClosure1x1, which receives both the ViewModel and this
            // fragment.
            this@PromotionFragment.observeLiveData(
                posViewModel.optionalExecutePromotions,
                PromotionFragmentInitDataClosure1x1(posViewModel, this@PromotionFragment)
            )
        }
        requireActivity().toAppCompatActivity().run {
            memberViewModel = ViewModelProvider(
                this,
                ViewModelProvider.NewInstanceFactory()
            ).get(MemberViewModel::class.java)
        }

    }

    /**
     * initView runs first so promotionAdapter exists before initData starts observing LiveData
     * that may refresh the list.
     */
    private fun initPage() {
        initView()
        initData()
    }

    /**
     * Pops every screen above settleFragment and keeps settleFragment itself, so back always
     * returns to the settle screen however deep the navigation went.
     */
    override fun onBackPressed() {
        findNavController().popBackStack(R.id.settleFragment, false)
    }


}
