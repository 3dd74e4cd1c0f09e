/*
 * Shows a full-screen dialog that lists the problems blocking the day close and lets the user
 * retry the close. The constructor's errorType picks the layout, and isSingleError records that
 * choice for the retry. Confirm calls closeShop. On success it fetches and prints the daily sales
 * report for the returned workDate, then opens the shop for the next date and queries the open
 * shift before dismissing. The failure codes either open the shop, replace this dialog with a
 * type-1 one, or show a toast.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.order.daily.ReportViewModel
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.DaySummaryResp
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toJson
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.viewmodel.param.OrgParamViewModel
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The view models are taken from a ViewModelProvider on context.toAppCompatActivity(), so they are
 * scoped to that activity rather than to this dialog; activity is used only for strings and
 * toasts.
 */
class DaySummaryErrorDialog(
    val activity: Context,
    private val errorType: Int,
    val list: List<String>
) : BaseDialog(activity) {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var reportViewModel: ReportViewModel
    private lateinit var orgParamViewModel: OrgParamViewModel
    private lateinit var posViewModel: PosViewModel

    /**
     * Set in initView and sent to closeShop as its first argument; true exactly when errorType ==
     * 1.
     */
    private var isSingleError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_day_summary_error)
        setFullScreenLayout()
        // Touches outside the dialog are ignored, so it closes only through its buttons, the close
        // flow or the back key.
        setCanceledOnTouchOutside(false)
        initView()
        initViewModels()
    }

    /**
     * Returns epoch millis whose date is the next business date; callers keep only its yyyyMMdd
     * part. If the store's realWorkDate equals today's yyyyMMdd string, the result is this time
     * tomorrow; for any other work date it is now.
     */
    private fun computeSummaryDate(): Long {
        val todayStr = formatTimestamp(Date().time, "yyyyMMdd")
        val nowDate = App.service.basicData.store().realWorkDate()
        // 当天的日结默认时间为明天
        return if (todayStr == nowDate) {
            //明天
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.DATE, 1) // 当前日期加一天
            calendar.time
        } else {
            //其他的日期
            Date()
        }.time
    }


    private fun initViewModels() {
        loginViewModel =
            ViewModelProvider(
                context.toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(
                LoginViewModel::class.java
            )

        reportViewModel =
            ViewModelProvider(
                context.toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(
                ReportViewModel::class.java
            )
        orgParamViewModel =
            ViewModelProvider(
                context.toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(
                OrgParamViewModel::class.java
            )
        posViewModel =
            ViewModelProvider(
                context.toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(
                PosViewModel::class.java
            )
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        // ScrollingMovementMethod lets the text scroll past the maxLines limit set below; a
        // scrollbar size of 0 keeps the bar from being drawn.
        findViewById<AppCompatTextView>(R.id.txt_hint_content).movementMethod =
            ScrollingMovementMethod()
        findViewById<AppCompatTextView>(R.id.txt_hint_content).isScrollbarFadingEnabled = true
        findViewById<AppCompatTextView>(R.id.txt_hint_content).scrollBarSize = 0

        // Filled differently per type: joined with "、" on one line for type 1, one item per line
        // otherwise. An empty list leaves it empty.
        val errorItemsStr = StringBuffer()
        if (errorType == 1) {
            // 用"、"分隔, 最后一项之后不加
            list.forEach {
                // This compares by value, not position, so an earlier item equal to the last one
                // gets no separator: ["A","B","A"] yields "AB、A".
                if (it != list.last()) {
                    errorItemsStr.append(it + "、")
                } else {
                    errorItemsStr.append(it)
                }
            }
            findViewById<AppCompatTextView>(R.id.txt_hint_content).maxLines = 1
        } else {
            list.forEach {
                // Every item, the last included, ends with a newline.
                errorItemsStr.append(it + "\n")
            }
            findViewById<AppCompatTextView>(R.id.txt_hint_content).maxLines = 5
        }
        if (errorType == 1) {
            findViewById<AppCompatTextView>(R.id.txt_title).text =
                activity.getString(R.string.day_summary_error_title_1)
            findViewById<AppCompatTextView>(R.id.txt_hint_content).text =
                String.format(
                    activity.getString(R.string.day_summary_error_context_1),
                    errorItemsStr.toString()
                )
            findViewById<AppCompatTextView>(R.id.txt_hint).text =
                activity.getString(R.string.day_summary_error_hint_1)
            isSingleError = true
        } else {
            // Only the non-1 types put the item count in the title, e.g. three items format the
            // title string with 3.
            findViewById<AppCompatTextView>(R.id.txt_title).text =
                String.format(
                    activity.getString(R.string.day_summary_error_title_2),
                    list.size
                )
            findViewById<AppCompatTextView>(R.id.txt_hint_content).text =
                String.format(
                    activity.getString(R.string.day_summary_error_context_2),
                    errorItemsStr.toString()
                )
            findViewById<AppCompatTextView>(R.id.txt_hint).text =
                activity.getString(R.string.day_summary_error_hint_2)
            isSingleError = false
        }
        // throttleFirst drops repeat taps within one second, so a double tap cannot start two
        // close requests.
        findViewById<RoundTextView>(R.id.tv_cancel).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                ::onCancelClicked
            )
        findViewById<RoundTextView>(R.id.tv_confirm).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                ::onConfirmClicked
            )
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Retries the day close. Every path that dismisses runs only after the server calls back. On
     * an error code not handled below, the dialog stays open so the user can try again.
     */
    private fun onConfirmClicked(view: View) {
        loginViewModel.closeShop(
            isSingleError,
            { daySummaryResp ->

                val appStore = App.service.basicData.store()

                // The report covers one day: both bdate and edate are the workDate that closeShop
                // returned.
                val req = DailySalesReportReq(
                    groupID = appStore.groupID,
                    brandID = appStore.brandID,
                    shopID = appStore.orgID,
                    bdate = daySummaryResp.workDate,
                    edate = daySummaryResp.workDate
                )

                // The first lambda handles failure and the second receives the report; opening the
                // next day waits for the report to arrive.
                reportViewModel.fetchDailySalesReport(req, {
                    it.message?.let { message -> ToastUtil.showError(message, activity) }
                }, {
                    ToastUtil.showSuccess("日结完成", activity)
                    //打日结报表
                    reportViewModel.printDailySalesReport(it)

                    // Opens the shop for computeSummaryDate's date; dismissal waits for
                    // queryOpenShift's callback.
                    loginViewModel.openShop(
                        formatTimestamp(computeSummaryDate(), "yyyyMMdd"),
                        {
                            //开业成功
                            loginViewModel.queryOpenShift {
                                dismiss()
                            }
                        },
                        {
                            // Any other openShop error code leaves the dialog open without a
                            // message.
                            if (it.code == "0125110671") {
                                //已经开业
                                dismiss()
                            }
                        }
                    )

                })
            },
            {
                // Chooses the follow-up by the server's error code.
                when (it.code) {
                    "00125110014" -> {
                        // This dialog is dismissed first. The replacement is type 1, so its
                        // confirm sends isSingleError = true. It lists deviceCode values read from
                        // the error's resp, converted to DaySummaryResp through a JSON round trip.
                        // A null resp or record gives an empty list.
                        dismiss()
                        val daySummaryResp =
                            Gson().fromJson(it.resp?.toJson(), DaySummaryResp::class.java)
                        DaySummaryErrorDialog(
                            activity,
                            1,
                            daySummaryResp?.record?.map { item -> item.deviceCode }
                                ?: emptyList()
                        ).show()
                    }
                    "0125110670" -> {
                        //未开业
                        loginViewModel.openShop(
                            formatTimestamp(computeSummaryDate(), "yyyyMMdd"),
                            {
                                //开业成功
                                loginViewModel.queryOpenShift {
                                    // This branch opens the shop the same way as the success path,
                                    // but without fetching or printing a report.
                                    dismiss()
                                }
                            },
                            {
                                if (it.code == "0125110671") {
                                    //已经开业
                                    dismiss()
                                }
                            }
                        )
                    }
                    else -> {
                        // 其他的异常处理
                        it.message?.let { message -> ToastUtil.showError(message, activity) }
                    }
                }
            }

        )
    }
}
