/*
 * Screen that lists hung orders and hands one back to the cart. PosViewModel, GoodViewModel and
 * OrderViewModel all come from the activity, so this screen works on the same instances as the
 * cashier's other screens. Loading selects the first order. Extracting runs goodsIsValid,
 * refreshes the goods through updateSelectGoods, and lets updateOrder replace the cart. The helper
 * closures receive this fragment and call back into its internal members currentOrder,
 * refreshOrderView and updateOrder.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.LadingGoodAdapter
import com.pelvatix.ris_mobile.mobile.adapter.LadingOrderAdapter
import com.pelvatix.ris_mobile.mobile.dialog.ExtractHintDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.service.good.UpdateSelectGoodParams
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.order.OrderViewModel
import java.util.concurrent.TimeUnit

/**
 * 取单: the orders hung up (挂单, status ONACCOUNT), newest first, with the goods of the chosen one.
 * Taking an order checks its goods first; goods no longer on sale are shown and dropped, then the
 * order becomes the cart again.
 */
class LadingOrderFragment : BaseFragment() {

    private val ladingOrderAdapter = LadingOrderAdapter()

    private val ladingGoodAdapter = LadingGoodAdapter()

    private lateinit var posViewModel: PosViewModel

    private lateinit var goodViewModel: GoodViewModel

    private lateinit var orderViewModel: OrderViewModel

    /* 当前选中的挂单 */
    internal lateinit var currentOrder: OrderModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lading_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = requireActivity().toAppCompatActivity()
        // These providers are scoped to the activity, so every fragment of the hosting activity
        // shares the same ViewModel instances. That is how updateOrder's change to PosViewModel
        // reaches the other screens.
        posViewModel = ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        goodViewModel = ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)
        orderViewModel = ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(OrderViewModel::class.java)
        // The adapters are attached before the query, so its result can be shown as soon as it
        // arrives.
        initView()
        queryList()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_order).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ladingOrderAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_good).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ladingGoodAdapter
        }
        ladingOrderAdapter.setOnItemClickListener { _, _, position -> selectOrder(position) }
        // throttleFirst keeps the first tap and drops any others within one second, so a double
        // tap cannot pop twice or extract twice.
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { findNavController().popBackStack() }
        requireView().findViewById<AppCompatTextView>(R.id.tv_extract).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { extractOrder() }
    }

    private fun queryList() {
        orderViewModel.queryOrderDetail(OrderStatus.ONACCOUNT) { list ->
            val orders = list.sortedWith(LadingOrderFragmentQueryListInvokeInlinedSortedByDescendingClosure1x1())
            ladingOrderAdapter.setNewData(orders)
            // When orders exist, the first is selected, which sets currentOrder and shows its
            // goods. When none exist, the goods list is cleared and currentOrder keeps whatever it
            // held before; after a first empty load it stays unset.
            if (orders.isNotEmpty()) {
                selectOrder(0)
            } else {
                ladingGoodAdapter.setNewData(emptyList())
            }
        }
    }

    private fun selectOrder(position: Int) {
        // position indexes the adapter's current data, which is the sorted list.
        currentOrder = ladingOrderAdapter.data[position]
        ladingOrderAdapter.setSelectedPosition(position)
        refreshOrderView(currentOrder)
    }

    internal fun refreshOrderView(order: OrderModel) {
        ladingGoodAdapter.setNewData(order.goodList)
    }

    private fun extractOrder() {
        // Covers the case where no order was ever selected, for example because the list came back
        // empty.
        if (!this::currentOrder.isInitialized) {
            ToastUtil.showToast("无提单数据", requireContext())
            return
        }
        // The first lambda runs when every good is valid. The second receives the invalid goods
        // for the dialog, and the dialog's closure decides what happens next.
        goodViewModel.goodsIsValid(currentOrder, { refreshData(currentOrder) }) { invalidGoods ->
            ExtractHintDialog(requireContext(), LadingOrderFragmentExtractHintDialogClosure2x1(this)).showGoods(invalidGoods)
        }
    }

    /**
     * The goods are brought up to date (prices, discounts) before the order goes to the cart.
     */
    private fun refreshData(model: OrderModel) {
        goodViewModel.updateSelectGoods(UpdateSelectGoodParams(model), LadingOrderFragmentRefreshDataClosure1x1(this, model))
    }

    /**
     * The hung order becomes the cart again, no longer hung.
     */
    internal fun updateOrder(model: OrderModel) {
        // The order of steps matters. The cart is replaced first, so saveOrder stores this order
        // under UNSETTLED. Navigation then returns to homeFragment, which stays on the stack
        // because inclusive is false.
        posViewModel.replaceOrder(model)
        posViewModel.saveOrder(OrderStatus.UNSETTLED)
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}
