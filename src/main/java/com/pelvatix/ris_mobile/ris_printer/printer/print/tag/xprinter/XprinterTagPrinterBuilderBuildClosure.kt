/*
 * Turns a bound service connection into a ready USB label printer. When the service connects, the
 * binder is stored on the builder and a USB port connection is started with the builder's context
 * and address. The printer is assembled from the builder's fields with type USB and handed to
 * onConnected.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.xprinter

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.pelvatix.ris_mobile.ris_printer.printer.PrinterType
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import net.posprinter.posprinterface.IMyBinder
import net.posprinter.posprinterface.TaskCallback
import timber.log.Timber

class XprinterTagPrinterBuilderBuildClosure(
        private val builder: XprinterTagPrinter.Builder,
        private val onConnected: (BasePrinter) -> Unit) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName,
                                    service: IBinder) {
        // The bound service must return an IMyBinder; any other binder type throws
        // ClassCastException here.
        builder.binder = service as IMyBinder
        Timber.d("myBinder", "connect")
        // The printer is built only after the connect call reports success through OnSucceed(); a
        // failure through OnFailed() yields no printer and onConnected is never called.
        builder.binder!!.ConnectUsbPort(builder.mContext, builder.usbAddress, object : TaskCallback {
            override fun OnSucceed() {
                // name and converter must be set on the builder before the service connects; a
                // null in either throws NullPointerException at the !! inside this callback.
                val printer = XprinterTagPrinter(
                        builder.name!!,
                        builder.converter!!,
                        builder.mContext,
                        builder.failedJobCapacity,
                        builder.binder,
                        PrinterType.USB
                )
                onConnected(printer)
            }

            override fun OnFailed() {

            }
        })
    }

    /**
     * Disconnection is only logged; the builder's binder and any printer already built still hold
     * the old binder.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        Timber.d("myBinder", "disconnect")
    }
}
