/*
 * Shows a scanner dialog that reads a member code from the camera barcode view or, when the reader
 * reports itself available, from NFC, and looks up the matching member card. Both sources feed
 * handleScanResult, which uses the scanning flag to accept one code at a time, rejects empty or
 * is18DigitSpecialCode input, and queries through MemberViewModel. On a hit, the first card, with
 * queryType set to 1, goes to onSuccess and the dialog closes. On no hit or a failure, a toast is
 * shown and scanning is re-enabled. initView runs in onCreate after setContentView because it
 * looks up views, and the camera is resumed in onStart and paused in onStop.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.nfc.NfcReader
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.is18DigitSpecialCode
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.utils.AutoSizeUtils

class MemberVerifyDialog(
    val activity: Activity,
    val onSuccess: (CardInfoResult) -> Unit
) : BaseDialog(activity) {

    private lateinit var memberViewModel: MemberViewModel
    private lateinit var posViewModel: PosViewModel
    /**
     * Created lazily, so the loading dialog is only built once a lookup is actually sent.
     */
    private val loadingDialog by lazy { LoadingDialog(activity) }
    /**
     * Built once from the store's group and shop IDs; every scan reuses this same request object
     * and only overwrites cardNO.
     */
    private val queryMemberCardInfoReq by lazy {
        QueryMemberCardInfoReq(
            App.service.basicData.store().groupID,
            App.service.basicData.store().shopID
        )
    }
    private var nfcReader: NfcReader? = null
    /**
     * Guard shared by the camera and NFC callbacks: it is true while a code is being checked or
     * queried, so further reads are dropped until it is reset.
     */
    private var scanning = false

    @SuppressLint("CheckResult")
    private fun initView() {
        // Scoped to the host activity's ViewModel store, so the dialog shares the activity's
        // MemberViewModel instance instead of creating its own.
        memberViewModel = ViewModelProvider(
            activity.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[MemberViewModel::class.java]

        posViewModel = ViewModelProvider(
            activity.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[PosViewModel::class.java]

        findViewById<AppCompatTextView>(R.id.tv_title).text = context.getString(R.string.member_verify)
        // One variable is reused for the layout params of three scanner child views, and each is
        // changed in place.
        var statusLayoutParams: FrameLayout.LayoutParams =
            findViewById<DecoratedBarcodeView>(R.id.barcodeView).statusView.layoutParams as FrameLayout.LayoutParams
        statusLayoutParams.bottomMargin = AutoSizeUtils.dp2px(context, 10f)
        findViewById<DecoratedBarcodeView>(R.id.barcodeView).statusView.text = "请将会员动态码对准识别区域"
        statusLayoutParams =
            findViewById<DecoratedBarcodeView>(R.id.barcodeView).viewFinder.layoutParams as FrameLayout.LayoutParams
        // Stretch the viewfinder, and below it the camera preview, to fill the scanner container.
        statusLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        statusLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        statusLayoutParams =
            findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView.layoutParams as FrameLayout.LayoutParams
        statusLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        statusLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        nfcReader = NfcReader.getInstance()
        // A null card number becomes an empty string, which handleScanResult rejects as invalid,
        // and reads that arrive while the dialog is hidden are ignored.
        if (nfcReader?.isAvailable(this.context) == true) {
            nfcReader?.listen(this.context) { cardNo ->
                if (isShowing) handleScanResult(cardNo ?: "")
            }
        }

        // 点击关闭
        clicks(findViewById<RoundTextView>(R.id.tv_close)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onCloseClick(it) }
    }

    /**
     * A successful lookup leaves scanning true, so clearing it on every show lets a reused dialog
     * accept codes again.
     */
    fun showDialog() {
        super.show()
        scanning = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_new_scan)
        // Back and outside touches are disabled, so only the close button or a successful lookup
        // dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    override fun onStart() {
        super.onStart()
        findViewById<DecoratedBarcodeView>(R.id.barcodeView).resume()

        // decodeContinuous keeps reporting codes, so the same code read twice is filtered only by
        // the scanning flag.
        val callback: BarcodeCallback = object : DefaultBarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                handleScanResult(result.text)
            }
        }
        findViewById<DecoratedBarcodeView>(R.id.barcodeView).decodeContinuous(callback)

    }

    override fun onStop() {
        super.onStop()
        findViewById<DecoratedBarcodeView>(R.id.barcodeView).pause()
    }

    // 关闭
    @SuppressLint("CheckResult")
    private fun onCloseClick(view: View) {
        dismiss()
    }

    // 处理扫描结果
    private fun handleScanResult(scanNo: String) {
        if (scanning) return
        scanning = true

        if (scanNo.isEmpty() || scanNo.is18DigitSpecialCode()) {
            scanning = false
            ToastUtil.show("扫码无效:${scanNo}", context)
            return
        }
        // Overwrites the card number on the shared request before it is sent.
        queryMemberCardInfoReq.cardNO = scanNo
        loadingDialog.showLoading()

        // On success scanning stays true, and the camera is paused before dismissal so no further
        // reads arrive. Only showDialog clears the flag.
        memberViewModel.queryMemberCardInfo(queryMemberCardInfoReq,
            onSuccess = { resp ->
                loadingDialog.dismiss()
                //会员信息查询
                val list = resp.cardInfoResultList
                if (list.isNullOrEmpty()) {
                    ToastUtil.show("没有查询到会员卡", activity)
                    scanning = false
                    return@queryMemberCardInfo
                }

                val cardInfo = list[0]
                cardInfo.queryType = 1
                onSuccess(cardInfo)
                findViewById<DecoratedBarcodeView>(R.id.barcodeView).pause()
                dismiss()
            },
            onFailure = {
                loadingDialog.dismiss()
                if (it.code == "1211108021") {
                    // This error code gets the same not-found message as an empty result list,
                    // while other failures show the server message if there is one.
                    ToastUtil.show("没有查询到会员卡", activity)
                } else {
                    it.message?.let { msg -> ToastUtil.show(msg, activity) }
                }
                scanning = false
            })
    }

    /**
     * Supplies an empty possibleResultPoints, so the callback in onStart only has to implement
     * barcodeResult.
     */
    private interface DefaultBarcodeCallback : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }
}
