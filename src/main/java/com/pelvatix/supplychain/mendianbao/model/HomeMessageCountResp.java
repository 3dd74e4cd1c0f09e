/*
 * Holds a response with message, host, timing, code, success flag and trace ID, plus two counts,
 * each with a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class HomeMessageCountResp {

    private String msg;
    private String host;
    /**
     * The primitive fields ms, success and noRedCount default to 0 or false when never set, so an
     * absent success flag reads as false.
     */
    private int ms;
    private String code;
    private boolean success;
    private String traceID;
    private int noRedCount;
    /**
     * Unlike noRedCount, this count is a String, so it can be null and must be parsed before any
     * arithmetic.
     */
    private String noReleaseCount;

    public String getCode() {
        return code;
    }

    public String getHost() {
        return host;
    }

    public int getMs() {
        return ms;
    }

    public String getMsg() {
        return msg;
    }

    public int getNoRedCount() {
        return noRedCount;
    }

    public String getNoReleaseCount() {
        return noReleaseCount;
    }

    public String getTraceID() {
        return traceID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMs(int ms) {
        this.ms = ms;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoRedCount(int noRedCount) {
        this.noRedCount = noRedCount;
    }

    public void setNoReleaseCount(String noReleaseCount) {
        this.noReleaseCount = noReleaseCount;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
