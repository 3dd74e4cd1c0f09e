package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 用来刷新采货信息的列表event
 */
public class RefreshHrList {
}
