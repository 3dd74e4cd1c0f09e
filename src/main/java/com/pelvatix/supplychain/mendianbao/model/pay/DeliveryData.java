/*
 * Holds a signed payload (data, signature, sign method, version) plus a nested TransData so it can
 * cross Android component boundaries as a Parcelable. CREATOR rebuilds instances through the
 * protected constructor, which must read fields in exactly the order writeToParcel writes them.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryData implements Parcelable {
    private String data;
    private String signMethod;
    private String signature;
    /**
     * Its type has to implement Parcelable, since writeToParcel hands it to writeParcelable.
     */
    private TransData transData;
    private String version;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return data;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public String getSignature() {
        return signature;
    }

    public TransData getTransData() {
        return transData;
    }

    public String getVersion() {
        return version;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTransData(TransData transData) {
        this.transData = transData;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order version, signature, signMethod, data, transData is shared with the Parcel
        // constructor; changing it here alone shifts every later read.
        dest.writeString(this.version);
        dest.writeString(this.signature);
        dest.writeString(this.signMethod);
        dest.writeString(this.data);
        dest.writeParcelable(this.transData, flags);
    }

    public static final Creator<DeliveryData> CREATOR = new Creator<DeliveryData>() {
        @Override
        public DeliveryData createFromParcel(Parcel parcel) {
            return new DeliveryData(parcel);
        }

        @Override
        public DeliveryData[] newArray(int size) {
            return new DeliveryData[size];
        }
    };

    public DeliveryData() {

    }

    protected DeliveryData(Parcel in) {
        this.version = in.readString();
        this.signature = in.readString();
        this.signMethod = in.readString();
        this.data = in.readString();
        // A transData written as null reads back as null; the class loader lets the nested object
        // be recreated.
        this.transData = in.readParcelable(TransData.class.getClassLoader());
    }
}
