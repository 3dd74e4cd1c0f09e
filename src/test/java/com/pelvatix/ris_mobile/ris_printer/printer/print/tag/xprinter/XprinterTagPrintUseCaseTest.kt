/*
 * Runs XprinterTagPrintUseCase with a TscConverter on a 60×40 label page, sending one job that
 * holds one text tag, against a hand-built IMyBinder. The binder's WriteSendData answers from
 * another thread: it first asks the ProcessData for its commands, then calls OnFailed. runBlocking
 * waits for the use case's Either, which comes back Left.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.xprinter

import android.app.Application
import android.content.Context
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.TscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextTag
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import net.posprinter.posprinterface.IMyBinder
import net.posprinter.posprinterface.ProcessData
import net.posprinter.posprinterface.TaskCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * Printing labels on an Xprinter: a job the printer reports as not sent is a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XprinterTagPrintUseCaseTest {

    @Test
    fun jobThePrinterFailsIsAFailure() {
        // The printer's service builds the task's commands, then reports it failed, on its own thread.
        val binder = object : IMyBinder {
            // No port is opened; the use case gets the binder as it is.
            override fun ConnectUsbPort(context: Context, usbAddress: String, callback: TaskCallback) {}

            override fun WriteSendData(callback: TaskCallback, data: ProcessData) {
                thread {
                    // processDataBeforeSend runs first, so the task's commands are built as a real
                    // send would build them before the failure is reported.
                    data.processDataBeforeSend()
                    callback.OnFailed()
                }
            }
        }

        val result = runBlocking {
            XprinterTagPrintUseCase(TscConverter(), GlobalScope)
                .run(XprinterTagPrintUseCase.Params(TagPageSize.SIZE_60_40, binder, listOf(PrintJob(listOf(TextTag(0, 0, content = "蛋糕"))))))
        }

        assertTrue(result.isLeft)
    }
}
