/*
 * Collects a service fee amount in a full-screen dialog, checks it and passes it to the POS view
 * model shared with the activity. The dialog closes only when the view model's callback fires.
 * Both buttons are throttled, and touches outside the dialog do not cancel it.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseNoHideSoftDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import kotlinx.android.synthetic.main.dialog_service_fee.*
import java.util.concurrent.TimeUnit

/**
 * 服务费弹窗
 */
class ServiceFeeDialog(private val activity: Activity) : BaseNoHideSoftDialog(activity) {
  private lateinit var posViewModel: PosViewModel
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_service_fee)
    setFullScreenLayout()
    setCanceledOnTouchOutside(false)
    bindClicks()
    initViewModel()
  }

  private fun initViewModel() {
    posViewModel = ViewModelProvider(activity.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
  }

  @SuppressLint("CheckResult")
  private fun bindClicks() {
    // throttleFirst lets only the first click in each one-second window through, so a quick double
    // tap cannot add the fee twice.
    rv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClicked(it) }
    rv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClicked(it) }
  }

  /**
   * 取消
   */
  private fun onCancelClicked(view: View) {
    dismiss()
  }

  /**
   * 添加服务费
   */
  private fun saveServiceFee() {
    val fee = et_service_fee.textOf().toDoubleOrNull()
    // Accepts amounts from 0.01 up to 99999999.99. For example, "0.005" parses but is rejected,
    // and non-numeric text gives null and is rejected.
    if (fee == null || fee < 0.01 || fee > 99999999.99) {
      ToastUtil.show("金额输入不正确", activity)
      return
    }
    // The dialog stays open until addServiceFee invokes the callback.
    posViewModel.addServiceFee(et_service_fee.text.toString()) { dismiss() }
  }

  /**
   * 添加
   */
  private fun onConfirmClicked(view: View) {
    saveServiceFee()
  }
}
