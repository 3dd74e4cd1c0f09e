/*
 * Holds one labelled employee field: a name and value pair with flags for whether it may be empty,
 * edited or clicked. It implements Android's Parcelable so it can be passed between components.
 * writeToParcel and the Parcel constructor must stay in step, since both handle name, value and
 * then the three flags as single bytes, in the same order.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeInfo implements Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both methods, or later values shift onto the wrong fields.
     */
    protected EmployeeInfo(Parcel in) {
        name = in.readString();
        value = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written for each flag.
        nullable = in.readByte() != 0;
        editable = in.readByte() != 0;
        clickable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeByte((byte) (nullable ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (clickable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written into the parcel needs special marshalling, such as a
        // file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel, and newArray
     * sizes the arrays used when a list of them is read.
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

    public EmployeeInfo() {
    }

    /**
     * Leaves clickable at its default of false.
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
     * Fields are declared after the methods. Java allows this, and declaration position has no
     * effect on behaviour.
     */
    private String name;
    private String value;
    private boolean nullable;
    private boolean editable;
    private boolean clickable;
}
