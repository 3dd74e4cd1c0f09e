package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 配送司机刷新
 */
public class RefreshTmsDriverListEvent {
}
