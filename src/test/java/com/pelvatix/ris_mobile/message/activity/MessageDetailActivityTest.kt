/*
 * Opens MessageDetailActivity with a MessageItem in the "message" extra and reads the title,
 * publish time and publisher back from its views.
 */
package com.pelvatix.ris_mobile.message.activity

import android.content.Intent
import android.widget.TextView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.MessageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Reading a message: the detail screen shows the message it is opened with, its publish time in
 * the display form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class MessageDetailActivityTest {

    @Test
    fun showsTheMessageItWasOpenedWith() {
        val message = MessageItem(
            messageID = "1",
            messageTitle = "门店盘点通知",
            messageContent = "<p>周五闭店后盘点</p>",
            publisherName = "总部",
            publishDate = "20240105093000"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java)
            .putExtra("message", message)
        // setup() runs the activity to resumed, so the views are filled before they are read.
        val activity = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()

        assertEquals("门店盘点通知", activity.findViewById<TextView>(R.id.tv_subject).text.toString())
        // Only the reformatted time is asserted; the HTML content is not checked.
        assertEquals("2024-01-05 09:30:00", activity.findViewById<TextView>(R.id.tv_publish_time).text.toString())
        assertEquals("总部", activity.findViewById<TextView>(R.id.tv_publisher).text.toString())
    }
}
