/*
 * Describes one tab as two text labels plus checked and enabled flags. All four values come from
 * the only constructor and can be changed afterwards through setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TabStatus {

    private String textOne;
    private String textTwo;
    /**
     * The two flags are independent. Nothing here stops a tab from being checked while it is
     * disabled.
     */
    private boolean isChecked;
    private boolean isEnabled;

    /**
     * Because this is the only constructor, every instance starts with all four values chosen by
     * the caller, nulls included.
     */
    public TabStatus(String textOne, String textTwo, boolean isChecked, boolean isEnabled) {
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
    }

    public String getTextOne() {
        return textOne;
    }

    public String getTextTwo() {
        return textTwo;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setTextOne(String textOne) {
        this.textOne = textOne;
    }

    public void setTextTwo(String textTwo) {
        this.textTwo = textTwo;
    }
}
