/*
 * Every field, the ids included, is text, unlike the long ids of other requests.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 按日期、需求方与仓库查询配送线路的请求。
 */
@Data
public class TmsLineReq {
    private String arrangeDate;
    private String demandId;
    private String groupID;
    private String wareHouseId;
}
