package com.pelvatix.supplychain.mendianbao.bean.event;

/**
 * 重新拉取打印列表
 */

public class RefreshPrintListBean {
}
