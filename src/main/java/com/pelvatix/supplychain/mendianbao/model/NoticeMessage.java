/*
 * Message record that can be passed between Android components as a Parcelable, with getters and
 * setters for its twelve fields. writeToParcel and the Parcel constructor must write and read the
 * fields in exactly the same order. CREATOR links the framework to that constructor when a parcel
 * is turned back into an object.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeMessage implements Parcelable {

    /**
     * The two boxed numbers are the only fields that need a presence byte in the parcel; Strings
     * go through writeString, which carries null by itself.
     */
    private Integer businessType;
    private Long messageID;
    private String messageTitle;
    private String messageContent;
    private String publishDate;
    private String itemValue;
    private String itemCode;
    private String action;
    private String publisherName;
    private String attachments;
    private String externalInfo;
    private String source;

    /**
     * No-argument constructor for building a message through the setters; every field starts null.
     */
    public NoticeMessage() {

    }

    /**
     * Mirrors writeToParcel step for step. A 0 byte means the boxed field was null and no number
     * follows; any other byte means the int or long comes next. Example: a null messageID is
     * written as byte 0 alone, so this reads 0 and sets null without consuming a long.
     */
    protected NoticeMessage(Parcel in) {
        if (in.readByte() == 0) {
            businessType = null;
        } else {
            businessType = in.readInt();
        }
        if (in.readByte() == 0) {
            messageID = null;
        } else {
            messageID = in.readLong();
        }
        // These ten reads must stay in the same order as the writeString calls; swapping two would
        // silently put one field's text into another.
        messageTitle = in.readString();
        messageContent = in.readString();
        publishDate = in.readString();
        itemValue = in.readString();
        itemCode = in.readString();
        action = in.readString();
        publisherName = in.readString();
        attachments = in.readString();
        externalInfo = in.readString();
        source = in.readString();
    }

    /**
     * Parcelable classes expose this public static field named CREATOR, which the framework uses
     * to rebuild single objects and arrays from a parcel.
     */
    public static final Creator<NoticeMessage> CREATOR = new Creator<NoticeMessage>() {
        @Override
        public NoticeMessage createFromParcel(Parcel in) {
            return new NoticeMessage(in);
        }

        @Override
        public NoticeMessage[] newArray(int size) {
            return new NoticeMessage[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getAttachments() {
        return attachments;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getExternalInfo() {
        return externalInfo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Long getMessageID() {
        return messageID;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getSource() {
        return source;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setExternalInfo(String externalInfo) {
        this.externalInfo = externalInfo;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageID(Long messageID) {
        this.messageID = messageID;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setSource(String source) {
        this.source = source;
    }


    /**
     * Returning 0 signals that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (businessType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(businessType);
        }
        // A field added to the class needs a matching write here and a matching read at the same
        // position in the Parcel constructor.
        if (messageID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(messageID);
        }
        dest.writeString(messageTitle);
        dest.writeString(messageContent);
        dest.writeString(publishDate);
        dest.writeString(itemValue);
        dest.writeString(itemCode);
        dest.writeString(action);
        dest.writeString(publisherName);
        dest.writeString(attachments);
        dest.writeString(externalInfo);
        dest.writeString(source);
    }
}
