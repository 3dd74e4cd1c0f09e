/*
 * Pairs a numeric amount with a unit string; num defaults to 0.0 and unit to null, and neither is
 * validated.
 */
package com.pelvatix.supplychain.mendianbao.bean;

public class DeliveryMulBean {
    private double num;
    private String unit;

    public double getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
