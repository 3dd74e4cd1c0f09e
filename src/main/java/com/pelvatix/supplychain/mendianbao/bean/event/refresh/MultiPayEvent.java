package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 组合支付回调
 */
public class MultiPayEvent {
}
