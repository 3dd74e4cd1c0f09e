/*
 * Reads a member card number from the camera barcode scanner or from an NFC reader, looks the card
 * up through MemberViewModel, and sends the result on according to the launch arguments. Both
 * sources feed processScanResult. Camera results are also gated by scanLocked, which each accepted
 * scan sets and which scheduleScanUnlock clears one second after any failed lookup. initData reads
 * fromType and member_scan_verify, which decide whether the card goes to PosViewModel or
 * IntegralViewModel and which screen opens next. onResume and onPause start and stop the camera
 * and NFC listening together.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.nfc.NfcReader
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.is18DigitSpecialCode
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

class MemberLoginByScanFragment : BaseFragment() {

    private lateinit var memberViewModel: MemberViewModel
    private lateinit var posViewModel: PosViewModel
    private lateinit var integralViewModel:IntegralViewModel

    /**
     * Card already held by PosViewModel when the view was set up; in verify mode the scanned
     * card's cardNO must equal this card's.
     */
    private var cardInfo: CardInfoResult? = null
    /**
     * 0 means login and 1 means verify against cardInfo; any other value ends in the
     * verification-failed toast.
     */
    private var scanVerify = 0
    /**
     * FROM_TYPE_POS_VERIFY and FROM_TYPE_INTEGRAL_VERIFY each take a fixed route; any other value,
     * including 0 when the argument is absent, falls through to the scanVerify logic.
     */
    private var fromType = 0
    private var beepManager: BeepManager? = null
    private var nfcReader: NfcReader? = null

    // Ignores further camera scans until the current one has been handled
    private var scanLocked = false

    /**
     * Lazy so requireActivity runs only on first use, after the fragment is attached.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    /**
     * Built once from the store's groupID and shopID and reused for every lookup; only cardNO is
     * overwritten per scan.
     */
    private val queryCardInfoReq by lazy {
        QueryMemberCardInfoReq(
            App.service.basicData.store().groupID,
            App.service.basicData.store().shopID
        )
    }

    private val barcodeCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }

        // decodeContinuous calls this for every decode, so the lock is set before processing to
        // drop repeats of a code that stays in view while the request runs. After a successful
        // navigation the lock stays set until onViewCreated clears it.
        override fun barcodeResult(result: BarcodeResult) {
            if (scanLocked) {
                return
            }
            ElkLog.log(OperationLog("operate", "会员账号：${result.text}"))
            scanLocked = true
            processScanResult(result.text)
            beepManager?.playBeepSound()
        }
    }

    private fun processScanResult(cardNO: String) {
        // Empty input and codes accepted by is18DigitSpecialCode are rejected locally, and no
        // request is sent.
        if (cardNO.isNullOrEmpty() || cardNO.is18DigitSpecialCode()) {
            scheduleScanUnlock()
            ToastUtil.show("扫码无效:$cardNO", requireActivity())
            return
        }
        queryCardInfoReq.cardNO = cardNO
        loadingDialog.showLoading()
        memberViewModel.queryMemberCardInfo(queryCardInfoReq, { cardInfoListRsp ->
            loadingDialog.dismiss()
            // A null or empty list is treated the same as finding no card.
            if (cardInfoListRsp.cardInfoResultList.isNullOrEmpty()) {
                ToastUtil.show("没有查询到会员卡", requireActivity())
                scheduleScanUnlock()
                return@queryMemberCardInfo
            }
            when (fromType) {
                FROM_TYPE_POS_VERIFY -> {
                    // Only the first returned card is used on the fixed routes.
                    val info = cardInfoListRsp.cardInfoResultList[0]
                    info.queryType =1
                    posViewModel.updateMemberData(info)
                    findNavController().navigate(R.id.action_memberLoginByScanFragment_to_memberPayFragment)
                }
                FROM_TYPE_INTEGRAL_VERIFY -> {
                    val info = cardInfoListRsp.cardInfoResultList[0]
                    integralViewModel.setCardInfo(info)
                    findNavController().navigate(R.id.action_memberLoginByScanFragment_to_integralFragment)
                }
                else -> {
                    val info = cardInfoListRsp.cardInfoResultList[0]
                    if (scanVerify == 0) {
                        // map is used only for its side effect, which marks every returned card
                        // with queryType 1. The whole list is then published to cardInfoLiveData
                        // before popping back, so the previous screen can read it.
                        cardInfoListRsp.cardInfoResultList.map {
                            it.queryType = 1
                        }
                        posViewModel.updateMemberData(info)
                        memberViewModel.cardInfoLiveData.value = cardInfoListRsp.cardInfoResultList
                        goBack()
                    } else if (scanVerify == 1 && info.cardNO == cardInfo?.cardNO) {
                        info.queryType =1
                        posViewModel.updateMemberData(info)
                        findNavController().navigate(R.id.action_memberLoginByScanFragment_to_memberPayFragment)
                    } else {
                        ToastUtil.show("会员校验失败", requireActivity())
                        scheduleScanUnlock()
                    }
                }
            }
        }, {
            loadingDialog.dismiss()
            // This error code gets the same no-card message as an empty list. Other errors show
            // the server message only when it is non-null. Both paths unlock scanning.
            if (it.code== "1211108021"){
                ToastUtil.show("没有查询到会员卡", requireActivity())
            }else{
                it.message?.let { message -> ToastUtil.show(message, requireContext()) }
            }
            scheduleScanUnlock()
        })
    }

    private fun initData() {
        arguments?.let {
            // Missing keys read as 0, which selects login mode on the general route.
            scanVerify = it.getInt("member_scan_verify")
            fromType = it.getInt(FROM_TYPE)
        }
        if (scanVerify == 1) requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = "会员验证"
        // Scoped to the activity, so other fragments of the same activity share these instances.
        memberViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(
                MemberViewModel::class.java
            )
        posViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(
                PosViewModel::class.java
            )
        integralViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(
                IntegralViewModel::class.java
            )
        // Snapshot taken when the view is created; later changes to PosViewModel's card do not
        // affect the verify comparison.
        cardInfo = posViewModel.getCardInfo().value
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        // throttleFirst keeps the first tap and drops further taps within one second.
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onBackClicked(it) }
        nfcReader = NfcReader.getInstance()
        nfcReader?.let { nfcReader ->
            if (nfcReader.isAvailable(requireActivity())) {
                // A null NFC result becomes an empty string, which processScanResult rejects as
                // invalid. NFC results do not check scanLocked.
                nfcReader.listen(requireActivity()) { result ->
                    processScanResult(result ?: "")
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

    private fun scheduleScanUnlock() {
        // The one-second delay stops a code still in front of the camera from re-triggering right
        // after an error toast.
        Handler().postDelayed({
            scanLocked = false
        }, 1000L)
    }

    private fun initBarcodeView() {
        // The scanner is configured from the hosting activity's intent before continuous decoding
        // starts.
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).initializeFromIntent(requireActivity().intent)
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).decodeContinuous(barcodeCallback)
        beepManager = BeepManager(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member_login_by_scan, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so both NFC and the camera stop whenever the fragment is not in
        // the foreground.
        nfcReader?.disable(requireActivity())
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).pause()
    }

    override fun onResume() {
        super.onResume()
        nfcReader?.enable(requireActivity())
        requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeView).resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can come back from the back stack with the lock still set after an
        // earlier navigation, so the lock is cleared each time the view is created.
        scanLocked = false
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.base_blue))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
        initView()
        initBarcodeView()
        initData()
    }

    companion object {
        /**
         * Argument key that initData reads to set fromType.
         */
        const val FROM_TYPE = "fromType"
        const val FROM_TYPE_POS_VERIFY = 1
        const val FROM_TYPE_INTEGRAL_VERIFY = 2
    }
}
