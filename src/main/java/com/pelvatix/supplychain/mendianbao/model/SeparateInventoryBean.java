package com.pelvatix.supplychain.mendianbao.model;

/**
 * 分仓盘点单。
 */
public class SeparateInventoryBean {
}
