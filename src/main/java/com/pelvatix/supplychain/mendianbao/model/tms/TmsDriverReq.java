/*
 * Id and group id as primitives that read 0 until set.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 按 id 查询司机的请求。
 */
@Data
public class TmsDriverReq {
    private long id;
    private long groupId;
}
