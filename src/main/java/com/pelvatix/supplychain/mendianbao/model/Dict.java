/*
 * Holds one dictionary entry with names, a value, numeric IDs and ordering, plus a mutable checked
 * flag. It has only getters and setters. Unset numbers read as 0, unset strings as null and the
 * flag as false.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class Dict {
    private String dictDesc;
    private long dictID;
    private String dictName;
    private String dictType;
    private String dictValue;
    private int effect;
    private long groupID;
    /**
     * Because the accessors are isChecked and setChecked, bean tools expose this flag as the
     * property checked, not isChecked.
     */
    private boolean isChecked;
    /**
     * orderNum is a long, so Long.compare gives numeric order directly, unlike the String
     * sortIndex fields elsewhere.
     */
    private long orderNum;

    public String getDictDesc() {
        return dictDesc;
    }

    public long getDictID() {
        return dictID;
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    public int getEffect() {
        return effect;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDictDesc(String dictDesc) {
        this.dictDesc = dictDesc;
    }

    public void setDictID(long dictID) {
        this.dictID = dictID;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }
}
