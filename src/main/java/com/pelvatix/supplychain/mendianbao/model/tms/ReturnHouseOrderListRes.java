package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 回仓单列表的一行。
 */
public class ReturnHouseOrderListRes {
}
