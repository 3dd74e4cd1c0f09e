/*
 * Pos.init calls bind, which hands a fresh callback to the Sunmi InnerPrinterManager. The SDK
 * later calls onConnected, which stores the service and sets printer. Pos.release calls unbind
 * with that stored callback. printer, service and the callback are the state these methods share.
 */
package com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi.v2

import android.content.Context

import com.pelvatix.ris_mobile.ris_pos.pos.Pos
import com.pelvatix.ris_mobile.ris_pos.pos.printer.HasPrinter
import com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi.SunmiPrinter
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

import timber.log.Timber

/**
 * Sunmi V2 handheld: a built-in printer only (no cash drawer, second screen or scale). The printer
 * is available only after bind() and an asynchronous onConnected callback; until then
 * isPrinterReady() returns false.
 */
class SunmiV2Pos : Pos, HasPrinter {
    companion object {
        /**
         * The class's simple name, "SunmiV2Pos".
         */
        private val tag: String = SunmiV2Pos::class.java.simpleName
    }

    // True once the printer service has connected and a printer was set
    override fun isPrinterReady(): Boolean {
        // Checking isInitialized lets callers avoid the exception thrown when reading the lateinit
        // printer before the service connects.
        return this::printer.isInitialized
    }

    override lateinit var printer: BasePrinter
    /**
     * Replaced on every onConnected. Only the callback writes it.
     */
    private var service: SunmiPrinterService? = null
    private lateinit var sunmiPrinterCallBack: SunmiPrinterCallBack

    override fun bind(context: Context) {
        // unbind() must be given this same callback instance, so it is kept in a field; bind() has
        // to run before unbind().
        sunmiPrinterCallBack = SunmiPrinterCallBack()
        // Returns before the connection exists, so printer is still unset right after init.
        InnerPrinterManager.getInstance().bindService(context, sunmiPrinterCallBack)
    }


    override fun unbind(context: Context) {
        try {
            // An IllegalArgumentException from the manager is logged and swallowed, so release
            // does not fail over it.
            InnerPrinterManager.getInstance().unBindService(
                context, sunmiPrinterCallBack
            )
        } catch (e: IllegalArgumentException) {
            Timber.e(e.message.toString())
            e.printStackTrace()
        }
    }


    /**
     * An inner class, so its callbacks can write this terminal's printer and service.
     */
    private inner class SunmiPrinterCallBack : InnerPrinterCallback() {
        /**
         * Runs when the SDK reports the connection, some time after bind has returned.
         */
        override fun onConnected(service: SunmiPrinterService) {
            // Each connect replaces both the stored service and the printer wrapper.
            this@SunmiV2Pos.service = service
            printer = SunmiPrinter(service)
        }

        override fun onDisconnected() {
            Timber.d(
                tag,"SunmiPrinter " + "onDisconnected"
            )
            // The printer is reinitialized rather than cleared, so isPrinterReady() stays true
            // after a disconnect.
            printer.initialize()
        }
    }


}
