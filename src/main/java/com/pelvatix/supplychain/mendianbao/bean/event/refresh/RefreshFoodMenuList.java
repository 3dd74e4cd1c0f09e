package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 刷新菜单列表
 */
public class RefreshFoodMenuList {
}
