/*
 * Holds two int counts, amount and comparePre, both 0 until set, so an unset value cannot be told
 * apart from a real zero.
 */
package com.pelvatix.supplychain.mendianbao.bean;

public class WarningBean {
    private int amount;
    private int comparePre;

    public int getAmount() {
        return amount;
    }

    public int getComparePre() {
        return comparePre;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setComparePre(int comparePre) {
        this.comparePre = comparePre;
    }
}
