/*
 * Holds one chart slice as a name and an amount.
 */
package com.pelvatix.supplychain.report.model;

/**
 * One slice of a structure (pie) chart: its name and its amount as text.
 */
public class ReportStructure {
    private String name;
    /**
     * The amount is kept as text and has no setter, so only the constructor sets it.
     */
    private String amount;

    public ReportStructure(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }
}
