package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 配送车辆刷新
 */
public class RefreshTmsCarListEvent {
}
