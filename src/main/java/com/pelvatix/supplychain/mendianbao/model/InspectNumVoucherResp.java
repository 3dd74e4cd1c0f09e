package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseResp;

/**
 * 待验收单据数的返回，data 为显示的说明文字。
 */
public class InspectNumVoucherResp extends BaseResp<String> {
}
