/*
 * Plain holder with no checks. Each field keeps whatever its caller last set, so resetting the
 * page or the kept request when a filter changes is up to the presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.payrecords;

import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordData;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordsReq;

import java.util.Calendar;
import java.util.Date;

/**
 * The paging and filter state of the pay records: the loaded records, their total count, the page
 * and page size, the date range (this month up to today at first) and the last request, which
 * later pages reuse.
 */
class DataWrapper {

    private PayRecordData payRecordData;
    private long recordId;
    private int pageNum = 1;
    /**
     * Fixed at 20 rows per page, with no setter.
     */
    private final int pageSize = 20;
    private Date startDate;
    private Date endDate;
    private PayRecordsReq payRecordsReq;

    /**
     * Both dates come from one Calendar. endDate is read first, then the day is set to 1 for
     * startDate, so both keep the current time of day. On the 1st of a month the two dates are
     * equal.
     */
    DataWrapper() {
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startDate = calendar.getTime();
    }

    PayRecordData getPayRecordData() {
        return payRecordData;
    }

    void setPayRecordData(PayRecordData payRecordData) {
        this.payRecordData = payRecordData;
    }

    /**
     * The total number of records on the server, read from the first page.
     */
    long getRecordId() {
        return recordId;
    }

    void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    int getPageNum() {
        return pageNum;
    }

    void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    int getPageSize() {
        return pageSize;
    }

    Date getStartDate() {
        return startDate;
    }

    void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    Date getEndDate() {
        return endDate;
    }

    void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    PayRecordsReq getPayRecordsReq() {
        return payRecordsReq;
    }

    void setPayRecordsReq(PayRecordsReq payRecordsReq) {
        this.payRecordsReq = payRecordsReq;
    }
}
