/*
 * Runs a continuous camera barcode scanner alongside a manual barcode field, and adds each
 * looked-up good to a shared price-change list. Both sources call addGoodByBarcode, which searches
 * through GoodViewModel and adds the first match to ChangePriceViewModel. That view model's
 * LiveData list then redraws the RecyclerView. The isScanning flag drops camera results while one
 * is being handled, and it is cleared one second after the lookup answers. setup must call
 * initView before initData, because the list observer uses changePriceAdapter, which initView
 * creates.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.ChangePriceAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.BeepManager
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.price.ChangePriceViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ChangePriceScanFragment : BaseFragment() {

    private lateinit var changePriceViewModel: ChangePriceViewModel
    private lateinit var goodViewModel: GoodViewModel


    /**
     * Holds the first match of the latest successful lookup; as a lateinit, reading it before any
     * match throws.
     */
    private lateinit var currentDetail: OrderDetailModel

    private lateinit var changePriceAdapter: ChangePriceAdapter

    /**
     * Stays null until startBarcodeScanner runs; the callback uses ?. so an early result simply
     * plays no sound.
     */
    private var beepManager: BeepManager? = null

    /**
     * Set to true only when a camera result is accepted, and reset only by unlockScan.
     */
    private var isScanning = false

    companion object {
        fun newInstance() : ChangePriceScanFragment {
            return ChangePriceScanFragment()
        }
    }

    /**
     * decodeContinuous reports the same code again and again while it stays in view, so the flag
     * lets through one lookup per lock. A barcode held steady for three seconds is added once,
     * then again after each one-second unlock that follows a lookup.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            //正在处理上一次扫码结果时 忽略新的扫码结果
            if (isScanning) {
                return
            }
            ElkLog.log(OperationLog("operate", "商品调价：${result.text}"))
            isScanning = true
            addGoodByBarcode(result.text)
            // The beep plays for every accepted scan, whether or not the barcode is later found.
            beepManager?.playBeepSound()
        }

        // Required by BarcodeCallback; candidate points are ignored.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_price_scan_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {

        // throttleFirst keeps the first tap and drops any others within the next second.
        requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            clearBarcodeInput(it)
        }

        requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode).apply {

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is shown only while the field holds text.
                    if (s.toString().isEmpty()) {
                        requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).hide()
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).show()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener onEditorAction(v, actionId, event)
            }
        }

        //调价列表
        requireView().findViewById<RecyclerView>(R.id.recycler_change_price).run {

            // Created here, before initData registers the observer that feeds it.
            changePriceAdapter = ChangePriceAdapter()

            adapter = changePriceAdapter

            //商品间的间距
            addItemDecoration(SpaceItemDecoration(10))

            layoutManager = LinearLayoutManager(context)

            //调价列表footerView
            changePriceAdapter.addFooterView(createFooterView())

            // Returns false so the RecyclerView still handles the touch for scrolling and clicks.
            setOnTouchListener { v, event ->
               return@setOnTouchListener closeSwipeMenuOnTouch(v, event)
            }

            // Receives clicks on every child view of a row; onTrashClick acts only on the trash
            // icon.
            changePriceAdapter.setOnItemChildClickListener { adapter, view, position ->
                onTrashClick(adapter, view, position)
            }
        }
    }

    private fun initData() {

        // Scoped to the activity, so the list is shared with other fragments of the same activity.
        // NewInstanceFactory requires no-argument constructors.
        changePriceViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangePriceViewModel::class.java)
        goodViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)

        //调价列表数据
        this.observeLiveData(changePriceViewModel.changePriceList) {
            requireView().findViewById<RecyclerView>(R.id.recycler_change_price).run {
                // A null or empty list hides the whole list view; otherwise the adapter data is
                // replaced with the full list.
                if (it != null && it.isNotEmpty()) {
                    show()
                    changePriceAdapter.setNewData(it)
                } else {
                    hide()
                }
            }
        }
    }

    /**
     * 清空条形码
     */
    private fun clearBarcodeInput(v: View) {
        requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode).setText("")
    }

    /**
     * 删除操作
     */
    private fun onTrashClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is cast before the id check, so a click on any child still reads the data at
        // that position.
        val orderDetailModel = changePriceAdapter.data[position] as OrderDetailModel
        if (view.id == R.id.iv_trash) {
            changePriceViewModel.removeDetail(orderDetailModel)
        }
    }

    /**
     * 如果滑出了菜单 触摸recycler的其他地方 menu自动关闭
     */
    private fun closeSwipeMenuOnTouch(v: View, event: MotionEvent): Boolean {
        // getViewCache holds the swipe menu that is currently open, if any, and it is closed when
        // the finger lifts.
        val viewCache = SwipeMenuLayout.getViewCache()
        if (event.action == MotionEvent.ACTION_UP && viewCache != null) {
            viewCache.quickClose()
        }
        return false
    }

    /**
     * 软键盘搜索事件
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed; any other action returns false and gets the default
        // handling.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // Manual searches skip the isScanning check, but they still schedule an unlock
                // once the lookup answers.
                addGoodByBarcode(v.text.toString())
                return true
            }
        }
        return false
    }

    private fun addGoodByBarcode(barcode: String) {
        goodViewModel.filterSearchByBarcode(barcode) {

            val list: MutableList<OrderDetailModel> = mutableListOf()
            it.forEach { goodModel ->
                goodModel.apply {
                    // Each matched good is set to quantity one before conversion, so every added
                    // detail starts at one.
                    num = BigDecimal.ONE
                }
                val orderDetailModel = goodModel.goodTransform()
                list.add(orderDetailModel)
            }

            // When nothing is found, the typed text is kept so it can be corrected.
            if (it.isEmpty()) {
                //如果查不到商品 则1s后允许再次扫描
                scheduleScanUnlock()
                ToastUtil.showToast("该商品条码不存在", requireActivity())
            } else {
                SoftInputUtil.hideSoftInput(requireContext(), requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode).windowToken)
                requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode).setText("")
                // Only the first match is added; a barcode that matches three goods builds three
                // details but adds just list[0].
                currentDetail = list[0]
                changePriceViewModel.addDetail(currentDetail)

                //如果查到商品 则1s后允许再次扫描
                scheduleScanUnlock()
            }
        }
    }

    private fun createFooterView(): View {
        return View(context).apply {
            // Converts 60dp to pixels so the footer height is the same on every screen density.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 60f))
        }
    }

    private fun scheduleScanUnlock() {
        // The no-argument Handler uses the calling thread's Looper. Each call posts its own 1000
        // ms runnable, and none is ever cancelled.
        val handler = Handler()
        handler.postDelayed({
            unlockScan()
        }, 1000)
    }

    private fun unlockScan() {
        isScanning = false
    }



    private fun setup() {
        initView()
        // The scanner must start before initData, and after initView has built the list.
        startBarcodeScanner()
        initData()
    }

    private fun startBarcodeScanner() {
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).apply {
            // Reads scanner settings from the hosting activity's intent.
            initializeFromIntent(requireActivity().intent)
            // Unlike single decoding, this keeps decoding after each result, which is why
            // isScanning is needed.
            decodeContinuous(callback)
        }
        beepManager = BeepManager(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).apply {
            // Stops the camera while the fragment is paused; onResume starts it again.
            pause()
        }
    }
    override fun onResume() {
        super.onResume()
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).apply {
            resume()
        }
    }
}
