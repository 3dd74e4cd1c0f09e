/*
 * Request holder for a code query, keyed by category, demand, group, parent and an int type. All
 * values are primitives set and read through plain accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class QueryCodeReq {
    /**
     * The fields have no access modifier, so code in the same package can read or write them
     * directly, bypassing the setters. Unset values are 0.
     */
    long categoryID;
    long demandID;
    long groupID;
    long parentID;
    /**
     * The meaning of each type value is not defined here.
     */
    int type;

    public long getCategoryID() {
        return categoryID;
    }

    public long getDemandID() {
        return demandID;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getParentID() {
        return parentID;
    }

    public int getType() {
        return type;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setParentID(long parentID) {
        this.parentID = parentID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
