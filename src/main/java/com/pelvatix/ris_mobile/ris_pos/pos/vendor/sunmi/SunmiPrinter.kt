/*
 * Drives the Sunmi printer service as a 58-size POS printer by handing each batch of jobs to
 * SunmiPrinterUseCase and relaying its outcome to a PrintObserver.
 */
package com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi

import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.PrintObserver
import com.pelvatix.ris_mobile.ris_printer.printer.PrinterType
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.EscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.SunmiPrinterService
import kotlinx.coroutines.GlobalScope

class SunmiPrinter(private val service: SunmiPrinterService) : BasePrinter(PageSize.SIZE_58) {
    override val printerType: PrinterType = PrinterType.POS
    override fun initialize() {
    }

    override fun <T> sendJobs(t: T, job: List<PrintJob>, observer: PrintObserver) {
        // t must be a PageSize or the cast throws; each call builds a fresh converter and use
        // case, run on GlobalScope.
        SunmiPrinterUseCase(service, EscConverter().apply { pageSize = t as PageSize }, GlobalScope)(job){
            // The failure branch reports a fixed error message; success completes the observer.
            it.fold({
                     observer.onError(Throwable("打印失败"))
            }, {
                observer.onComplete()
            })
        }
    }

}
