package com.pelvatix.supplychain.mendianbao.bean.event.update;

/**
 * 描述：用户数据状态变化
 * <p>
 */
public class PersonUpdate {
}
