/*
 * Adapts the SNBC label printer to BasePrinter as a tag printer that retries failed jobs. sendJobs
 * hands the page size, the held BarPrinter and a copy of the job list to SNBCTagPrintUseCase. It
 * reports the Either result to the PrintObserver as onError or onComplete.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.snbc

import android.content.Context
import com.pelvatix.ris_mobile.ris_printer.printer.PrintObserver
import com.pelvatix.ris_mobile.ris_printer.printer.PrinterType
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter
import kotlinx.coroutines.GlobalScope

class SNBCTagPrinter private constructor(
        private val name: String,
        private val converter: CommandConverter,
        failedJobCapacity: Int,
        private var printer: BarPrinter?,
        override val printerType: PrinterType
) : BasePrinter(tagPageSize = TagPageSize.SIZE_60_40, failedJobCapacity = failedJobCapacity, retryFailed = true, isTagPrinter = true) {

    /**
     * One use case per printer, running on GlobalScope, so its work is not tied to any screen's
     * lifecycle.
     */
    private var useCase: SNBCTagPrintUseCase =
        SNBCTagPrintUseCase(converter, GlobalScope)

    companion object {
        private val TAG = SNBCTagPrinter::class.java.simpleName
    }


    override fun initialize() {

    }

    /**
     * pageSize is cast to TagPageSize, so any other type throws ClassCastException; that value,
     * not the SIZE_60_40 passed to BasePrinter, sets the label size. toMutableList copies the
     * jobs, so later changes to the caller's list do not reach the run.
     */
    override fun <T> sendJobs(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        useCase(SNBCTagPrintUseCase.Params(pageSize as TagPageSize, printer, job.toMutableList())) {
            // Every failure, connection or print, reaches the observer as the same generic error;
            // the Failure's message and code are not passed on.
            it.fold({
                observer.onError(Throwable("打印失败"))
            }, {
                observer.onComplete()
            })
        }
    }

    class Builder(private val context: Context) {


    }
}
