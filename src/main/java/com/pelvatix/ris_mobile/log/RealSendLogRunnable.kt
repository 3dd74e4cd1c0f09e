/*
 * Uploads one Logan log file to the log service and deletes it once the server reports success.
 * The file's name is read as epoch milliseconds, and the upload name is built from that day.
 * finish() runs whether the upload succeeds, fails or throws, so the base runnable always learns
 * that the send ended.
 */
package com.pelvatix.ris_mobile.log

import android.net.TrafficStats

import com.dianping.logan.SendLogRunnable
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_data.remote.logapi.LogService
import com.pelvatix.ris_mobile.util.formatDate
import com.pelvatix.ris_mobile.util.toJson

import java.io.File
import java.util.Date

import okhttp3.MediaType
import okhttp3.RequestBody

import timber.log.Timber

class RealSendLogRunnable(context: CoreContext) : SendLogRunnable() {
    private val logService: LogService = context.cloudService.logService

    override fun sendLog(file: File) {
        Timber.e("upload log run ${file.name}")
        val date = file.name.toLong()

        val fileName = "retail-pos-android-" + Date(date).formatDate("yyyy-MM-dd") + ".log"
        // Tags this thread's socket traffic so Android network statistics can attribute it.
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        val requestBody = RequestBody.create(MediaType.parse("binary/octet-stream"), file)
        try {
            val request = logService.upload(requestBody, fileName)
            val response = request.execute()
            // The file is kept on disk when the body is null or reports failure.
            response.body()?.takeIf { it.isRequestSuccess() }
                ?.also { file.delete() }
            Timber.e("upload log: ${file.name} result: ${response.body()?.toJson()}")
        } catch (e: Exception) {
            Timber.e(e, "upload log: ${file.name} error: $e")
        } finally {
            finish()
        }


    }
}
