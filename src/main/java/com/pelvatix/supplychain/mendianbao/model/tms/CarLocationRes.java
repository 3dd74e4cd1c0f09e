/*
 * Holds two coordinate pairs, the car's latitude and longitude and a second pair prefixed with
 * demand, along with the group id and plate number, all stored exactly as set.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class CarLocationRes {

    /**
     * The coordinates are primitive doubles, so an absent value cannot be told apart from 0.0; an
     * unset point and a point at 0,0 look the same to a reader.
     */
    private double demandLatitude;
    private double demandLongitude;
    private long groupID;
    private double latitude;
    private double longitude;
    private String plateNumber;

    public double getDemandLatitude() {
        return demandLatitude;
    }

    public double getDemandLongitude() {
        return demandLongitude;
    }

    public long getGroupID() {
        return groupID;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setDemandLatitude(double demandLatitude) {
        this.demandLatitude = demandLatitude;
    }

    public void setDemandLongitude(double demandLongitude) {
        this.demandLongitude = demandLongitude;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
