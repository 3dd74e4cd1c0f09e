/*
 * Holds one goods line for a demand: identifiers, names and type codes as text, group and demand
 * ids as long, and totalNum as a double. Values are stored as set with no derivation, so isActive
 * stays a string rather than a boolean and must be compared as text.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class DemandPackageNumRes {

    private long demandID;
    private String demandType;
    private String goodsID;
    private String goodsName;
    private long groupID;
    private String isActive;
    private String subjectCode;
    /**
     * totalNum is a double, so fractional quantities such as 2.5 are kept, but summing many lines
     * can pick up binary rounding error; it reads 0.0 until set.
     */
    private double totalNum;

    public long getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }
}
