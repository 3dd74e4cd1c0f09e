package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 新增配送单刷新EVENT
 */
public class DistrinbutionBillUpdateEvent {
}
