// Stand-in for Aurora IMUI (cn.jiguang.imui): one chat message as the message list shows it. getType()
// is the list's view type: a MessageType ordinal for the built-in text and picture rows, or a
// number of the app's own (11 and up) for rows it registers with MsgListAdapter.addCustomHolder.
package cn.jiguang.imui.commons.models;

public interface IMessage {

    enum MessageType {
        SEND_TEXT, RECEIVE_TEXT, SEND_IMAGE, RECEIVE_IMAGE
    }

    enum MessageStatus {
        SEND_GOING, SEND_FAILED, SEND_SUCCEED
    }

    String getMsgId();

    IUser getFromUser();

    String getTimeString();

    MessageStatus getMessageStatus();

    String getText();

    String getMediaFilePath();

    long getDuration();

    int getType();

    String getProgress();
}
