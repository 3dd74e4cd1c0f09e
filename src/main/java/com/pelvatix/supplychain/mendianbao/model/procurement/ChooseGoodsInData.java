/*
 * A plain mutable holder for seven query values, including paging numbers and a turnover amount
 * kept as text. It has no logic: every setter stores its argument unchecked, so a value never set
 * stays 0 or null.
 */
package com.pelvatix.supplychain.mendianbao.model.procurement;

public class ChooseGoodsInData {

    private long demandID;
    private int demandType;
    private long distributionID;
    private int isShowAll;
    private int pageNo;
    private int pageSize;
    /**
     * Held as a String, unlike the numeric ids and paging fields, so no number format or range is
     * enforced here; it is null until set.
     */
    private String totalTurnoverDdjustAmount;

    public long getDemandID() {
        return demandID;
    }

    public int getDemandType() {
        return demandType;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public int getIsShowAll() {
        return isShowAll;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTotalTurnoverDdjustAmount() {
        return totalTurnoverDdjustAmount;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setIsShowAll(int isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalTurnoverDdjustAmount(String totalTurnoverDdjustAmount) {
        this.totalTurnoverDdjustAmount = totalTurnoverDdjustAmount;
    }
}
