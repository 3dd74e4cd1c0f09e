/*
 * Resolves the message route URI through the package manager to prove MessageActivity is
 * registered for it. It then starts that screen from the same intent, which has no component set.
 * The list is filled from one canned queryMyReceivedMsg record, and tapping that row starts
 * MessageDetailsActivity, which must show the message's title and content.
 */
package com.pelvatix.supplychain.mendianbao.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.router.RouteUtils;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home's message button opens the received messages by route; a message opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void messageListOpensAMessagesDetail() throws Exception {
        server = new StoreServer(Collections.singletonMap("/shop/msg/v2/queryMyReceivedMsg",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"messageID\":7,\"messageTitle\":\"盘点通知\","
                        + "\"messageContent\":\"本周五晚盘点\",\"publishDate\":\"2024-03-01\",\"publisherName\":\"总部\"}]}}"));
        // as HomeActivity's message button starts it
        Intent open = new Intent().setData(RouteUtils.getUri("MessageActivity"));
        // With flags 0, the URI is matched against the manifest's intent filters. If no screen
        // matches, the result is null and the next line fails.
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        assertEquals(MessageActivity.class.getName(), screen.activityInfo.name);

        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView messages = list.findViewById(R.id.recycler_view);
        // The empty view counts as a row until the answer comes.
        server.await(() -> ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().size() == 1);
        // The first request asks for page "1".
        assertTrue(server.bodiesOf("/shop/msg/v2/queryMyReceivedMsg").get(0).contains("\"pageNo\":\"1\""));
        // A measure spec of 0 is UNSPECIFIED with size 0, and the layout then gives 1080×1920,
        // enough for the row to become child 0.
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);
        messages.getChildAt(0).performClick();

        // The detail screen is built from the intent that the row click recorded.
        Intent detail = shadowOf(list).getNextStartedActivity();
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, detail).setup().get();
        assertEquals("盘点通知", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("本周五晚盘点", ((TextView) details.findViewById(R.id.txt_content)).getText().toString());
    }
}
