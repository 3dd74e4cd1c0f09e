/*
 * Shows a camera barcode scanner and a text field for building a list of goods to refund without
 * an order. A code from either source is looked up through GoodViewModel, and the first match,
 * with a quantity of one, is added to OrderBackViewModel. The list shown in the RecyclerView is
 * driven only by that view model's items LiveData, so adds and removes go through the view model
 * and never through the adapter. Both view models are scoped to the host activity. Setup runs from
 * onViewCreated in a fixed order because the observer needs the adapter.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.NewRefundAdapter
import com.pelvatix.ris_mobile.order.OrderBackViewModel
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
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class NewRefundScanFragment : BaseFragment() {

    private lateinit var currentDetail: OrderDetailModel
    private lateinit var newRefundAdapter: NewRefundAdapter
    private lateinit var orderBackViewModel: OrderBackViewModel
    private lateinit var goodViewModel: GoodViewModel

    private var beepManager: BeepManager? = null
    // Set while a scanned barcode is being handled; cleared one second after the lookup returns
    private var ignoreBarcode = false

    companion object {
        fun newInstance() = NewRefundScanFragment()
    }

    /**
     * Receives every decoded frame from the continuous scan. The ignoreBarcode gate stops one
     * physical scan from adding the same item many times.
     */
    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }

        override fun barcodeResult(result: BarcodeResult) {
            if (ignoreBarcode) return
            ElkLog.log(
                OperationLog(
                    "operate",
                    "无单退商品条码：${result.text}"
                )
            )
            // The gate is set before the lookup starts. resetIgnoreDelayed clears it only after
            // the lookup callback runs.
            ignoreBarcode = true
            addGoodByBarcode(result.text)
            beepManager?.playBeep()
        }
    }

    /**
     * Used by both the scanner and the keyboard search action. The result is reported
     * asynchronously through the lambda, which also re-arms scanning on both the found and the
     * not-found paths.
     */
    private fun addGoodByBarcode(barcode: String) {
        goodViewModel.filterSearchByBarcode(barcode, { searchGoodsList ->
            val orderDetailList = mutableListOf<OrderDetailModel>()
            searchGoodsList.forEach { searchGood ->
                searchGood.num = BigDecimal.ONE
                orderDetailList.add(searchGood.goodTransform())
            }
            // When nothing matches, a toast is shown and the list stays unchanged.
            if (searchGoodsList.isEmpty()) {
                ToastUtil.showToast("该商品条码不存在", activity = requireActivity())
            } else {
                SoftInputUtil.hideSoftInput(
                    requireContext(),
                    requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode).windowToken,
                )
                requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode).setText("")
                // Only the first match is added, even when the barcode returns several goods. The
                // empty case was handled above, so index 0 exists here.
                currentDetail = orderDetailList[0]
                orderBackViewModel.addProduct(currentDetail)
            }
            resetIgnoreDelayed()
        });
    }


    private fun initData() {
        // Using the activity as the owner means other fragments in the same activity get this same
        // instance. NewInstanceFactory needs a no-argument constructor.
        orderBackViewModel = ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(OrderBackViewModel::class.java)
        // newRefundAdapter must already be initialised when this runs, which is why setUpViews
        // calls initView first.
        observeLiveData(orderBackViewModel.items) {
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recycler_change_price)
                    .show()
                newRefundAdapter.setNewData(it)
            } else {
                requireView().findViewById<RecyclerView>(R.id.recycler_change_price).hide()
            }
        }
        goodViewModel = ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(GoodViewModel::class.java)
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        // throttleFirst drops further taps for one second after the first tap.
        requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode).setText("")
            }

        requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The clear icon is visible only while the field has text, including text set from
                // code.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear)
                            .hide()
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.iv_barcode_clear)
                            .show()
                    }
                }
            })

        // Only the IME search action triggers a lookup. Returning true consumes it, and other
        // actions fall through to the default handling.
        requireView().findViewById<AppCompatEditText>(R.id.et_input_barcode)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    addGoodByBarcode(v.text.toString())
                    return@setOnEditorActionListener true
                }
                false
            }

        requireView().findViewById<RecyclerView>(R.id.recycler_change_price).apply {
            newRefundAdapter = NewRefundAdapter()
            adapter = newRefundAdapter
            addItemDecoration(
                SpaceItemDecoration(10)
            )
            layoutManager = LinearLayoutManager(context)
            // The footer adds 60dp of empty space after the last row.
            newRefundAdapter.addFooterView(createFooterView())
            // When the finger lifts, any swipe menu that is currently open is closed. Returning
            // false lets the RecyclerView still scroll and dispatch the touch.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val swipMenuLayout = SwipeMenuLayout.getViewCache()
                    swipMenuLayout?.quickClose()
                }
                false
            }
        }


        newRefundAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_trash -> {
                    // The position comes from the adapter's data list. Removal goes through the
                    // view model, and the observer then redraws the list.
                    val orderDetails: OrderDetailModel =
                        newRefundAdapter.data[position] as OrderDetailModel
                    orderBackViewModel.removeProduct(orderDetails)
                }
            }
        }

    }

    private fun createFooterView(): View {
        val view = View(context)
        // The size is converted from dp, so the spacer has the same physical height on every
        // screen density.
        val height = DensityUtils.dpToPx(view.context, 60f)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        )
        return view
    }

    private fun resetIgnoreDelayed() {
        // The flag is cleared 1000 ms after the lookup returns. For example, if a scan's lookup
        // finishes 300 ms after the scan, the next scan is accepted from 1300 ms onward.
        Handler().postDelayed({ ignoreBarcode = false }, 1000)
    }

    /**
     * The order matters. initView creates the adapter that the initData observer uses. If initData
     * ran first, reading the lateinit newRefundAdapter would throw.
     */
    private fun setUpViews() {
        initView()
        initBarcodeScanner()
        initData()
    }

    /**
     * initializeFromIntent reads scanner settings from the activity's launch intent.
     * decodeContinuous keeps delivering results until the view is paused.
     */
    private fun initBarcodeScanner() {
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView)
            .initializeFromIntent(requireActivity().intent)
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView)
            .decodeContinuous(barcodeCallback)
        beepManager = BeepManager(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment manager adds the view to the container itself.
        return inflater.inflate(com.pelvatix.ris_mobile.R.layout.fragment_new_refund_scan_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The camera is paused while the fragment is not in the foreground and is restarted in
        // onResume.
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).pause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

}
