/*
 * Holds one logged operation as a mutable record: who made it, from which client address and shop,
 * the request and response payloads as strings, its outcome and a trace identifier. Every field
 * starts null and is only read or replaced through its accessor pair, with no checks or defaults
 * applied.
 */
package com.pelvatix.supplychain.mendianbao.model.lifecycle;

public class LifeCycleLog {

    /**
     * All fields use String or boxed number and Boolean types, so any of them may be null when a
     * caller has not set it, and readers must allow for that.
     */
    private String clientIP;
    private Long createTime;
    private Long groupID;
    private String operationJsonReq;
    private String operationJsonResp;
    private String operationTextReq;
    private String operationType;
    private String remark;
    private Long shopID;
    private String source;
    /**
     * Its accessors are named getSuccess and setSuccess, so bean-based tools see this as a
     * property named success rather than isSuccess.
     */
    private Boolean isSuccess;
    private String traceID;
    private String url;
    private Long userID;
    private String username;

    public String getClientIP() {
        return clientIP;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getOperationJsonReq() {
        return operationJsonReq;
    }

    public String getOperationJsonResp() {
        return operationJsonResp;
    }

    public String getOperationTextReq() {
        return operationTextReq;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getRemark() {
        return remark;
    }

    public Long getShopID() {
        return shopID;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the boxed value, which can be null; unboxing it straight into a boolean would then
     * throw NullPointerException.
     */
    public Boolean getSuccess() {
        return isSuccess;
    }

    public String getTraceID() {
        return traceID;
    }

    public String getUrl() {
        return url;
    }

    public Long getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }


    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setOperationJsonReq(String operationJsonReq) {
        this.operationJsonReq = operationJsonReq;
    }

    public void setOperationJsonResp(String operationJsonResp) {
        this.operationJsonResp = operationJsonResp;
    }

    public void setOperationTextReq(String operationTextReq) {
        this.operationTextReq = operationTextReq;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Writes the isSuccess field; passing null stores an unknown outcome rather than false.
     */
    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
