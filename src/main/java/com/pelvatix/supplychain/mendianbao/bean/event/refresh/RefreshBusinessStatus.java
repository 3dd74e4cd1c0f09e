package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 刷新经营状态
 */
public class RefreshBusinessStatus {

}
