/*
 * Carries the search criteria for a supplier-return query, with Lombok getters, setters and
 * toString. Every field is a String that defaults to null.
 */
package com.pelvatix.supplychain.base.model.supplyreturn;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
public class SupplyReturnSerReq {
    /**
     * 总部调拨单
     */
    private String allotIDs;
    /**
     * 单据状态
     */
    private String billStatus;
    /**
     * 需求申购单ID
     */
    private String demandID;
    /**
     * 开始日期
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;

    /**
     * Paging values are also text, so they must be parsed before use as numbers.
     */
    private String pageNo;

    private String pageSize;
    /**
     * 供应商
     */
    private String supplierIDs;
    /**
     * 集团
     */
    private String groupID;
}
