/*
 * Groups one page of payment records with its paging details and a single charge amount. records
 * holds PayRecordRsp entries, pageInfo keeps the paging counts as strings in the nested
 * PageInfoBean, and toString prints all three, printing each record through its own toString.
 */
package com.pelvatix.supplychain.mendianbao.bean.payrecords;

import java.util.ArrayList;
import java.util.List;

public class PayRecordData {

    /**
     * Starts as an empty ArrayList, so a new instance returns an empty list rather than null.
     * getRecords returns this same list, so changes made through the returned list change this
     * object.
     */
    private List<PayRecordRsp> records = new ArrayList<>();
    private PageInfoBean pageInfo;
    /**
     * A primitive double, so it reads 0.0 until it is set.
     */
    private double chargeAmount;

    public double getChargeAmount() {
        return chargeAmount;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<PayRecordRsp> getRecords() {
        return records;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecords(List<PayRecordRsp> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "PayRecordData(records=" + this.getRecords() + ", pageInfo=" + this.getPageInfo() + ", chargeAmount=" + this.getChargeAmount() + ")";
    }

    /**
     * All four paging values are strings and stay null until set; a caller must parse them before
     * comparing, for example checking whether pageNum is below pages.
     */
    public static class PageInfoBean {
        private String total;
        private String pages;
        private String pageSize;
        private String pageNum;

        public String getPageNum() {
            return pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "PayRecordData.PageInfoBean(total=" + this.getTotal() + ", pages=" + this.getPages() + ", pageSize=" + this.getPageSize() + ", pageNum=" + this.getPageNum() + ")";
        }
    }
}
