package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 刷新门店盘点预估列表
 */
public class RefreshFoodEstimateBean {
}
