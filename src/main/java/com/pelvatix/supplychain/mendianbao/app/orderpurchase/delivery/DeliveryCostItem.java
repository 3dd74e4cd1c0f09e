/*
 * An immutable row value. Both fields are final and set only by the constructor, so a rule row
 * never changes once it has been built.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.delivery;

/**
 * One row of the delivery cost rules: type 0 is a section title (the rule type), type 1 a line of
 * rule text under it.
 */
public class DeliveryCostItem {

    private final int type;
    private final String text;

    public DeliveryCostItem(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
