/*
 * Sends print jobs to a USB printer. The Builder collects a printer key, a converter and a
 * timeout, and defaults the converter to EscConverter. sendJobs copies the job list and pads the
 * last job for one product and vendor id pair. It then passes the manager, device and jobs to
 * UsbPrintUseCase and turns the result into the observer's onError or onComplete.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.usb

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.PrintObserver
import com.pelvatix.ris_mobile.ris_printer.printer.PrinterType
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.EscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.job.Text
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import kotlinx.coroutines.GlobalScope

class UsbPrinter private constructor(
        private val printerKey: String,
        private val converter: CommandConverter,
        timeout: Int,
        private val usbManager: UsbManager,
        private var usbDevice: UsbDevice?,
        override val printerType: PrinterType
) : BasePrinter(PageSize.SIZE_58, failedJobCapacity = timeout) {

    /**
     * Both use cases run in GlobalScope, so their work is not bound to any lifecycle of this
     * printer.
     */
    private var printUseCase = UsbPrintUseCase(converter, GlobalScope)
    private var openCashBoxUseCase = UsbOpenCashBoxUseCase(GlobalScope)

    override fun initialize() {
    }

    override fun <T : Any?> sendJobs(o: T, job: List<PrintJob>, observer: PrintObserver) {
        // Only the list is copied; the PrintJob objects are shared with the caller, so the change
        // to lines below also shows on the caller's job.
        val newJobs = job.toMutableList()
        // 特定USB打印机(productId 512, vendorId 26728)需在最后一个任务末尾追加一行空文本
        if (newJobs.isNotEmpty() && usbDevice?.productId == 512 && usbDevice?.vendorId == 26728) {
            val last = newJobs[newJobs.size - 1]
            // lines is rebuilt as a new list with one empty normal-font Text appended, so a last
            // job with 3 lines ends up with 4.
            last.lines = newJobs[newJobs.size - 1].lines.toMutableList().apply {
                add(
                        Text(TextFont.normal(), "")
                )
            }.toList()
        }
        printUseCase(UsbPrintUseCase.Params(usbManager, usbDevice, newJobs)) {
            // The first fold branch reports a generic Throwable without the underlying cause, and
            // the second calls onComplete.
            it.fold({
                observer.onError(Throwable("打印失败"))
            }, {
                observer.onComplete()
            })
        }
    }

    public fun clearFailedJobs(): UsbDevice?{
        return usbDevice

    }

    companion object {
        private val TAG = UsbPrinter::class.java.simpleName
    }

    class Builder(private val mUsbManager: UsbManager, private val usbDevice: UsbDevice?) {
        private var printerKey: String? = null
        private var converter: CommandConverter? = null
        private var timeout = 0

        fun setTimeout(timeout: Int): Builder {
            this@Builder.timeout = timeout
            return this@Builder
        }

        fun setConverter(converter: CommandConverter): Builder {
            this@Builder.converter = converter
            return this@Builder
        }

        fun setPrinterKey(printerKey: String): Builder {
            this@Builder.printerKey = printerKey
            return this@Builder
        }

        /**
         * setPrinterKey must be called first, because printerKey!! throws NullPointerException
         * otherwise; timeout stays 0 unless it is set.
         */
        fun build(): UsbPrinter {
            if (converter == null) converter = EscConverter()
            return UsbPrinter(printerKey!!, converter!!, timeout, mUsbManager, usbDevice, PrinterType.USB)
        }
    }
}
