/*
 * Holds one supplier category: text codes, names and audit fields, long ids for the group, the
 * parent and the category itself, and a boolean isCheck flag that starts false. There are only
 * accessors, and nothing here links a category to its parent beyond the parentID value.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * 供应商类型
 */

public class SupplierCategory {

    private String action;
    private String actionBy;
    private String actionTime;
    private String categoryCode;
    private String categoryName;
    private String createBy;
    private String createTime;
    /**
     * The ids are primitive longs, so an unset id reads as 0, not null, and a missing parent
     * cannot be told apart from a parentID of 0.
     */
    private long groupID;
    private long parentID;
    private long suppliercID;
    private String suppliercName;
    private boolean isCheck = false;

    public long getGroupID() {
        return groupID;
    }

    public long getParentID() {
        return parentID;
    }

    public long getSuppliercID() {
        return suppliercID;
    }

    /**
     * The boolean accessors isCheck and setCheck follow the JavaBeans naming rule, so
     * accessor-based mapping sees a property named check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, which differs from the field name, so the field can be
     * assigned without this.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setParentID(long parentID) {
        this.parentID = parentID;
    }

    public void setSuppliercID(long suppliercID) {
        this.suppliercID = suppliercID;
    }

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSuppliercName() {
        return suppliercName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSuppliercName(String suppliercName) {
        this.suppliercName = suppliercName;
    }
}
