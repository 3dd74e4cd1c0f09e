/*
 * Downloads a URL to a local file path over HttpURLConnection. It copies the body in 1024-byte
 * chunks and reports cumulative percentage progress to a caller callback.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import kotlinx.coroutines.CoroutineScope
import java.io.FileOutputStream
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

class DownloadFileUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Unit, DownloadFileUseCase.Params>(service, scope) {

    /**
     * Any exception is caught and returned as a Left, so the caller sees failures only through the
     * Either.
     */
    override suspend fun run(params: Params): Either<Failure, Unit> {
        val callback = params.callback
        return try {
            val url = URL(params.mUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()
            // Content length is -1 when the server sends none, and may be zero; progress is then
            // not reported.
            val fileLength = connection.contentLength
            val input = connection.inputStream
            val output = FileOutputStream(params.mPath)
            val data = ByteArray(1024)
            var len: Int
            var total = 0.toLong()
            len = input.read(data)
            while (len != -1) {  //  正在下载
                total += len.toLong()
                if (fileLength > 0) {
                    // For example, 512 of 2048 bytes gives 25.0, and 1 of 3 bytes gives 33.33
                    // after HALF_UP rounding to two places.
                    val progressStr =
                        BigDecimal(total.toDouble() * 1.0 / fileLength.toDouble() * MAX_PROGRESS)
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    // The callback runs before the chunk is written to the file.
                    callback(progressStr)
                }
                output.write(data, 0, len)
                len = input.read(data)
            }
            //  下载完成
            output.flush()
            output.close()
            input.close()
            connection.disconnect()
            Either.Right(Unit)
        } catch (e: Exception) {
            // A failed URL, connection or I/O step all map to ServerError, using an empty string
            // when the exception has no message.
            Either.Left(Failure.ServerError(e.message ?: "", ""))
        }
    }


    class Params(
        val mUrl: String,
        val mPath: String,
        val callback: ((progress: Double) -> Unit),
    )

    companion object {
        /**
         * This scales the downloaded fraction into a 0–100 percentage.
         */
        private const val MAX_PROGRESS = 100
    }

}
