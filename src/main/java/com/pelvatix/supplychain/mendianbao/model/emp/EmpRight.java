/*
 * Describes one right: ID, name, type, group name, description and URL, all as strings, plus a
 * checked flag for selection. Because checked carries @JsonIgnore, Jackson leaves it out of
 * serialized output and does not read it from input, so it lives only in memory.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class EmpRight {

    /**
     * Fields have package-private access, so classes in the same package can read and write them
     * directly as well as through the getters and setters.
     */
    String rightDescription;
    String rightGroupName;
    String rightID;
    String rightName;
    String rightType;
    String rightUrl;

    @JsonIgnore
    boolean checked;

    public String getRightDescription() {
        return rightDescription;
    }

    public String getRightGroupName() {
        return rightGroupName;
    }

    public String getRightID() {
        return rightID;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightType() {
        return rightType;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    @JsonIgnore
    public boolean isChecked() {
        return checked;
    }

    @JsonIgnore
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setRightDescription(String rightDescription) {
        this.rightDescription = rightDescription;
    }

    public void setRightGroupName(String rightGroupName) {
        this.rightGroupName = rightGroupName;
    }

    public void setRightID(String rightID) {
        this.rightID = rightID;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightType(String rightType) {
        this.rightType = rightType;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

}
