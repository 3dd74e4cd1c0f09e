/*
 * A code-value pair with Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 车辆标签（车牌类型、使用性质）的一项。
 */
@Data
public class TmsCarLabelRes {
    private String itemCode;
    private String itemValue;
}
