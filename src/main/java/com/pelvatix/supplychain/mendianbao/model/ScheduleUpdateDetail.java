/*
 * Pairs one employee ID string with that employee's list of WorkDetail entries, stored and
 * returned by reference with no copying.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class ScheduleUpdateDetail {

    private String           employeeId;
    private List<WorkDetail> workTime;

    public String getEmployeeId() {
        return employeeId;
    }

    public List<WorkDetail> getWorkTime() {
        return workTime;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setWorkTime(List<WorkDetail> workTime) {
        this.workTime = workTime;
    }
}
