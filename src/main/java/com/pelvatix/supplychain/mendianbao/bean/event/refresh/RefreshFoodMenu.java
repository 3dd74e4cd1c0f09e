package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 菜单管理添加菜品Event
 */
public class RefreshFoodMenu {
}
