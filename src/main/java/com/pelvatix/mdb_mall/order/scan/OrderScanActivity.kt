/*
 * Scanner screen: the camera view decodes a single code, passes its text to WriteOffActivity and
 * closes itself, so one scan opens exactly one write-off page. The view's camera follows the
 * activity's lifecycle, resumed in onResume and paused in onPause.
 */
package com.pelvatix.mdb_mall.order.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.writeoff.WriteOffActivity
import com.pelvatix.supplychain.base.BaseLoadActivity
import kotlinx.android.synthetic.main.mall_activity_order_scan.*

/**
 * Scans a customer's write-off code and opens the write-off page for it.
 */
class OrderScanActivity : BaseLoadActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OrderScanActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_order_scan)
        img_back.setOnClickListener { finish() }
        // decodeSingle delivers only the first decoded result; later frames are not reported.
        barcode_view.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                WriteOffActivity.start(this@OrderScanActivity, result.text)
                finish()
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        barcode_view.resume()
    }

    override fun onPause() {
        // The camera is paused before the rest of the pause work runs, and onResume starts it
        // again each time the screen comes back.
        barcode_view.pause()
        super.onPause()
    }
}
