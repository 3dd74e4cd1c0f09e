/*
 * Connection target and credentials (WebSocket host URL, user ID and token), read by
 * PushConnectHandler and parcelable for Bundles.
 */
package com.pelvatix.supplychain.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushUser implements Parcelable {

    private String host;
    /**
     * Boxed so it can be null; writeValue keeps that null across a Parcel.
     */
    private Long userId;
    private String userToken;

    public String getHost() {
        return host;
    }


    public Long getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public PushUser() {}

    /**
     * PushService builds users from Messenger bundles or stored preferences, where a missing ID
     * defaults to 0.
     */
    public PushUser(String host, Long userId, String userToken) {
        this.host = host;
        this.userId = userId;
        this.userToken = userToken;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order host, userId, userToken must match the Parcel constructor's reads.
        dest.writeString(this.host);
        dest.writeValue(this.userId);
        dest.writeString(this.userToken);
    }

    protected PushUser(Parcel in) {
        this.host = in.readString();
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.userToken = in.readString();
    }

    public static final Creator<PushUser> CREATOR = new Creator<PushUser>() {
        @Override
        public PushUser createFromParcel(Parcel source) {
            return new PushUser(source);
        }

        @Override
        public PushUser[] newArray(int size) {
            return new PushUser[size];
        }
    };
}
