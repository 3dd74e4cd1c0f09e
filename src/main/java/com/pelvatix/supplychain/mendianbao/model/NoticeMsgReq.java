/*
 * Request body carrying message filters, a message ID and paging values, all set and read through
 * plain accessors; every field is null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class NoticeMsgReq {
    /**
     * businessType : string
     * content : string
     * title : string
     */

    String businessType;
    String content;
    /**
     * messageID is a String here while NoticeMessage keeps it as a Long, so moving a value between
     * the two needs a conversion.
     */
    String messageID;
    /**
     * The paging values are Strings and, unlike the package-private fields around them, private;
     * nothing here checks that they hold numbers.
     */
    private String pageNo;
    private String pageSize;
    /**
     * Boxed Integer, so leaving it unset keeps it null rather than 0.
     */
    Integer readStatus;
    String title;

    public String getBusinessType() {
        return businessType;
    }

    public String getContent() {
        return content;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
