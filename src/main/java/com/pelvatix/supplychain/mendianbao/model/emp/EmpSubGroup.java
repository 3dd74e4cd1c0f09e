/*
 * Groups EmpSubject entries under a group name, with an expanded flag that starts as false, in the
 * same shape as EmpRightGroup.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import java.util.ArrayList;
import java.util.List;

public class EmpSubGroup {

    String groupName;
    List<EmpSubject> subjects;
    boolean isExpand = false;

    /**
     * Creates the list on the first call, so until then getSubjects returns null unless
     * setSubjects was used. Adding the same subject twice stores it twice.
     */
    public void addSubject(EmpSubject subject) {
        if (subjects == null)
            subjects = new ArrayList<>();
        subjects.add(subject);
    }

    public String getGroupName() {
        return groupName;
    }

    public List<EmpSubject> getSubjects() {
        return subjects;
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

    public void setSubjects(List<EmpSubject> subjects) {
        this.subjects = subjects;
    }
}
