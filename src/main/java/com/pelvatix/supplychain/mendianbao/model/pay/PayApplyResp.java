/*
 * A response code and message as text, with Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import lombok.Data;

/**
 * 支付申请结果。
 */
@Data
public class PayApplyResp {
    private String respCode;
    private String respMsg;
}
