/*
 * Carries a select-all flag and an int type; Event_AC and Event_FR are the two named type values
 * defined here, though the constructor accepts any int.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

public class SmartOrderTabSelectAllEvent {

    public static final int Event_AC = 100001;
    public static final int Event_FR = 100002;
    private boolean isSelectAll;

    /**
     * Has no setter, so the type stays fixed after construction.
     */
    private int type;

    public SmartOrderTabSelectAllEvent(int type,boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        this.type=type;
    }

    public int getType() {
        return type;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
