package com.pelvatix.supplychain.mendianbao.model;

/**
 * 分仓盘点单查询请求。
 */
public class SeparateInventoryResp {
}
