/*
 * Pairs a bill type with one billIds string; Lombok supplies accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import lombok.Data;

@Data
public class EvaluateQueryListBean {
    private String billType;

    private String billIds;
}
