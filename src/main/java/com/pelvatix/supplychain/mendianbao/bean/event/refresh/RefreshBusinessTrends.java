package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 刷新宝盒经营状态
 */
public class RefreshBusinessTrends {

}
