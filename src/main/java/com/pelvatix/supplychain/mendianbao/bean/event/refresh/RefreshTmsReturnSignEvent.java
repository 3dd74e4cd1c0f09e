package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 退货签收刷新
 */
public class RefreshTmsReturnSignEvent {
}
