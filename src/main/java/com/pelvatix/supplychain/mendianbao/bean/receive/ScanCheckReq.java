/*
 * Builds a request from a warehouse ID, an inventory date and a list of records. Each record names
 * a goods item with its quantities, production date, batch and supplier. Callers fill the outer
 * object through setters and attach the list. RecordsBean is a static nested class, so records are
 * created on their own with no link to an enclosing request.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import java.util.List;

public class ScanCheckReq {

    private String houseID;
    private String inventoryDate;
    /**
     * The setter stores the list reference as given, so later changes to the caller's list show up
     * here. The field stays null until setRecords is called.
     */
    private List<RecordsBean> records;

    public String getHouseID() {
        return houseID;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * All eight fields are strings with no defaults, quantities included, so any field left unset
     * reads as null.
     */
    public static class RecordsBean {

        private String goodsID;
        /**
         * inventoryNum and inventoryAssistNum are separate fields; setting one leaves the other
         * untouched.
         */
        private String inventoryNum;
        private String productionDate;
        private String batchNumber;
        private String supplierID;
        private String supplierName;
        private String inventoryAssistNum;
        private String goodsName;

        public String getBatchNumber() {
            return batchNumber;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getInventoryAssistNum() {
            return inventoryAssistNum;
        }

        public String getInventoryNum() {
            return inventoryNum;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setInventoryAssistNum(String inventoryAssistNum) {
            this.inventoryAssistNum = inventoryAssistNum;
        }

        public void setInventoryNum(String inventoryNum) {
            this.inventoryNum = inventoryNum;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
