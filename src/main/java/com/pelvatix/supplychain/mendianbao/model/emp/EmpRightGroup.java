/*
 * Groups EmpRight entries under a group name and keeps an expanded flag that starts as false.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import java.util.ArrayList;
import java.util.List;

public class EmpRightGroup {

    String groupName;
    List<EmpRight> rights;
    boolean isExpand = false;

    /**
     * Creates the list on first use, so getRights returns null only while nothing has been added
     * or set. Adding the same right twice stores it twice.
     */
    public void addSubject(EmpRight subject) {
        if (rights == null)
            rights = new ArrayList<>();
        rights.add(subject);
    }

    public String getGroupName() {
        return groupName;
    }

    public List<EmpRight> getRights() {
        return rights;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRights(List<EmpRight> rights) {
        this.rights = rights;
    }
}
