package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 退货割接的新增，刷新的EVENT
 */
public class RefreshReturnHouseEvent {
}
