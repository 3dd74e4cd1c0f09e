/*
 * A single text reason with a Lombok-generated getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 单据驳回原因。
 */
@Data
public class RejectReason {
    private String reason;
}
