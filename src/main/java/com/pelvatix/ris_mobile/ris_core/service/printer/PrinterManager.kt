/*
 * Keeps one active printer (the POS's built-in one, a network printer or a USB printer) and feeds
 * it print jobs from a queue on a background worker thread. setPrinter chooses the printer before
 * jobs are sent. printContent adds jobs at the head of a shared queue under a lock and wakes the
 * worker. printJob takes jobs from the tail, so they print in the order they were submitted, and
 * each completed job starts the next. startThread launches the worker and stopThread interrupts
 * it.
 */
package com.pelvatix.ris_mobile.ris_core.service.printer

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.pelvatix.ris_mobile.ris_base.util.CommonUtil
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_pos.pos.printer.HasPrinter
import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.PrintListener
import com.pelvatix.ris_mobile.ris_printer.printer.PrintResult
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.EscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintModel
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.pelvatix.ris_mobile.ris_printer.printer.print.network.NetworkPrinter
import com.pelvatix.ris_mobile.ris_printer.printer.print.usb.UsbPrinter
import com.pelvatix.ris_mobile.ris_printer.printer.util.PrinterBillEnums
import com.pelvatix.ris_mobile.ris_printer.printer.util.isUsbPrinter
import java.util.LinkedList

/**
* 打印机管理类
*/
class PrinterManager(val service: CoreService) {
    /**
     * Used only as the timeout value given to the USB printer builder.
     */
    private val FAILED_QUEUE_SIZE = 50
    private lateinit var usbManager: UsbManager
    /**
     * Keys come from CommonUtil.getUSBIdentifier and are looked up with the serialNumber passed to
     * setPrinter.
     */
    private val mUsbMap = HashMap<String, UsbDevice>() // 当前收银终端连接USB打印机 key与printer进行匹配
    var printer: BasePrinter? = null
    private val jobQueue: LinkedList<PrintModel> = LinkedList() // 任务队列
    /**
     * Guards jobQueue and is also the monitor the worker waits on and printContent notifies.
     */
    private val lock: Object = Object()
    private var defaultPrintListener: PrintListener? = null
    lateinit var handlerOrderThread: Thread


    private fun getPrinterPageSize(): PageSize? = printer?.pageSize

    /**
     * The built-in printer is used only when the POS implements HasPrinter and reports itself
     * ready; otherwise printer stays null and no page size is applied.
     */
    private fun initPosPrinter(pageSize: PageSize) {
        val pos = service.posManager.getPos()
        printer = if (pos is HasPrinter) {
            if (pos.isPrinterReady()) {
                pos.printer
            } else {
                null
            }
        } else {
            null
        }
        printer?.pageSize = pageSize
    }

    private fun initEPPrinter(ip: String, pageSize: PageSize) {
        printer = null
        // Port 9100 is fixed; only the IP address comes from the caller.
        printer = NetworkPrinter(ip, 9100, pageSize)
        printer?.pageSize = pageSize
    }

    private fun initGPPrinter(key: String, pageSize: PageSize) {
        printer = null
        usbManager = service.appContext.getSystemService(Context.USB_SERVICE) as UsbManager
        // resetUsbMap only adds or replaces entries, so devices found in earlier scans stay in the
        // map.
        resetUsbMap()
        val usbDevice = mUsbMap[key]
        usbDevice?.let {
            val converter = EscConverter()
            converter.pageSize = pageSize
            // The printer key is the USB device name, not the identifier used for the lookup.
            printer = UsbPrinter.Builder(usbManager, usbDevice)
                    .setPrinterKey(it.deviceName)
                    .setConverter(converter)
                    .setTimeout(FAILED_QUEUE_SIZE).build()
            printer?.pageSize = pageSize
        } ?: run {
            printer = null
        }
    }

    /**
     * Any vendor value not listed leaves the current printer unchanged. For the listed external
     * vendors, a null or empty IP means a USB lookup by serial number; otherwise a network printer
     * is created at that IP.
     */
    fun setPrinter(serialNumber: String, selectedPrinterVendor: String?, pageSize: PageSize, ipAddress: String? = null) {
        when {
            selectedPrinterVendor == PrinterBillEnums.POS_INNER.value -> {
                initPosPrinter(pageSize)
            }
            selectedPrinterVendor == PrinterBillEnums.PRINT_GP.value || selectedPrinterVendor == PrinterBillEnums.PRINT_HLL.value ||
                    selectedPrinterVendor == PrinterBillEnums.PRINT_EPSON.value ||  selectedPrinterVendor == PrinterBillEnums.PRINT_EPSON.value ||
                    selectedPrinterVendor == PrinterBillEnums.PRINT_XPRINTER.value || selectedPrinterVendor == PrinterBillEnums.PRINT_SNBC.value ||
                    selectedPrinterVendor == PrinterBillEnums.PRINT_HISTONE.value -> {
                if (ipAddress.isNullOrEmpty()) {
                    initGPPrinter(serialNumber, pageSize)
                }else {
                    initEPPrinter(ipAddress, pageSize)
                }
            }
        }
    }

    private fun resetUsbMap() {
        val deviceList: MutableMap<String, UsbDevice> = usbManager.deviceList
        for (usbDevice in deviceList.values) {
            // Only devices that isUsbPrinter accepts are indexed.
            if (isUsbPrinter(usbDevice)) mUsbMap[CommonUtil.getUSBIdentifier(usbDevice)] = usbDevice
        }
    }

    fun printContent(vararg jobs: PrintJob) {
        jobs.forEach {
            printContent(it)
        }
    }

    fun printContent(job: PrintJob, listener: PrintListener? = defaultPrintListener) {
        synchronized(lock) {
            // Inserting at the head while printJob removes from the tail keeps the queue first in,
            // first out: if A then B are queued, the list is [B, A] and A is taken first.
            jobQueue.offerFirst(PrintModel(job, listener)) // 加入任务队列
            lock.notify()
        }
    }

    fun printJob() {
        if (jobQueue.size > 0) {
            // Size is read without the lock, so the poll inside the lock can still return null,
            // and the method then returns.
            val printModel = synchronized(lock) { jobQueue.pollLast() } ?: return // 取出任务
            // onComplete calls printJob again so queued jobs keep draining; onError only forwards
            // the error to the job's listener.
            printer?.printWithPageSize(getPrinterPageSize()!!, printModel.job, object : PrintListener {
                override fun onNext(result: PrintResult) {
                    printModel.listener?.onNext(result)
                }
                override fun onComplete() {
                    printModel.listener?.onComplete()
                    printJob() //继续执行下一个打印任务
                }
                override fun onError(throwable: Throwable) {
                    printModel.listener?.onError(throwable)
                }
            })
        }
    }

    /**
     * The worker waits only when the queue is empty after a pass. It checks size under lock so an
     * offer made between the pass and the wait is not missed. An interrupt ends the loop, so the
     * thread exits.
     */
    private val runnable = Runnable {
        while (true) {
            printJob()
            synchronized(lock) {
                try {
                    if (jobQueue.size == 0) {  // 使用size方法同步的判断任务队列情况
                        lock.wait() //队列为空，异步线程进入等待状态
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return@Runnable
                }
            }
        }
    }

    fun dispose() {
        // Only calls initialize on the printer; the worker thread is stopped separately through
        // stopThread.
        printer?.initialize()
    }

    fun startThread() {
        // Each call creates a new thread, and the field keeps only the latest one for stopThread.
        handlerOrderThread = Thread(runnable)
        handlerOrderThread.start()
    }

    fun stopThread() {
        // The check avoids the lateinit exception when startThread never ran.
        if (this::handlerOrderThread.isInitialized) {
            handlerOrderThread.interrupt()
        }
    }

}
