/*
 * Lets the user pick a traced unit for each component of the selected assembled good, then hands
 * the finished good to the point-of-sale view model. The selected order detail comes from the
 * activity-scoped GoodViewModel and fills the adapter. Each plus click opens a scan dialog. A scan
 * that passes the checks becomes a one-package copy of the component, which goes through
 * checkOrderBlacklist with two callback objects. Changes to the picked list arrive through
 * assemblyChangeEventData and redraw the counters and cart. initView must run before initData,
 * because the observers use assemblySourceAdapter, which initView creates.
 */
package com.pelvatix.ris_mobile.mobile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.AssemblySourceAdapter
import com.pelvatix.ris_mobile.mobile.dialog.AssemblyCartDialog
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clickEvents
import com.pelvatix.ris_mobile.ris_base.extension.hideView
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.showView
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.ClickUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import kotlinx.android.synthetic.main.fragment_assembly_source.*
import qiu.niorgai.StatusBarCompat
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.math.max

class AssemblyPickFragment : BaseFragment() {

    companion object

    internal lateinit var assemblySourceAdapter: AssemblySourceAdapter
    internal lateinit var goodViewModel: GoodViewModel
    internal lateinit var posViewModel: PosViewModel

    /**
     * Created lazily, so requireActivity() is only called the first time the dialog is used, once
     * the fragment is attached.
     */
    internal val expireWarnDialog by lazy {
        ExpireWarnDialog(requireActivity(), onContinue = AssemblyPickFragmentExpireWarnDialogClosure2x1(this))
    }

    internal val blacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity())
    }

    /**
     * Built on first use, either from the cart button or from updateAssemblyState dismissing it
     * when the picked list becomes empty.
     */
    private val cartProductDialog by lazy {
        AssemblyCartDialog(
            requireActivity(),
            AssemblyPickFragmentCartProductDialogClosure2x1(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_assembly_source, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the status bar colour and turns off light status bar mode before the views are set
        // up.
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.color_EAEDF2))
        StatusBarCompat.cancelLightStatusBar(requireActivity())
        initView()
        initData()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // cannot pop the back stack or confirm twice.
        clickEvents(iv_back)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onBackClick(it) }
        clickEvents(tv_confirm_assembly)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onConfirmClick(it) }
        clickEvents(iv_cart)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onCartClick(it) }
        recycler_order_goods.run {
            assemblySourceAdapter = AssemblySourceAdapter()
            adapter = assemblySourceAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(GridItemDecoration.Builder(context).setSpacing(3).build())
        }
        // Only clicks on the plus icon of a row are handled; other child clicks are ignored.
        assemblySourceAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_good_plus) {
                // A second tap within the fast-click window is dropped, so only one scan dialog
                // opens.
                if (ClickUtils.isFastDoubleClick())
                    return@setOnItemChildClickListener
                val orderGood = assemblySourceAdapter.getItem(position)
                    ?: return@setOnItemChildClickListener
                NewScanDialog(
                    requireContext(),
                    orderGood.productName,
                    scanCallback = { code, inputType ->
                        when {
                            // Only the first 13 characters of the scanned code are matched against
                            // the good's barcode list. A scan shorter than 29 characters is
                            // treated as a mismatch.
                            code.length < 29 || !orderGood.barcodeList.contains(code.substring(0, 13)) ->
                                ToastUtil.showToast("商品与溯源码不匹配", requireContext())
                            // A code counts as a duplicate if it is already in the flattened POS
                            // goods or in this screen's picked details. The mismatch check runs
                            // first, so a short code never reaches this test.
                            posViewModel.flattenGoods()
                                .any { it.sourceCode == code }
                                    || goodViewModel.assemblyDetailsData.value?.any { it.sourceCode == code } == true ->
                                ToastUtil.showToast(getString(R.string.source_goods_yet_exist), requireContext())
                            else -> {
                                // The trace code starts with the 13-character goods barcode; characters 23..29 hold the FIFO id
                                val detailModel = orderGood.copy()
                                    .apply {
                                        // The copy keeps the component's other fields and records
                                        // only how the code was entered and which code it was.
                                        sourceCode = code
                                        barCodeInputType = inputType
                                        // substring(23, 29) needs the code to be at least 29
                                        // characters long. Shorter scans are rejected by the
                                        // first check above.
                                        fifoID = code.substring(23, 29)
                                        // For a 29-character code, characters 0–12 become the
                                        // barcode and characters 23–28 become the FIFO id, as set
                                        // just above.
                                        barcode = code.substring(0, 13)
                                        // Each scan stands for exactly one package with quantity
                                        // one and no coupons, whatever the original row held.
                                        goodsPackage = 1
                                        goodsQty = BigDecimal.ONE
                                        goodsCouponList = arrayListOf()
                                    }
                                // Both callbacks get the copy, the original row and the scanned
                                // code. Which one checkOrderBlacklist calls decides what happens
                                // to the scan.
                                detailModel.checkOrderBlacklist(AssemblyPickFragmentInitViewClosure5x1x3(this, detailModel, orderGood, code),
                                    AssemblyPickFragmentInitViewClosure5x1x4(this, detailModel, orderGood, code))
                            }
                        }
                    }).show()
            }
        }
    }


    private fun initData() {
        // Both view models are scoped to the activity, so this screen shares their state with the
        // screen it was opened from.
        posViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        goodViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java].apply {
            this@AssemblyPickFragment.observeLiveData(getSelectedOrderDetailData()) {
                if (it != null) {
                    txt_goods_name.text = it.productName
                    assemblySourceAdapter.setNewData(it.goodsAssemblyList)
                    // Components with traceSourceSwitch 0 go straight into the picked list without
                    // a scan. map returns the same objects after setting tmpGoodsPackage, so the
                    // adapter's rows are changed as well.
                    goodViewModel.addAssemblyDetails(
                        it.goodsAssemblyList.filter { data -> data.traceSourceSwitch == 0 }
                            .map { data ->
                                data.tmpGoodsPackage = data.goodsPackage
                                data
                            }
                    )
                }
            }
            this@AssemblyPickFragment.observeLiveData(assemblyChangeEventData) {
                updateAssemblyState()
            }
            // When a picked detail is removed, the matching row by goodsID loses its trace fields.
            // Its tmpGoodsPackage drops and is clamped at zero, so 2 minus 3 gives 0, not -1.
            this@AssemblyPickFragment.observeLiveData(getSetMealDetailData()) {
                if (it != null) {
                    val detail = assemblySourceAdapter.data.firstOrNull { orderGood -> orderGood.goodsID == it.goodsID }
                    detail?.run {
                        sourceCode = null
                        fifoID = null
                        barCodeInputType = null
                        tmpGoodsPackage = max(tmpGoodsPackage - it.goodsPackage, 0)
                    }
                    // The whole list is redrawn because the changed row's position is not tracked.
                    assemblySourceAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    private fun onBackClick(view: View) {
        // The selection is cleared before leaving, so the next visit does not start with this
        // visit's picks.
        goodViewModel.clearSelection()
        findNavController()
            .popBackStack()
    }


    /**
     * 确认组装
     */
    private fun onConfirmClick(view: View) {
        // Confirmation needs the picked package total to equal the required total. For example,
        // components needing 2 and 1 require 3, and three single-package picks give 3.
        val selectSum = goodViewModel.assemblyDetailsData.value!!.map { it.goodsPackage.toBigDecimal() }
            .fold(BigDecimal.ZERO) { sum, value -> sum.add(value) }
        val assemblySum = goodViewModel.getSelectedOrderDetailData().value!!.goodsAssemblyList.map { it.goodsPackage.toBigDecimal() }
            .fold(BigDecimal.ZERO) { sum, value -> sum.add(value) }
        if (selectSum == assemblySum) {
            goodViewModel.assemblyDetailsData.value?.forEach {
                // Each picked detail is stamped with productType 10 before it replaces the
                // component list.
                it.productType = 10
            }
            // The scanned and auto-added details replace the original component list, so the good
            // passed to addGood carries the picked units.
            goodViewModel.getSelectedOrderDetailData().value!!.goodsAssemblyList =
                goodViewModel.assemblyDetailsData.value ?: arrayListOf()
            posViewModel.addGood(goodViewModel.getSelectedOrderDetailData().value!!)
            goodViewModel.clearSelection()
            findNavController()
                .popBackStack()
        } else {
            // When the totals differ, nothing is saved and the user stays on this screen.
            ToastUtil.showToast("拣货数量不对", requireContext())
        }
    }

    private fun onCartClick(view: View) {
        cartProductDialog.show()
    }

    /**
     * Redraws the counters, cart icon and confirm button from the current picked list. It runs on
     * every assemblyChangeEventData event.
     */
    internal fun updateAssemblyState() {
        val data = goodViewModel.assemblyDetailsData.value
        // With nothing picked, the tip is shown, the confirm button turns grey and an open cart
        // dialog is closed.
        if (data.isNullOrEmpty()) {
            tv_goods_single_num.hideView()
            tv_goods_num.hideView()
            tv_add_good_tip.showView()
            group_assembly_num.hideView()
            iv_cart.setImageResource(R.mipmap.icon_home_cart)
            tv_confirm_assembly.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_goto_pay_gray
            )
            cartProductDialog.dismiss()
        } else {
            tv_add_good_tip.hideView()
            group_assembly_num.showView()
            iv_cart.setImageResource(R.mipmap.icon_cart_white)
            val assemblyNumber = data.sumBy { it.goodsPackage }.run {
                val selectSum = goodViewModel.getSelectedOrderDetailData().value!!.goodsAssemblyList.sumBy { it.goodsPackage }
                // The confirm button only gets the active background when the picked total matches
                // the required total. This branch never resets it to grey.
                if (this == selectSum) {
                    tv_confirm_assembly.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_goto_pay
                    )
                }
                this.toString()
            }
            tv_assembly_good_num.text = assemblyNumber
            // Counts of one digit go in tv_goods_single_num and longer counts in tv_goods_num. For
            // example, 7 uses the single view and 12 uses the other.
            if (assemblyNumber.length > 1) {
                tv_goods_num.text = assemblyNumber
                tv_goods_num.showView()
                tv_goods_single_num.hideView()
            } else {
                tv_goods_single_num.text = assemblyNumber
                tv_goods_single_num.showView()
                tv_goods_num.hideView()
            }
        }
    }

}
