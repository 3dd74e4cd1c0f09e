// Stand-in for Aurora IMUI (cn.jiguang.imui): who sent a message, as the message list shows it.
package cn.jiguang.imui.commons.models;

public interface IUser {
    String getId();

    String getDisplayName();

    String getAvatarFilePath();
}
