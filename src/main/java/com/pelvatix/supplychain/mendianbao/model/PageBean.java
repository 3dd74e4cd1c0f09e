/*
 * Carries one page code string, null until set, with a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PageBean {

    private String pageCode;

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
