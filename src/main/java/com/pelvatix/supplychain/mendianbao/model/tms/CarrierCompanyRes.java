/*
 * Pairs a carrier company name with its long id; the id reads 0 until it is set, and neither
 * setter checks its argument.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class CarrierCompanyRes {

    private String carrierCompanyName;
    private long id;

    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }

    public long getId() {
        return id;
    }

    public void setCarrierCompanyName(String carrierCompanyName) {
        this.carrierCompanyName = carrierCompanyName;
    }

    public void setId(long id) {
        this.id = id;
    }
}
