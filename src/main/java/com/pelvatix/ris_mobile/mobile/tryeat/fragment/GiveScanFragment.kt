/*
 * Adds gift goods to the current order in GiveEatViewModel by camera scan or typed code. Camera
 * results and keyboard search both go through handleInput, which sends 39-character all-digit
 * codes to the source-code lookup and anything else to a plain barcode lookup via
 * GoodViewModel.filterTotalByBarcode. A plain match is checked against its remaining give
 * quantity, then the order blacklist, then goodsVerify, and the separate closure classes take the
 * outcomes. scanPaused is the lock shared by these paths: each camera result sets it, and
 * scheduleUnlock clears it one second later on the rejection paths shown here.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.mobile.tryeat.GiveEatViewModel
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.BeepManager
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import androidx.core.text.isDigitsOnly
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.android.synthetic.main.fragment_give_scan.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class GiveScanFragment : BaseFragment() {

    /**
     * While true, camera results are dropped. In this file it is cleared only by the delayed post
     * in scheduleUnlock.
     */
    internal var scanPaused = false

    /**
     * Scoped to the activity, so any fragment using the same activity as owner gets this same
     * instance and its data.
     */
    internal val goodViewModel: GoodViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[GoodViewModel::class.java]
    }
    internal val giveEatViewModel: GiveEatViewModel by lazy {
        ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[GiveEatViewModel::class.java]
    }

    internal var unitCount = 1
    /**
     * Null until setupScanner runs, hence the safe call when beeping.
     */
    internal var beepManager: BeepManager? = null
    /**
     * Lazy, so the dialog is built on first use, which needs the fragment to be attached to an
     * activity at that point.
     */
    internal val expireWarnDialog: ExpireWarnDialog by lazy {
        ExpireWarnDialog(
            requireActivity(),
            GiveScanFragmentExpireWarnDialogClosure2x1(this),
            GiveScanFragmentExpireWarnDialogClosure2x2(this)
        )
    }

    internal val blacklistWarnDialog: BlacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity(),
            GiveScanFragmentBlacklistWarnDialogClosure2x1(this)
        )
    }

    /**
     * decodeContinuous calls this again for each decoded frame. Setting scanPaused before
     * handleInput makes repeat decodes of the same code be ignored while the lookup is pending.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (scanPaused) {
                return
            }
            ElkLog.log(OperationLog("operate", "赠送商品扫码：${result.text}"))
            scanPaused = true
            handleInput(result.text)
            beepManager?.playBeep()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }



    private fun setupScanner() {
        barcodeView.initializeFromIntent(requireActivity().intent)
        barcodeView.decodeContinuous(barcodeCallback)
        beepManager = BeepManager(requireActivity())
    }

    /**
     * Sums goodsQty over order lines with the same goodsID and adds one for the unit being
     * scanned. For example, lines of 1 and 2 give 4, which exceeds a remainingQty of 3, so it
     * shows a toast and returns false. If the total give data is null or has no entry for this
     * good, there is no limit.
     */
    private fun checkGiveQuantity(good: OrderDetailModel): Boolean {
        //赠送限制的判断
        val listAll = goodViewModel.getTotalGiveGoodsData().value
            ?.firstOrNull { it.goodsID == good.goodsID }
        val listSingle = giveEatViewModel.getCurrentOrder().goodList.filter { it.goodsID == good.goodsID }
            .map { it.goodsQty }.fold(BigDecimal.ZERO, BigDecimal::add)
            .plus(BigDecimal.ONE)

        if (listAll != null && listSingle > BigDecimal(listAll.remainingQty.toString())){
            ToastUtil.show("超过该商品剩余可赠送数量,不可添加", requireActivity())
            return false
        }
        return true
    }

    /**
     * Mutates the passed model to one package and quantity one before handing it to the view
     * model.
     */
    internal fun addGoodToOrder(good: OrderDetailModel) {
        good.goodsPackage = 1
        good.goodsQty = BigDecimal.ONE
        giveEatViewModel.addGood(good)
    }

    /**
     * quantity is the same prospective count that checkGiveQuantity computes. It is passed both to
     * goodsVerify and to the blacklist dialog's continuation. A failed quantity check only
     * releases the scan lock.
     */
    internal fun checkAndAddGive(good: OrderDetailModel) {
        if (checkGiveQuantity(good)) {
            //购物车的购买数量
            val quantity = giveEatViewModel.getCurrentOrder().goodList.filter { it.goodsID == good.goodsID }
                .map { it.goodsQty }.fold(BigDecimal.ZERO, BigDecimal::add)
                .plus(BigDecimal.ONE)
            good.checkOrderBlacklist({
                    goodViewModel.goodsVerify(good, quantity,
                        GiveScanFragmentGoodsVerifyClosure1x1(this, good),
                        GiveScanFragmentGoodsVerifyClosure1x2(this, good),
                        GiveScanFragmentGoodsVerifyClosure1x3(this))

                },
                { type, blackLists ->
                    blacklistWarnDialog.showWarning(type,
                        good, blackLists, GiveScanFragmentGoodsVerifyClosure2x1(this, good, quantity))
                })
        } else {
            scheduleUnlock()
        }
    }

    private fun addGoodByBarcode(barcode: String) {
        // Each result gets num set to one and is converted with goodTransform, but only the first
        // converted entry is used.
        goodViewModel.filterTotalByBarcode(barcode) { searchGoodsList ->
            val filterList = mutableListOf<OrderDetailModel>()
            searchGoodsList.forEach { good ->
                good.num = BigDecimal.ONE
                filterList.add(good.goodTransform())
            }
            if (searchGoodsList.isNotEmpty()) {
                val good = filterList[0]
                // Goods with traceSourceSwitch 1 are refused here and must be added through their
                // source code instead.
                if (good.traceSourceSwitch == 1) {
                    scheduleUnlock()
                    ToastUtil.show("该商品为溯源码商品，请扫描溯源码", App.context)
                    return@filterTotalByBarcode
                }
                if (good.traceSourceSwitch == 1) {
                    scheduleUnlock()
                    ToastUtil.show("该商品为溯源码商品，请扫描溯源码", App.context)
                    return@filterTotalByBarcode
                }

                checkAndAddGive(good)
            } else {
                scheduleUnlock()
                ToastUtil.show("该商品条码不存在", requireActivity())
            }
        }
    }

    /**
     * Clears the field and hides the keyboard before routing. setText fires the field's text
     * watcher, which runs the afterTextChanged closure.
     */
    internal fun handleInput(barcode: String) {
        SoftInputUtil.hideSoftInput(requireContext(), et_input_barcode.windowToken)
        et_input_barcode.setText("")
        // Empty input is checked first. This matters because isDigitsOnly is true for an empty
        // string.
        if (barcode.isEmpty()) {
            scheduleUnlock()
            return
        }
        if (barcode.isDigitsOnly() && barcode.length == 39) {
            addGoodsBySource(barcode)
        } else {
            addGoodByBarcode(barcode)
        }
    }

    private fun addGoodsBySource(barcode: String) {
        val oldGoods = giveEatViewModel.getCurrentOrder().goodList
        // The same source code may appear only once in the order, so a repeat is refused and the
        // lock is released.
        val sourceFlag = oldGoods.any { it.sourceCode == barcode }
        if (sourceFlag) {
            ToastUtil.show(requireContext().getString(R.string.source_goods_yet_exist), requireContext())
            scheduleUnlock()
            return
        }
        if (barcode.length != 39) {
            ToastUtil.show("该条形码不是溯源码，请扫溯源码", requireContext())
            return
        }
        // The first 13 characters become the lookup barcode and characters 23 to 28 become
        // departId. Both go to the success closure along with the full code.
        val initCode = barcode.substring(0, 13)
        val departId = barcode.substring(23, 29)
        goodViewModel.filterTotalByBarcode(
            initCode, onSuccess =
            GiveScanFragmentAddGoodsBySourceClosure2(barcode, initCode, this, departId)
        )
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        // throttleFirst drops further clear clicks within one second of the last accepted one.
        iv_barcode_clear.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            et_input_barcode.setText("")
        }

        //监听输入框变化
        et_input_barcode.addTextChangedListenerDsl {
            afterTextChanged(GiveScanFragmentInitViewClosure2x1(this@GiveScanFragment))
        }

        //监听键盘搜索按钮
        et_input_barcode.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handleInput(textView.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    internal fun scheduleUnlock() {
        // The no-argument Handler posts to the calling thread's looper. Scanning resumes 1000 ms
        // later rather than at once, so decodes in that second are still dropped.
        android.os.Handler().postDelayed({ scanPaused = false }, 1000)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_give_scan, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not in the foreground. onResume restarts it.
        barcodeView.pause()
    }


    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls reach views through synthetic accessors, so they must run after onCreateView
        // has inflated the layout.
        initView()
        setupScanner()
    }

    companion object {
        fun newInstance(): GiveScanFragment {
            return GiveScanFragment()
        }
    }
}
