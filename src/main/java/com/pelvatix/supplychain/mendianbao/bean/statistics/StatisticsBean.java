package com.pelvatix.supplychain.mendianbao.bean.statistics;

/**
 * 机构订单统计。
 */
public class StatisticsBean {
}
