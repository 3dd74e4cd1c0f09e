package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 报废割接的新增，刷新的EVENT
 */
public class RefreshAddScrapEvent {
}
