/*
 * Generic envelope for a server response: a status code and message, the payload of type T in
 * records, tracing fields (traceID, host, ms) and a success flag. Callers take records for data
 * and use shouldLogoff to check the code.
 */
package com.pelvatix.supplychain.base.model.bill;

public class BillHttpResult<T> {
    /**
     * Fields are protected so that subclasses can reach them directly.
     */
    protected String code;
    protected String msg;
    protected T records;
    protected String traceID;
    protected String host;
    protected boolean success;
    protected long ms;

    public BillHttpResult() {
    }

    public String getCode() {
        return this.code;
    }

    public String getHost() {
        return this.host;
    }

    public long getMs() {
        return this.ms;
    }

    public String getMsg() {
        return this.msg;
    }

    public T getRecords() {
        return this.records;
    }

    public String getTraceID() {
        return this.traceID;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMs(long ms) {
        this.ms = ms;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRecords(T records) {
        this.records = records;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    /**
     * @return 是否需要重新登录
     */
    public boolean shouldLogoff() {
        // Checks for an exact match with one fixed code string. Calling equals on the literal
        // makes a null code return false instead of throwing.
        return "0011111100000001".equals(getCode());
    }

    @Override
    public String toString() {
        return "BillHttpResult(code=" + this.getCode() + ", msg=" + this.getMsg() + ", records=" + this.getRecords() + ", traceID=" + this.getTraceID() + ", host=" + this.getHost() + ", success=" + this.isSuccess() + ", ms=" + this.getMs() + ")";
    }
}
