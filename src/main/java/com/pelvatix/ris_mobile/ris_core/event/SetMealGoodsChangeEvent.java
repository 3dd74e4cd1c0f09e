package com.pelvatix.ris_mobile.ris_core.event;

/**
 * 套餐子商品配置事件
 *
 */
public class SetMealGoodsChangeEvent {
}
