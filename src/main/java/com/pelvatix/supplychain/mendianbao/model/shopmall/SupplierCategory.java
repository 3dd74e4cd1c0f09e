/*
 * Describes one supplier item category as a mutable bean: text fields for codes, names and audit
 * data, long ids for group, parent and the category itself, and a boolean flag. The parent is held
 * as a number only, and nothing here resolves it or checks that it exists.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class SupplierCategory {
    /** 动作 */
    private String action;
    private String actionBy;
    private String actionTime;
    /** 物品类别编码 */
    private String categoryCode;
    /** 物品类别名称 */
    private String categoryName;
    /** 创建人 */
    private String createBy;
    /** 创建时间 */
    private String createTime;
    /** 集团编码 */
    private long groupID;
    /** 父节点ID */
    private long parentID;
    /** 供应商物品类别编号 */
    private long suppliercID;
    /**
     * The only field with an initializer, so a new object reports false until setCheck is called
     * or a mapper sets it.
     */
    private boolean isCheck = false;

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

    /**
     * The three id fields are primitive long, so an unset id reads as 0 and cannot be told apart
     * from a real id of 0.
     */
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
     * Uses the isX/setX bean pattern, so bean-based tools expose this as a property named check
     * rather than isCheck.
     */
    public boolean isCheck() {
        return isCheck;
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

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
}
