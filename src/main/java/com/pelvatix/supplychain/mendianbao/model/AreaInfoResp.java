/*
 * Plain holder for one area's ID, name, parent city ID, the isActive and isHot flags, py and
 * sortIndex, all kept as Strings with getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * 县域信息
 */

public class AreaInfoResp {

    private String areaID;
    private String areaName;
    private String cityID;
    private String isActive;
    private String isHot;
    private String py;
    /**
     * Because sortIndex is a String, sorting on it directly compares text, so "10" sorts before
     * "9" and a numeric order needs parsing first. The flag fields likewise hold whatever text
     * they are given.
     */
    private String sortIndex;

    public String getAreaID() {
        return areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getPy() {
        return py;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }
}
