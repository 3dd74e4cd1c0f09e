/*
 * Describes one selectable note on a food item and can travel between Android components as a
 * Parcelable. A note holds a name, a group name, a default marker, an add-price type and value,
 * and a local added flag. The no-arg constructor starts the price type at "0" and the price value
 * at "0.00". The Parcel constructor replaces every field with what writeToParcel stored, in the
 * same fixed order.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodNoteBean implements Parcelable {
    /**
     * Only the no-arg constructor keeps this default; the Parcel constructor overwrites it, with
     * null if null was written.
     */
    private String addPriceType ="0";
    private String notesName;
    private String addPriceTypeStr;
    private String isDefault;
    private String addPriceValue="0.00";
    private boolean isAdded;
    private String groupName;

    public FoodNoteBean() {
    }

    public String getAddPriceType() {
        return addPriceType;
    }

    public void setAddPriceType(String addPriceType) {
        this.addPriceType = addPriceType;
    }

    public String getNotesName() {
        return notesName;
    }

    public String getAddPriceTypeStr() {
        return addPriceTypeStr;
    }

    public void setAddPriceTypeStr(String addPriceTypeStr) {
        this.addPriceTypeStr = addPriceTypeStr;
    }

    public void setNotesName(String notesName) {
        this.notesName = notesName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getAddPriceValue() {
        return addPriceValue;
    }

    public void setAddPriceValue(String addPriceValue) {
        this.addPriceValue = addPriceValue;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field to one side only
     * shifts every later read onto the wrong field.
     */
    protected FoodNoteBean(Parcel in) {
        addPriceType = in.readString();
        notesName = in.readString();
        addPriceTypeStr = in.readString();
        isDefault = in.readString();
        addPriceValue = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isAdded = in.readByte() != 0;
        groupName =in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addPriceType);
        dest.writeString(notesName);
        dest.writeString(addPriceTypeStr);
        dest.writeString(isDefault);
        dest.writeString(addPriceValue);
        dest.writeByte((byte) (isAdded ? 1 : 0));
        dest.writeString(groupName);
    }

    public static final Creator<FoodNoteBean> CREATOR = new Creator<FoodNoteBean>() {
        @Override
        public FoodNoteBean createFromParcel(Parcel in) {
            return new FoodNoteBean(in);
        }

        @Override
        public FoodNoteBean[] newArray(int size) {
            return new FoodNoteBean[size];
        }
    };
}
