/*
 * Holds one voice-inspection outcome: the raw text, the name and quantity parsed from it, the text
 * after the quantity, the matched detail rows and three flags. The presenter builds it and hands
 * it to the view, and it can travel in a Parcel. writeToParcel and the Parcel constructor use the
 * same field order, so a field added to one must be added to the other at the same position.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;

import java.util.List;

public class VoiceInspectionResult implements Parcelable {

    private double num;
    /**
     * success and right start true, so a newly built result counts as successful until a caller
     * clears them.
     */
    private boolean success = true;
    private String result;
    private String name;
    private String unit;
    private String allotName;
    private List<InspectionSendData> data;
    private boolean right = true;
    private boolean isExact = false;

    /**
     * Copies only the text fields, num and right; data stays null, success true and isExact false.
     * That is why fillResult sets success on each branch and sets data wherever rows exist.
     */
    public VoiceInspectionResult copy() {
        VoiceInspectionResult result = new VoiceInspectionResult();
        result.result = this.result;
        result.name = this.name;
        result.num = this.num;
        result.unit = this.unit;
        result.allotName = this.allotName;
        result.right = this.right;
        return result;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setData(List<InspectionSendData> data) {
        this.data = data;
    }

    public void setExact(boolean exact) {
        isExact = exact;
    }

    public String getAllotName() {
        return allotName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public List<InspectionSendData> getData() {
        return data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getName() {
        return name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "VoiceInspectionResult(num=" + this.getNum() + ", success=" + this.isSuccess() + ", result=" + this.getResult() + ", name=" + this.getName() + ", unit=" + this.getUnit() + ", allotName=" + this.getAllotName() + ", data=" + this.getData() + ", right=" + this.isRight() + ", isExact=" + this.isExact() + ")";
    }

    public double getNum() {
        return num;
    }

    public String getResult() {
        return result;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isExact() {
        return isExact;
    }

    public boolean isRight() {
        return right;
    }

    public VoiceInspectionResult() {
    }

    protected VoiceInspectionResult(Parcel in) {
        num = in.readDouble();
        success = in.readByte() != 0;
        result = in.readString();
        name = in.readString();
        unit = in.readString();
        allotName = in.readString();
        // Rows are rebuilt through InspectionSendData.CREATOR to match writeTypedList, and a null
        // list written there reads back as null.
        data = in.createTypedArrayList(InspectionSendData.CREATOR);
        right = in.readByte() != 0;
        isExact = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(num);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(result);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(allotName);
        dest.writeTypedList(data);
        dest.writeByte((byte) (right ? 1 : 0));
        dest.writeByte((byte) (isExact ? 1 : 0));
    }

    public static final Creator<VoiceInspectionResult> CREATOR = new Creator<VoiceInspectionResult>() {
        @Override
        public VoiceInspectionResult createFromParcel(Parcel in) {
            return new VoiceInspectionResult(in);
        }

        @Override
        public VoiceInspectionResult[] newArray(int size) {
            return new VoiceInspectionResult[size];
        }
    };
}
