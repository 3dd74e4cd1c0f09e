/*
 * Carries one printer's settings and status as seventeen string fields. These cover identity
 * (group, shop, item and printer key), hardware details (brand, model, port, port type, paper size
 * and horizontal offset), and status and time stamps. It has no logic beyond getters and setters,
 * so values are stored exactly as given, null included. Implementing Serializable lets instances
 * pass through standard Java serialization.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.io.Serializable;

/**
 * Description:打印機
 */
public class PrinterBean implements Serializable {
    /**
     * Every field is a String, including times, status and offset, so no type or range check
     * happens here; callers parse what they read.
     */
    private String action;
    private String actionTime;
    private String createTime;
    private String currPrinterStatus;
    private String groupID;
    private String itemID;
    private String lastStatusUpdateTime;
    /**
     * Offset kept as text. Converting it to a number, and handling an empty or non-numeric value,
     * is left to the code that reads it.
     */
    private String printOffsetX;
    private String printerBrand;
    /**
     * Stored and returned unchanged; nothing here checks that it is unique across instances.
     */
    private String printerKey;
    private String printerModel;
    private String printerName;
    private String printerPaperSize;
    private String printerPort;
    private String printerPortType;
    private String printerRemark;
    /**
     * shopID and groupID are strings here, while request types such as PurchasePricesReq and
     * PurchaseCheckReq hold such IDs as long. Moving an ID between them needs an explicit
     * conversion, and that conversion fails on non-numeric text.
     */
    private String shopID;

    public String getAction() {
        return this.action;
    }

    public String getActionTime() {
        return this.actionTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCurrPrinterStatus() {
        return this.currPrinterStatus;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getItemID() {
        return this.itemID;
    }

    public String getLastStatusUpdateTime() {
        return this.lastStatusUpdateTime;
    }

    public String getPrintOffsetX() {
        return this.printOffsetX;
    }

    public String getPrinterBrand() {
        return this.printerBrand;
    }

    public String getPrinterKey() {
        return this.printerKey;
    }

    public String getPrinterModel() {
        return this.printerModel;
    }

    public String getPrinterName() {
        return this.printerName;
    }

    public String getPrinterPaperSize() {
        return this.printerPaperSize;
    }

    public String getPrinterPort() {
        return this.printerPort;
    }

    public String getPrinterPortType() {
        return this.printerPortType;
    }

    public String getPrinterRemark() {
        return this.printerRemark;
    }

    public String getShopID() {
        return this.shopID;
    }

    public void setAction(String action ) {
        this.action = action;
    }

    public void setActionTime(String actionTime ) {
        this.actionTime = actionTime;
    }

    public void setCreateTime(String createTime ) {
        this.createTime = createTime;
    }

    public void setCurrPrinterStatus(String currPrinterStatus ) {
        this.currPrinterStatus = currPrinterStatus;
    }

    public void setGroupID( String groupID ) {
        this.groupID = groupID;
    }

    public void setItemID( String itemID ) {
        this.itemID = itemID;
    }

    public void setLastStatusUpdateTime(String lastStatusUpdateTime) {
        this.lastStatusUpdateTime = lastStatusUpdateTime;
    }

    public void setPrintOffsetX(String printOffsetX ) {
        this.printOffsetX = printOffsetX;
    }

    public void setPrinterBrand(String printerBrand) {
        this.printerBrand = printerBrand;
    }

    public void setPrinterKey(String printerKey ) {
        this.printerKey = printerKey;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    public void setPrinterName( String printerName ) {
        this.printerName = printerName;
    }

    public void setPrinterPaperSize( String printerPaperSize ) {
        this.printerPaperSize = printerPaperSize;
    }

    public void setPrinterPort( String printerPort ) {
        this.printerPort = printerPort;
    }

    public void setPrinterPortType( String printerPortType ) {
        this.printerPortType = printerPortType;
    }

    public void setPrinterRemark(String printerRemark) {
        this.printerRemark = printerRemark;
    }

    public void setShopID(String shopID ) {
        this.shopID = shopID;
    }
}
