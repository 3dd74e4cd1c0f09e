/*
 * Mutable holder of four text values for a supplier summary; even the amount and the comparison
 * are Strings, so any number formatting or parsing happens outside this class.
 */
package com.pelvatix.supplychain.report.model;

public class SupplierAnalysisData {
    /**
     * All fields start as null, and the setters store whatever String they receive, including null
     * or empty.
     */
    private String amount;
    private String comparePre;
    private String maxSupplier;
    private String newSupplierName;

    public String getAmount() {
        return this.amount;
    }

    public String getComparePre() {
        return this.comparePre;
    }

    public String getMaxSupplier() {
        return this.maxSupplier;
    }

    public String getNewSupplierName() {
        return this.newSupplierName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setComparePre(String comparePre) {
        this.comparePre = comparePre;
    }

    public void setMaxSupplier(String maxSupplier) {
        this.maxSupplier = maxSupplier;
    }

    public void setNewSupplierName(String newSupplierName) {
        this.newSupplierName = newSupplierName;
    }
}
