// Stand-in for Aurora IMUI (cn.jiguang.imui): the chat list, a RecyclerView that stacks from the
// bottom and, given a MsgListAdapter, hands it the list's style and whether it is scrolling.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.imui.commons.models.IMessage;

public class MessageList extends RecyclerView {

    private final MessageListStyle style;

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        style = new MessageListStyle(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
    }

    public <MESSAGE extends IMessage> void setAdapter(final MsgListAdapter<MESSAGE> adapter) {
        adapter.setStyle(style);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                adapter.setScrolling(newState != SCROLL_STATE_IDLE);
                if (newState == SCROLL_STATE_IDLE) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        super.setAdapter(adapter);
    }
}
