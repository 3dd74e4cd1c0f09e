/*
 * Holds one item's print settings as a Serializable value object. The main printer gets a key,
 * name, port, port type, paper size, copy count and horizontal offset, and a dispatch-bill printer
 * gets a matching set. A string flag decides whether the dispatch bill is printed. Every value
 * except the checked flag is a raw String, and nothing here parses, validates or defaults them, so
 * callers convert counts and offsets themselves. Accessors only read and write fields, so calls
 * may come in any order.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.io.Serializable;

/**
 * With default Java serialization every field is written, including the checked flag. Adding,
 * removing or retyping a field changes the serialized form, so earlier stored instances may no
 * longer read back.
 */
public class FoodMenuPrinterBean implements Serializable{
    private String action;
    /**
     * A time kept as text with no format enforced here; comparing or ordering by it needs parsing
     * by the caller.
     */
    private  String actionTime;
    private  String areaKey;
    private  String areaName;
    private  String createTime;
    private  String departmentKey;
    private  String departmentName;
    /**
     * The dispatchBill fields from here down to dispatchBillPrinterPortType mirror the printer
     * fields further down one for one: copies, offset X, key, name, paper size, port and port
     * type. They describe a second target kept beside the main printer.
     */
    private  String dispatchBillPrintCopies;
    private  String dispatchBillPrintOffsetX;
    private  String dispatchBillPrinterKey;
    private  String dispatchBillPrinterName;
    private  String dispatchBillPrinterPaperSize;
    private  String dispatchBillPrinterPort;
    private  String dispatchBillPrinterPortType;
    /**
     * This flag is a string rather than a boolean, so whoever reads it decides which values mean
     * yes and what null means.
     */
    private  String isPrintToDispatchBill;
    private  String itemID;
    /**
     * Like the dispatch-bill copies, this numeric count is carried as text.
     */
    private  String printCopies;
    /**
     * Only a horizontal offset exists, for both printers; there is no vertical one.
     */
    private  String printOffsetX;
    /**
     * Free-form text; this class defines no allowed values for it.
     */
    private  String printWay;
    private  String printerKey;
    private  String printerName;
    private  String printerPaperSize;
    private  String printerPort;
    private  String printerPortType;
    /**
     * The only non-String field and the only one with an explicit initial value, so every new
     * instance starts unchecked.
     */
    private boolean isChecked =false;

    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAreaKey() {
        return areaKey;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartmentKey() {
        return departmentKey;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDispatchBillPrintCopies() {
        return dispatchBillPrintCopies;
    }

    public String getDispatchBillPrintOffsetX() {
        return dispatchBillPrintOffsetX;
    }

    public String getDispatchBillPrinterKey() {
        return dispatchBillPrinterKey;
    }

    public String getDispatchBillPrinterName() {
        return dispatchBillPrinterName;
    }

    public String getDispatchBillPrinterPaperSize() {
        return dispatchBillPrinterPaperSize;
    }

    public String getDispatchBillPrinterPort() {
        return dispatchBillPrinterPort;
    }

    public String getDispatchBillPrinterPortType() {
        return dispatchBillPrinterPortType;
    }

    /**
     * Returns the flag text unparsed; any on or off test happens in the caller.
     */
    public String getIsPrintToDispatchBill() {
        return isPrintToDispatchBill;
    }

    public String getItemID() {
        return itemID;
    }

    public String getPrintCopies() {
        return printCopies;
    }

    public String getPrintOffsetX() {
        return printOffsetX;
    }

    public String getPrintWay() {
        return printWay;
    }

    public String getPrinterKey() {
        return printerKey;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getPrinterPaperSize() {
        return printerPaperSize;
    }

    public String getPrinterPort() {
        return printerPort;
    }

    public String getPrinterPortType() {
        return printerPortType;
    }

    /**
     * The accessor pair is isChecked and setChecked, not getIsChecked, even though the field
     * itself is named isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentKey(String departmentKey) {
        this.departmentKey = departmentKey;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDispatchBillPrintCopies(String dispatchBillPrintCopies) {
        this.dispatchBillPrintCopies = dispatchBillPrintCopies;
    }

    public void setDispatchBillPrintOffsetX(String dispatchBillPrintOffsetX) {
        this.dispatchBillPrintOffsetX = dispatchBillPrintOffsetX;
    }

    public void setDispatchBillPrinterKey(String dispatchBillPrinterKey) {
        this.dispatchBillPrinterKey = dispatchBillPrinterKey;
    }

    public void setDispatchBillPrinterName(String dispatchBillPrinterName) {
        this.dispatchBillPrinterName = dispatchBillPrinterName;
    }

    public void setDispatchBillPrinterPaperSize(String dispatchBillPrinterPaperSize) {
        this.dispatchBillPrinterPaperSize = dispatchBillPrinterPaperSize;
    }

    public void setDispatchBillPrinterPort(String dispatchBillPrinterPort) {
        this.dispatchBillPrinterPort = dispatchBillPrinterPort;
    }

    public void setDispatchBillPrinterPortType(String dispatchBillPrinterPortType) {
        this.dispatchBillPrinterPortType = dispatchBillPrinterPortType;
    }

    public void setIsPrintToDispatchBill(String isPrintToDispatchBill) {
        this.isPrintToDispatchBill = isPrintToDispatchBill;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setPrintCopies(String printCopies) {
        this.printCopies = printCopies;
    }

    public void setPrintOffsetX(String printOffsetX) {
        this.printOffsetX = printOffsetX;
    }

    public void setPrintWay(String printWay) {
        this.printWay = printWay;
    }

    public void setPrinterKey(String printerKey) {
        this.printerKey = printerKey;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setPrinterPaperSize(String printerPaperSize) {
        this.printerPaperSize = printerPaperSize;
    }

    public void setPrinterPort(String printerPort) {
        this.printerPort = printerPort;
    }

    public void setPrinterPortType(String printerPortType) {
        this.printerPortType = printerPortType;
    }
}
