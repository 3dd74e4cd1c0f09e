package com.pelvatix.supplychain.mendianbao.bean.event.shopcheck;

/**
 * 刷新签到列表
 */
public class RefreshCheckList {
}
