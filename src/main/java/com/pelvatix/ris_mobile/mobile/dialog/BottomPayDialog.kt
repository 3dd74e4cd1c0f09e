/*
 * Shows a bottom sheet of payment methods for the current POS order and routes each choice through
 * checks in PosViewModel before moving to a payment screen or opening a further dialog.
 * onCreateDialog inflates the layout and calls initView, which fetches both view models and wires
 * every button, so the query methods below depend on that call having run. Gift cards are read
 * through NfcDialogActivity; its request code 112 comes back in onActivityResult and is passed on
 * to queryGiftCard. Both card lookups send a single match to GiftCardPayDialog and then close this
 * sheet.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.GiftCardPayDialog
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.nfc.NfcDialogActivity
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.disableClick
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil
import kotlinx.android.synthetic.main.dialog_pay_bottom_sheet.*
import java.util.concurrent.TimeUnit

/**
 * posViewModel and memberViewModel are lateinit and are set only in initView, so any use of them
 * before onCreateDialog throws UninitializedPropertyAccessException.
 */
class BottomPayDialog : BottomSheetDialogFragment() {
    private lateinit var posViewModel: PosViewModel
    private lateinit var memberViewModel: MemberViewModel
    /**
     * A single request object is built at construction from the store's group and shop IDs, and
     * queryGiftCard overwrites its mobile and card number on each call.
     */
    private val memberCardInfoReq = QueryMemberCardInfoReq(
        groupID = App.service.basicData.store().groupID,
        shopID = App.service.basicData.store().shopID,
    )

    /**
     * Lazy so that requireActivity runs only on first use, after the fragment is attached;
     * building these at construction would throw because no activity exists yet. Every later
     * access reuses the same instance.
     */
    private val loadingDialogLazy = lazy { LoadingDialog(requireActivity()) }
    private val loadingDialog: LoadingDialog get() = loadingDialogLazy.value

    /**
     * 礼品卡结算
     */
    private val giftCardPayDialogLazy = lazy { GiftCardPayDialog(requireActivity()) }
    private val giftCardPayDialog: GiftCardPayDialog get() = giftCardPayDialogLazy.value

    /**
     * Clears customerMobile so the lookup is keyed only by the card number read over NFC, then
     * shows the loading dialog until either callback hides it again. On failure a toast appears
     * only when the error carries a message.
     */
    private fun queryGiftCard(num: String) {
        memberCardInfoReq.customerMobile = null
        memberCardInfoReq.cardNO = num
        loadingDialog.showLoading()
        memberViewModel.queryMemberCardInfo(memberCardInfoReq,
            onSuccess = { resp ->
                loadingDialog.dismiss()
                if (!resp.cardInfoResultList.isNullOrEmpty() && resp.cardInfoResultList.size == 1) {
                    val cardInfoResultList = resp.cardInfoResultList
                    giftCardPayDialog.showDialog()
                    giftCardPayDialog.bindCardInfo(SubjectType.GIFTCARD, cardInfoResultList[0])
                    // The gift card dialog is built on the activity, not on this sheet, so it
                    // stays visible after the sheet is dismissed.
                    dismiss()
                } else {
                    ToastUtil.show("查询结果为空", requireActivity())
                }
            },
            onFailure = {
                loadingDialog.dismiss()
                it.message?.also { msg -> ToastUtil.show(msg, requireActivity()) }
            }
        )
    }

    /**
     * Logs the scanned text and copies it into the sheet's title view if that view is present. It
     * then runs the same single-result flow as queryGiftCard, but binds the card as
     * VIRTUALGIFTCARD.
     */
    internal fun queryVirtualCard(num: String) {
        ElkLog.log(OperationLog("giftPayment", "扫码内容", num))
        dialog?.findViewById<TextView>(R.id.tv_title)?.text = num
        // Virtual card lookups build a fresh request keyed by cardNO, leaving the shared
        // NFC request untouched.
        val req = QueryMemberCardInfoReq(
            groupID = App.service.basicData.store().groupID,
            shopID = App.service.basicData.store().shopID,
            cardNO = num
        )
        loadingDialog.showLoading()
        memberViewModel.queryVirtualCardInfo(req, true,
            onSuccess = { resp ->
                loadingDialog.dismiss()
                if (!resp.cardInfoResultList.isNullOrEmpty() && resp.cardInfoResultList!!.size == 1) {
                    val cardInfoResultList = resp.cardInfoResultList ?: return@queryVirtualCardInfo

                    giftCardPayDialog.showDialog()
                    giftCardPayDialog.bindCardInfo(
                        SubjectType.VIRTUALGIFTCARD,
                        cardInfoResultList[0]
                    )
                    dismiss()
                } else {
                    ToastUtil.show("查询结果为空", requireActivity())
                }
            },
            onFailure = {
                loadingDialog.dismiss()
                it.message?.also { msg -> ToastUtil.show(msg, requireActivity()) }
            }
        )
    }

    /**
     * The Disposable returned by each subscribe call below is not kept, and the lint check for
     * that is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initView(view: View) {
        // Both view models are scoped to the activity, so they hold the same order and card state
        // as the other fragments of that activity. NewInstanceFactory can only create them through
        // no-argument constructors.
        posViewModel =
            ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(PosViewModel::class.java)
        memberViewModel = ViewModelProvider(
            requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(MemberViewModel::class.java)
        // throttleFirst handles the first tap and drops any further taps for one second, so a
        // double tap cannot navigate twice.
        view.findViewById<AppCompatImageView>(R.id.iv_cash_pay).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            posViewModel.checkSubjectCode(SubjectType.CASH.value) {
                ElkLog.log(OperationLog("cashPayment", "开始现金支付", posViewModel.currentOrder.orderNO))
                // The check callback may run after the sheet has detached, and findNavController
                // would fail then, so navigation happens only while the fragment is added.
                if (isAdded) {
                    findNavController().navigate(R.id.action_bottomPayDialog_to_cashPayFragment)
                    this@BottomPayDialog.dismiss()
                }
            }
        }
        view.findViewById<AppCompatImageView>(R.id.iv_scan_pay).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            ElkLog.log(OperationLog("scanPayment", "开始扫码支付", posViewModel.currentOrder.orderNO, Cost.tmpCost.take()))
            if (isAdded) {
                findNavController().navigate(R.id.action_bottomPayDialog_to_scanPayFragment)
                this@BottomPayDialog.dismiss()
            }
        }
        // With no member card loaded, the user goes to manual card entry when isAllowManualEntry
        // is 1 and to scan login otherwise, and the bundle carries fromType 1 in both cases.
        view.findViewById<AppCompatImageView>(R.id.iv_member_pay).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (!posViewModel.hasCardInfo()) {
                val bundle = Bundle()
                bundle.putInt("fromType", 1)
                if (Config.isAllowManualEntry == 1) {
                    findNavController().navigate(
                        R.id.action_bottomPayDialog_to_memberCardFragment,
                        bundle
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_bottomPayDialog_to_memberLoginByScanFragment,
                        bundle
                    )
                }
                this@BottomPayDialog.dismiss()
            } else {
                // When membership verification is on and the loaded card has queryType 0, the user
                // is sent to scan verification with member_scan_verify set to 1 instead of paying.
                if (1 == Config.isVerifyMemberShip && posViewModel.cardInfo.value!!.queryType == 0) {
                    val bundle = Bundle()
                    bundle.putInt("member_scan_verify", 1)
                    findNavController().navigate(
                        R.id.action_memberPayFragment_to_memberLoginByScanFragment,
                        bundle
                    )
                } else {
                    // Otherwise both the MEMBER_PAYMENT authority and the membership card subject
                    // category must pass, and a callback object bound to this dialog receives the
                    // result.
                    posViewModel.checkAuthority(UserAuthorityCode.MEMBER_PAYMENT.value) {
                        posViewModel.checkSubjectCategory(
                            SubjectGroup.membershipCard.value,
                            BottomPayDialogInitViewClosure3x1x1(this@BottomPayDialog)
                        )
                    }
                }
            }
        }
        view.findViewById<AppCompatImageView>(R.id.iv_manual_record).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            posViewModel.checkAuthority(UserAuthorityCode.MANUAL_RECORD.value) {
                if (isAdded) {
                    val manualRecordDialog = ManualRecordDialog(requireContext())
                    manualRecordDialog.show()
                    // Clicks on the whole sheet view are disabled while the manual record dialog
                    // is open, and the sheet closes only once that dialog is dismissed.
                    view.disableClick()
                    manualRecordDialog.setOnDismissListener {
                        dismiss()
                    }
                }
            }
        }
        view.findViewById<AppCompatImageView>(R.id.iv_gift_card).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            posViewModel.checkSubjectCode(SubjectType.GIFTCARD.value) {
                // Request code 112 must match the check in onActivityResult, or the scanned card
                // number is never queried.
                startActivityForResult(
                    Intent(
                        this@BottomPayDialog.requireActivity(),
                        NfcDialogActivity::class.java
                    ), 112
                )
            }
        }
        view.findViewById<AppCompatImageView>(R.id.iv_virtual_gift_card).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            posViewModel.checkSubjectCode(SubjectType.VIRTUALGIFTCARD.value) {
                // Without card info the user is sent to member card entry and the sheet closes; no
                // scan dialog is opened.
                if (!posViewModel.hasCardInfo()) {
                    findNavController().navigate(
                        R.id.action_bottomPayDialog_to_memberCardFragment,
                        Bundle()
                    )
                    this@BottomPayDialog.dismiss()
                    return@checkSubjectCode
                } else {
                    // Example: if any subject line has paySubjectGroupCode equal to the voucher
                    // group, or is an ORDERMARKET subject, a toast is shown and no scan dialog
                    // opens.
                    if (posViewModel.currentOrder.subjectList.any { it.paySubjectGroupCode == SubjectGroup.voucher.value || it.paySubjectCode == SubjectType.ORDERMARKET.value }) {
                        ToastUtil.show("订单已执行营销活动，不能使用礼品卡支付", requireContext())
                        return@checkSubjectCode
                    }

                    NewScanDialog(
                        requireContext(),
                        scanType = 3,
                        queryCallback = BottomPayDialogInitViewClosure6x1x2(this@BottomPayDialog)
                    ).show()
                }
            }
        }
        val pnCard = view.findViewById<AppCompatImageView>(R.id.iv_pinnuo_card)
        // This button uses a plain click listener, so it has none of the one-second throttle used
        // by the others. It needs at least one goods line and no voucher or order-market subject.
        pnCard.setOnClickListener {
            if (!posViewModel.hasGoods()) {
                ToastUtil.show("订单列表为空", requireContext())
                return@setOnClickListener
            }
            val hd = posViewModel.currentOrder.subjectList.any {
                (it.paySubjectGroupCode == SubjectGroup.voucher.value || it.paySubjectCode == SubjectType.ORDERMARKET.value)
            }
            if (hd) {
                ToastUtil.show("订单已执行营销活动，不能使用品诺卡支付", requireContext())
            } else {
                val pnCardDialog = PingNuoCardDialog(requireActivity())
                pnCardDialog.show()
                view.disableClick()
                // After the card dialog closes, the app goes to the pay success screen only when
                // the order is fully paid. The sheet is dismissed in both cases.
                pnCardDialog.setOnDismissListener {
                    // 判断是否全额支付完成
                    if (posViewModel.isFullyPaid()) {
                        findNavController().navigate(R.id.action_bottomPayDialog_to_paySuccessFragment)
                    }
                    dismiss()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored, and a result with no card_number extra
        // triggers no query.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("card_number")?.also { num ->
                queryGiftCard(num)
            }
        }
    }

    /**
     * The dialog returned by super is discarded and replaced by a BottomSheetDialog using the
     * AppBottomSheet style. initView runs before the dialog is returned, so the listeners and view
     * models are ready by the time it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheet)
        // The layout is inflated with no parent, so layout parameters of its root come from
        // setContentView rather than from a container.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_bottom_sheet, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
