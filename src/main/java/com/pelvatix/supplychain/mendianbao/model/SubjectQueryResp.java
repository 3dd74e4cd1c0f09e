/*
 * Holds one subject record as plain string fields, each with a getter and a setter, and has no
 * other logic. Flags, amounts, rates, ids and times are all kept as text, so interpreting them is
 * left to the caller. There is no declared constructor, so an instance starts with every field
 * null and is filled through the setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class SubjectQueryResp {

    /**
     * action, actionTime, createBy, createTime and modifyBy are stored as given. Nothing here
     * updates them when other setters run.
     */
    private String action;
    private String actionTime;
    private String createBy;
    private String createTime;
    /**
     * faceValue, receivedAmount and subjectRate look numeric but are held as text. Parsing them
     * with BigDecimal or Double is up to the caller, and null or empty text throws there.
     */
    private String faceValue;
    private String groupID;
    private String includeScore;
    /**
     * The is-prefixed flags are Strings, not booleans, so callers compare the text, and a missing
     * flag is null rather than false.
     */
    private String isActive;
    private String isFull;
    private String isGlobal;
    private String isJoinReceived;
    private String isMoneyWipeZero;
    private String isPay;
    private String itemID;
    private String modifyBy;
    private String payRemark;
    private String physicalEvidence;
    private String py;
    private String receivedAmount;
    /**
     * Ids here are text, unlike the long groupID in SupplierCategory and StockBalanceReq.
     */
    private String shopID;
    /**
     * subjectCode, subjectKey and subjectNumber are independent fields. Nothing here keeps them
     * consistent with each other.
     */
    private String subjectCode;
    private String subjectGroupName;
    private String subjectKey;
    /**
     * Held as text, so comparing levels as strings puts 10 before 9; parse them before ordering by
     * level.
     */
    private String subjectLevel;
    private String subjectName;
    private String subjectNumber;
    private String subjectRate;

    /**
     * Getter names keep the is-prefixed field names after get, as in getIsActive. Accessor-based
     * mapping therefore sees a property called isActive, which matches the field.
     */
    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIncludeScore() {
        return includeScore;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsFull() {
        return isFull;
    }

    public String getIsGlobal() {
        return isGlobal;
    }

    public String getIsJoinReceived() {
        return isJoinReceived;
    }

    public String getIsMoneyWipeZero() {
        return isMoneyWipeZero;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getItemID() {
        return itemID;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public String getPhysicalEvidence() {
        return physicalEvidence;
    }

    public String getPy() {
        return py;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public String getShopID() {
        return shopID;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectGroupName() {
        return subjectGroupName;
    }

    public String getSubjectKey() {
        return subjectKey;
    }

    public String getSubjectLevel() {
        return subjectLevel;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectNumber() {
        return subjectNumber;
    }

    public String getSubjectRate() {
        return subjectRate;
    }

    /**
     * Setters assign without checks. Null, empty or padded text is kept as given.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIncludeScore(String includeScore) {
        this.includeScore = includeScore;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public void setIsGlobal(String isGlobal) {
        this.isGlobal = isGlobal;
    }

    public void setIsJoinReceived(String isJoinReceived) {
        this.isJoinReceived = isJoinReceived;
    }

    public void setIsMoneyWipeZero(String isMoneyWipeZero) {
        this.isMoneyWipeZero = isMoneyWipeZero;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setPhysicalEvidence(String physicalEvidence) {
        this.physicalEvidence = physicalEvidence;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectGroupName(String subjectGroupName) {
        this.subjectGroupName = subjectGroupName;
    }

    public void setSubjectKey(String subjectKey) {
        this.subjectKey = subjectKey;
    }

    public void setSubjectLevel(String subjectLevel) {
        this.subjectLevel = subjectLevel;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectNumber(String subjectNumber) {
        this.subjectNumber = subjectNumber;
    }

    public void setSubjectRate(String subjectRate) {
        this.subjectRate = subjectRate;
    }
}
