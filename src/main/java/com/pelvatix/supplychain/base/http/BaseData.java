/*
 * Holds one page of a paged answer: the records list plus a nested PageInfo with the page counts,
 * both set through setters and read through getters, and both null until set. Both classes
 * implement Serializable, but serializing a BaseData only succeeds when the list and every record
 * in it are serializable too, since Java serialization walks the whole graph.
 */
package com.pelvatix.supplychain.base.http;

import java.io.Serializable;
import java.util.List;

/**
 * Paged data of a response: the records of one page and the page counts.
 */
public class BaseData<T> implements Serializable {
    /**
     * getRecords returns this same list, not a copy, so a caller that changes the returned list
     * changes this page.
     */
    private List<T> records;
    private PageInfo pageInfo;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Page counts; pageNum is 1-based, and a further page exists while pageNum < pages.
     */
    public static class PageInfo implements Serializable {
        private int pageNum;
        private int pageSize;
        /**
         * With pageNum 2 and pages 3, one more page exists; with pageNum 3 and pages 3, none does.
         */
        private int pages;
        private int total;
        private int rowCount;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }
    }
}
