package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 用来刷新我的采购单详情画面的event
 */
public class RefreshMyPurchaseOrderDetail {
}
