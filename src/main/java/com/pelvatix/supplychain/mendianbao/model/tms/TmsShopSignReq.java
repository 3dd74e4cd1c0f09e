package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 门店签收确认请求。
 */
public class TmsShopSignReq {
}
