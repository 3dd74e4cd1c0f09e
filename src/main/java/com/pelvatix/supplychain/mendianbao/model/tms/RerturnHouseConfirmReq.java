package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 回仓确认请求。
 */
public class RerturnHouseConfirmReq {
}
