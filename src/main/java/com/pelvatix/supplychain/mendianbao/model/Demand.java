/*
 * Pairs a demand ID with a demand type and gives the pair value equality, so equal pairs count as
 * one in sets and map keys.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class Demand {
    Long demandID;
    Integer demandType;

    /**
     * Both fields are compared null-safely, so two Demands with null ID and null type are equal.
     * Changing either field through a setter while the object sits in a hash set leaves it
     * unfindable.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Demand demand = (Demand) o;

        if (demandID != null ? !demandID.equals(demand.demandID) : demand.demandID != null)
            return false;
        return demandType != null ? demandType.equals(demand.demandType) : demand.demandType == null;

    }

    /**
     * Combines both hashes as 31 * idHash + typeHash, using 0 for null; ID 5 and type 2 give 31 *
     * 5 + 2 = 157.
     */
    @Override
    public int hashCode() {
        int result = demandID != null ? demandID.hashCode() : 0;
        result = 31 * result + (demandType != null ? demandType.hashCode() : 0);
        return result;
    }

    public Long getDemandID() {
        return demandID;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }
}
