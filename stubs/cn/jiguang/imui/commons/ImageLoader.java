// Stand-in for Aurora IMUI (cn.jiguang.imui): how the message list shows avatars and pictures; the
// app plugs in its own loader. A picture is shown the avatar's way unless the loader says otherwise.
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String path);

    default void loadImage(ImageView imageView, String path) {
        loadAvatarImage(imageView, path);
    }
}
