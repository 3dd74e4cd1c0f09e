/*
 * Wraps a list of Rate records; getRecords returns the stored list itself, which is null until
 * setRecords is called.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class RateList {
    private List<Rate> records;

    public List<Rate> getRecords() {
        return records;
    }

    public void setRecords(List<Rate> records) {
        this.records = records;
    }
}
