/*
 * Drives NetworkPrinterUseCase against a ServerSocket on the loopback address. run takes the host,
 * port and print jobs, converts them with the EscConverter it was given, writes the bytes to the
 * socket and returns an Either. The success test reads everything the printer side receives until
 * the connection closes. It compares that with the output of converting the same lines directly.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.network

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.EscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.job.Text
import com.pelvatix.ris_mobile.ris_printer.printer.job.TextFont
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * Printing a receipt to a network printer (raw port): the converted ESC/POS bytes arrive, once per
 * copy; an unreachable printer is a failure, not an exception.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkPrinterUseCaseTest {

    @Test
    fun sendsEachCopyOfTheJobToThePrinterSocket() {
        // Port 0 picks a free port, and a backlog of 1 is enough for the single connection.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val received = ByteArrayOutputStream()
        val reader = thread {
            // copyTo reads until the client closes the connection, so received is complete only
            // after the join below.
            server.accept().use { socket -> socket.getInputStream().copyTo(received) }
        }
        val lines = listOf(Text(TextFont.normal(), "小票"))

        val result = runBlocking {
            NetworkPrinterUseCase(EscConverter(), GlobalScope)
                .run(NetworkPrinterUseCase.Params("127.0.0.1", server.localPort, listOf(PrintJob(lines, copies = 2))))
        }
        // Waits at most five seconds for the reader thread before the bytes are checked.
        reader.join(5000)
        server.close()

        assertEquals(Either.Right("打印成功"), result)
        // One copy is all of convert's chunks joined together, so two copies are the same bytes
        // twice, back to back.
        val one = EscConverter().convert(lines).reduce { a, b -> a + b }
        assertArrayEquals(one + one, received.toByteArray())
    }

    @Test
    fun unreachablePrinterIsABusinessFailure() {
        // Opens and closes a socket to get a port that nothing is listening on.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

        val result = runBlocking {
            NetworkPrinterUseCase(EscConverter(), GlobalScope)
                .run(NetworkPrinterUseCase.Params("127.0.0.1", port, listOf(PrintJob(listOf(Text(content = "x"))))))
        }

        assertTrue(result.isLeft)
        // The refused connection comes back as a BusinessFailure with code "1" rather than a
        // thrown exception.
        assertEquals("1", ((result as Either.Left).a as Failure.BusinessFailure).code)
    }
}
