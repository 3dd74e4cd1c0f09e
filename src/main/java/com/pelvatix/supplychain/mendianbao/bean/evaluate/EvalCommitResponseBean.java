/*
 * Plain holder for the result of an evaluation commit, with a public no-argument constructor and a
 * getter and setter pair for each field. Lombok supplies toString, equals and hashCode over all
 * eleven fields.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class EvalCommitResponseBean {
    /**
     * Here the ids are Long and billType and supplyType are Integer, while the request bean
     * carries the same values as String, so code mapping between the two beans must convert the
     * types.
     */
    private Long evalId;
    private Long groupId;
    private Long billId;
    private Integer billType;
    private Long supplyId;
    private String supplyName;
    private Integer supplyType;
    private String annex;
    private String feedBack;
    private String createBy;
    /**
     * Kept as a boxed Long, so it is null until set and getCreateTime can return null. Unboxing
     * that null into a primitive long throws NullPointerException.
     */
    private Long createTime;

    public EvalCommitResponseBean() {
    }

    public Long getEvalId() {
        return evalId;
    }

    public void setEvalId(Long evalId) {
        this.evalId = evalId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Long supplyId) {
        this.supplyId = supplyId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public Integer getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(Integer supplyType) {
        this.supplyType = supplyType;
    }

    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
