/*
 * Holds one subject record: codes, names, key and level, the group and shop it belongs to, amounts
 * such as face value, rate and received amount, and several flags. Fields are package-private and
 * exposed through plain getters and setters with no checks, so every value is kept exactly as the
 * caller sets it.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

public class EmpSubject {

   int action;
   boolean checked;
   /**
    * faceValue, receivedAmount and subjectRate are doubles, so sums pick up binary rounding. For
    * example, adding amounts of 0.1 and 0.2 gives 0.30000000000000004.
    */
   double faceValue;
   /**
    * groupID and shopID are primitive longs and read 0 when never set.
    */
   long groupID;
   String includeScore;
   /**
    * Flags are split between int fields (isActive, isGlobal, isJoinReceived, isPay) and String
    * fields (isMoneyWipeZero, includeScore). None of their values are checked here; unset ints
    * read 0 and unset strings read null.
    */
   int isActive;
   int isGlobal;
   int isJoinReceived;
   String isMoneyWipeZero;
   int isPay;
   String itemID;
   String modifyBy;
   String payRemark;
   String physicalEvidence;
   double receivedAmount;
   long shopID;
   String subjectCode;
   String subjectGroupName;
   String subjectKey;
   int subjectLevel;
   String subjectName;
   double subjectRate;

    public int getAction() {
        return action;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getIncludeScore() {
        return includeScore;
    }

    /**
     * Getters such as getIsActive keep "is" inside an int getter's name, so bean-based mappers
     * derive property names like isActive from them.
     */
    public int getIsActive() {
        return isActive;
    }

    public int getIsGlobal() {
        return isGlobal;
    }

    public int getIsJoinReceived() {
        return isJoinReceived;
    }

    public String getIsMoneyWipeZero() {
        return isMoneyWipeZero;
    }

    public int getIsPay() {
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

    public double getReceivedAmount() {
        return receivedAmount;
    }

    public long getShopID() {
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

    public int getSubjectLevel() {
        return subjectLevel;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public double getSubjectRate() {
        return subjectRate;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools map it to a property named checked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIncludeScore(String includeScore) {
        this.includeScore = includeScore;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsGlobal(int isGlobal) {
        this.isGlobal = isGlobal;
    }

    public void setIsJoinReceived(int isJoinReceived) {
        this.isJoinReceived = isJoinReceived;
    }

    public void setIsMoneyWipeZero(String isMoneyWipeZero) {
        this.isMoneyWipeZero = isMoneyWipeZero;
    }

    public void setIsPay(int isPay) {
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

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setShopID(long shopID) {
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

    public void setSubjectLevel(int subjectLevel) {
        this.subjectLevel = subjectLevel;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectRate(double subjectRate) {
        this.subjectRate = subjectRate;
    }
}
