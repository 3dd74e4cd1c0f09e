/*
 * Plain mutable holder pairing a page name with its page data string; both fields start null and
 * change only through the setters.
 */
package com.pelvatix.supplychain.mendianbao.model.secondmall;

public class MallPage {
    String pageData;
    String pageName;

    public String getPageData() {
        return pageData;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageData(String pageData) {
        this.pageData = pageData;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
