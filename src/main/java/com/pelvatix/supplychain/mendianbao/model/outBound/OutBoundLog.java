/*
 * Mutable record of one logged operation for a group, organisation and shop on a voucher date. It
 * holds who acted and when, whether the operation succeeded and why not, and counts and message
 * texts about foods and goods. It only stores values: setters fill every field and getters read
 * them, with no validation or derived state. Any meaning of the texts lies with the code that
 * fills them.
 */
package com.pelvatix.supplychain.mendianbao.model.outBound;

public class OutBoundLog {
    private String actionBy;
    /**
     * All time stamps here are plain strings, and the class parses none of them, so their format
     * is whatever the caller supplies.
     */
    private String actionTime;
    private String createTime;
    private String endDaySuccessData;
    private String failureCause;
    /**
     * foodTotalNum, hasCardFoodNum and noCardFoodNum are counts stored as strings, while
     * noSetOutDemandNum is an int. Arithmetic on the string counts needs parsing first, which
     * throws on null or non-numeric text.
     */
    private String foodTotalNum;
    private long groupID;
    private String hasCardFoodMsg;
    private String hasCardFoodNum;
    /**
     * isSuccess is an int flag rather than a boolean, and it defaults to 0 on a new instance.
     */
    private int isSuccess;
    /**
     * logID is an int while groupID, orgID and shopID are longs, so a log id above
     * Integer.MAX_VALUE cannot be held here.
     */
    private int logID;
    private String noCardFoodMsg;
    private String noCardFoodNum;
    /**
     * noEnoughGoods is one String, not a list of NoEnoughGoods objects; callers must build and
     * read any structure inside it.
     */
    private String noEnoughGoods;
    private int noSetOutDemandNum;
    /**
     * The record keeps both an action pair and an operate pair of who and when. The class never
     * copies one pair into the other.
     */
    private String operateBy;
    private String operateTime;
    private String operateType;
    private long orgID;
    private String saleFoodsMsg;
    private long shopID;
    private String voucherDate;

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndDaySuccessData() {
        return endDaySuccessData;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public String getFoodTotalNum() {
        return foodTotalNum;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getHasCardFoodMsg() {
        return hasCardFoodMsg;
    }

    public String getHasCardFoodNum() {
        return hasCardFoodNum;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public int getLogID() {
        return logID;
    }

    public String getNoCardFoodMsg() {
        return noCardFoodMsg;
    }

    public String getNoCardFoodNum() {
        return noCardFoodNum;
    }

    public String getNoEnoughGoods() {
        return noEnoughGoods;
    }

    public int getNoSetOutDemandNum() {
        return noSetOutDemandNum;
    }

    public String getOperateBy() {
        return operateBy;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getOperateType() {
        return operateType;
    }

    public long getOrgID() {
        return orgID;
    }

    public String getSaleFoodsMsg() {
        return saleFoodsMsg;
    }

    public long getShopID() {
        return shopID;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndDaySuccessData(String endDaySuccessData) {
        this.endDaySuccessData = endDaySuccessData;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setFoodTotalNum(String foodTotalNum) {
        this.foodTotalNum = foodTotalNum;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHasCardFoodMsg(String hasCardFoodMsg) {
        this.hasCardFoodMsg = hasCardFoodMsg;
    }

    public void setHasCardFoodNum(String hasCardFoodNum) {
        this.hasCardFoodNum = hasCardFoodNum;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setLogID(int logID) {
        this.logID = logID;
    }

    public void setNoCardFoodMsg(String noCardFoodMsg) {
        this.noCardFoodMsg = noCardFoodMsg;
    }

    public void setNoCardFoodNum(String noCardFoodNum) {
        this.noCardFoodNum = noCardFoodNum;
    }

    public void setNoEnoughGoods(String noEnoughGoods) {
        this.noEnoughGoods = noEnoughGoods;
    }

    public void setNoSetOutDemandNum(int noSetOutDemandNum) {
        this.noSetOutDemandNum = noSetOutDemandNum;
    }

    public void setOperateBy(String operateBy) {
        this.operateBy = operateBy;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public void setSaleFoodsMsg(String saleFoodsMsg) {
        this.saleFoodsMsg = saleFoodsMsg;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }
}
