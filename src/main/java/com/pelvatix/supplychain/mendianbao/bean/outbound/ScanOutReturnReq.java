/*
 * Gathers the parameters of a return scan: the scanned barcode, bill id, group, house, return
 * number and scanned goods code. Each is a nullable string with a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

public class ScanOutReturnReq {

    private String barcode;
    /**
     * Spelled billId here but billID elsewhere in this package. Code copying values between these
     * classes must map the field by hand.
     */
    private String billId;
    private String groupID;
    private String houseId;
    private String returnNo;
    private String scanGoodsCode;

    public String getBarcode () {
        return barcode;
    }

    public String getBillId () {
        return billId;
    }

    public String getGroupID () {
        return groupID;
    }

    public String getHouseId () {
        return houseId;
    }

    public String getReturnNo () {
        return returnNo;
    }

    public String getScanGoodsCode () {
        return scanGoodsCode;
    }

    public void setBarcode (String barcode) {
        this.barcode = barcode;
    }

    public void setBillId (String billId) {
        this.billId = billId;
    }

    public void setGroupID (String groupID) {
        this.groupID = groupID;
    }

    public void setHouseId (String houseId) {
        this.houseId = houseId;
    }

    public void setReturnNo (String returnNo) {
        this.returnNo = returnNo;
    }

    public void setScanGoodsCode (String scanGoodsCode) {
        this.scanGoodsCode = scanGoodsCode;
    }
}
