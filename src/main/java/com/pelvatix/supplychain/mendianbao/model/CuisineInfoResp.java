/*
 * Carries one cuisine record as a String-only bean with a getter and setter per field and no
 * logic; unset fields read as null.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class CuisineInfoResp {
    /**
     * cityID has the same name and String type as the field in CityInfoResp, but nothing here
     * checks that a matching city exists.
     */
    private String cityID;
    private String cuisineID;
    private String cuisineName;
    private String isActive;
    private String isHot;
    private String py;
    /**
     * Like the other sortIndex fields, this is text, so numeric ordering requires parsing it
     * first.
     */
    private String sortIndex;

    public String getCityID() {
        return cityID;
    }

    public String getCuisineID() {
        return cuisineID;
    }

    public String getCuisineName() {
        return cuisineName;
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

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCuisineID(String cuisineID) {
        this.cuisineID = cuisineID;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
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
