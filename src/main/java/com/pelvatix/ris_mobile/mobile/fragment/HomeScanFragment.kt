/*
 * Runs the home scanning screen: barcodes arrive from continuous camera decoding or from a typed
 * search, and are routed by length to fission-code, trace-source-code or plain barcode lookups in
 * GoodViewModel, with closure objects handling each result. A "current good" panel mirrors the
 * chosen order line, and its plus, minus and quantity controls branch on set-meal, assembly
 * (productType 9), weighed and traceable flags before calling PosViewModel. scanBusy is shared
 * state: camera callbacks set it and postScanUnlock clears it one second later. scanMode records
 * whether the current code was typed (1) or scanned (2). onViewCreated must run initView, initData
 * and initScanner in that order, and onPause/onResume stop and restart the camera decoder.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.DialogInputQtyAmt
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.GoodNumberDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.service.good.UpdateSelectGoodParams
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.BeepManager
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.isValidBarcode
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.android.synthetic.main.fragment_scan_goods.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class HomeScanFragment: BaseFragment() {
    companion object {
        fun newInstance() = HomeScanFragment()
    }
    /**
     * Scoped to the activity rather than the fragment, so every fragment of that activity that
     * asks the same provider shares this instance and its order state.
     */
    internal val posViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
    }
    internal val goodViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java]
    }
    /**
     * Order line shown in the current-good panel; updateCurrentGood replaces it with the matching
     * line from the latest order, and returns early while it is still uninitialized.
     */
    internal lateinit var currentDetail: OrderDetailModel

    /**
     * Set true by the camera callback before it handles a code, and cleared by postScanUnlock;
     * typed searches do not check it.
     */
    internal var scanBusy = false  // 事件进行中不再接收请求

    /**
     * scanMode: 1.手动搜索 2.扫码搜索
     */
    internal var scanMode = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_scan_goods, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initScanner()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Branches are tested in order: set meal, then assembly (productType 9), then weighed,
        // then traceable; anything else is an ordinary good, which is checked against the
        // blacklist and then verified with a quantity of one.
        iv_curr_plus.clicks().throttleFirst(0, TimeUnit.SECONDS).subscribe {
            if (currentDetail.isSelectSet == 1) {
                // If the good is not among the current search results, the tap does nothing.
                val good = goodViewModel.searchGoodsData.value?.firstOrNull { it.goodsID == currentDetail.goodsID }?:return@subscribe
                goodViewModel.setSelectedGood(good)
                findNavController().navigate(R.id.action_homeFragment_to_setMealFragment)
            }else{
                if (currentDetail.productType == 9) {
                    posViewModel.dealAssemblyGoods(currentDetail){
                        goodViewModel.setSelectedOrderDetail(currentDetail)
                        findNavController().navigate(R.id.action_homeFragment_to_assemblyPickFragment)
                    }
                }else{
                    if (currentDetail.isWeigh == 1) {
                        DialogInputQtyAmt(requireActivity(),currentDetail){ detail ->
                            //计算加购物车的数量与净重
                            detail.goodsQty = BigDecimal("${detail.goodsQty.toDouble() / (detail.weighUnitper.toDouble() * 2)}")
                            posViewModel.addGood(detail)
                        }.show()
                    }else{
                        if (currentDetail.traceSourceSwitch == 1) {
                            // The dialog passes back the entry type, which becomes scanMode, so
                            // handleSourceCode applies its manual-input rule to codes entered in
                            // the dialog too.
                            NewScanDialog(requireContext(),currentDetail.productName,0, { sourceCode, type ->
                                //记录操作添加类型
                                scanMode = type
                                handleSourceCode(sourceCode)
                            }).show()
                        }else{
                            // The first lambda verifies one unit of the line; the second receives
                            // the censored type and details and shows the blacklist warning
                            // instead.
                            currentDetail.checkOrderBlacklist({
                                posViewModel.orderVerify(currentDetail, BigDecimal.ONE,
                                    HomeScanFragmentInitViewClosure1x6x1(this@HomeScanFragment)
                                )
                            }, { censoredType, details ->
                                blacklistWarnDialog.showWarning(censoredType, currentDetail, details,
                                    HomeScanFragmentInitViewClosure1x7x1(this@HomeScanFragment)
                                )
                            })
                        }
                    }

                }
            }
        }
        // setGoodDetail runs before either branch. Weighed, assembly and traceable lines are
        // removed entirely; ordinary lines are deleted at a quantity of one or less and otherwise
        // reduced by one.
        iv_curr_minus.clicks().throttleFirst(0, TimeUnit.SECONDS).subscribe{
            posViewModel.setGoodDetail(currentDetail)
            if (
                currentDetail.isWeigh == 1
                || (currentDetail.productType?:0) == 9
                || currentDetail.traceSourceSwitch == 1) {
                posViewModel.deleteAllWeighGood(currentDetail)
            }else{
                if (currentDetail.goodsQty <= BigDecimal.ONE)
                    posViewModel.deleteGood()
                else
                    posViewModel.addGoods(currentDetail, -1)
            }
        }
        // Assembly goods ignore the tap and traceable goods only show a toast; the quantity dialog
        // opens only when isWeigh is 0, so weighed goods fall through with no action.
        tv_product_num.clicks().throttleFirst(0, TimeUnit.SECONDS).subscribe{
            if ((currentDetail.productType ?: 0) == 9) {
                return@subscribe
            }
            if (currentDetail.traceSourceSwitch == 1) {
                ToastUtil.showToast("该商品为溯源码商品，请扫描溯源码",requireContext())
                return@subscribe
            }
            if (currentDetail.isWeigh == 0) {
                posViewModel.setGoodDetail(currentDetail)
                GoodNumberDialog(requireActivity()).show()
            }
        }
        // 清除输入
        iv_barcode_clear.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            et_input_barcode.setText("")
        }
        // 输入监听
        et_input_barcode.addTextChangedListenerDsl {
            afterTextChanged(HomeScanFragmentInitViewClosure5x1(this@HomeScanFragment))
        }
        // 搜索button回调
        et_input_barcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 手动输入的
                scanMode = 1
                ElkLog.log(OperationLog("operate","手动搜索：${textOf(et_input_barcode)}"))
                // handleScannedCode returns at once on empty text, so searching an empty field
                // does nothing.
                handleScannedCode(textOf(et_input_barcode))
                true
            } else {
                false
            }
        }
    }

    private fun initData() {
        // Both observers ignore the emitted value and re-read posViewModel.currentOrder.
        this.observeLiveData(posViewModel.orderChanged) {
            //刷新当前商品显示
            updateCurrentGood(posViewModel.currentOrder)
        }
        this.observeLiveData(goodViewModel.orderDetailsData) {
            //刷新当前商品显示
            updateCurrentGood(posViewModel.currentOrder)
        }
        // Observed through the Java observer: the product-group sync sets the result back to null.
        goodViewModel.categoryResultData.observe(this) {
            // A null result is skipped, so resetting the value to null does not trigger another
            // refresh.
            it ?: return@observe
            refreshGoods()
        }
    }

    /**
     * decodeContinuous keeps delivering results while a code stays in view, so scanBusy drops
     * repeats until postScanUnlock clears it. The beep plays after the code has been dispatched.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (scanBusy) return                 // 忽略重复回调
            ElkLog.log(OperationLog("operate","首页商品扫码：${result.text}"))
            scanBusy = true                     // 加锁
            scanMode = 2
            handleScannedCode(result.text)
            beepManager?.playBeep()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint?>) {}
    }

    /**
     * Null until initScanner runs, hence the safe call in the callback.
     */
    internal var beepManager: BeepManager? = null
    private fun initScanner() {
        // Takes decoder settings from the hosting activity's intent before continuous decoding
        // starts.
        barcodeView.initializeFromIntent(requireActivity().intent)
        barcodeView.decodeContinuous(barcodeCallback)
        // 添加 beep 音
        beepManager = BeepManager(requireActivity())
    }

    /**
     * 判断条码类型并作出不同处理
     * 18位为裂变码，39位为溯源码，其他按条码搜索
     */
    internal fun handleScannedCode(barcode: String) {
        // Examples: a valid 18-character code goes to addGoodByFission, a valid 39-character code
        // goes to handleSourceCode, and anything else, including a 20-character or an invalid
        // 18-character code, goes to addGoodByBarcode.
        if (barcode.isEmpty()) return

        // The field is cleared and the keyboard hidden before the lookup, so the next code starts
        // from an empty input.
        et_input_barcode.setText("")
        SoftInputUtil.hideSoftInput(requireContext(), et_input_barcode?.windowToken)

        if (barcode.isValidBarcode() && (barcode.length == 18)) {
            addGoodByFission(barcode)
        }else if(barcode.isValidBarcode() && barcode.length == 39) {
            handleSourceCode(barcode)
        }else{
            addGoodByBarcode(barcode)
        }
    }

    internal fun handleSourceCode(barcode: String) {
        // Checked again here because NewScanDialog calls this method directly, bypassing the
        // length routing in handleScannedCode.
        if (barcode.length != 39) {
            ToastUtil.showToast("该条形码不是溯源码，请扫溯源码",requireContext())
            return
        }
        val manualInputSwitch = Config.isManualInputBarcode
        // Typed codes are rejected unless Config.isManualInputBarcode allows them; scanned codes
        // (scanMode 2) always pass.
        if (!manualInputSwitch && scanMode == 1) {
            ToastUtil.showToast(getString(R.string.source_goods_not_allow_manual_input_barcode),requireContext())
            return
        }
        // substring excludes its end index, so the PLU is characters 0–12 (13 chars) and the price
        // text is characters 23–28 (6 chars); the price is handed to the closure as a string.
        val pluCode = barcode.substring(0,13)
        val price = barcode.substring(23,29)
        // A traceable code may appear only once across all flattened order lines. A duplicate
        // unlocks scanning here because no lookup follows.
        val isRepeat = posViewModel.flattenGoods().any { it.sourceCode == barcode }
        if (isRepeat) {
            ToastUtil.showToast(requireActivity().getString(R.string.source_goods_yet_exist),requireActivity())
            postScanUnlock()
            return
        }
        goodViewModel.filterSearchByBarcodeList(pluCode, HomeScanFragmentAddGoodsBySourceClosure2(barcode, pluCode, this, price))
    }

    /**
     * filter搜索条形码
     */
    private fun addGoodByBarcode(barcode: String) {
        goodViewModel.filterSearchByBarcode(barcode, HomeScanFragmentAddGoodByBarcodeClosure(barcode, this))
    }

    /**
     * 按裂变码添加商品
     */
    private fun addGoodByFission(barcode: String) {
        // Fission layout used here: characters 2–6 hold the PLU, 7–11 the weight and 12–16 the
        // price; characters 0–1 and 17 are not read.
        val isScalePrice = Config.isScalePrice
        val pluCode = barcode.substring(2,7)
        //转换净重,#.000
        val goodsWeightText = barcode.substring(7,12).toLong()
        // Weight text is read in thousandths: "01250" gives 1250 / 1000.0 = 1.25. It is passed to
        // the closure in a mutable holder.
        val goodsWeight = AtomicReference<Double?>(goodsWeightText / 1000.0)
        //转换金额
        val priceScale = when(Config.keyFissionScaleFenSetting){
            1 -> 10.0
            2 -> 1.0
            else -> 100.0
        }
        val priceSub = barcode.substring(12,17).toLong()
        goodViewModel.filterSearchByPluCode(pluCode,
            HomeScanFragmentAddGoodsByFissionClosure(
                barcode, pluCode, this, goodsWeight , priceSub / priceScale, isScalePrice
            )
        )
    }

    internal fun refreshGoods() {
        //刷新商品选中状态
        if (posViewModel.hasGoods() && posViewModel.isOnlyMemberSubject()) {
            val good = UpdateSelectGoodParams(posViewModel.currentOrder)
            goodViewModel.updateSelectGoods(good) { }
        }
    }

    internal fun updateCurrentGood(model: OrderModel) {
        if (!::currentDetail.isInitialized) return
        //刷新当前选择的情况
        val isEnable = model.goodList.isNotEmpty()
        // A line matches when its goodsID is equal and either its pluCode or its barcode is equal.
        // An empty order or no match hides the panel.
        val hasGood = model.goodList.find { currentDetail.goodsID == it.goodsID && (currentDetail.pluCode == it.pluCode || currentDetail.barcode == it.barcode) }
        if (!isEnable ||  hasGood == null) {
            group_cur_good?.hide()
            return
        }
        currentDetail = hasGood
        group_cur_good?.show()
        product_name?.text = hasGood.productName
        good_price?.text = hasGood.goodsSalePrice.toScaledString(2)
        good_sale_unit.text = "/%s".format(hasGood.saleUnit)

        if (currentDetail.isWeigh == 1) {
            //称重
            tv_product_num ?: return
            // Weighed lines with the same goodsID and pluCode are summed to 3 decimals; for
            // example, 0.5 and 0.25 show "0.750".
            tv_product_num.text = (model.goodList.filter { it.goodsID == hasGood.goodsID && it.pluCode == hasGood.pluCode }.sumOf { it.goodsQty }).toScaledString(3)
        }else if ((currentDetail.productType?:0) == 9 || currentDetail.traceSourceSwitch == 1) {
            //组合商品或溯源码
            tv_product_num ?: return
            // Assembly and traceable goods are counted across every line with the same goodsID;
            // three traced lines of quantity 1 show "3".
            tv_product_num.text = (model.goodList.filter { it.goodsID == hasGood.goodsID }.sumOf { it.goodsQty }).toScaledString(0)
        }else{
            //普通商品
            tv_product_num ?: return
            tv_product_num.text = hasGood.goodsQty.toScaledString(0)
        }
    }

    /**
     * 黑名单警告弹窗
     */
    internal val blacklistWarnDialog: BlacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity(), HomeScanFragmentBlacklistWarnDialogClosure2x1(this))
    }

    /**
     * 有效期警告弹窗
     */
    internal val expireWarnDialog: ExpireWarnDialog by lazy {
        ExpireWarnDialog(requireActivity(), HomeScanFragmentExpireWarnDialogClosure2x1(this), HomeScanFragmentExpireWarnDialogClosure2x2(this))
    }

    override fun onPause() {
        super.onPause()
        // Stops camera decoding while the fragment is not in the foreground; onResume restarts it.
        barcodeView.pause() //扫码取关闭监听
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    /**
     * 1秒之后再处理下次请求
     */
    internal fun postScanUnlock() {
        // Posts to the main looper, so the flag is cleared on the UI thread after 1000 ms; camera
        // results that arrive in the meantime are dropped.
        Handler(Looper.getMainLooper()).postDelayed({ scanBusy = false }, 1000)
    }
}
