/*
 * Wraps the list of EmployeeRes entries. The list is null until set, and toString prints each
 * entry through that entry's own toString.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import java.util.List;

public class EmployeeData {

    private List<EmployeeRes> employees;

    public List<EmployeeRes> getEmployees() {
        return employees;
    }

    public void setEmployees(List<EmployeeRes> employees) {
        this.employees = employees;
    }

    @Override
    public String toString() {
        return "EmployeeData(employees=" + this.getEmployees() + ")";
    }
}
