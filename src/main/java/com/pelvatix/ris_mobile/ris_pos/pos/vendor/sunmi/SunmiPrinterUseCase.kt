/*
 * Sends print jobs to the Sunmi service: each job's lines become commands that are either invoked
 * as actions or written as raw bytes.
 */
package com.pelvatix.ris_mobile.ris_pos.pos.vendor.sunmi

import android.os.RemoteException
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.RequestStatus
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.sunmi.peripheral.printer.SunmiPrinterService
import kotlinx.coroutines.CoroutineScope

class SunmiPrinterUseCase(
    val service: SunmiPrinterService,
    private val converter: CommandConverter,
    coroutineScope: CoroutineScope
) : UseCase<String,  List<PrintJob>>(coroutineScope) {
    private var requestStatus: RequestStatus? = null

    override fun onStart() {
        requestStatus?.loadingState?.value = true

    }

    override fun onStop() {
        requestStatus?.loadingState?.value = false

    }

    /**
     * Runs block only if both values are non-null.
     */
    private fun <P1, P2> invokeIfBothNonNull(first: P1?, second: P2?,
                                             block: (P1, P2) -> Unit
    ) =
        if (first == null || second == null) Unit else block(first, second)

    @Throws(RemoteException::class)
    override suspend fun run(params: List<PrintJob>): Either<Failure, String> {
        params.forEach { content ->
            repeat(content.copies) {
                // Lines are reconverted for each copy: copies = 2 sends the job twice, and copies
                // = 0 sends nothing.
                converter.createContents(content.lines).forEach { c ->
                    c.action?.run {
                        // run yields Unit even if param is null, so a command with an action never
                        // falls through to its bytes.
                        invokeIfBothNonNull(c.action, c.param, { action, param ->
                            action(param)
                        })
                    } ?: c.bytes?.let {
                        // Reached only when action is null; each element goes out through
                        // sendRAWData with no callback.
                        it.forEach { data ->
                            service.sendRAWData(data, null)
                        }
                    }
                }
            }
        }
        // Success is returned regardless of content; a RemoteException from the service propagates
        // instead.
        return Either.Right("打印成功")
    }

}
