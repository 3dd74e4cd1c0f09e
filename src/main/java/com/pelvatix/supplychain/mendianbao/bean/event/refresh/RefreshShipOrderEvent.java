package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 到货状态刷新的event
 */
public class RefreshShipOrderEvent {
}
