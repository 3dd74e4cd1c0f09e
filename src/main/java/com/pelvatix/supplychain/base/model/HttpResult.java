/*
 * Holds one response envelope: a generic data payload of type T beside status flags, error codes,
 * messages and bill, voucher and inventory values. Each accessor reads or writes one field
 * directly, except for two. getTraceID turns a missing trace ID into an empty string, and setHas
 * stores nothing. Two fields carry Jackson @JsonProperty names because their JSON keys, isHas and
 * MaxUserMoney, differ from the Java names. Primitive fields read as false or zero when never set,
 * while boxed and String fields stay null.
 */
package com.pelvatix.supplychain.base.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HttpResult<T> {

    private String url;
    /**
     * Primitive flags default to false, so a response that omits success reads the same as one
     * that reports false.
     */
    boolean success;
    boolean result;
    private boolean date;
    /**
     * The annotation binds the JSON key isHas to this field. Since setHas ignores its argument,
     * this binding is the only way the field gets a value.
     */
    @JsonProperty("isHas")
    private boolean ishas;
    String traceID;
    private String subErrorCode;
    private String subErrorMsg;
    private String resultCode;
    private String totalTurnoverDdjustAmount;
    String orgIDs;
    String code;
    private String msg;
    private String message;
    /**
     * billNum is a primitive int and reads 0 when absent, while billSum is an Integer and stays
     * null. Callers must null-check only the latter.
     */
    private int billNum;
    Integer billSum;
    private String billNos;
    Integer voucherCount;
    String inventoryDate;
    Long inventoryID;
    String billID;
    /**
     * The generic payload. Its shape depends on the T the caller picks, for example an HttpRecords
     * page.
     */
    T data;
    private String voucherIDs;
    String dates;
    /**
     * The JSON key starts with a capital M, so it needs an explicit name to match this lower-camel
     * field.
     */
    @JsonProperty("MaxUserMoney")
    protected String maxUserMoney;
    String voucherID;
    /**
     * The amounts are doubles that default to 0.0, so a missing price cannot be told apart from a
     * zero price.
     */
    private double totalPrice;
    private double deliveryCostAmount;

    public String getBillID() {
        return billID;
    }

    public String getBillNos() {
        return billNos;
    }

    public int getBillNum() {
        return billNum;
    }

    public Integer getBillSum() {
        return billSum;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getDates() {
        return dates;
    }

    public double getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public Long getInventoryID() {
        return inventoryID;
    }

    public String getMaxUserMoney() {
        return maxUserMoney;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrgIDs() {
        return orgIDs;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSubErrorCode() {
        return subErrorCode;
    }

    public String getSubErrorMsg() {
        return subErrorMsg;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTurnoverDdjustAmount() {
        return totalTurnoverDdjustAmount;
    }

    /**
     * A null trace ID comes back as "". Callers can concatenate or compare the result without a
     * null check.
     */
    public String getTraceID() {
        String traceID = this.traceID;
        return traceID == null ? "" : traceID;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVoucherCount() {
        return voucherCount;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getVoucherIDs() {
        return voucherIDs;
    }

    public boolean isDate() {
        return date;
    }

    /**
     * Reads the value that came in under the isHas key, not anything passed to setHas.
     */
    public boolean isHas() {
        return ishas;
    }

    public boolean isResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNos(String billNos) {
        this.billNos = billNos;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    public void setBillSum(Integer billSum) {
        this.billSum = billSum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDate(boolean date) {
        this.date = date;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setDeliveryCostAmount(double deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setHas(boolean has) {
        // Does nothing; ishas is only filled from the "isHas" property.
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryID(Long inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setMaxUserMoney(String maxUserMoney) {
        this.maxUserMoney = maxUserMoney;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * msg and message are separate fields with separate accessors. Setting one leaves the other
     * unchanged.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrgIDs(String orgIDs) {
        this.orgIDs = orgIDs;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setSubErrorCode(String subErrorCode) {
        this.subErrorCode = subErrorCode;
    }

    public void setSubErrorMsg(String subErrorMsg) {
        this.subErrorMsg = subErrorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTurnoverDdjustAmount(String totalTurnoverDdjustAmount) {
        this.totalTurnoverDdjustAmount = totalTurnoverDdjustAmount;
    }

    /**
     * A null stored here is still read back as "" through getTraceID.
     */
    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoucherCount(Integer voucherCount) {
        this.voucherCount = voucherCount;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    /**
     * voucherIDs is a single String kept apart from voucherID. Writing either one does not update
     * the other.
     */
    public void setVoucherIDs(String voucherIDs) {
        this.voucherIDs = voucherIDs;
    }
}
