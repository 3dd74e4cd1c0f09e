package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 配送单确认回调
 */
public class RefreshDistributionBillListEvent {
}
