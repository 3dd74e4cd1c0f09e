package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 用来刷新人力信息的列表event
 */
public class RefreshRlList {
}
