/*
 * Wraps every gateway answer: status fields sit beside the typed payload data. Callers should read
 * getRealCode and getRealMsg rather than the raw fields, since a non-empty sub-error overrides the
 * top-level code and text. shouldLogoff looks only at the top-level code.
 */
package com.pelvatix.supplychain.base.http;

import android.text.TextUtils;

/**
 * Response envelope of the gateway services: code "000" (or success) means the data is valid.
 */
public class BaseResp<T> {
    /**
     * The code the server sends when the login token has expired.
     */
    public static final String LOGOFF_CODE = "0011111100000001";

    private String code;
    private String msg;
    private String message;
    private String subErrorCode;
    private String subErrorMsg;
    private String traceID;
    /**
     * A primitive, so it reads false when the answer carries no success field.
     */
    private boolean success;
    private String billID;
    private String billNo;
    private T data;

    /**
     * The sub-error code when the gateway sends one, else code.
     */
    public String getRealCode() {
        // TextUtils.isEmpty treats null and "" alike; for example code "500" with subErrorCode
        // null or "" gives "500", and subErrorCode "E01" gives "E01".
        return TextUtils.isEmpty(subErrorCode) ? code : subErrorCode;
    }

    /**
     * The sub-error text when the gateway sends one, else msg, else message.
     */
    public String getRealMsg() {
        if (!TextUtils.isEmpty(subErrorMsg)) return subErrorMsg;
        // If subErrorMsg and msg are both empty, message is returned as it is, which may itself be
        // null or empty.
        return TextUtils.isEmpty(msg) ? message : msg;
    }

    public boolean shouldLogoff() {
        // The constant comes first, so a null code gives false instead of throwing; a logoff code
        // sent only in subErrorCode does not count.
        return LOGOFF_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubErrorCode() {
        return subErrorCode;
    }

    public void setSubErrorCode(String subErrorCode) {
        this.subErrorCode = subErrorCode;
    }

    public String getSubErrorMsg() {
        return subErrorMsg;
    }

    public void setSubErrorMsg(String subErrorMsg) {
        this.subErrorMsg = subErrorMsg;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
