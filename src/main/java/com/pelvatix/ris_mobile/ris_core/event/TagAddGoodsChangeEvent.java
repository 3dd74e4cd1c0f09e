package com.pelvatix.ris_mobile.ris_core.event;

/**
 * 加减商品批量选中事件
 *
 */
public class TagAddGoodsChangeEvent {
}
