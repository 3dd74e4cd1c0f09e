/*
 * Names the stages of an HTTP call as constants, each pairing a string label equal to its constant
 * name with an integer code. Codes are not unique: many constants share 0. Callers should
 * therefore identify a step by the constant or getValue, not by getCode.
 */
package com.pelvatix.ris_mobile.ris_data.util.network.monitor;

import org.jetbrains.annotations.NotNull;

public enum HttpEventStep {
    /**
     * begin is the only constant with a negative code, -1.
     */
    begin("begin", -1),
    dnsStart("dnsStart", 0),
    dnsEnd("dnsEnd", 0),
    connectStart("connectStart", 1),
    connectEnd("connectEnd", 1),
    secureConnectStart("secureConnectStart", 2),
    /**
     * This end step has its own non-zero code, 9, while most other end steps use 0.
     */
    secureConnectEnd("secureConnectEnd", 9),
    connectionAcquired("connectionAcquired", 3),
    connectionReleased("connectionReleased", 0),
    connectFailed("connectFailed", 0),
    requestHeadersStart("requestHeadersStart", 4),
    requestHeadersEnd("requestHeadersEnd", 0),
    responseHeadersStart("responseHeadersStart", 5),
    responseHeadersEnd("responseHeadersEnd", 0),
    requestBodyStart("requestBodyStart", 6),
    requestBodyEnd("requestBodyEnd", 0),
    responseBodyStart("responseBodyStart", 7),
    responseBodyEnd("responseBodyEnd", 0),
    callStart("callStart", 8),
    callFailed("callFailed", 0),
    callEnd("callEnd", 0);
    
    @NotNull
    private final String value;
    /**
     * Because values repeat, a map keyed by code would merge steps, for example dnsEnd and
     * callEnd.
     */
    private final int code;

    HttpEventStep(String value, int code) {
        this.value = value;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
