/*
 * Extends BaseResp with an Object payload and adds msgList; equality includes the BaseResp fields
 * through callSuper.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.pelvatix.supplychain.base.http.BaseResp;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 缺货快速处理的返回，msgList 为逐条提示。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutStockResp extends BaseResp<Object> {
    private List<String> msgList;
}
