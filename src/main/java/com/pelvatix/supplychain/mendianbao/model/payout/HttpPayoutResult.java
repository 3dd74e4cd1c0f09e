/*
 * Generic wrapper typed per call; success is a primitive, so it reads false until set.
 */
package com.pelvatix.supplychain.mendianbao.model.payout;

import lombok.Data;

/**
 * 收支接口的统一返回：success 为 true 或 code 为 "000" 时成功，data 为数据。
 */
@Data
public class HttpPayoutResult<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;
}
