/*
 * The primitive ids read 0 until set; deliveryNo is text.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 删除配送单请求。
 */
@Data
public class DeleteDeliveryOrderReq {
    private long id;
    private long distributionId;
    private long groupID;
    private String deliveryNo;
}
