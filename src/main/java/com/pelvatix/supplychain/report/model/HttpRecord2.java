/*
 * Generic wrapper holding code, msg and records, where only records, of type T, has a getter and a
 * setter.
 */
package com.pelvatix.supplychain.report.model;

public class HttpRecord2<T> {
    protected String code;
    protected String msg;
    protected T records;

    public T getRecords() {
        return this.records;
    }

    public void setRecords(T records) {
        this.records = records;
    }
}
