/*
 * Android Parcelable holder for client configuration strings: a version, a certificate version id,
 * a public key, a URL and a client agent. Each starts as an empty string, and writeToParcel and
 * the Parcel constructor must keep the same five-value order.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigData implements Parcelable {
    private String version = "";
    private String cerVerId = "";
    private String frontPubKey = "";
    private String frontURL = "";
    private String clientAgent = "";

    public ConfigData() {
    }

    /**
     * Restores the strings in write order. If frontPubKey and frontURL were read in swapped order,
     * the key would land in the URL field with no error.
     */
    protected ConfigData(Parcel in) {
        version = in.readString();
        cerVerId = in.readString();
        frontPubKey = in.readString();
        frontURL = in.readString();
        clientAgent = in.readString();
    }

    /**
     * Kept public static under the name CREATOR so Android can rebuild instances from a parcel.
     */
    public static final Creator<ConfigData> CREATOR = new Creator<ConfigData>() {
        @Override
        public ConfigData createFromParcel(Parcel in) {
            return new ConfigData(in);
        }

        @Override
        public ConfigData[] newArray(int size) {
            return new ConfigData[size];
        }
    };

    public String getCerVerId() {
        return cerVerId;
    }

    public String getClientAgent() {
        return clientAgent;
    }

    public String getFrontPubKey() {
        return frontPubKey;
    }

    public String getFrontURL() {
        return frontURL;
    }

    public String getVersion() {
        return version;
    }

    public void setCerVerId(String cerVerId) {
        this.cerVerId = cerVerId;
    }

    public void setClientAgent(String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public void setFrontPubKey(String frontPubKey) {
        this.frontPubKey = frontPubKey;
    }

    public void setFrontURL(String frontURL) {
        this.frontURL = frontURL;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(version);
        parcel.writeString(cerVerId);
        parcel.writeString(frontPubKey);
        parcel.writeString(frontURL);
        parcel.writeString(clientAgent);
    }
}
