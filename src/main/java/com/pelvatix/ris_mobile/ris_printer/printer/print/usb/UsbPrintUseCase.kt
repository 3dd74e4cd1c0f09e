/*
 * Prints a list of print jobs on a USB device inside a coroutine use case and reports the outcome
 * as an Either. run takes the device's first interface and its last bulk OUT endpoint, then opens
 * and claims the device. For each job and each copy, it converts the job's lines with the
 * CommandConverter and sends every resulting byte array by bulk transfer. Finished jobs are
 * removed from params.task, so after a failure the list holds only the jobs not yet completed.
 * Failure codes are 1 for a failed transfer, 2 for a failed connect, and 3 for any exception.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.usb

import android.annotation.SuppressLint
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.util.shouldReleaseAfterTransfer
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UsbPrintUseCase(private val converter: CommandConverter,
                      scope: CoroutineScope) : UseCase<String, UsbPrintUseCase.Params>(scope) {
    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * task must be mutable because run removes each job from it once all of that job's copies are
     * sent.
     */
    class Params(val usbManager: UsbManager, val device: UsbDevice?, val task: MutableList<PrintJob>)

    private fun closeConnection(connection: UsbDeviceConnection?, usbInterface: UsbInterface?) {
        //release the interface before closing the connection
        if (connection != null && usbInterface != null) {
            connection.releaseInterface(usbInterface)
            connection.close()
        }
    }

    /**
     * Suppresses lint's API-level check for this method; the logs read UsbDevice.serialNumber,
     * which needs a newer API level.
     */
    @SuppressLint("NewApi")
    override suspend fun run(params: Params): Either<Failure, String> {
        var usbInterface: UsbInterface? = null
        var connection: UsbDeviceConnection? = null
        try {
            val usbManager = params.usbManager
            val usbDevice = params.device
            // Only interface 0 is used; a null device makes the !! below throw, which the catch
            // reports as code 3.
            usbInterface = usbDevice?.getInterface(0)
            var endPoint: UsbEndpoint? = null
            var i = 0
            val count = usbInterface!!.endpointCount
            // the last bulk OUT endpoint is used
            while (i < count) {
                val mEndPoint = usbInterface.getEndpoint(i)
                if (mEndPoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && mEndPoint.direction == UsbConstants.USB_DIR_OUT) {
                    endPoint = mEndPoint
                }
                i++
            }
            connection = usbManager.openDevice(usbDevice)
            // claimInterface is only tried when both a connection and an endpoint exist; force
            // true detaches a kernel driver if one holds the interface.
            if (connection != null && endPoint != null && connection.claimInterface(usbInterface, true)) {
                val iterator = params.task.iterator()
                Timber.d(" UsbPrintUseCase taskSize ${params.task.size} device = ${params.device?.serialNumber}")
                while (iterator.hasNext()) {
                    val task = iterator.next()
                    Timber.d(" UsbPrintUseCase copies ${task.copies} device = ${params.device?.serialNumber}")
                    // The range runs copies times and converts the lines again for each copy. For
                    // example, copies 2 with a conversion yielding 3 arrays gives 6 transfers. A
                    // copies value of 0 or less sends nothing, but the job is still removed.
                    for (index in 1..task.copies) {
                        val instructList = converter.convert(task.lines)
                        val size = instructList.size
                        for (index in 0 until size) {
                            // Each array gets up to 8000 ms. Only -1 is treated as failure, so a
                            // short write passes unnoticed.
                            val result = connection.bulkTransfer(endPoint, instructList[index], instructList[index].size, 8000)
                            if (result == -1) {
                                // The failing job stays in task even when some of its copies have
                                // already printed, so rerunning the same list prints those copies
                                // again.
                                closeConnection(connection, usbInterface)
                                Timber.d("UsbPrintUseCase 数据传输失败 device = ${params.device?.serialNumber}")
                                return Either.Left(Failure.BusinessFailure("数据传输失败", "1"))
                            }
                        }
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the list is being walked.
                    iterator.remove()
                }
                // When this returns false, the connection remains open and claimed after success.
                if (shouldReleaseAfterTransfer(usbDevice)) {
                    closeConnection(connection, usbInterface)
                }

            } else {
                Timber.d("UsbPrintUseCase: UsbPrint connect failed device = ${params.device?.serialNumber}")
                closeConnection(connection, usbInterface)
                return Either.Left(Failure.BusinessFailure("USB连接失败", "2"))
            }
            // An empty task list reaches this line without any transfer and still reports success.
            Timber.d(" UsbPrintUseCase print Success device = ${params.device?.serialNumber}")
            return Either.Right("打印成功")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("UsbPrintUseCase connect failed ${e.localizedMessage}device = ${params.device?.serialNumber}")
            // Whatever was already opened or claimed is released here, and the jobs still in task
            // remain there for the caller.
            closeConnection(connection, usbInterface)
            return Either.Left(Failure.BusinessFailure("USB连接异常", "3"))
        }
    }
}
