/*
 * Mutable holder for twenty-one record fields plus a checked flag, each with a plain getter and
 * setter and no logic. It declares no constructor and is not Parcelable, so numbers start at zero,
 * strings at null and checked at false until a setter runs. EmpSubGroup gathers these objects into
 * its lazily created list.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class EmpSubject {

    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * and bypass the accessors.
     */
    String modifyBy;
    String physicalEvidence;
    /**
     * isMoneyWipeZero and includeScore hold Strings, while isGlobal, isJoinReceived, isPay and
     * isActive hold ints; none of these is a boolean, so a check on them must compare text or an
     * int value.
     */
    String isMoneyWipeZero;
    int subjectLevel;
    /**
     * groupID and shopID are longs here, while EmployeeRes stores its groupID and shopID as
     * Strings, so matching the two needs a conversion.
     */
    long groupID;
    /**
     * receivedAmount, faceValue and subjectRate are doubles, so sums carry binary floating-point
     * rounding; for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    double receivedAmount;
    String subjectKey;
    String subjectName;
    double faceValue;
    int isGlobal;
    String payRemark;
    int isJoinReceived;
    int isPay;
    int action;
    long shopID;
    String subjectGroupName;
    String itemID;
    String includeScore;
    String subjectCode;
    double subjectRate;
    int isActive;
    /**
     * checked is the only boolean field; its accessors follow the is/set form, unlike the
     * int-typed is-fields above.
     */
    boolean checked;

    public String getModifyBy() {
        return modifyBy;
    }

    public String getPhysicalEvidence() {
        return physicalEvidence;
    }

    public String getIsMoneyWipeZero() {
        return isMoneyWipeZero;
    }

    public int getSubjectLevel() {
        return subjectLevel;
    }

    public long getGroupID() {
        return groupID;
    }

    public double getReceivedAmount() {
        return receivedAmount;
    }

    public String getSubjectKey() {
        return subjectKey;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public int getIsGlobal() {
        return isGlobal;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public int getIsJoinReceived() {
        return isJoinReceived;
    }

    public int getIsPay() {
        return isPay;
    }

    public int getAction() {
        return action;
    }

    public long getShopID() {
        return shopID;
    }

    public String getSubjectGroupName() {
        return subjectGroupName;
    }

    public String getItemID() {
        return itemID;
    }

    public String getIncludeScore() {
        return includeScore;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public double getSubjectRate() {
        return subjectRate;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setPhysicalEvidence(String physicalEvidence) {
        this.physicalEvidence = physicalEvidence;
    }

    public void setIsMoneyWipeZero(String isMoneyWipeZero) {
        this.isMoneyWipeZero = isMoneyWipeZero;
    }

    public void setSubjectLevel(int subjectLevel) {
        this.subjectLevel = subjectLevel;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setSubjectKey(String subjectKey) {
        this.subjectKey = subjectKey;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public void setIsGlobal(int isGlobal) {
        this.isGlobal = isGlobal;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setIsJoinReceived(int isJoinReceived) {
        this.isJoinReceived = isJoinReceived;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setSubjectGroupName(String subjectGroupName) {
        this.subjectGroupName = subjectGroupName;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setIncludeScore(String includeScore) {
        this.includeScore = includeScore;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectRate(double subjectRate) {
        this.subjectRate = subjectRate;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Returns false for any object whose setChecked has not been called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
