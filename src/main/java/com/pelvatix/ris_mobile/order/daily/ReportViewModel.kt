/*
 * Serves the daily report screens. Each fetch method runs one of four use cases, all built with
 * viewModelScope, and folds the use case's Either result into exactly one of the caller's two
 * callbacks. Printing is a separate step that takes a sales report response the caller already
 * holds and sends it to the current printer.
 */
package com.pelvatix.ris_mobile.order.daily

import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.interactor.report.DailyClientCashierUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.report.DailyGetSourceUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.report.DailyGetSubBillTypeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.report.DailySalesReportUseCase
import com.pelvatix.ris_mobile.ris_core.print.tansDaySurfacePrintModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillSourceResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyClientCashierReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.util.PrinterInitUtil

class ReportViewModel : BaseRequestViewModel() {
    /**
     * Each use case is built once per ViewModel by App.service.create, which gets the constructor
     * reference and viewModelScope.
     */
    private val dailySalesReportUseCase: DailySalesReportUseCase =
        App.service.create(::DailySalesReportUseCase, viewModelScope)

    private val dailyClientCashierUseCase: DailyClientCashierUseCase =
        App.service.create(::DailyClientCashierUseCase, viewModelScope)

    private val dailyGetSourceUseCase: DailyGetSourceUseCase =
        App.service.create(::DailyGetSourceUseCase, viewModelScope)

    private val dailyGetSubBillTypeUseCase: DailyGetSubBillTypeUseCase =
        App.service.create(::DailyGetSubBillTypeUseCase, viewModelScope)

    /**
     * The client cashier request yields the same DailySalesReportResp type as the sales report.
     * fold calls onFailure for the left side and onSuccess for the right, never both.
     */
    fun fetchClientCashierReport(req: DailyClientCashierReq, onFailure: (failure: Failure) -> Unit, onSuccess: (data: DailySalesReportResp) -> Unit) {
        dailyClientCashierUseCase(req) { either ->
            either.fold({ failure -> onFailure.invoke(failure) }, { data -> onSuccess.invoke(data) })
        }
    }

    fun fetchDailySalesReport(req: DailySalesReportReq, onFailure: (failure: Failure) -> Unit, onSuccess: (data: DailySalesReportResp) -> Unit) {
        dailySalesReportUseCase(req) { either ->
            either.fold({ failure -> onFailure.invoke(failure) }, { data -> onSuccess.invoke(data) })
        }
    }

    /**
     * Does nothing when resp is null or PrinterInitUtil.getPrinter returns null, and the caller
     * gets no signal that nothing was printed.
     */
    fun printDailySalesReport(resp: DailySalesReportResp?) {
        resp?.let {
            PrinterInitUtil.getPrinter()?.let { iPrinter ->
                val printJob = PrintJob(
                    tansDaySurfacePrintModel(
                        App.service.basicData.user(),
                        it,
                        PrinterUtil.getPageSize(iPrinter),
                        PrinterUtil.getTextNumber(iPrinter)
                    )
                )
                // The page size and text number were read from the printer found above, and the
                // current user from basicData. The finished job goes to printerManager.
                App.service.printerManager.printContent(printJob)
            }

        }
    }

    /**
     * Unlike the other fetches, the callbacks are passed in a ReportViewModelGetBillTypesClosure
     * object rather than a lambda. req is the list of strings given to the sub bill type use case.
     */
    fun fetchBillTypes(req: List<String>, onFailure: (failure: Failure) -> Unit, onSuccess: (data: DailyBillTypesResp) -> Unit) {
        dailyGetSubBillTypeUseCase(req, ReportViewModelGetBillTypesClosure(onFailure, onSuccess))
    }

    fun fetchBillSource(onFailure: (failure: Failure) -> Unit, onSuccess: (data: DailyBillSourceResp) -> Unit) {
        // Bill sources take no request from the caller, so the use case always gets the same fixed
        // argument.
        dailyGetSourceUseCase("") { either ->
            either.fold({ failure -> onFailure.invoke(failure) }, { data -> onSuccess.invoke(data) })
        }
    }
}
