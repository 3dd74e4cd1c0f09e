/*
 * Sends print jobs to a printer reached over TCP at an address and port. It defaults to port 9100,
 * a 58 page size and an EscConverter. sendJobs passes the address, port and job list to
 * NetworkPrinterUseCase and turns its Either result into exactly one observer call.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.network

import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.PrintObserver
import com.pelvatix.ris_mobile.ris_printer.printer.PrinterType
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.EscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import kotlinx.coroutines.GlobalScope
import timber.log.Timber

class NetworkPrinter(
    private var address: String,
    private var port: Int = 9100,
    pageSize: PageSize = PageSize.SIZE_58,
    converter: CommandConverter = EscConverter(),
    failedJobCapacity: Int = 50,
    retryFailed: Boolean = true
) : BasePrinter(pageSize = pageSize, failedJobCapacity = failedJobCapacity, retryFailed = retryFailed) {
    /**
     * Holds the converter, so every job sent by this printer is encoded by the converter given at
     * construction.
     */
    private val useCase: NetworkPrinterUseCase = NetworkPrinterUseCase(converter, GlobalScope)

    override val printerType = PrinterType.NETWORK

    override fun initialize() {

    }

    override fun <T> sendJobs(o: T, job: List<PrintJob>, observer: PrintObserver) {
        Timber.e("print: printer = $this, jobs = $job")
        // The observer gets the same fixed error message whatever Failure the use case returns.
        useCase(NetworkPrinterUseCase.Params(address, port, job)) {
            it.fold({
                // 错误
                observer.onError(Throwable("打印失败"))
            }, {
                // 成功
                observer.onComplete()
            })
        }
    }

    override fun toString(): String = "NetworkPrinter(type=$printerType, address='$address', port=$port, pageSize=$pageSize)"

    companion object {
    }
}
