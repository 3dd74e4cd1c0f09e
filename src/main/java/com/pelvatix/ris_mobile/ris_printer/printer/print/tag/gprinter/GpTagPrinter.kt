/*
 * Wraps a label printer reached through a PortManager held from construction. It is always set up
 * with the SIZE_60_40 tag page size, failed-job retry on and the tag flag set. sendJobs checks the
 * port, casts the page size to TagPageSize and hands the jobs to GpTagPrintUseCase, mapping its
 * Either to onError or onComplete.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.gprinter

import android.content.Context
import android.hardware.usb.UsbDevice
import com.gprinter.io.PortManager
import com.pelvatix.ris_mobile.ris_printer.printer.PrintObserver
import com.pelvatix.ris_mobile.ris_printer.printer.PrinterType
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import kotlinx.coroutines.GlobalScope
import timber.log.Timber

class GpTagPrinter private constructor(
    private val name: String,
    private val converter: CommandConverter,
    private var portManager: PortManager?,
    failedJobCapacity: Int,
    printerType: PrinterType
) : BasePrinter(tagPageSize = TagPageSize.SIZE_60_40, failedJobCapacity = failedJobCapacity, retryFailed = true, isTagPrinter = true) {

    /**
     * Built with the constructor's converter, so label content is encoded the same way on every
     * call.
     */
    private var useCase = GpTagPrintUseCase(converter, GlobalScope)

    override val printerType: PrinterType = printerType

    override fun initialize() {

    }

    override fun <T> sendJobs(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        // With no port the call reports an error to the observer and returns.
        if (portManager == null) {
            Timber.d("mTagPrinter 为空")
            observer.onError(Throwable("打印失败"))
            return
        }

        // The generic page size must be a TagPageSize; any other type throws ClassCastException
        // before the use case runs.
        val tagPageSize = pageSize as TagPageSize
        // The use case gets a copy, so it never holds the caller's list.
        val queue = job.toMutableList()
        useCase(
            GpTagPrintUseCase.Params(
                tagPageSize,
                portManager,
                queue
            )
        ) {
            it.fold({
                // 错误
                observer.onError(Throwable("打印失败"))
            }, {
                // 成功
                observer.onComplete()
            })
        }
    }

    class Builder(
        private val mContext: Context,
        private val device: UsbDevice?
    ) {

    }

    companion object {
        private val TAG = GpTagPrinter::class.java.simpleName
    }
}
