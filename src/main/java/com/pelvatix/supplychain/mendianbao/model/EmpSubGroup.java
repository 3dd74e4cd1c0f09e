/*
 * Groups EmpSubject objects under a name, with an expand flag that the constructor sets to false.
 * The list is created only on the first addSubject call, so getSubjects returns null until a
 * subject is added or a list is set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.ArrayList;
import java.util.List;

public class EmpSubGroup {
    String groupName;
    boolean isExpand;
    List<EmpSubject> subjects;

    public void addSubject(EmpSubject s) {
        if (subjects == null) {
            subjects = new ArrayList<>();
        }
        subjects.add(s);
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

    public EmpSubGroup() {
        this.isExpand = false;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Keeps the caller's list by reference, so later addSubject calls append to that same list.
     */
    public void setSubjects(List<EmpSubject> subjects) {
        this.subjects = subjects;
    }
}
