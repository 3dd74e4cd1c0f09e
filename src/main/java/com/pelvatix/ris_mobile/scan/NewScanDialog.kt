/*
 * Shows a full-screen camera dialog that keeps decoding barcodes and passes the first accepted
 * text to one of two callbacks. scanType sets the title and whether the product name and
 * manual-entry link show. Type 1 checks the scanned text and reports it with source 2, while typed
 * input is reported with source 1. The handled flag is shared by the decoder, the hint dialog and
 * the manual-input dialog, and blocks further results until a child dialog is closed. The camera
 * is resumed in onStart and paused in onStop.
 */
package com.pelvatix.ris_mobile.scan

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.mobile.dialog.SourceManualInputDialog
import com.pelvatix.ris_mobile.order.dialog.CommonHintDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.isValidTraceCode
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.TimeUnit

class NewScanDialog(
    context: Context,
    private val productName: String = "",
    val scanType: Int = 1,
    val scanCallback: ((String, Int) -> Unit)? = null,
    val queryCallback: ((String) -> Unit)? = null
) : BaseDialog(context) {
    /**
     * True while a result is being handled or a child dialog is open; barcodeResult drops every
     * decode while it is set, and show() clears it.
     */
    var handled = false

    /**
     * The first lambda forwards typed text with source 1 and closes this dialog; the second clears
     * handled so scanning can go on.
     */
    private val inputDialog: SourceManualInputDialog by lazy {
        SourceManualInputDialog(context, {
            scanCallback?.invoke(it, 1)
            dismiss()
        }, {
            handled = false
        })
    }

    /**
     * Shown when a type 1 scan fails its checks; pressing the button clears handled so the next
     * decode is accepted.
     */
    private val hintDialog: CommonHintDialog by lazy {
        CommonHintDialog.Builder(context).setContent("扫码识别失败，请扫描商品溯源码")
            .setNegativeText("知道了")
            .setNegativeCallback {
                handled = false
            }
            .build()
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {
        when (scanType) {
            1 -> {
                findViewById<AppCompatTextView>(R.id.tv_title).text =
                    context.getString(R.string.trace_good_add_title)
                findViewById<AppCompatTextView>(R.id.tv_product_name).visible()
                findViewById<AppCompatTextView>(R.id.tv_product_name).text = productName
                // The manual-entry link is switched on or off only for type 1; for types 2 and 3
                // its visibility is whatever the layout gives.
                if(Config.isManualInputBarcode){
                    findViewById<AppCompatTextView>(R.id.tv_input).visible()
                }else{
                    findViewById<AppCompatTextView>(R.id.tv_input).gone()
                }
            }
            2 -> {
                findViewById<AppCompatTextView>(R.id.tv_title).text =
                    context.getString(R.string.scan_query)
                findViewById<AppCompatTextView>(R.id.tv_product_name).gone()
            }
            3 -> {
                findViewById<AppCompatTextView>(R.id.tv_title).text =
                    context.getString(R.string.virtual_gift_card_verify)
                findViewById<AppCompatTextView>(R.id.tv_product_name).gone()

            }
        }
        (findViewById<DecoratedBarcodeView>(R.id.barcodeView).statusView.layoutParams as FrameLayout.LayoutParams).run {
            bottomMargin = AutoSizeUtils.dp2px(context, 10f)
        }

        findViewById<DecoratedBarcodeView>(R.id.barcodeView).statusView.text = "请将条码或二维码对准识别区域"
        (findViewById<DecoratedBarcodeView>(R.id.barcodeView).viewFinder.layoutParams as FrameLayout.LayoutParams).run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        (findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView.layoutParams as FrameLayout.LayoutParams).run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // throttleFirst ignores repeated taps within one second of the first.
        findViewById<RoundTextView>(R.id.tv_close).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                dismiss()
            }

        findViewById<AppCompatTextView>(R.id.tv_input).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                inputDialog.showProduct(productName)
                // Setting handled here stops decodes that arrive while the user is typing from
                // being reported as well.
                handled=true
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_new_scan)
        // Back presses and outside taps do nothing, so the dialog closes only through the close
        // button or a result.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setWrapHeightBottom()
        setFullScreenLayout()

        setupViews()
    }

    override fun onStart() {
        super.onStart()
        findViewById<DecoratedBarcodeView>(R.id.barcodeView).resume()
        // decodeContinuous keeps calling back for every frame it decodes, which is why the handled
        // guard is needed.
        findViewById<DecoratedBarcodeView>(R.id.barcodeView).decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                if (handled) return
                // Set before the checks so that a rejected scan also blocks further decodes until
                // the hint dialog is dismissed.
                handled = true
                if (scanType == 1) {
                    //校验商品条码
                    if(result.text.length!=39){
                        hintDialog.show()
                        return
                    }
                    if(!result.text.isValidTraceCode()){
                        hintDialog.show()
                        return
                    }
                }
                // Types 2 and 3 both send the raw text to queryCallback without any checks.
                if (scanType == 1) {
                    scanCallback?.invoke(result.text, 2)
                } else {
                    queryCallback?.invoke(result.text)
                }
                dismiss()
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                // not needed
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Pausing here stops decoding while the dialog is not visible.
        findViewById<DecoratedBarcodeView>(R.id.barcodeView).pause()
    }

    override fun show() {
        super.show()
        // Reset after super.show so that a dialog shown again after an earlier scan accepts
        // results.
        handled = false
    }
}
