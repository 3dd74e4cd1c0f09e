/*
 * All filters, the ids included, are text; two dates bound the send date range.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 回仓签收查询请求。
 */
@Data
public class TmsReturnHouseSignReq {
    private String backStatus;
    private String distributionId;
    private String groupId;
    private String queryCondition;
    private String sendDateStart;
    private String sendDateEnd;
}
