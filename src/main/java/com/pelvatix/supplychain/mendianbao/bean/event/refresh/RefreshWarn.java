package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 刷新宝盒预警信息
 */
public class RefreshWarn {

}
