package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 商户供应商关联成功Event
 */
public class CorrelateSupplierSuccessEvent {
}
