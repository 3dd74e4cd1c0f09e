/*
 * Copies one NoticeMessage handed in through the intent into the title, publisher, date and
 * content views; nothing is loaded and nothing changes after onCreate.
 */
package com.pelvatix.supplychain.mendianbao.app.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;

/**
 * 消息详情: the message the list hands over under "Message_Detail", shown whole.
 */
public class MessageDetailsActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "消息详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("消息详情");
        toolbar.showLeft(v -> finish());
        // The key has to match the one the sender puts the Parcelable under.
        NoticeMessage message = getIntent().getParcelableExtra("Message_Detail");
        // Without the message only the toolbar is set, and the four fields keep what the layout
        // gives them.
        if (message == null) return;
        setText(R.id.txt_title, message.getMessageTitle());
        setText(R.id.txt_publisher, message.getPublisherName());
        setText(R.id.txt_date, message.getPublishDate());
        setText(R.id.txt_content, message.getMessageContent());
    }
}
