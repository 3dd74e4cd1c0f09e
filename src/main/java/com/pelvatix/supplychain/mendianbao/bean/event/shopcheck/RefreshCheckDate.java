package com.pelvatix.supplychain.mendianbao.bean.event.shopcheck;

/**
 * 描述：
 * 刷新签到时间
 * <p>
 */
public class RefreshCheckDate {
}
