package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 回仓签收记录。
 */
public class TmsReturnHouseSignRes {
}
