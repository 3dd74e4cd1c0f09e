/*
 * Balances come as a list of key-value entries rather than a map, both parts text, with Lombok
 * accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

import java.util.List;

/**
 * 库存余量：每个 key（品项）对应的余量。
 */
@Data
public class StockBalanceResp {
    private List<StockBalanceBean> stockBalanceMap;

    /**
     * 一个品项的库存余量。
     */
    @Data
    public static class StockBalanceBean {
        private String key;
        private String value;
    }
}
