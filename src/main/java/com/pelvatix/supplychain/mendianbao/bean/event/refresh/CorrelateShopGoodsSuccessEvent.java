package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 商户商品关联成功事件
 */
public class CorrelateShopGoodsSuccessEvent {
}
