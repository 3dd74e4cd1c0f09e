/*
 * Dates and shop ids travel as text; shopIDs is a single string.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

import lombok.Data;

/**
 * 营业构成查询请求。
 */
@Data
public class BusinessReq {
    private String beginDate;
    private String endDate;
    private String shopIDs;
}
