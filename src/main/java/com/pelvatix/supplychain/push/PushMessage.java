/*
 * Carries one push protocol message over the socket and between Android components. JsonUtils maps
 * it to and from JSON, and Parcelable lets it travel in Bundles and broadcast Intents under
 * "Notice". Every field is a nullable box, so an unset field stays null, is skipped by toJson and
 * stays null through a Parcel. The msgType values handled in this code are 0 passport, 1
 * keep-alive, 2 notice and 3 ack.
 */
package com.pelvatix.supplychain.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {

    /**
     * ID and userId are Long, numeric codes are Integer and errorCode is a String, matching how
     * fromJson reads them.
     */
    private String clientId;
    private Long id;
    private String errorCode;
    private String errorMsg;
    private Integer msgType;
    private Integer expire;
    private Long userId;
    private Integer businessType;
    private String data;
    private String userToken;
    private Integer deviceType;
    private String version;
    private Integer wsVersion;

    public Integer getWsVersion() {
        return wsVersion;
    }


    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Integer getExpire() {
        return expire;
    }

    public Long getId() {
        return id;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getVersion() {
        return version;
    }




    /**
     * Used for the keep-alive, which needs only its type.
     */
    public PushMessage(Integer msgType) {
        this.msgType = msgType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setExpire(Integer expire) {
        this.expire = expire;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public PushMessage() {}

    public Integer getBusinessType() {
        return businessType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }


    public void setWsVersion(Integer wsVersion) {
        this.wsVersion = wsVersion;
    }


    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and boxed numbers through writeValue, which records a type
     * tag so a null comes back as null. This order must match the Parcel constructor field for
     * field; swapping two entries would read one field's data as another.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientId);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeValue(this.id);
        dest.writeValue(this.userId);
        dest.writeValue(this.msgType);
        dest.writeValue(this.businessType);
        dest.writeValue(this.expire);
        dest.writeString(this.data);
        dest.writeString(this.userToken);
        dest.writeValue(this.deviceType);
        dest.writeString(this.version);
        dest.writeValue(this.wsVersion);

    }

    /**
     * Reads in exactly the order writeToParcel writes; readValue returns the tagged box or null,
     * cast back to Long or Integer.
     */
    protected PushMessage(Parcel in) {
        this.clientId = in.readString();
        this.errorCode = in.readString();
        this.errorMsg = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.msgType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.businessType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expire = (Integer) in.readValue(Integer.class.getClassLoader());
        this.data = in.readString();
        this.userToken = in.readString();
        this.deviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.version = in.readString();
        this.wsVersion = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets getParcelable and getParcelableExtra rebuild messages from a Parcel.
     */
    public static final Parcelable.Creator<PushMessage> CREATOR = new Parcelable.Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
