package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 门店签收记录。
 */
public class TmsShopSignRes {
}
