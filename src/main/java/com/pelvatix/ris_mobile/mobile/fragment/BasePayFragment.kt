/*
 * Base for payment screens that share one activity-scoped PosViewModel. onCreate obtains that view
 * model and then calls the onViewModelReady hook. Subclasses override update to refresh after a
 * wipe-zero calculation. executeMarketActivity shows a blocking loading dialog while moneyWipeZero
 * runs, and its callback refreshes the screen and dismisses the dialog.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import java.math.BigDecimal

open class BasePayFragment : BasePressBackFragment() {

    /**
     * Set in onCreate. Any access before that throws.
     */
    lateinit var posViewModel: PosViewModel

    private val loadingDialog by lazy { LoadingDialog(requireContext(), true) }

    open fun update() {}

    fun executeMarketActivity(payment: SubjectGroup?) {
        // With no payment group there is nothing to wipe, so the method only refreshes.
        if (payment == null) {
            update()
            return
        }
        loadingDialog.showLoading(canceledOnTouchOutside = false)
        posViewModel.moneyWipeZero(payment.value) {
            update()
            loadingDialog.dismiss()
        }
    }

    fun cancelWipeZero() {
        // Part-paid orders keep their wipe-zero subject.
        if (posViewModel.currentOrder.isPartPayment) {
            return
        }
        posViewModel.currentOrder.subjectList.firstOrNull {
            it.paySubjectCode == SubjectType.WIPEZERO.value
        }?.apply {
            // The order's wipe-zero amount and type are reset only once the cancellation callback
            // runs.
            posViewModel.cancelPaymentSubject(this) {
                posViewModel.currentOrder.wipeZeroAmt = BigDecimal.ZERO
                posViewModel.currentOrder.moneyWipeZeroType = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every payment fragment in it the same instance.
        posViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        onViewModelReady()
    }

    open fun onViewModelReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
