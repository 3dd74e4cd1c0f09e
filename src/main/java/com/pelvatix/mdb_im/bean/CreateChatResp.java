/*
 * Holds the fields returned when a chat is created: a group id, each party's id, name and logo,
 * and three topic fields. Public fields plus getters and setters let it be filled by field name or
 * by setters. It performs no logic or validation.
 */
package com.pelvatix.mdb_im.bean;

public class CreateChatResp {

    /**
     * groupID is a Long here but a String in MessageItem, so a conversion is needed when copying
     * it across.
     */
    public Long groupID;
    public Long receiver;
    public String receiverLogo;
    public String receiverName;
    /**
     * Sender and receiver ids are Long, while MessageItem stores sender as a String.
     */
    public Long sender;
    public String senderLogo;
    public String senderName;
    public String topic;
    /**
     * topicID is a String even though the other ids here are Long.
     */
    public String topicID;
    public String topicName;

    public Long getGroupID() {
        return groupID;
    }

    public Long getReceiver() {
        return receiver;
    }

    public String getReceiverLogo() {
        return receiverLogo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Long getSender() {
        return sender;
    }

    public String getSenderLogo() {
        return senderLogo;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicID() {
        return topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setReceiver(Long receiver) {
        this.receiver = receiver;
    }

    public void setReceiverLogo(String receiverLogo) {
        this.receiverLogo = receiverLogo;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSender(Long sender) {
        this.sender = sender;
    }

    public void setSenderLogo(String senderLogo) {
        this.senderLogo = senderLogo;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
