/*
 * A chat-list message whose content is a raw string. getText, getContent and getMediaFilePath all
 * return that same string, and BillViewHolder parses it as bill JSON. getTimeString turns a
 * yyyyMMddHHmmss stamp into a readable date. Message id and progress are null, duration is 0 and
 * status is always SEND_SUCCEED. The other fields are stored and returned without checks.
 */
package com.pelvatix.mdb_im.bean;

import android.text.TextUtils;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MessageItem implements IMessage {

    public static final String TYPE_FILE = "file";
    public static final String TYPE_LOCATION = "location";
    public static final String TYPE_VOICE = "voice";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_BILL = "bill";

    /**
     * These are candidate values for the int type. Nothing in this class checks the type against
     * them.
     */
    public static final int TYPE_BILL_SEND_MSG = 11;
    public static final int TYPE_BILL_RECEIVE_MSG = 12;

    private int type;

    private String groupID;
    private int from;
    private String sender;
    private int serviceType;
    private String nickname;
    private String senderLogo;
    private String dataType;
    private String userID;
    private Integer userType;
    private IUser user;
    private String time;
    /**
     * For bill rows this holds JSON that BillViewHolder turns into a BillMessage.
     */
    private String content;

    @Override
    public String getMsgId() {
        return null;
    }

    @Override
    public IUser getFromUser() {
        return user;
    }

    /**
     * For example, "20231102141500" becomes "2023-11-02 14:15:00". A null or empty time is
     * returned as is.
     */
    @Override
    public String getTimeString() {
        if (!TextUtils.isEmpty(time)) {
            // New formatters are built on each call because SimpleDateFormat keeps parse state.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(time, new ParsePosition(0));
            // A parse failure returns null through the ParsePosition overload instead of throwing,
            // and the raw time is then returned.
            return date != null ? f1.format(date) : time;

        }
        return time;
    }

    @Override
    public MessageStatus getMessageStatus() {
        // Because the status is fixed, BillViewHolder's sender rows hide both the progress bar and
        // the resend button.
        return MessageStatus.SEND_SUCCEED;
    }

    @Override
    public String getText() {
        return content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getMediaFilePath() {
        return content;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    public HashMap<String, String> getExtras() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getProgress() {
        return null;
    }

    /**
     * Returns the unformatted stamp that getTimeString converts.
     */
    public String getSendTime() {
        return time;
    }

    public void setSendTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * BillViewHolder.onBind dereferences getFromUser() without a null check, so a user must be set
     * before binding.
     */
    public void setUser(IUser user) {
        this.user = user;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getSenderLogo() {
        return senderLogo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGroupID() {
        return groupID;
    }

    public IUser getUser() {
        return user;
    }

    public String getSender() {
        return sender;
    }

    public String getDataType() {
        return dataType;
    }

    public String getUserID() {
        return userID;
    }

    public int getFrom() {
        return from;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setSenderLogo(String senderLogo) {
        this.senderLogo = senderLogo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

}
