/*
 * Shows a set-meal screen for one selected good: it loads that good's selectable groups, lets the
 * user pick items in a list, and on confirm adds one combined order line to the POS view model.
 * Both view models come from the hosting activity, so the selected good, the set-meal groups and
 * the POS order are shared with other screens of that activity. A new selected good triggers
 * loadSetModel, which stores the groups in the view model, the setGroupModels field and the
 * adapter. Each set-meal change event redraws the list and then refreshAssemblyViews updates the
 * counters, cart icon and confirm button. initView must run before initData, because the observers
 * registered in initData use the adapter created in initView.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.SetGroupMenuAdapter
import com.pelvatix.ris_mobile.mobile.dialog.SetMealCartDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodSetGroupModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

/**
 * @desc 套餐页面
 */
class SetMealFragment : BaseFragment() {

    /**
     * Assigned only when the selected-good LiveData emits a non-null value.
     */
    private lateinit var goodModel: GoodModel
    internal lateinit var goodViewModel: GoodViewModel
    private lateinit var posViewModel: PosViewModel

    private lateinit var setGroupMenuAdapter: SetGroupMenuAdapter

    /**
     * Replaced wholesale by loadSetModel; while it is still empty, the group check on confirm
     * finds no group to reject.
     */
    private var setGroupModels: List<GoodSetGroupModel> = mutableListOf()

    /**
     * Built lazily on first use, so the activity is needed only then; the dismiss call in
     * refreshAssemblyViews also creates it if it was never shown.
     */
    private val cartProductDialog: SetMealCartDialog by lazy {
        SetMealCartDialog(requireActivity(), SetMealFragmentCartProductDialogClosure2x1(this))
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setmeal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.color_EAEDF2))
        StatusBarCompat.cancelLightStatusBar(requireActivity())
        // initView comes first so that setGroupMenuAdapter exists before any observer in initData
        // can call it.
        initView()
        initData()
    }

    private fun initData() {
        // Scoping the provider to the activity returns the same instance to every fragment of that
        // activity; NewInstanceFactory needs a no-argument constructor.
        posViewModel = requireActivity().toAppCompatActivity().run {
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        }
        goodViewModel = requireActivity().toAppCompatActivity().run {
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java]
        }
        // Every non-null emission reloads the groups, so picking another good replaces the whole
        // menu.
        observeLiveData(goodViewModel.getSelectedGoodData()) {
            it?.let { goodModel ->
                this.goodModel = goodModel
                requireView().findViewById<AppCompatTextView>(R.id.txt_goods_name).text = goodModel.productName
                loadSetModel(this.goodModel)
            }
        }

        // The event carries no data; it only makes the whole list and the bottom bar redraw from
        // the current groups.
        observeLiveData(goodViewModel.setMealGoodsChangeEventData) {
            setGroupMenuAdapter.notifyDataSetChanged()
            refreshAssemblyViews()
        }
    }

    private fun initView() {
        // throttleFirst drops repeated taps within one second; the selection is cleared before
        // leaving so the next visit starts empty.
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                goodViewModel.clearSelection()
                findNavController().popBackStack()
            }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_order_goods)
        // The 140dp blank footer leaves that much empty space after the last group when the list
        // is scrolled to the end.
        setGroupMenuAdapter = SetGroupMenuAdapter(recyclerView.context).apply {
            addFooterView(
                View(recyclerView.context).also { footerView ->
                    footerView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(footerView.context, 140f)
                    )
                }
            )
        }
        recyclerView.apply {
            adapter = setGroupMenuAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(20))
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_cart).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                cartProductDialog.show()
            }
        requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_assembly).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Every group must have exactly its minimum number of items selected
                val communFlag = setGroupModels.any { model ->
                    model.selectList.map {
                        // Quantities are summed as BigDecimal and truncated by toInt; for example
                        // picks of 1 and 2 in a group with minChoice 3 sum to 3 and pass, while a
                        // total of 2.5 truncates to 2 and is rejected.
                        it.goodsQty
                    }.fold(BigDecimal.ZERO, BigDecimal::add).toInt() != model.minChoice
                }
                if (communFlag) {
                    ToastUtil.showToast("\u5957\u9910\u6570\u91cf\u9009\u62e9\u4e0d\u5168", requireActivity())
                    return@subscribe
                }
                // Flattens every group's selections in group order; these entries become the
                // assembly lines of the order.
                val orderDetails = mutableListOf<OrderDetailModel>().also {
                    setGroupModels.forEach { model ->
                        it.addAll(model.selectList)
                    }
                }
                val orderModel = goodViewModel.getSelectedGoodData().value!!.goodTransform()
                // Computed once, so the parent order and each detail carry the same id and name
                // summaries.
                val (goodIds, goodNames) = buildSetMenuDetails()
                orderDetails.forEach {
                    it.setMenuDetails = goodIds
                    it.setMenuNameDetails = goodNames
                    // standardQty takes the chosen quantity of each detail.
                    it.standardQty = it.goodsQty
                    it.productType = 10
                }
                orderModel.setMenuDetails = goodIds
                orderModel.setMenuNameDetails = goodNames
                // Adds each detail's surcharge times its quantity to the base price; base 20 with
                // details of surcharge 3 at qty 2 and surcharge 0 at qty 1 gives 26.
                orderModel.goodsSalePrice = orderModel.goodsSalePrice.add(
                    orderDetails.map {
                        it.plusSalePrice * it.goodsQty
                    }.fold(BigDecimal.ZERO, BigDecimal::add)
                )
                // The temporary price is kept equal to the new total.
                orderModel.tempGoodSalePrice = orderModel.goodsSalePrice
                orderModel.goodsAssemblyList.addAll(orderDetails)
                // combinationType is set to 2 only when every adapter row has type 1; all returns
                // true for an empty list.
                val confirmFlag = setGroupMenuAdapter.data.all {
                    it.type == 1
                }
                if (confirmFlag) {
                    orderModel.combinationType = 2
                }
                posViewModel.addGood(orderModel)
                findNavController().popBackStack()
            }
    }

    /**
     * With groups, stores them in three places; with none, shows a tip and leaves. Either way the
     * change event fires, which runs refreshAssemblyViews through the observer. On failure it pops
     * back to homeFragment instead of the previous screen.
     */
    private fun loadSetModel(goodModel: GoodModel) {
        goodViewModel.getSetMealGroup(
            good = goodModel,
            onSuccess = {
                if (it.isNotEmpty()) {
                    goodViewModel.setSetMealGroups(it)
                    this.setGroupModels = it
                    setGroupMenuAdapter.setNewData(it)
                } else {
                    ToastUtil.showTip("\u8be5\u7ec4\u5408\u5957\u9910\u6ca1\u6709\u914d\u7f6e\u53ef\u9009\u5957\u9910", requireActivity())
                    goodViewModel.clearSelection()
                    findNavController().popBackStack()
                }
                goodViewModel.notifySetMealGoodsChanged()
            },
            onFailure = {
                it.message?.let { msg -> ToastUtil.showToast(msg, requireActivity()) }
                goodViewModel.clearSelection()
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        )
    }

    /**
     * Merges the selected goods by goodsID and builds the id and name summaries of the set meal.
     */
    private fun buildSetMenuDetails(): Pair<String, String> {
        // Merges entries sharing a goodsID: the first one is copied into finalList and later
        // quantities are added to that copy. Selections A*1, B*2, A*1 give ids "A*2-B*2" and names
        // joined by ";" as "name/unit*qty".
        val finalList = mutableListOf<OrderDetailModel>()
        val details = setGroupModels.flatMap { it.selectList }
        for (newItem in details) {
            val existing = finalList.find { it.goodsID == newItem.goodsID }
            if (existing == null) {
                finalList.add(newItem.copy())
            } else {
                existing.goodsQty = existing.goodsQty.add(newItem.goodsQty)
            }
        }
        val ids = TextUtils.join("-", finalList.map { "${it.goodsID}*${it.goodsQty}" })
        val names = TextUtils.join(";", finalList.map { "${it.productName}/${it.saleUnit}*${it.goodsQty}" })
        return Pair(ids, names)
    }

    private fun refreshAssemblyViews() {
        // Reads the groups from the view model rather than the setGroupModels field.
        val allSelectedGoods = goodViewModel.getSetMealGroupsData().value?.flatMap { it.selectList }
        var bottomNum = 0
        // With nothing selected, the count badges are hidden, the add tip is shown, confirm is
        // greyed and disabled, and the cart dialog is closed.
        if (allSelectedGoods.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_goods_single_num).hide()
            requireView().findViewById<AppCompatTextView>(R.id.tv_goods_num).hide()
            requireView().findViewById<AppCompatTextView>(R.id.tv_add_good_tip).show()
            requireView().findViewById<Group>(R.id.group_assembly_num).hide()
            requireView().findViewById<AppCompatImageView>(R.id.iv_cart)
                .setImageResource(R.mipmap.icon_home_cart)
            val confirmAssembly = requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_assembly)
            confirmAssembly.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay_gray))
            confirmAssembly.isEnabled = false
            //隐藏弹窗
            cartProductDialog.dismiss()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_add_good_tip).hide()
            requireView().findViewById<Group>(R.id.group_assembly_num).show()
            requireView().findViewById<AppCompatImageView>(R.id.iv_cart)
                .setImageResource(R.mipmap.icon_cart_white)
            for (good in allSelectedGoods) {
                // The bottom count sums goodsPackage of each selected entry, not goodsQty.
                bottomNum += good.goodsPackage
            }
            val newNum = setGroupModels.flatMap { it.selectList }.map { it.goodsQty }.fold(BigDecimal.ZERO, BigDecimal::add)
            val confirmAssembly = requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_assembly)
            // The button is enabled only when the summed goodsQty equals the number of selected
            // entries; three entries of quantity 1 give 3 equals 3.
            if (newNum.toInt() == allSelectedGoods.size) {
                confirmAssembly.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay))
                confirmAssembly.isEnabled = true
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_assembly_good_num).text = bottomNum.toString()
            requireView().findViewById<AppCompatTextView>(R.id.tv_goods_num).also {
                // A one-digit count goes to tv_goods_single_num and hides tv_goods_num; a count
                // such as 12 goes to tv_goods_num and hides the other.
                if (bottomNum.toString().length > 1) {
                    it.text = bottomNum.toString()
                    it.show()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_goods_single_num).hide()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_goods_single_num).text = bottomNum.toString()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_goods_single_num).show()
                    it.hide()
                }
            }
        }
    }
}
