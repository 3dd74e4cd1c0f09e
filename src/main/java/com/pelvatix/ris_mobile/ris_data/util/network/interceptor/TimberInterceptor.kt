/*
 * Logs each HTTP exchange passing through an OkHttp interceptor. It copies the request body before
 * forwarding, times chain.proceed, then buffers the response body and keeps text bodies as
 * strings. It reports the result as a Timber debug message and as an ApiLog record passed to
 * ElkLog, and returns the response unchanged. The public companion helpers hold no state, and
 * MonitorHttpEventListener reuses them.
 */
package com.pelvatix.ris_mobile.ris_data.util.network.interceptor

import android.net.TrafficStats

import com.pelvatix.ris_mobile.ris_base.util.ApiLog
import com.pelvatix.ris_mobile.ris_base.util.ElkLog

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import timber.log.Timber

class TimberInterceptor : Interceptor {

    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")

        /**
         * The body is written into a new Buffer, so reading this copy does not consume the body
         * that is still to be sent.
         */
        fun getReqBodyBuffer(body: RequestBody): Buffer =
                Buffer().also { body.writeTo(it) }

        fun getReqBodyCharset(body: RequestBody): Charset =
                body.contentType()?.charset(UTF8) ?: UTF8

        /**
         * Loads the whole body and returns the source's own buffer, which the caller of the
         * response reads later; anything that consumes it must work on a clone.
         */
        fun getRespBodyBuffer(body: ResponseBody): Buffer =
                body.source().run {
                    request(Long.MAX_VALUE)
                    buffer
                }

        fun getRespBodyCharset(body: ResponseBody): Charset =
                body.contentType()?.charset(UTF8) ?: UTF8

        /**
         * Case-insensitive substring test on the whole media type. "application/json;
         * charset=utf-8" matches json, "multipart/form-data" matches form, "image/png" matches
         * nothing, and a null type is never text.
         */
        fun isTextType(type: MediaType?) = type?.toString().let {
            it != null && (it.contains("text", true) ||
                    it.contains("json", true) ||
                    it.contains("form", true))
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //Request: Content-Length Content-Type
        val request = chain.request()
        val requestBody = request.body()
        val reqHeader = request.headers().toString()

        val requestBuffer = if (requestBody != null) getReqBodyBuffer(requestBody) else Buffer()
        val reqCharset = if (requestBody != null) getReqBodyCharset(requestBody) else UTF8
        val reqBodyDisplay: String
        var reqBody = ""
        if (requestBody == null) {
            reqBodyDisplay = "(no request body)"
        } else if (isTextType(requestBody.contentType())) {
            // The charset falls back to UTF-8 when the content type names none.
            reqBody += requestBuffer.readString(reqCharset)
            reqBodyDisplay = "(${requestBody.contentLength()}-byte body)"
        } else {
            reqBodyDisplay = "(${requestBody.contentLength()}-byte body omitted)"
        }
        val startTs = System.currentTimeMillis()

        //Response: bodyLen contentType code
        val response = try {
            // Tags socket traffic from this thread with the thread id, truncated to Int, for
            // Android traffic accounting.
            TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.e(e, "HTTP FAILED: $e")
            throw e
        }

        // Wall-clock milliseconds around proceed, so the cost includes downstream interceptors as
        // well as the network.
        val cost = System.currentTimeMillis() - startTs
        val responseBody = response.body()!!
        val respHeaders = response.headers().toString()

        val responseBuffer = getRespBodyBuffer(responseBody)
        val respCharset = getRespBodyCharset(responseBody)
        val respBodyDisplay: String
        var respBody = ""
        if (isTextType(responseBody.contentType())) {
            // Reading is skipped only for a known length of 0; an unknown length of -1 still reads
            // what was buffered. The clone keeps the bytes for the returned response.
            if (responseBody.contentLength() != 0L) {
                respBody += responseBuffer.clone().readString(respCharset)
            }
            respBodyDisplay = "(${responseBuffer.size()}-byte body)"
        } else {
            respBodyDisplay = "(binary ${responseBuffer.size()}-byte body omitted)"
        }

        val logInfo = "APIInfo:\n" +
                "url:${request.url()}\n" +
                "code:${response.code()}\n" +
                "method:${request.method()}\n" +
                "message:${response.message()}\n" +
                "cost:$cost\n" +
                "$reqHeader\n" +
                "$reqBody\n" +
                "$reqBodyDisplay\n" +
                "$respHeaders\n" +
                "$respBody\n" +
                "$respBodyDisplay\n"
        val apiLogBean = ApiLog(request.url().toString(), request.method(), response.code(), response.message(), cost,
                reqHeader, reqBody, reqBodyDisplay, respHeaders, respBody, respBodyDisplay)
        ElkLog.log(apiLogBean)
        Timber.d(logInfo)
        return response
    }
}
