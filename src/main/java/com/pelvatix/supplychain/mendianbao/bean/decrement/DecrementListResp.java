package com.pelvatix.supplychain.mendianbao.bean.decrement;

/**
 * 扣减单列表。
 */
public class DecrementListResp {
}
