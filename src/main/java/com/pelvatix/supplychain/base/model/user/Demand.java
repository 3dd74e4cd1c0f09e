/*
 * Identifies a demand by its ID and type and gives it value equality, so it can serve as a key in
 * hash-based collections.
 */
package com.pelvatix.supplychain.base.model.user;

import java.io.Serializable;

public class Demand implements Serializable {
    Long demandID;
    Integer demandType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Exact class comparison means a subclass instance never equals a Demand.
        if (obj == null || Demand.class != obj.getClass()) return false;
        Demand demand = (Demand) obj;
        // Two null IDs count as equal; a null and a non-null ID do not.
        if (demandID != null ? !demandID.equals(demand.demandID) : demand.demandID != null) return false;
        return demandType != null ? demandType.equals(demand.demandType) : demand.demandType == null;

    }

    public Long getDemandID() {
        return demandID;
    }

    public Integer getDemandType() {
        return demandType;
    }

    @Override
    public int hashCode() {
        int result = demandID != null ? demandID.hashCode() : 0;
        // Nulls hash as 0; with ID 5 and type 2 the result is 31*5+2 = 157, matching equals on the
        // same two fields.
        result = 31 * result + (demandType != null ? demandType.hashCode() : 0);
        return result;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }
}
