/*
 * Plain holder for one vehicle's plate number and its driver's name and phone, with a toString
 * that renders all three.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsCar {
    private String driverName;
    private String mobilePhone;
    private String plateNumber;

    public String getDriverName() {
        return driverName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Lists the fields as plate, driver, phone rather than in declaration order. A null field
     * prints as the text "null" because string concatenation converts it.
     */
    public String toString() {
        return "TmsCar(plateNumber=" + getPlateNumber() + ", driverName=" + getDriverName() + ", mobilePhone=" + getMobilePhone() + ")";
    }
}
