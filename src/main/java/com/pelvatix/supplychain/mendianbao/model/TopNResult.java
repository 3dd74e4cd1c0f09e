/*
 * Three lists of TopN entries with Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

import java.util.List;

/**
 * 库存预警 TopN：超上限、低于下限、临期三组。
 */
@Data
public class TopNResult {
    private List<TopN> overMaxLimit;
    private List<TopN> overMinLimit;
    private List<TopN> expireWarn;
}
