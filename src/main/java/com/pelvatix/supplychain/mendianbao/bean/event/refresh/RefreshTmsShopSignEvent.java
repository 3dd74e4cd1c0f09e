package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 配送签收刷新
 */
public class RefreshTmsShopSignEvent {
}
