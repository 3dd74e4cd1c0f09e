/*
 * Describes one role: its ID, name, description, creator, right count and the IDs of its rights
 * and shops, each held as a single string. It also has an in-memory checked flag, which Jackson
 * skips because of @JsonIgnore.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class EmpRole {


    String createBy;
    /**
     * Right IDs are kept as one String rather than a list, and nothing here splits or validates
     * them.
     */
    String rightIDs;
    String roleDescription;
    String roleID;
    String roleName;
    /**
     * The count is a String set by the caller, not computed from rightIDs.
     */
    String roleRightCount;
    String shopIDs;

    @JsonIgnore
    boolean checked;

    public String getCreateBy() {
        return createBy;
    }

    public String getRightIDs() {
        return rightIDs;
    }

    public String getRoleDescription() {
        return roleDescription;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleRightCount() {
        return roleRightCount;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    @JsonIgnore
    public boolean isChecked() {
        return checked;
    }

    @JsonIgnore
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setRightIDs(String rightIDs) {
        this.rightIDs = rightIDs;
    }

    public void setRoleDescription(String roleDescription) {
        this.roleDescription = roleDescription;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleRightCount(String roleRightCount) {
        this.roleRightCount = roleRightCount;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }

}
