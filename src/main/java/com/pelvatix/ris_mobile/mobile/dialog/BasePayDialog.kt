/*
 * Base for payment dialogs. showDialog opens the dialog behind a non-cancelable loading spinner
 * and can run automatic promotions first. It can also wipe the order's small change for a subject
 * group. It then dismisses the spinner and calls onPaymentDone for subclasses.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.pelvatix.ris_mobile.base.BaseNoHideSoftDialog
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.util.toAppCompatActivity

/**
 * 支付对话框的基类
 */
open class BasePayDialog(context: Context) : BaseNoHideSoftDialog(context) {

    lateinit var posViewModel: PosViewModel

    /** 最近一次showDialog时是否执行促销 */
    private var showPromotion: Boolean = false

    /**
     * 抹零处理完成后的回调，由子类重写
     * */
    open fun onPaymentDone() {}


    private fun handleMoneyWipeZero(group: SubjectGroup?, wipeZero: Boolean) {
        // Wiping needs both a group and the flag; otherwise it finishes at once.
        if (group != null && wipeZero) {
            posViewModel.moneyWipeZero(group.value) {
                onPaymentDone()
                loadingDialog.dismiss()
            }
        } else {
            loadingDialog.dismiss()
            onPaymentDone()
        }
    }

    /**
     * Created on first use and reused across showDialog calls.
     */
    val loadingDialog by lazy {
        val loadingDialog = LoadingDialog(context, true)
        return@lazy loadingDialog
    }

    fun showDialog(group: SubjectGroup? = null, isWipeZero: Boolean = true, isAddPromotion: Boolean = false) {
        // posViewModel is set only in onCreate, so show must run before it is used below.
        super.show()
        showPromotion = isAddPromotion

        loadingDialog.showLoading(cancelable = false)
        if (showPromotion) {
            // Success and failure take the same path, so a failed promotion still goes on to
            // wipe-zero and finishes.
            posViewModel.autoExecutePromotionActivity(onFailure = {
                handleMoneyWipeZero(group, isWipeZero)
            }, onSuccess = {
                handleMoneyWipeZero(group, isWipeZero)
            })
        } else {
            handleMoneyWipeZero(group, isWipeZero)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory = ViewModelProvider.NewInstanceFactory()
        posViewModel = ViewModelProvider(context.toAppCompatActivity(), viewModelFactory).get()
    }

}
