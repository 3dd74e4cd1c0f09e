/*
 * Holds the reply to a dish-order submission: code, message, success flag, trace ID, elapsed ms,
 * host and the bill numbers as one string.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import lombok.Data;

/**
 * 门店点餐， 提交之后的返回
 */
@Data
public class CommitResponse {
    private String msg;
    private String traceID;
    private String code;
    private Boolean success;
    private Long ms;
    private String billNos;
    private String host;
}
