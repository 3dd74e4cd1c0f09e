/*
 * Shows a confirmation dialog for closing the store's business day and runs the close-day flow
 * when the user confirms. setupViews picks the message from summaryType and wires throttled button
 * clicks. Confirm and force both call requestDaySummary, which asks LoginViewModel to close the
 * shop. It then fetches and prints the client cashier report for the returned work date and
 * reopens the shop for the date from computeSummaryTime. View models are bound in onCreate after
 * the views. In type 3, leaving by the back key also logs the user out.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.order.daily.ReportViewModel
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyClientCashierReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.DaySummaryResp
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.order.OrderViewModel
import com.pelvatix.ris_mobile.viewmodel.param.OrgParamViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.dialog_day_summary.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DaySummaryDialog(
    val activity: Context,
    private val summaryType: Int,
    private val extraText: String? = ""
) : BaseDialog(activity) {
    private var isForced = false

    /**
     * Built lazily on the first request, using the same Context as this dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(activity)
    }


    /**
     * Chains three asynchronous calls: closeShop, then fetchClientCashierReport for the returned
     * workDate as both start and end, then openShop. Each outcome hides the loader shown here.
     */
    private fun requestDaySummary() {
        loadingDialog.showLoading()
        loginViewModel.closeShop(
            true, { daySummaryResp: DaySummaryResp ->
                reportViewModel.fetchClientCashierReport(
                    DailyClientCashierReq(
                        App.service.basicData.store().groupID,
                        App.service.basicData.store().orgID,
                        App.service.basicData.store().brandID,
                        daySummaryResp.workDate,
                        daySummaryResp.workDate
                    ), {
                        // Report fetch failed after the shop was already closed: only the loader
                        // is hidden, so this dialog stays open and the user can press confirm
                        // again.
                        loadingDialog.dismiss()
                        it.message?.let { message ->
                            com.pelvatix.ris_mobile.util.ToastUtil.showToast(
                                message,
                                activity
                            )
                        }
                    }, { response ->
                        ToastUtil.showSuccessToast("日结完成", activity)
                        // On success the report is printed before the shop is reopened. openShop
                        // failures are ignored through the empty lambda, and its success triggers
                        // queryOpenShift.
                        reportViewModel.printDailySalesReport(response)
                        loginViewModel.openShop(
                            formatTimestamp(
                                computeSummaryTime(),
                                "yyyyMMdd"
                            ), { loginViewModel.queryOpenShift {} }, {})
                        // Both dialogs are dismissed whether or not openShop has finished.
                        dismiss()
                        loadingDialog.dismiss()
                    }
                )
            }, {
                // Close failed: both dialogs are dismissed and the server message, if any, is
                // shown.
                loadingDialog.dismiss()
                dismiss()
                it.message?.let { message ->
                    com.pelvatix.ris_mobile.util.ToastUtil.showToast(
                        message,
                        activity
                    )
                }
                // Only for this error code is the shop still reopened, with the same date and
                // callbacks as the success path.
                if (it.code == "0125110670") {
                    loginViewModel.openShop(
                        formatTimestamp(
                            computeSummaryTime(),
                            "yyyyMMdd"
                        ), { loginViewModel.queryOpenShift {} }, {})

                }
            })
    }

    // Tomorrow when the store's real work date is already today, otherwise now
    private fun computeSummaryTime(): Long {
        // Calendar handles month and year rollover, so the last day of a month becomes the 1st of
        // the next.
        val date: Date =
            if (formatTimestamp(Date().time, "yyyyMMdd")
                == App.service.basicData.store().realWorkDate()
            ) {
                val cal = Calendar.getInstance()
                cal.time = Date()
                cal.add(Calendar.DAY_OF_MONTH, 1)
                cal.time
            } else {
                Date()
            }
        return date.time
    }

    /**
     * Assigned in initViewModels. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why requests are only reachable through clicks.
     */
    private lateinit var loginViewModel: LoginViewModel

    private lateinit var orgParamViewModel: OrgParamViewModel

    private lateinit var reportViewModel: ReportViewModel

    private lateinit var posViewModel: PosViewModel

    private lateinit var orderViewModel: OrderViewModel

    /**
     * Each provider is scoped to the host activity, so these instances are shared with that
     * activity's other users of the same classes. NewInstanceFactory needs no-argument
     * constructors.
     */
    private fun initViewModels() {
        loginViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LoginViewModel::class.java)
        orgParamViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(OrgParamViewModel::class.java)
        reportViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ReportViewModel::class.java)
        posViewModel = ViewModelProvider(activity.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PosViewModel::class.java)
        orderViewModel = ViewModelProvider(activity.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(OrderViewModel::class.java)
    }

    /**
     * The disposables returned by subscribe are not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    private fun setupViews() {
        // Types 2 and 3 show the date from computeSummaryTime, and type 1 shows the day after the
        // stored work date. Any other value leaves the layout's default text.
        when (summaryType) {
            1 -> {
                val oldDateStr = App.service.basicData.store().realWorkDate()
                val oldDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                // Parsing expects exactly yyyyMMdd, for example a month's last day rolls to the
                // 1st of the next after the add below.
                val oldDate = oldDateFormat.parse(oldDateStr)
                val cal = Calendar.getInstance()
                cal.time = oldDate
                cal.add(Calendar.DAY_OF_MONTH, 1)
                val workDate = cal.time.time
                txt_day_summary_text.text =
                    String.format(
                        activity.getString(R.string.day_summary),
                        formatTimestamp(workDate, "yyyy-MM-dd")
                    )
            }
            2 -> {
                txt_day_summary_text.text =
                    String.format(
                        activity.getString(R.string.day_summary_24),
                        formatTimestamp(computeSummaryTime(), "yyyy-MM-dd")
                    )
            }
            3 -> {
                // Type 3 replaces the normal button group with the single force button.
                isForced = true
                group_summary.gone()
                tv_force.visible()
                txt_day_summary_text.text =
                    String.format(
                        activity.getString(R.string.day_summary_48),
                        formatTimestamp(computeSummaryTime(), "yyyy-MM-dd")
                    )
            }
        }

        // throttleFirst drops further taps within one second so a double tap cannot start two
        // close-day requests.
        tv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onCancelClicked(it) }
        tv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onConfirmClicked(it) }
        tv_force.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onForceClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        requestDaySummary()
    }

    /**
     * Visible only in type 3 and runs the same flow as confirm.
     */
    private fun onForceClicked(view: View) {
        requestDaySummary()
    }

    /**
     * Finishes every activity first, then posts on the logout bus key for any listener.
     */
    private fun logout() {
        App.finishAllActivities()
        LiveEventBus.get<String>("key_logout").post("logoff")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The forced dialog cannot be dismissed by back without ending the session.
        if (summaryType == 3) {
            logout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews reaches the synthetic views. Outside touches
        // are disabled, so only the buttons or back close the dialog.
        setContentView(R.layout.dialog_day_summary)
        setFullScreenLayout()
        setCanceledOnTouchOutside(false)
        setupViews()
        initViewModels()
    }
}
