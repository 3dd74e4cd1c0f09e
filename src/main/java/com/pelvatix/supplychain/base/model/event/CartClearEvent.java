package com.pelvatix.supplychain.base.model.event;

/**
 * 购物车物品清空事件.
 */
public class CartClearEvent {
}
