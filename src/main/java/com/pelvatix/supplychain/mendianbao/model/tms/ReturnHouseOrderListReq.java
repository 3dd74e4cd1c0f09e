package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 回仓单列表查询请求。
 */
public class ReturnHouseOrderListReq {
}
