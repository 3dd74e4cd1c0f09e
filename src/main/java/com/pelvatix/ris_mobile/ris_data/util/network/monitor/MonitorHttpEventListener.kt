/*
 * Gathers timing and metadata for an HTTP call from OkHttp's event callbacks into one MonitorInfo.
 * When the call ends, or the call or a connect attempt fails, the listener sends that MonitorInfo
 * to ElkLog and Timber. Each start callback stores a System.nanoTime stamp in a field, and the
 * matching end callback turns the difference into a millisecond cost. Every callback also writes
 * stepCode, so a failure record shows the last step reached. For unsuccessful responses the
 * listener buffers the body to read an error message and errorCode. At call end it copies the
 * request body using TimberInterceptor's helpers.
 */
package com.pelvatix.ris_mobile.ris_data.util.network.monitor

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.MonitorLog
import com.pelvatix.ris_mobile.ris_data.util.network.interceptor.TimberInterceptor

import java.io.EOFException
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class MonitorHttpEventListener : EventListener() {

    companion object {
        private val UTF8 = Charset.forName("UTF-8")

        /**
         * Returns null when there is no body and "" for non-text bodies. Otherwise it serializes
         * the body again into a new buffer and decodes it with the declared charset or UTF-8.
         */
        private fun getRequestParams(request: Request): String? =
                request.body()?.let { requestBody ->
                    TimberInterceptor.getReqBodyBuffer(requestBody).let { reqBuffer ->
                        TimberInterceptor.getReqBodyCharset(requestBody).let { reqCharset ->
                            if (TimberInterceptor.isTextType(requestBody.contentType())) {
                                "" + reqBuffer.readString(reqCharset)
                            } else {
                                ""
                            }
                        }
                    }
                }

        /**
         * Looks at no more than 64 bytes and 16 code points. For example, a body starting with a
         * 0x00 byte gives false because NUL is a control character that is not whitespace. A tab
         * or newline passes, and an empty buffer gives true.
         */
        private fun isPlaintext(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                val byteCount = if (buffer.size() < 64) buffer.size() else 64
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false // Truncated UTF-8 sequence.
            }
        }

    }

    //用于监控各阶段耗时
    private var callStartNanos: Long = System.nanoTime()
    private var tlsStartNano: Long = 0
    private var dnsStartNano: Long = 0
    private var connectStartNano: Long = 0
    private var sendRequestStartNano: Long = 0
    private var handleResponseStartNano: Long = 0
    private var requestStartNano: Long = 0

    private val mMonitorInfo = MonitorInfo()

    private fun getCost(startNanos: Long): Long {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
    }

    /**
     * Gives 0 for null input, for text that is not a JSON object, and for an errorCode key that is
     * missing or not numeric. For example, {"errorCode":1002} yields 1002.
     */
    private fun getErrorCode(errorJsonStr: String?): Int {
        errorJsonStr ?: return 0
        try {
            val jsonObject = JSONObject(errorJsonStr)
            return jsonObject.optInt("errorCode")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    private fun getErrorJsonString(response: Response): String? {
        val responseBody = response.body() ?: return null
        val source = responseBody.source()
        // The whole body is pulled into the source's buffer and read only through a clone, so the
        // application can still read the response afterwards.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        val charset = responseBody.contentType()?.charset(UTF8) ?: UTF8
        return if (!isPlaintext(buffer) || charset == null) {
            null
        } else String(buffer.clone().readByteArray(), charset)
    }

    //总体异常处理
    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)

        mMonitorInfo.stepCode = HttpEventStep.callFailed
        mMonitorInfo.updateByCall(call)

        // The cost is measured from callStart or, if callStart has not run, from when this
        // listener was constructed.
        mMonitorInfo.totalCost = getCost(callStartNanos)
        val errorMsg = StringBuilder()
        errorMsg.append(mMonitorInfo.stepCode.value)
        errorMsg.append(",")
        errorMsg.append(",Ex:")
        errorMsg.append(ioe.javaClass.simpleName)
        errorMsg.append(",Msg:")
        errorMsg.append(ioe.message)
        errorMsg.append(",trace:")
        val temTraceList = ioe.stackTrace
        if (temTraceList.isNotEmpty()) {
            errorMsg.append(temTraceList[0].toString())
        }
        mMonitorInfo.errorMsg = errorMsg.toString()
        logRecord()
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)

        mMonitorInfo.stepCode = HttpEventStep.callEnd
        mMonitorInfo.updateByCall(call)

        // Only the encoded path is kept, with no host or query, for example "/api/v1/orders".
        mMonitorInfo.methodName = call.request().url().encodedPath()
        mMonitorInfo.method = call.request().method()
        mMonitorInfo.totalCost = getCost(callStartNanos)
        // Serializing the request body again may throw, so errors are caught here; this way the
        // record is still logged without the parameters.
        try {
            mMonitorInfo.requestParams = getRequestParams(call.request())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logRecord()

    }

    override fun callStart(call: Call) {
        super.callStart(call)
        mMonitorInfo.stepCode = HttpEventStep.callStart
        callStartNanos = System.nanoTime()
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        mMonitorInfo.stepCode = HttpEventStep.connectEnd
        mMonitorInfo.proxy = proxy.toString()
        mMonitorInfo.inetSocketAddress = inetSocketAddress.toString()
        mMonitorInfo.protocol = protocol?.toString()
        // Measured from connectStart. A call that reuses a pooled connection gets no connect, DNS
        // or TLS callbacks, so those costs are not updated for it.
        mMonitorInfo.connectCost = getCost(connectStartNano)
    }

    /**
     * Uses the same message format as callFailed. Each failed route is logged on its own, and
     * OkHttp may then try the next route.
     */
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        mMonitorInfo.stepCode = HttpEventStep.connectFailed
        mMonitorInfo.connectCost = getCost(connectStartNano)
        mMonitorInfo.updateByCall(call)
        val errorMsg = StringBuilder()
        errorMsg.append(mMonitorInfo.stepCode.value)
        errorMsg.append(",")
        errorMsg.append(",Ex:")
        errorMsg.append(ioe.javaClass.simpleName)
        errorMsg.append(",Msg:")
        errorMsg.append(ioe.message)
        errorMsg.append(",trace:")
        val temTraceList = ioe.stackTrace
        if (temTraceList.isNotEmpty()) {
            errorMsg.append(temTraceList[0].toString())
        }
        mMonitorInfo.errorMsg = errorMsg.toString()
        logRecord()
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        mMonitorInfo.stepCode = HttpEventStep.connectStart
        connectStartNano = System.nanoTime()
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        mMonitorInfo.stepCode = HttpEventStep.connectionAcquired
        requestStartNano = System.nanoTime()
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        mMonitorInfo.stepCode = HttpEventStep.connectionReleased
        requestStartNano = 0
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        mMonitorInfo.stepCode = HttpEventStep.dnsEnd
        mMonitorInfo.dnsCost = getCost(dnsStartNano)
        // The stamp is reset so that a stale start time is not used again.
        dnsStartNano = 0
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        mMonitorInfo.stepCode = HttpEventStep.dnsStart
        dnsStartNano = System.nanoTime()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        mMonitorInfo.stepCode = HttpEventStep.requestBodyEnd
        mMonitorInfo.requestByteCount = byteCount
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        mMonitorInfo.stepCode = HttpEventStep.requestBodyStart
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        mMonitorInfo.stepCode = HttpEventStep.requestHeadersEnd
        // The map is cleared first so that headers from an earlier request, such as a redirect or
        // retry, do not remain. A repeated header name keeps only its last value.
        mMonitorInfo.requestHeaders.clear()
        for (i in 0 until request.headers().size()) {
            mMonitorInfo.requestHeaders[request.headers().name(i)] = request.headers().value(i)
        }
        // OkHttp looks up header names case-insensitively and returns the last value, or null when
        // the header is absent.
        mMonitorInfo.traceId = request.headers().get("traceID")
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        mMonitorInfo.stepCode = HttpEventStep.requestHeadersStart
        sendRequestStartNano = System.nanoTime()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        // The response cost runs from responseHeadersStart to the end of the body, so it covers
        // reading headers and body.
        handleResponseStartNano.let {
            mMonitorInfo.responseCost = getCost(it)
        }
        mMonitorInfo.stepCode = HttpEventStep.responseBodyEnd
        mMonitorInfo.responseByteCount = byteCount
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        mMonitorInfo.stepCode = HttpEventStep.responseBodyStart
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        // The send cost runs from requestHeadersStart to here, so it also includes the time spent
        // waiting for the server's first response bytes. For example, a start of 1,000,000,000 ns
        // and an end of 1,250,000,000 ns give 250 ms.
        mMonitorInfo.sendRequestCost = getCost(sendRequestStartNano)
        mMonitorInfo.stepCode = HttpEventStep.responseHeadersEnd
        mMonitorInfo.responseCode = response.code()
        mMonitorInfo.responseHeaders.clear()
        for (i in 0 until response.headers().size()) {
            mMonitorInfo.responseHeaders[response.headers().name(i)] = response.headers().value(i)
        }
        try {
            // Only responses outside 200–299 are read for an error payload. A failure while
            // reading is logged and does not interrupt the call.
            if (!response.isSuccessful) {
                val errorJsonString = getErrorJsonString(response)
                mMonitorInfo.errorMsg = errorJsonString
                mMonitorInfo.errorCode = getErrorCode(errorJsonString)
            }
        } catch (e: Exception) {
            Timber.e(e.message)
            e.printStackTrace()
        }
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        mMonitorInfo.stepCode = HttpEventStep.responseHeadersStart
        handleResponseStartNano = System.nanoTime()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        mMonitorInfo.stepCode = HttpEventStep.secureConnectEnd
        mMonitorInfo.tlsCost = getCost(tlsStartNano)
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        tlsStartNano  = System.nanoTime()
        mMonitorInfo.stepCode = HttpEventStep.secureConnectStart
    }

    /**
     * The same mMonitorInfo instance is passed on every time, so later callbacks keep adding to
     * the object that earlier records were built from.
     */
    private fun logRecord() {
        ElkLog.log(MonitorLog(mMonitorInfo))
        Timber.d(mMonitorInfo.toString())
    }
}
