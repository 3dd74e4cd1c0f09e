/*
 * Shows a goods search list on the home screen and lets the user add goods to, or remove them
 * from, the current order straight from the results. Typed keys go to GoodViewModel, and the row
 * plus and minus buttons act on PosViewModel's current order. Both view models are shared through
 * the host activity. initData observes orderChanged, so each order change either rewrites the
 * per-row quantities through refreshGoodNumbers or, once the order is settled, wipes the search
 * text, the good list and the rows. Goods are routed by their flags: set meals and productType 9
 * goods open other screens, weighed goods go through a quantity dialog, and trace-source goods go
 * through a scan that addGoodsBySource checks.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.DialogInputQtyAmt
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.GoodNumberDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.pos.good.goodset.GoodItemAdapter
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.search.view.EmptyView
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import kotlinx.android.synthetic.main.fragment_search_goods.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * 首页的商品搜索界面
 */
class HomeSearchFragment : BaseFragment() {

    companion object {
        fun newInstance() = HomeSearchFragment()
    }

    /**
     * One adapter for the fragment's lifetime; refreshGoodNumbers changes its items in place
     * rather than replacing the list.
     */
    internal val searchGoodAdapter: GoodItemAdapter by lazy {
        GoodItemAdapter()
    }

    /**
     * Scoped to the host activity, not this fragment, so other fragments of the activity see the
     * same order state. First access needs the fragment attached, because requireActivity throws
     * otherwise.
     */
    internal val posViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PosViewModel::class.java)
    }

    /**
     * Activity-scoped like posViewModel, so the selected good and the selected order detail stored
     * here can be read after navigating away.
     */
    internal val goodViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(GoodViewModel::class.java)
    }

    /**
     * Built on first access; its continue action gets a closure that holds this fragment.
     */
    internal val expireWarnDialog by lazy {
        ExpireWarnDialog(requireActivity(), onContinue = HomeSearchFragmentExpireWarnDialogClosure2x1(this))
    }


    internal val blacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_search_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * initView runs first, so the adapter, listeners and views are wired before initData registers
     * the order observer that updates them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    /**
     * 校验扫描的溯源码，并按其中的条码查找商品
     */
    internal fun addGoodsBySource(sourceCode: String, qty: Int) {
        // Only a code of exactly 39 characters is accepted; anything else shows a toast and no
        // search is made.
        if (sourceCode.length != 39) {
            ToastUtil.showToast("该条形码不是溯源码，请扫溯源码", requireContext())
            return
        }
        //从溯源码中截取条码和另一段编码
        val barcode = sourceCode.substring(0, 13)
        // For a 39-character code, barcode is characters 0–12 and udiCode is the six characters
        // 23–28. Characters 13–22 and 29–38 are not read here.
        val udiCode = sourceCode.substring(23, 29)
        // The lookup result goes to the closure, which also receives the full code, both extracted
        // parts and the scanned quantity.
        goodViewModel.filterSearchByBarcodeList(
            barcode,
            HomeSearchFragmentAddGoodsBySourceClosure(sourceCode, barcode, this, udiCode, qty)
        )
    }

    /**
     * 根据关键字搜索商品
     */
    internal fun searchGood(key: String) {
        goodViewModel.filterSearchByConcatTmp(key, HomeSearchFragmentSearchGoodClosure(key, this))
    }

    /**
     * 根据搜索内容显示或隐藏清除按钮
     * @param key 搜索关键字
     */
    internal fun refreshClearIcon(key: String) {
        if (key.isEmpty()) {
            iv_clear.hide()
        } else {
            iv_clear.show()
        }
    }


    /**
     * 初始化订单的监听
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        observeLiveData(posViewModel.orderChanged) {
            // Settling clears everything, so the next order starts with an empty search.
            if (posViewModel.currentOrder().orderStatus == OrderStatus.SETTLED) {
                //结算的时候清除
                et_search.setText("")
                // Both the shared good list and the adapter rows are emptied, so neither keeps the
                // settled search.
                goodViewModel.getGoodList().value = null
                searchGoodAdapter.setNewData(listOf())
            } else {
                // Any other status only refreshes the quantities shown on the existing rows.
                refreshGoodNumbers(posViewModel.currentOrder())
            }
        }
    }

    /**
     * 初始化搜索列表和搜索栏
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        //清除搜索内容
        iv_clear.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Runs for the first click in each one-second window; throttleFirst drops further
                // clicks within that second.
                et_search.setText("")
            }

        recyclerview.apply {
            adapter = searchGoodAdapter

            // Shown in place of the list whenever the adapter holds no rows.
            searchGoodAdapter.emptyView = EmptyView(requireContext()).setEmptyText("暂无数据")
            // Adds 80dp of blank space below the last row.
            searchGoodAdapter.addFooterView(createFooterView())
            layoutManager = LinearLayoutManager(context)
            searchGoodAdapter.setOnItemChildClickListener { _, view, position ->
                val orderDetail = searchGoodAdapter.data[position].goodTransform()
                // The good is selected before the branch below, so deleteGood and the
                // other calls act on this item.
                posViewModel.setGoodDetail(orderDetail)
                when (view.id) {
                    R.id.iv_good_minus -> {
                        // Plain goods are decremented here directly. Weighed goods, productType 9
                        // and trace-source goods go to deleteAllWeighGood instead, since they can occupy
                        // several order lines.
                        if (orderDetail.isWeigh != 1 && orderDetail.productType != 9 && orderDetail.traceSourceSwitch != 1) {
                            // Equality with the transformed item decides the match; if no cart
                            // line matches, the click does nothing.
                            val cartGood = posViewModel.currentOrder().goodList.firstOrNull { it == orderDetail }
                                ?: return@setOnItemChildClickListener
                            // Compares the quantity on cartGood. At one or less, the selected
                            // good is removed instead of being decremented to zero.
                            if (cartGood.goodsQty <= BigDecimal.ONE) {
                                posViewModel.deleteGood()
                            } else {
                                // Adds -1 to the existing line, e.g. a line with quantity 3
                                // becomes 2.
                                posViewModel.addGoods(cartGood, -1)
                            }
                        } else {
                            posViewModel.deleteAllWeighGood(orderDetail)
                        }
                    }
                    R.id.iv_good_plus -> {
                        // The price check comes before every other branch, so no route below runs
                        // for a good that cannot be sold.
                        if (!orderDetail.canSale()) {
                            ToastUtil.showToast("当前商品无售价，不能加入购物车", this@apply.context)
                            return@setOnItemChildClickListener
                        }
                        // The raw search item, not the transformed detail, is stored for the
                        // set-meal screen.
                        if (orderDetail.isSelectSet == 1) {
                            goodViewModel.setSelectedGood(searchGoodAdapter.data[position])
                            findNavController().navigate(R.id.action_homeFragment_to_setMealFragment)
                        } else if (orderDetail.productType != 9) {
                            if (orderDetail.isWeigh == 1) {
                                // The callback gets the entered detail, and its goodsQty is
                                // divided by twice weighUnitper before it is added. For example, 3
                                // with weighUnitper 1.5 gives 3 / 3.0 = 1. The division is done in
                                // Double and converted through toString, so 1 / 3.0 becomes
                                // 0.3333333333333333.
                                DialogInputQtyAmt(context, orderDetail) {
                                    //换算称重商品的数量
                                    it.goodsQty = BigDecimal((it.goodsQty.toDouble() / (it.weighUnitper * 2)).toString())
                                    posViewModel.addGood(it)
                                }.show()
                            } else if (orderDetail.traceSourceSwitch == 1) {
                                // Each scan result goes to addGoodsBySource with the scanned
                                // quantity, so the 39-character check applies to it.
                                NewScanDialog(
                                    requireContext(),
                                    orderDetail.productName,
                                    scanCallback = { sourceCode: String, qty: Int ->
                                        addGoodsBySource(sourceCode, qty)
                                    }
                                ).show()
                            } else {
                                // If the blacklist check passes, the first lambda runs orderVerify
                                // with quantity one. Otherwise the trailing lambda shows the
                                // warning with the blacklist type and the matched entries.
                                orderDetail.checkOrderBlacklist({
                                    posViewModel.orderVerify(
                                        orderDetail,
                                        BigDecimal.ONE,
                                        HomeSearchFragmentInitViewClosure2x1x4x1(this@HomeSearchFragment, orderDetail)
                                    )
                                }) { blacklistType: Int, list: List<GoodsBlacklist> ->
                                    blacklistWarnDialog.showWarning(
                                        blacklistType,
                                        orderDetail,
                                        list,
                                        HomeSearchFragmentInitViewClosure2x1x5x1(this@HomeSearchFragment, orderDetail)
                                    )
                                }
                            }
                        } else {
                            // productType 9 goods go to dealAssemblyGoods. Only when it calls back
                            // is the detail stored and the assembly pick screen opened.
                            posViewModel.dealAssemblyGoods(orderDetail) {
                                goodViewModel.setSelectedOrderDetail(orderDetail)
                                findNavController().navigate(R.id.action_homeFragment_to_assemblyPickFragment)
                            }
                        }
                    }
                    R.id.tv_product_num -> {
                        // Only isWeigh equal to 0 opens the dialog; weighed goods and any other
                        // isWeigh value ignore the tap.
                        if (orderDetail.isWeigh == 0) {
                            GoodNumberDialog(context).show()
                        }
                    }
                }
            }
        }

        et_search.addTextChangedListenerDsl {
            // The closure holds this fragment and handles the text once each edit finishes.
            afterTextChanged(HomeSearchFragmentInitViewClosure3x1(this@HomeSearchFragment))
        }
    }


    /**
     * 搜索商品列表的底部占位视图
     */
    private fun createFooterView(): View {
        // Plain empty view; the fixed height passed to dp2px is its only content.
        val view = View(context)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(view.context, 80f)
        )
        return view
    }

    /**
     * 根据订单中的商品数量刷新搜索列表上的数字
     */
    fun refreshGoodNumbers(order: OrderModel) {
        // Changes num on each adapter item in place, then redraws once at the end.
        searchGoodAdapter.data.forEach { searchGood ->
            if (searchGood.isWeigh != 1) {
                // Non-weighed rows match cart lines by goodsID only; with no match the row shows
                // zero.
                val goodModel = order.goodList.firstOrNull { it.goodsID == searchGood.goodsID }
                searchGood.num = if (goodModel == null) {
                    BigDecimal.ZERO
                } else {
                    // The first matching line decides. If it is productType 9 or trace-source,
                    // every line with that goodsID is summed, e.g. lines of 2 and 3 give 5.
                    // Otherwise only the first line's quantity is shown, so a second line of 3 is
                    // ignored and the row shows 2.
                    if (goodModel.productType == 9 || goodModel.traceSourceSwitch == 1) {
                        //组件商品或启用了溯源的商品，合计订单中该商品所有行的数量
                        order.goodList.filter { it.goodsID == searchGood.goodsID }
                            .map { it.goodsQty }
                            .fold(BigDecimal.ZERO) { acc, item ->
                                acc.add(item)
                            }
                    } else {
                        goodModel.goodsQty
                    }
                }
            } else {
                //称重商品，合计订单中该商品所有行的数量
                searchGood.num = order.goodList.filter {
                    // Weighed rows sum only cart lines that are weighed themselves; with none, the
                    // fold returns zero.
                    it.isWeigh == 1 && it.goodsID == searchGood.goodsID
                }
                    .map { it.goodsQty }
                    .fold(BigDecimal.ZERO) { acc, item ->
                        acc.add(item)
                    }
            }
        }
        // Every row is redrawn because any item's num may have changed.
        searchGoodAdapter.notifyDataSetChanged()
    }

}
