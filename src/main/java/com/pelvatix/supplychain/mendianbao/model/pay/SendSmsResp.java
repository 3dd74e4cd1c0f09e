/*
 * Holds a text response code and message; Lombok generates the accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import lombok.Data;

/**
 * 短信验证码发送结果。
 */
@Data
public class SendSmsResp {
    private String respCode;
    private String respMsg;
}
