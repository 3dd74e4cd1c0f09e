/*
 * Holds one employee's schedule: identity fields, two summary strings, and the work entries both
 * as a list and as a String-keyed map of WorkDetail. The list and the map are set independently,
 * and neither is derived from the other here. Two fields carry Jackson's @JsonIgnore annotation.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Map;

public class CrewSchedule {
    /**
     * Nothing here fills detailMap from workDateList, so code that changes one must update the
     * other itself to keep map lookups and the list in agreement.
     */
    @JsonIgnore
    private Map<String,WorkDetail> detailMap;
    private String employeeId;
    @JsonIgnore
    private boolean isChecked;
    private String job;
    private String name;
    private String number;
    /**
     * sumHours and sumRest are stored as given, so editing workDateList leaves these totals
     * unchanged.
     */
    private String sumHours;
    private String sumRest;
    private List<WorkDetail> workDateList;

    public Map<String,WorkDetail> getDetailMap() {
        return detailMap;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSumHours() {
        return sumHours;
    }

    public String getSumRest() {
        return sumRest;
    }

    public List<WorkDetail> getWorkDateList() {
        return workDateList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDetailMap(Map<String,WorkDetail> detailMap) {
        this.detailMap = detailMap;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSumHours(String sumHours) {
        this.sumHours = sumHours;
    }

    public void setSumRest(String sumRest) {
        this.sumRest = sumRest;
    }

    public void setWorkDateList(List<WorkDetail> workDateList) {
        this.workDateList = workDateList;
    }
}
