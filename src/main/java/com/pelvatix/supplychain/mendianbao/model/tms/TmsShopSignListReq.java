package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 门店签收列表查询请求。
 */
public class TmsShopSignListReq {
}
