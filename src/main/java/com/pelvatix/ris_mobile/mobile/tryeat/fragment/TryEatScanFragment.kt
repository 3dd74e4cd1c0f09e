/*
 * A try-eat (sample) screen that turns camera scans or typed barcodes into lines on the order held
 * by GiveEatViewModel. Camera results enter through barcodeCallback, and typed text enters through
 * the keyboard's search action; both go through processScannedCode. Digits-only 39-character codes
 * take the source-code path; any other text is looked up as a plain barcode. A found item must
 * pass the remaining try-eat quantity check, then the blacklist check, then
 * goodViewModel.goodsVerify. The scanLocked flag blocks further camera results until
 * releaseScanLock clears it one second later.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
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
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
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
import kotlinx.android.synthetic.main.fragment_try_eat_scan.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class TryEatScanFragment : BaseFragment() {

    /**
     * Both view models are scoped to the hosting activity, so other fragments of that activity get
     * the same instances. NewInstanceFactory builds them through their no-argument constructors.
     */
    internal val goodViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java]
    }

    internal val giveEatViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory())[GiveEatViewModel::class.java]
    }

    /**
     * Built only on first access. It is handed this fragment through the two closure objects.
     */
    internal val expireWarnDialog by lazy {
        ExpireWarnDialog(requireActivity(),
            TryEatScanFragmentExpireWarnDialogClosure2x1(this),
            TryEatScanFragmentExpireWarnDialogClosure2x2(this))
    }

    internal val blacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity(), TryEatScanFragmentBlacklistWarnDialogClosure2x1(this))
    }

    /**
     * Stays null until initScanner runs in onViewCreated, hence the safe call at playBeep.
     */
    internal var beepManager: BeepManager? = null

    /**
     * Set only by the camera callback, so keyboard entries never lock. Every rejecting branch
     * below clears it through releaseScanLock.
     */
    internal var scanLocked = false

    internal var scanMode = 1

    companion object {
        fun newInstance(): TryEatScanFragment {
            return TryEatScanFragment()
        }
    }

    private val barcodeCallback =
        object : BarcodeCallback {

            override fun barcodeResult(result: BarcodeResult) {
                // decodeContinuous keeps delivering results while a code stays in view, so repeats
                // are dropped until the lock clears.
                if (scanLocked) return
                /** 记录日志 */
                ElkLog.log(OperationLog("eat","试吃商品扫码：${result.text}"))
                scanLocked = true
                processScannedCode(result.text)
                // The beep plays after processing has started, so it sounds even when the code is
                // later rejected.
                beepManager?.playBeep()
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }

        }

    private fun initScanner() {
        barcodeView.initializeFromIntent(requireActivity().intent)
        // Continuous mode keeps decoding after each result instead of stopping after the first.
        barcodeView.decodeContinuous(barcodeCallback)
        beepManager = BeepManager(requireActivity())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_try_eat_scan, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the scanner view releases the camera while the fragment is not visible; onResume
        // restarts it.
        barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initScanner()
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        //清理输入框
        iv_barcode_clear.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // throttleFirst passes the first click and ignores further clicks for one second.
            et_input_barcode.setText("")
        }

        //监听输入框
        et_input_barcode.addTextChangedListenerDsl {
            afterTextChanged(TryEatScanFragmentInitViewClosure2x1(this@TryEatScanFragment))
        }

        //设置输入框监听
        et_input_barcode.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action, so the keyboard does not handle it
                // again.
                processScannedCode(v.text.toString())
                true
            } else false
        }
    }

    internal fun processScannedCode(content: String) {

        SoftInputUtil.hideKeyboard(requireContext(),et_input_barcode.windowToken)

        // The field is cleared before the code is checked, so typed text is gone even when the
        // lookup fails.
        et_input_barcode.setText("")

        //为空直接退出
        if (content.isEmpty()) {
            // An empty search submit or empty scan only releases the lock.
            releaseScanLock()
            return
        }

        //源码逻辑
        if (content.isDigitsOnly() && content.length == 39) {
            // For example, a 39-digit scan goes here, while "690123" or a 39-character string
            // containing a letter falls through to addGoodByBarcode.
            addGoodsBySource(content)
            return
        }

        addGoodByBarcode(content)
    }

    private fun addGoodsBySource(content: String) {
        // Once set, isExist stays true; return@forEach only ends the current iteration, so the
        // whole list is walked.
        var isExist = false
        giveEatViewModel.getCurrentOrder().goodList.forEach {
            if (it.sourceCode == content) {
                isExist = true
                return@forEach
            }
        }
        // The same source code cannot be added to the current order twice.
        if (isExist) {
            val msg = requireContext().getString(R.string.source_goods_yet_exist)
            ToastUtil.showToast(msg,requireContext())
            releaseScanLock()
            return
        }

        if (content.length != 39) {
            ToastUtil.showToast("该条形码不是溯源码，请扫溯源码",requireContext())
            return
        }

        // The first 13 characters are looked up as the goods barcode. Characters 23 through 28 are
        // passed on as closeCode.
        val goodsBarcode = content.substring(0, 13)
        val closeCode = content.substring(23, 29)
        goodViewModel.filterTotalByBarcode(goodsBarcode, false,
            TryEatScanFragmentAddGoodsBySourceClosure2(content, goodsBarcode, this, closeCode))
    }

    private fun addGoodByBarcode(content: String){
        goodViewModel.filterTotalByBarcode(content,false) {
            // Every match gets num set to one before conversion, but only the first converted
            // model is used.
            val goodModels = ArrayList<OrderDetailModel>()
            for (goods in it) {
                goods.num = BigDecimal.ONE
                goodModels.add(goods.goodTransform())
            }
            if (it.isEmpty()) {
                releaseScanLock()
                ToastUtil.showToast("该商品条码不存在",requireActivity())
                return@filterTotalByBarcode
            }
            //清除搜索框
            et_input_barcode.setText("")
            // Checks run in order: no match, then no sale price, then a traceSourceSwitch of 1,
            // which requires scanning the source code instead.
            val goodModel = goodModels[0]
            if (!goodModel.canSale()) {
                ToastUtil.showToast("当前商品无售价，不能加入购物车",requireActivity())
                releaseScanLock()
                return@filterTotalByBarcode
            }
            if (goodModel.traceSourceSwitch == 1) {
                releaseScanLock()
                ToastUtil.showToast("该商品为溯源码商品，请扫描溯源码", App.context)
                return@filterTotalByBarcode
            }


            goodsVerify(goodModel)
        }
    }

    /**
     * Each add is one package of quantity one, whatever the lookup returned.
     */
    internal fun prepareAndAdd(goodModel: OrderDetailModel) {
        goodModel.goodsPackage = 1
        goodModel.goodsQty = BigDecimal.ONE
        giveEatViewModel.addGood(goodModel)
    }

    private fun checkQuantityLimit(goodModel: OrderDetailModel): Boolean {

        // When the try-eat totals are not loaded or lack this goodsID, remainingEat is null and no
        // limit applies.
        val remainingEat = goodViewModel.getTotalTryEatGoodsData()
            .value?.find {
                it.goodsID == goodModel.goodsID
            }

        // The quantity after this add is the sum of this goodsID's quantities already in the
        // order, plus one. For example, lines of 1 and 2 give 4, which exceeds a remainingQty of 3
        // and is rejected.
        val currentNum = giveEatViewModel.getCurrentOrder().goodList
            .filter { it.goodsID == goodModel.goodsID }
            .map { it.goodsQty }
            .fold(BigDecimal.ZERO) { acc, qty -> acc + qty } + BigDecimal.ONE

        // remainingQty goes through toString into BigDecimal, so the compare happens in decimal
        // form.
        if (remainingEat != null && currentNum > BigDecimal(remainingEat.remainingQty.toString())) {
            ToastUtil.showToast("超过该商品剩余可试吃数量,不可添加",requireActivity())
            return false
        }
        return true
    }

    internal fun goodsVerify(goodModel: OrderDetailModel) {
        // On rejection the toast has already been shown by checkQuantityLimit, so only the lock is
        // released here.
        if (!checkQuantityLimit(goodModel)) {
            releaseScanLock()
            return
        }
        val currentNum = giveEatViewModel.getCurrentOrder().goodList
            .filter { it.goodsID == goodModel.goodsID }
            .map { it.goodsQty }
            .fold(BigDecimal.ZERO) { acc, qty -> acc + qty } + BigDecimal.ONE

        // The first lambda runs goodViewModel.goodsVerify with the post-add quantity. The second
        // lambda receives returnCode and blackList and shows the blacklist warning dialog instead.
        goodModel.checkOrderBlacklist({
            goodViewModel.goodsVerify(goodModel, currentNum,
                TryEatScanFragmentGoodsVerifyClosure1x1(this, goodModel),
                TryEatScanFragmentGoodsVerifyClosure1x2(this, goodModel),
                TryEatScanFragmentGoodsVerifyClosure1x3(this))
        }, { returnCode, blackList ->
            //黑名单
            blacklistWarnDialog.showWarning(returnCode, goodModel, blackList,
                TryEatScanFragmentGoodsVerifyClosure2x1(this, goodModel, currentNum))
        })
    }

    // Allows scanning again after a one second delay
    internal fun releaseScanLock() {
        // The no-argument Handler posts to the looper of the calling thread. The flag therefore
        // clears one second later on that thread.
        Handler().postDelayed({ scanLocked = false }, 1000L)
    }

}
