/*
 * Wraps a paged reply. It carries top-level status text (code, resultcode, resultmsg, traceID) and
 * a ShopData payload whose lists hold elements of the caller's type T, with Page giving the paging
 * numbers for those lists. isLogoff is the one check, comparing code against a fixed constant.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

/**
 * 返回参数
 */

public class ShopResult<T> {
    private String code;
    /**
     * Generic over T, so one envelope type serves replies with different record types. The element
     * type is fixed wherever ShopResult<T> is declared or deserialized.
     */
    private ShopData<T> data;
    private String resultcode;
    private String resultmsg;
    private String traceID;


    public String getCode() {
        return code;
    }

    public ShopData<T> getData() {
        return data;
    }

    public String getResultcode() {
        return resultcode;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public String getTraceID() {
        return traceID;
    }

    /**
     * True only when code equals the fixed constant exactly. A null code gives false, and
     * resultcode is never consulted.
     */
    public boolean isLogoff(){
        return code!=null&&"0011111100000001".equals(code);
    }
    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ShopData<T> data) {
        this.data = data;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }


    /**
     * records, roleList and shop all share the element type E. Any list the reply does not carry
     * stays null, so check the one you read before iterating.
     */
    public static class ShopData<E> {
        private Page page;
        private List<E> records;
        private List<E> roleList;
        private List<E> shop;

        public Page getPage() {
            return page;
        }

        public List<E> getRecords() {
            return records;
        }

        public List<E> getRoleList() {
            return roleList;
        }

        public List<E> getShop() {
            return shop;
        }

        public void setPage(Page page) {
            this.page = page;
        }

        public void setRecords(List<E> records) {
            this.records = records;
        }

        public void setRoleList(List<E> roleList) {
            this.roleList = roleList;
        }

        public void setShop(List<E> shop) {
            this.shop = shop;
        }
    }


    /**
     * The counts are primitive ints, so a reply that omits them leaves 0, which cannot be told
     * apart from an explicit 0.
     */
    public static class Page {
        private int pageCount;
        private int pageNo;
        private int pageSize;
        private int totalSize;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalSize() {
            return totalSize;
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
    }

}
