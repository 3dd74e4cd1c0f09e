/*
 * Page number, size and distributionId are primitives that read 0 until set, while filters and
 * sort fields are text left null.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 配送单列表查询请求：状态、创建时间区间、模糊查询与分页、排序。
 */
@Data
public class DeliveryOrderListReq {
    private long distributionId;
    private int pageNumber;
    private int pageSize;
    private String status;
    private String createTimeBegin;
    private String createTimeEnd;
    private String likeParams;
    private String sortName;
    private String sortOrder;
}
