/*
 * Uploads a Logan log file to the log server. sendLog reads the file name as a timestamp to build
 * the upload name, posts the file synchronously through NewAPIService.uploadLog, and deletes it
 * only when the response reports success; files whose names contain ".copy" are skipped.
 */
package com.pelvatix.supplychain.mendianbao.log

import com.dianping.logan.SendLogRunnable
import com.pelvatix.mdb_baking.util.format
import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.http.RetrofitFactory
import com.pelvatix.supplychain.mendianbao.http.NewAPIService
import com.pelvatix.supplychain.util.LogUtil

import java.io.File
import java.util.Date

import okhttp3.MediaType
import okhttp3.RequestBody

import timber.log.Timber

class RealSendLogRunnable : SendLogRunnable() {
    /**
     * One client for HttpConfig.LOG_HOST, created with the runnable and reused for every file it
     * sends.
     */
    private val apiService = RetrofitFactory.newInstance(HttpConfig.LOG_HOST).create(NewAPIService::class.java)

    override fun sendLog(file: File) {
        LogUtil.log("Logan", "log upload: run ${file.name}")
        try {
            val logMsg: String
            if (!file.name.contains(".copy")) {
                // The name must parse as epoch milliseconds; a non-numeric name throws
                // NumberFormatException, caught below, so the file stays on disk. A name for some
                // day becomes mendianbao-android-<that day in yyyy-MM-dd>.log.
                val timeStamp = file.name.toLong()
                val date = Date(timeStamp)
                val dateStr = date.format("yyyy-MM-dd")
                val fileName = "mendianbao-android-$dateStr.log"
                val uploadFile = RequestBody.create(MediaType.parse("application/octet-stream"), file)
                // execute() blocks this thread until the server answers or the call fails.
                val resp = apiService.uploadLog(uploadFile, fileName).execute()
                // A null body or an isSuccess other than true counts as failure, which leaves the
                // file on disk.
                val upload = resp.body()?.isSuccess == true
                if (upload) {
                    file.delete()
                    logMsg = "log upload: finish ${file.name}"
                } else {
                    logMsg = "log upload: error ${resp.body()?.msg}"
                }
            } else {
                logMsg = "log upload: skip ${file.name}"
            }
            LogUtil.log("Logan", logMsg)
        } catch (e: Exception) {
            Timber.e("log upload: ${file.name} error: $e")
        } finally {
            // finish() runs in finally so it is called on every path, including skips and
            // exceptions.
            finish()
        }
    }
}
