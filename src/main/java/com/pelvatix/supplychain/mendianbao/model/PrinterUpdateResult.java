/*
 * Holds the same seventeen printer string fields as PrinterBean plus a nested Page of paging
 * counters, all set and read through plain accessors. It neither extends PrinterBean nor shares a
 * supertype with it, so moving data between the two means copying field by field. The Page
 * reference stays null until set. Once set, its four int counters default to zero for any value
 * never assigned.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PrinterUpdateResult {
    private String action;
    private String actionTime;
    private String createTime;
    private String currPrinterStatus;
    private String groupID;
    private String itemID;
    private String lastStatusUpdateTime;
    /**
     * The only non-string field of the outer class. It is null until setPage runs or a
     * deserializer fills it, so a call such as getPage().getPageNo() needs a null check first.
     */
    private Page page;
    private String printOffsetX;
    private String printerBrand;
    private String printerKey;
    private String printerModel;
    private String printerName;
    private String printerPaperSize;
    private String printerPort;
    private String printerPortType;
    private String printerRemark;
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

    public Page getPage() {
        return this.page;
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

    public void setAction( String action ) {
        this.action = action;
    }

    public void setActionTime( String actionTime ) {
        this.actionTime = actionTime;
    }

    public void setCreateTime( String createTime ) {
        this.createTime = createTime;
    }

    public void setCurrPrinterStatus( String currPrinterStatus ) {
        this.currPrinterStatus = currPrinterStatus;
    }

    public void setGroupID( String groupID ) {
        this.groupID = groupID;
    }

    public void setItemID( String itemID ) {
        this.itemID = itemID;
    }

    public void setLastStatusUpdateTime( String lastStatusUpdateTime ) {
        this.lastStatusUpdateTime = lastStatusUpdateTime;
    }

    /**
     * Stores the given Page reference itself, so later changes to that Page object show through
     * getPage.
     */
    public void setPage( Page page ) {
        this.page = page;
    }

    public void setPrintOffsetX( String printOffsetX ) {
        this.printOffsetX = printOffsetX;
    }

    public void setPrinterBrand( String printerBrand ) {
        this.printerBrand = printerBrand;
    }

    public void setPrinterKey( String printerKey ) {
        this.printerKey = printerKey;
    }

    public void setPrinterModel( String printerModel ) {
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

    public void setPrinterRemark( String printerRemark ) {
        this.printerRemark = printerRemark;
    }

    public void setShopID( String shopID ) {
        this.shopID = shopID;
    }

    /**
     * Static nested holder of paging counters. Its int fields start at 0, so an unset page reads
     * as zero counts rather than failing.
     */
    public static class Page {
        /**
         * Nothing here ties pageCount to pageSize and totalSize. For example, totalSize 45 and
         * pageSize 20 would call for pageCount 3 (45 / 20 rounded up), but whatever value is set
         * is stored unchecked.
         */
        private int pageCount;
        private int pageNo;
        private int pageSize;
        private int totalSize;

        public int getPageCount() {
            return this.pageCount;
        }

        public int getPageNo() {
            return this.pageNo;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        public int getTotalSize() {
            return this.totalSize;
        }

        public void setPageCount( int pageCount ) {
            this.pageCount = pageCount;
        }

        public void setPageNo( int pageNo ) {
            this.pageNo = pageNo;
        }

        public void setPageSize( int pageSize ) {
            this.pageSize = pageSize;
        }

        public void setTotalSize( int totalSize ) {
            this.totalSize = totalSize;
        }
    }
}
