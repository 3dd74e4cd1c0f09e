/*
 * Request holder for looking up goods by barcode, scoped by demand, distribution and group, with
 * two string flags. All values pass through plain accessors unchanged.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class QueryGoodsByBarcodeReq {
    private String barcode;
    /**
     * Text here, whereas QueryCodeReq holds demandID as a long. Callers must convert between the
     * two forms.
     */
    private String demandID;
    private String distributionID;
    /**
     * Primitive long, so an unset group reads as 0, while the string fields stay null.
     */
    private long groupID;
    /**
     * Flags are held as strings, and nothing in this class checks which values they carry.
     */
    private String isActive;
    private String isInStorage;

    public String getBarcode() {
        return barcode;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsInStorage() {
        return isInStorage;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsInStorage(String isInStorage) {
        this.isInStorage = isInStorage;
    }
}
