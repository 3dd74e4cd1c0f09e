package com.pelvatix.ris_mobile.ris_core.event;

/**
 * 加减商品配置完成事件
 *
 */
public final class TagAddGoodsCompleteEvent extends TagAddGoodsChangeEvent {
}
