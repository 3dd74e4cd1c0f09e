// Stand-in for Aurora IMUI (cn.jiguang.imui): the chat list's adapter. It keeps the messages in order,
// makes one row per message by its getType(): the built-in text and picture rows for the
// IMessage.MessageType ordinals, or a holder the app registers with addCustomHolder for its own
// types; each row gets the style, the image loader, the scroll state and the click listeners,
// then binds its message.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.view.RoundImageView;
import cn.jiguang.imui.view.RoundTextView;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A row that takes its look from the list's MessageListStyle. */
    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {
        void onAvatarClick(MESSAGE message);
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, MESSAGE message);
    }

    public interface OnMsgStatusViewClickListener<MESSAGE extends IMessage> {
        void onStatusViewClick(MESSAGE message);
    }

    private static class CustomHolder {
        final int layoutRes;
        final boolean isSender;
        final Class<? extends BaseMessageViewHolder> holderClass;

        CustomHolder(int layoutRes, boolean isSender, Class<? extends BaseMessageViewHolder> holderClass) {
            this.layoutRes = layoutRes;
            this.isSender = isSender;
            this.holderClass = holderClass;
        }
    }

    private final List<MESSAGE> messages = new ArrayList<>();
    private final SparseArray<CustomHolder> customHolders = new SparseArray<>();
    private final ImageLoader imageLoader;
    private MessageListStyle style;
    private boolean scrolling;
    private OnAvatarClickListener<MESSAGE> avatarClickListener;
    private OnMsgClickListener<MESSAGE> msgClickListener;
    private OnMsgLongClickListener<MESSAGE> msgLongClickListener;
    private OnMsgStatusViewClickListener<MESSAGE> msgStatusViewClickListener;

    public MsgListAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Rows of viewType are inflated from layoutRes and made by holderClass's (View, boolean)
     * constructor, the boolean telling whether the row is a sent one.
     */
    public void addCustomHolder(int viewType, int layoutRes, boolean isSender,
                                Class<? extends BaseMessageViewHolder> holderClass) {
        customHolders.put(viewType, new CustomHolder(layoutRes, isSender, holderClass));
    }

    public void setStyle(MessageListStyle style) {
        this.style = style;
        notifyDataSetChanged();
    }

    /** While scrolling, rows may show placeholders instead of loading pictures. */
    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        this.avatarClickListener = listener;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        this.msgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        this.msgLongClickListener = listener;
    }

    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener<MESSAGE> listener) {
        this.msgStatusViewClickListener = listener;
    }

    public void addToEnd(MESSAGE message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void addToEnd(List<MESSAGE> newMessages) {
        int start = messages.size();
        messages.addAll(newMessages);
        notifyItemRangeInserted(start, newMessages.size());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (style == null) {
            style = new MessageListStyle(parent.getContext());
        }
        RecyclerView.ViewHolder holder;
        CustomHolder custom = customHolders.get(viewType);
        if (custom != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(custom.layoutRes, parent, false);
            try {
                holder = custom.holderClass.getConstructor(View.class, boolean.class).newInstance(view, custom.isSender);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make the row holder " + custom.holderClass.getName(), e);
            }
        } else {
            boolean isSender = viewType == IMessage.MessageType.SEND_TEXT.ordinal()
                    || viewType == IMessage.MessageType.SEND_IMAGE.ordinal();
            boolean isImage = viewType == IMessage.MessageType.SEND_IMAGE.ordinal()
                    || viewType == IMessage.MessageType.RECEIVE_IMAGE.ordinal();
            holder = new DefaultViewHolder<MESSAGE>(parent.getContext(), isSender, isImage);
        }
        if (holder instanceof DefaultMessageViewHolder) {
            ((DefaultMessageViewHolder) holder).applyStyle(style);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseMessageViewHolder)) {
            return;
        }
        BaseMessageViewHolder<MESSAGE> row = (BaseMessageViewHolder<MESSAGE>) holder;
        row.mImageLoader = imageLoader;
        row.mScroll = scrolling;
        row.mAvatarClickListener = avatarClickListener;
        row.mMsgClickListener = msgClickListener;
        row.mMsgLongClickListener = msgLongClickListener;
        row.mMsgStatusViewClickListener = msgStatusViewClickListener;
        row.onBind(messages.get(position));
    }

    /** The built-in row: date, avatar, sender name and the text or picture; sent rows on the right. */
    private static class DefaultViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
            implements DefaultMessageViewHolder {

        private final boolean isSender;
        private final boolean isImage;
        private final RoundTextView dateView;
        private final RoundImageView avatarView;
        private final TextView nameView;
        private final TextView textView;
        private final ImageView imageView;

        DefaultViewHolder(Context context, boolean isSender, boolean isImage) {
            super(new LinearLayout(context));
            this.isSender = isSender;
            this.isImage = isImage;
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int gap = (int) (8 * context.getResources().getDisplayMetrics().density);
            root.setPadding(gap, gap / 2, gap, gap / 2);

            dateView = new RoundTextView(context);
            LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dateParams.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(dateView, dateParams);

            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(isSender ? Gravity.END : Gravity.START);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            avatarView = new RoundImageView(context);
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(isSender ? Gravity.END : Gravity.START);
            column.setPadding(gap, 0, gap, 0);
            nameView = new TextView(context);
            column.addView(nameView);
            textView = new TextView(context);
            textView.setPadding(gap, gap, gap, gap);
            textView.setTextColor(0xFF333333);
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth(gap * 20);
            imageView.setMaxHeight(gap * 20);
            column.addView(isImage ? imageView : textView);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (isSender) {
                line.addView(column, columnParams);
                line.addView(avatarView);
            } else {
                line.addView(avatarView);
                line.addView(column, columnParams);
            }
        }

        @Override
        public void applyStyle(MessageListStyle style) {
            dateView.setTextSize(style.getDateTextSize());
            dateView.setTextColor(style.getDateTextColor());
            dateView.setPadding(style.getDatePaddingLeft(), style.getDatePaddingTop(),
                    style.getDatePaddingRight(), style.getDatePaddingBottom());
            dateView.setBgCornerRadius(style.getDateBgCornerRadius());
            dateView.setBgColor(style.getDateBgColor());
            textView.setBackground(isSender ? style.getSendBubbleDrawable() : style.getReceiveBubbleDrawable());
            nameView.setVisibility((isSender ? style.getShowSenderDisplayName() : style.getShowReceiverDisplayName())
                    ? View.VISIBLE : View.GONE);
            nameView.setTextSize(style.getDisplayNameTextSize());
            nameView.setTextColor(style.getDisplayNameTextColor());
            nameView.setPadding(style.getDisplayNamePaddingLeft(), style.getDisplayNamePaddingTop(),
                    style.getDisplayNamePaddingRight(), style.getDisplayNamePaddingBottom());
            avatarView.setLayoutParams(new LinearLayout.LayoutParams(style.getAvatarWidth(), style.getAvatarHeight()));
            avatarView.setBorderRadius(style.getAvatarRadius());
        }

        @Override
        public void onBind(final MESSAGE message) {
            String time = message.getTimeString();
            dateView.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
            dateView.setText(time);
            if (message.getFromUser() != null) {
                nameView.setText(message.getFromUser().getDisplayName());
                String avatar = message.getFromUser().getAvatarFilePath();
                if (!TextUtils.isEmpty(avatar) && mImageLoader != null) {
                    mImageLoader.loadAvatarImage(avatarView, avatar);
                }
            }
            if (isImage) {
                if (!mScroll && mImageLoader != null && !TextUtils.isEmpty(message.getMediaFilePath())) {
                    mImageLoader.loadImage(imageView, message.getMediaFilePath());
                }
            } else {
                String text = message.getText();
                if (message.getMessageStatus() == IMessage.MessageStatus.SEND_GOING) {
                    text = text + "  …";
                } else if (message.getMessageStatus() == IMessage.MessageStatus.SEND_FAILED) {
                    text = "! " + text;
                }
                textView.setText(text);
            }
            avatarView.setOnClickListener(v -> {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message);
                }
            });
            View content = isImage ? imageView : textView;
            content.setOnClickListener(v -> {
                if (message.getMessageStatus() == IMessage.MessageStatus.SEND_FAILED && mMsgStatusViewClickListener != null) {
                    mMsgStatusViewClickListener.onStatusViewClick(message);
                } else if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message);
                }
            });
            content.setOnLongClickListener(v -> {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message);
                }
                return true;
            });
        }
    }
}
