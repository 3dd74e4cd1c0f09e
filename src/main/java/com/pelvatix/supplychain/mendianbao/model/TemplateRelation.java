/*
 * Holds one demand's ID, code, name, alias and creation time. Template keeps a list of these
 * through addTemplateRelation.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TemplateRelation {

    /**
     * createTime is kept as a String and is never parsed here.
     */
    String createTime;
    String demandAlias;
    String demandCode;
    /**
     * demandID is a boxed Long that is null until set. This differs from TemplateLossBean, where
     * demandID is a String.
     */
    Long demandID;
    String demandName;

    public String getCreateTime() {
        return createTime;
    }

    public String getDemandAlias() {
        return demandAlias;
    }

    public String getDemandCode() {
        return demandCode;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandAlias(String demandAlias) {
        this.demandAlias = demandAlias;
    }

    public void setDemandCode(String demandCode) {
        this.demandCode = demandCode;
    }

    /**
     * Accepts null, which leaves the ID unset again.
     */
    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }
}
