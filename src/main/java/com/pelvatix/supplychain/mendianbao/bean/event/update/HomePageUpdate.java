package com.pelvatix.supplychain.mendianbao.bean.event.update;

/**
 * 描述：更新首页数据
 * <p>
 */
public class HomePageUpdate {
}
