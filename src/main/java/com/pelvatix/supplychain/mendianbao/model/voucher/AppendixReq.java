/*
 * Request model describing attachments for a related record. It names the group, the demand, the
 * function type and the relation by type, ID and number, and lists the files as AppendixData.Info
 * entries. The details list uses the same Info type that AppendixData holds, so a list taken from
 * one can be set on the other without conversion. Plain fields with getters and setters; toString
 * prints all eight for logging.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

import java.util.List;

public class AppendixReq {

    /**
     * IDs are primitive long and the type codes are int, so unset values default to 0; the
     * relation fields are Strings and default to null.
     */
    private long groupID;
    private int demandType;
    private long demandID;
    private int functionType;
    private String relationType;
    private String relationID;
    private String relationNo;
    /**
     * The setter keeps the caller's list rather than a copy.
     */
    private List<AppendixData.Info> details;

    public long getDemandID() {
        return demandID;
    }

    public int getDemandType() {
        return demandType;
    }

    public List<AppendixData.Info> getDetails() {
        return details;
    }

    public int getFunctionType() {
        return functionType;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getRelationID() {
        return relationID;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setDetails(List<AppendixData.Info> details) {
        this.details = details;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setRelationID(String relationID) {
        this.relationID = relationID;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    @Override
    public String toString() {
        return "AppendixReq(groupID=" + this.getGroupID() + ", demandType=" + this.getDemandType() + ", demandID=" + this.getDemandID() + ", functionType=" + this.getFunctionType() + ", relationType=" + this.getRelationType() + ", relationID=" + this.getRelationID() + ", relationNo=" + this.getRelationNo() + ", details=" + this.getDetails() + ")";
    }
}
