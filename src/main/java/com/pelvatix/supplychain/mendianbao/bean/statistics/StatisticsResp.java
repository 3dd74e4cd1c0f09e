package com.pelvatix.supplychain.mendianbao.bean.statistics;

/**
 * 机构历史订单统计。
 */
public class StatisticsResp {
}
