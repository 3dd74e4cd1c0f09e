/*
 * Generic, serializable envelope for a tabular report: a tree of column headers, a page of rows of
 * type T, paging details, a totals row of type ReportSumData and a total count. Column can hold
 * child columns, so headers nest to any depth. T is unbounded, so Java serialization of a
 * ReportDate succeeds only if the row objects in dataSource are themselves serializable; otherwise
 * writing it throws NotSerializableException.
 */
package com.pelvatix.supplychain.report.model;

import java.io.Serializable;
import java.util.List;

public class ReportDate<T> implements Serializable {
    private List<Column> columns;
    private List<T> dataSource;
    private Page page;
    private ReportSumData sum;
    /**
     * This count is separate from Page.totalSize; the two are set independently and nothing keeps
     * them equal.
     */
    private int totalSize;//总条数

    public List<Column> getColumns() {
        return this.columns;
    }

    public List<T> getDataSource() {
        return this.dataSource;
    }

    public Page getPage() {
        return this.page;
    }

    public ReportSumData getSum() {
        return this.sum;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSum(ReportSumData sum) {
        this.sum = sum;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public static class Column implements Serializable {
        /**
         * children nests columns within columns, and the same Column type is used at every level.
         */
        private List<Column> children;
        /**
         * key and title have package access, so code in this package can read and write them
         * directly as well as through the accessors.
         */
        String key;
        String title;//标题

        public List<Column> getChildren() {
            return this.children;
        }

        public String getKey() {
            return this.key;
        }

        public String getTitle() {
            return this.title;
        }

        public void setChildren(List<Column> children) {
            this.children = children;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Includes the children list, whose toString calls this method on each child, so printing
         * a root column prints its whole subtree.
         */
        public String toString() {
            return "ReportDate.Column(title=" + getTitle() + ", key=" + getKey() + ", children=" + getChildren() + ")";
        }
    }

    /**
     * Plain paging snapshot: pageCount is stored as given rather than computed from totalSize and
     * pageSize, and all four values read 0 until set.
     */
    public static class Page implements Serializable {
        int pageCount;
        int pageNo;
        int pageSize;
        int totalSize;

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

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public String toString() {
            return "ReportDate.Page(pageNo=" + getPageNo() + ", pageSize=" + getPageSize() + ", totalSize=" + getTotalSize() + ", pageCount=" + getPageCount() + ")";
        }
    }
}
