package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 回仓单详情。
 */
public class ReturnHouseDetailRes {
}
