/*
 * Holds a name, a value and three boolean flags, and makes them Parcelable so Android can copy the
 * object between components. The two convenience constructors differ only in clickable: the
 * four-argument form leaves it false. writeToParcel and the Parcel constructor must agree on the
 * order name, value, nullable, editable, clickable, with each flag stored as one byte.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeInfo implements Parcelable {

    private String name;
    private String value;
    private boolean nullable;
    private boolean editable;
    private boolean clickable;

    public EmployeeInfo() {
    }

    /**
     * clickable keeps its default of false here; use the five-argument constructor or setClickable
     * to make it true.
     */
    public EmployeeInfo(String name, String value, boolean nullable, boolean editable) {
        this.name = name;
        this.value = value;
        this.nullable = nullable;
        this.editable = editable;
    }

    public EmployeeInfo(String name, String value, boolean nullable, boolean editable, boolean clickable) {
        this.name = name;
        this.value = value;
        this.nullable = nullable;
        this.editable = editable;
        this.clickable = clickable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Reads the two strings first and then the three flag bytes, in the order writeToParcel wrote
     * them.
     */
    protected EmployeeInfo(Parcel in) {
        name = in.readString();
        value = in.readString();
        // A flag reads as true for any non-zero byte; writeToParcel only writes 1 or 0, so true
        // round-trips as 1 and false as 0.
        nullable = in.readByte() != 0;
        editable = in.readByte() != 0;
        clickable = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when it rebuilds an EmployeeInfo from a Parcel; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<EmployeeInfo> CREATOR = new Creator<EmployeeInfo>() {
        @Override
        public EmployeeInfo createFromParcel(Parcel in) {
            return new EmployeeInfo(in);
        }

        @Override
        public EmployeeInfo[] newArray(int size) {
            return new EmployeeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        // Each flag becomes the byte 1 or 0; these three writes must stay in the same order as the
        // three readByte calls.
        dest.writeByte((byte) (nullable ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (clickable ? 1 : 0));
    }
}
