/*
 * Holds a template and allot choice with an arrival date, and passes it between Android components
 * as a Parcelable. Four fields carry @JsonIgnore. Jackson merges a property's field and accessor
 * annotations, so orderTemplateType, startDate, endDate and templateName are left out of JSON in
 * both directions. All nine values, these four and sourceTemplateType included, still travel
 * through the Parcel.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class TemplateDelivery implements Parcelable {
    private long allotID;
    private String allotName;
    private long templateID;
    private String arrivalDate;

    @JsonIgnore
    private int orderTemplateType;

    @JsonIgnore
    private String startDate;

    @JsonIgnore
    private String endDate;

    @JsonIgnore
    private String templateName;

    /**
     * The setter is also ignored, so JSON input that names this property does not set it.
     */
    @JsonIgnore
    public void setOrderTemplateType(int orderTemplateType) {
        this.orderTemplateType = orderTemplateType;
    }

    public int getOrderTemplateType() {
        return orderTemplateType;
    }

    public TemplateDelivery() {
    }

    /**
     * Reads nine values in writeToParcel's order: long, string, long, string, int, then four
     * strings. The last string replaces sourceTemplateType's default "2".
     */
    protected TemplateDelivery(Parcel in) {
        this.allotID = in.readLong();
        this.allotName = in.readString();
        this.templateID = in.readLong();
        this.arrivalDate = in.readString();
        this.orderTemplateType = in.readInt();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.templateName = in.readString();
        this.sourceTemplateType = in.readString();
    }

    public long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public long getTemplateID() {
        return templateID;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setTemplateID(long templateID) {
        this.templateID = templateID;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    @JsonIgnore
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @JsonIgnore
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @JsonIgnore
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public static final Creator<TemplateDelivery> CREATOR = new Creator<TemplateDelivery>() {
        @Override
        public TemplateDelivery createFromParcel(Parcel in) {
            return new TemplateDelivery(in);
        }

        @Override
        public TemplateDelivery[] newArray(int size) {
            return new TemplateDelivery[size];
        }
    };

    /**
     * Defaults to "2" on new instances. It is not ignored, so unlike the four fields above it is
     * included in JSON.
     */
    private String sourceTemplateType = "2";

    public String getSourceTemplateType() {
        return sourceTemplateType;
    }

    public void setSourceTemplateType(String sourceTemplateType) {
        this.sourceTemplateType = sourceTemplateType;
    }

    @Override
    public String toString() {
        return "TemplateDelivery(allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", templateID=" + this.getTemplateID() + ", arrivalDate=" + this.getArrivalDate() + ", orderTemplateType=" + this.getOrderTemplateType() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", templateName=" + this.getTemplateName() + ", sourceTemplateType=" + this.getSourceTemplateType() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly; orderTemplateType is the only int, so
        // it must pair with readInt.
        dest.writeLong(this.allotID);
        dest.writeString(this.allotName);
        dest.writeLong(this.templateID);
        dest.writeString(this.arrivalDate);
        dest.writeInt(this.orderTemplateType);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.templateName);
        dest.writeString(this.sourceTemplateType);
    }
}
