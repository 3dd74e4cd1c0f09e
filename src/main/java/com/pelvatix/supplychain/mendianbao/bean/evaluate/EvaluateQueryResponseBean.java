/*
 * Pairs a bill id with a nullable Integer evalStatus; Lombok supplies accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import lombok.Data;

@Data
public class EvaluateQueryResponseBean {

    private String billId;
    private Integer evalStatus;
}
