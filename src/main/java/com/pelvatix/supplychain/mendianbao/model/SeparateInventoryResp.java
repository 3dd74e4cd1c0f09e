/*
 * Ids and page fields are boxed, so each stays null until set; dates are text, and Lombok
 * generates getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 分仓盘点单查询请求: the shop's separate inventory bills of a bill date range, one page at a time.
 */
@Getter
@Setter
public class SeparateInventoryResp {
    private Long groupID;
    private Long demandID;
    private String startDate;
    private String endDate;
    private Integer pageNo;
    private Integer pageSize;
}
