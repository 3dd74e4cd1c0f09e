/*
 * Generic wrapper typed per call; resultMsg and msg are separate message fields.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 营业报表接口的统一返回：resultCode 为 "000" 时成功，data 为数据。
 */
@Data
public class BusinessReportResult<T> {
    private String resultCode;
    private String resultMsg;
    private String msg;
    private T data;
}
