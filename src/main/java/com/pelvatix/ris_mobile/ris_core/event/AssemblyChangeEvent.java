package com.pelvatix.ris_mobile.ris_core.event;

/**
 * 父商品套餐配置事件
 */
public class AssemblyChangeEvent {

}
