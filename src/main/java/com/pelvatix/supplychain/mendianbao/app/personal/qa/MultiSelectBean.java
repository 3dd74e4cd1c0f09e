/*
 * Holds the label text for one option row in the selection popup.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.qa;

public class MultiSelectBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
