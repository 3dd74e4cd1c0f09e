/*
 * Base holder of three distribution values that TmsCarListReq, TmsCarStatusReq and
 * TmsDriverListReq inherit. The two numbers are boxed Long, so each is null until set. Unboxing a
 * null one into a long throws NullPointerException.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsBaseReq {
    private Long distributionCondition;

    private Long distributionId;

    private String distributionName;

    public Long getDistributionCondition() {
        return distributionCondition;
    }

    public Long getDistributionId() {
        return distributionId;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionCondition(Long distributionCondition) {
        this.distributionCondition = distributionCondition;
    }

    public void setDistributionId(Long distributionId) {
        this.distributionId = distributionId;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }
}
