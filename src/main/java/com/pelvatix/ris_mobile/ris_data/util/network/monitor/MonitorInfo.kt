/*
 * Holds the details and measurements of one HTTP call in mutable fields, so they can be filled in
 * step by step as the call proceeds. Costs and counts start as null or zero, both header maps
 * start empty, and stepCode starts at begin.
 */
package com.pelvatix.ris_mobile.ris_data.util.network.monitor

import okhttp3.Call

/**
 * Every field is a var, so equals and hashCode change whenever any field is updated.
 */
data class MonitorInfo(
    var proxy: String? = null,
    var inetSocketAddress: String? = null,
    var protocol: String? = null,
    var scheme: String? = null,
    var domain: String? = null,
    var method: String? = null,
    var methodName: String? = null,
    var url: String? = null,
    /***
     * dns 解析耗时
     */
    var dnsCost: Long? = null,
    /***
     * TLS 握手耗时
     */
    var tlsCost: Long? = null,
    /***
     * 真正请求耗时
     */
    var sendRequestCost: Long? = null,
    /***
     * 总连接时间
     */
    var connectCost: Long? = null,
    /***
     * 总响应时间
     */
    var responseCost: Long = 0,
    /***
     * 总请求时间
     */
    var totalCost: Long = 0,
    /***
     * 请求唯一Id
     */
    var traceId: String? = null,
    /***
     * 发送请求参数
     **/
    var requestParams: String? = null,
    /**
     * 错误信息
     */
    var errorMsg: String? = null,

    var stepCode: HttpEventStep = HttpEventStep.begin,
    var responseCode: Int? = null,
    var errorCode: Int = 0,
    /***
     * 发送请求的字节数
     */
    var requestByteCount: Long = 0,
    /***
     * 响应的字节数
     */
    var responseByteCount: Long = 0,
    /***
     * 请求头
     */
    var requestHeaders: HashMap<String, String> = hashMapOf(),

    /***
     * 响应头
     */
    var responseHeaders: HashMap<String, String> = hashMapOf(),

    ) {
    /**
     * Replaces the generated toString. It prints scheme under the label schema and leaves out
     * tlsCost and sendRequestCost.
     */
    override fun toString(): String {
        return "MonitorInfo(proxy=$proxy, inetSocketAddress=$inetSocketAddress, protocol=$protocol, schema=$scheme, domain=$domain, method=$method, methodName=$methodName, url=$url, dnsCost=$dnsCost, connectCost=$connectCost, responseCost=$responseCost, totalCost=$totalCost, traceId=$traceId, requestParams=$requestParams, errorMsg=$errorMsg, stepCode=$stepCode, responseCode=$responseCode, errorCode=$errorCode, requestByteCount=$requestByteCount, responseByteCount=$responseByteCount, requestHeaders=$requestHeaders, responseHeaders=$responseHeaders)"
    }

    /**
     * Reads the request's identity from the call. methodName gets only the encoded path: a URL
     * with path /api/v1/login and query x=1 gives /api/v1/login, while url keeps the query.
     */
    fun updateByCall(call: Call) {
        this.apply {
            scheme = call.request().url().scheme()
            domain = call.request().url().host()
            method = call.request().method()
            methodName = call.request().url().encodedPath()
            url = call.request().url().toString()

        }
    }
}
