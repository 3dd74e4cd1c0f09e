/*
 * Sends one byte command to a USB device inside a coroutine use case and reports the outcome as an
 * Either. run takes the device's first interface, picks its last bulk OUT endpoint, opens and
 * claims the device and makes a single bulk transfer. closeConnection runs on every failure path,
 * but after success only when shouldReleaseAfterTransfer allows it. Failure codes are 1 for a
 * failed transfer, 2 for a failed open, claim or missing endpoint, and 3 for any thrown exception.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_printer.printer.util.shouldReleaseAfterTransfer
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UsbOpenCashBoxUseCase(scope: CoroutineScope) : UseCase<String, UsbOpenCashBoxUseCase.Params>(scope) {
    /**
     * device may be null, which makes run fail with code 3; openCashBox has a default byte
     * sequence that callers can replace.
     */
    class Params(val mUsbManager: UsbManager, val device: UsbDevice?, val openCashBox: ByteArray = byteArrayOf(0x1b, 0x70, 0x00, 0x32, 0x32))

    /**
     * Does nothing if either argument is null, so it can be called from any point of run, even
     * before openDevice has returned.
     */
    private fun closeConnection(connection: UsbDeviceConnection?, usbInterface: UsbInterface?) {
        //release the interface before closing the connection
        if (connection != null && usbInterface != null) {
            connection.releaseInterface(usbInterface)
            connection.close()
        }
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override suspend fun run(params: Params): Either<Failure, String> {
        var usbInterface: UsbInterface? = null
        var connection: UsbDeviceConnection? = null
        try {
            val usbManager = params.mUsbManager
            val usbDevice = params.device
            // Only interface 0 is examined; a null device leaves usbInterface null and the !!
            // below throws, which the catch turns into code 3.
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
            // The checks short-circuit, so claimInterface is only tried once a connection and an
            // endpoint exist; force true lets Android detach a kernel driver bound to the
            // interface.
            if (connection != null && endPoint != null && connection.claimInterface(usbInterface, true)) {
                // Waits up to 3000 ms; only a result of -1 counts as failure, so any other return
                // value, including a short count, is reported as success.
                val result = connection.bulkTransfer(endPoint, params.openCashBox, params.openCashBox.size, 3000)
                if (result == -1) {
                    closeConnection(connection, usbInterface)
                    Timber.d("buildUseCaseObservable: open cash failed")
                    return Either.Left(Failure.BusinessFailure("打开钱箱失败", "1"))
                } else {
                    // If this returns false, the connection stays open and claimed after run
                    // returns.
                    if (shouldReleaseAfterTransfer(usbDevice)) {
                        closeConnection(connection, usbInterface)
                    }
                    Timber.d("buildUseCaseObservable: open cash success")
                    return Either.Right("打开钱箱成功")
                }

            } else {
                Timber.d("buildUseCaseObservable: UsbPrint connect failed")
                closeConnection(connection, usbInterface)
                return Either.Left(Failure.BusinessFailure("Usb连接失败", "2"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("buildUseCaseObservable: UsbPrint connect failed" + e.localizedMessage)
            closeConnection(connection, usbInterface)
            return Either.Left(Failure.BusinessFailure("Usb连接异常", "3"))
        }
    }
}
