/*
 * Response row of five String fields with plain getters and setters and no logic.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class OdrDcReportResp {
    private String allotID;
    private String allotName;
    /**
     * Both counts arrive as Strings, so a caller comparing or subtracting them must parse each one
     * and handle null or non-numeric text; a field never set reads as null.
     */
    private String billAllNum;
    private String billUnCommitNum;
    private String orgCode;

    public String getAllotID() {
        return this.allotID;
    }

    public String getAllotName() {
        return this.allotName;
    }

    public String getBillAllNum() {
        return this.billAllNum;
    }

    public String getBillUnCommitNum() {
        return this.billUnCommitNum;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBillAllNum(String billAllNum) {
        this.billAllNum = billAllNum;
    }

    public void setBillUnCommitNum(String billUnCommitNum) {
        this.billUnCommitNum = billUnCommitNum;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
