/*
 * Holds one page of batch availability results, the BatchAvailable records in dataSource, together
 * with paging and count totals. The totals are boxed Integers that stay null if unset, and none of
 * them is recomputed from the list size here.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class BatchAvailableResp {
    private List<BatchAvailable> dataSource;
    private Integer pageSum;
    private Integer sum;
    private Integer totalSize;

    public List<BatchAvailable> getDataSource() {
        return dataSource;
    }

    public Integer getPageSum() {
        return pageSum;
    }

    public Integer getSum() {
        return sum;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setDataSource(List<BatchAvailable> dataSource) {
        this.dataSource = dataSource;
    }

    public void setPageSum(Integer pageSum) {
        this.pageSum = pageSum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }
}
