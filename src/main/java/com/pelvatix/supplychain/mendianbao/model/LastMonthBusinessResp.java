/*
 * The amount arrives as text, so callers parse or show it as is.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 上月营业额。
 */
@Data
public class LastMonthBusinessResp {
    private String business;
}
