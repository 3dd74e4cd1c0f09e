/*
 * Opens a socket to the given address and port and writes every job's converted bytes in list
 * order. It returns a Right on success, or a Left BusinessFailure with code "1" on an empty
 * address, a failed connect or a write IOException. The socket lives inside use, so it is closed
 * on every exit, including the early Lefts.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.network

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class NetworkPrinterUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope
) : UseCase<String, NetworkPrinterUseCase.Params>(scope) {

    class Params(val address: String, val port: Int, val jobs: List<PrintJob>)

    override fun onStart() {}
    override fun onStop() {}

    override suspend fun run(params: Params): Either<Failure, String> {

        Timber.d("buildUseCaseObservable(): Connecting ${params.address}:${params.port}")

        return Socket().use {
            if (params.address.isEmpty()) {
                return@use Either.Left(Failure.BusinessFailure("address is invalid", "1"))
            }

            val socketAddress = InetSocketAddress(params.address, params.port)
            try {
                // Connect waits up to 3000 ms and reads up to 2000 ms; any connect exception,
                // timeouts included, becomes a Left carrying its message or an empty string.
                it.soTimeout = 2000
                it.connect(socketAddress, 3000)
            } catch (e: Exception) {
                return@use Either.Left(Failure.BusinessFailure(e.message ?: "", "1"))
            }
            Timber.d("buildUseCaseObservable(): Connected ${params.address}:${params.port}")

            try {
                // Waits 100 ms after connecting before writing; an interrupt is only printed and
                // sending goes on.
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            val queue = params.jobs.toMutableList()
            Timber.d("buildUseCaseObservable(): Job count = ${queue.size} device = ${params.address}")

            try {
                val outputStream = it.getOutputStream()
                while (queue.isNotEmpty()) {
                    val head = queue.first()

                    Timber.d("buildUseCaseObservable(): Printing ${head} job.copies.size = ${head.copies} device = ${params.address}")
                    // Each copy resends the whole converted job, so copies 2 with three converted
                    // chunks gives six flushed writes; copies 0 makes the range empty, so nothing
                    // is written but the job is still removed.
                    for (i in 1..head.copies) {
                        for (x in converter.convert(head.lines)) {
                            outputStream.write(x)
                            outputStream.flush()
                        }
                    }

                    queue.remove(head)
                }
                Either.Right("打印成功")
            } catch (e: IOException) {
                Either.Left(Failure.BusinessFailure(e.message ?: "", "1"))
            }
        }
    }
}
