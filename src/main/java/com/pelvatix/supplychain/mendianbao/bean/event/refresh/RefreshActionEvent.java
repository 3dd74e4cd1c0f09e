package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

//用来切换多个账户后通知各个页面
public class RefreshActionEvent {
}
