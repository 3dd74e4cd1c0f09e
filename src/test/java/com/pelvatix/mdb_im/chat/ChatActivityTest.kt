/*
 * Runs the chat screen against a local store back end and chat server, with a second XMPP
 * connection as the other side. That side joins the room first, the screen is started through
 * ChatActivity.start, and the test waits for the app's own occupant before sending anything. A
 * text, a bill picked from BillListActivity and an incoming room message must each appear in the
 * message list, with view types in that order. The connection and both servers are closed after
 * each test.
 */
package com.pelvatix.mdb_im.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.mdb_im.R
import com.pelvatix.mdb_im.bill.BillListActivity
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.mendianbao.StoreServer
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Shadows.shadowOf
import xmpp.ChatServer
import java.net.InetAddress

/**
 * Chat with the demand org: the chat back end opens a room on the chat server, and a text and a
 * bill sent there come back into the message list, as does what the other side writes.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * Answers for the store back end. Creating the chat yields room g3s5, the same name the chat
     * server creates below, and the bill query yields one bill whose number the card must later
     * show.
     */
    private val store = StoreServer(
        mapOf(
            "/chat/createChat" to """{"code":"000","data":{"groupID":3,"topic":"g3s5","receiverName":"中心仓"}}""",
            "/purchaseBill/queryPurchaseBillListForMobile" to """{"code":"000","data":{"records":[{"billID":"42",
                "billNo":"CG0042","billCreateTime":"20240315093000","goodsNames":"面粉","totalNums":"3","totalPrice":"45.00"}]}}"""
        )
    )
    /**
     * Two accounts: 7 is the other side's login, and 9 is the occupant the test waits for once the
     * screen is open.
     */
    private val chat = ChatServer("im.chat.example").apply {
        addUser("9", "9")
        addUser("7", "7")
        createRoom("g3s5")
    }
    /**
     * The other side's connection as user 7, built with security disabled; it is only opened
     * inside the test.
     */
    private val other = XMPPTCPConnection(
        XMPPTCPConnectionConfiguration.builder().setHostAddress(InetAddress.getByName("im.platform.example")).setPort(5222)
            .setXmppDomain("im.chat.example").setUsernameAndPassword("7", "7")
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
    )

    @After
    fun tearDown() {
        // Closed in order of dependence: first the connection, then the chat server it talks to,
        // then the store back end.
        other.instantShutdown()
        chat.stop()
        store.stop()
    }

    @Test
    fun textAndBillSentAndTheOtherSidesTextShowInTheList() {
        other.connect().login()
        val room = MultiUserChatManager.getInstanceFor(other).getMultiUserChat(JidCreate.entityBareFrom("g3s5@conference.im.chat.example"))
        room.join(Resourcepart.from("7"))
        // The shop is filled in before the screen starts; its demand org name is what the title
        // must show.
        UserConfig.getShop()!!.apply { orgName = "一号店"; demandOrgID = 8; demandOrgName = "中心仓" }

        // A bare host activity gives ChatActivity.start a context. The intent it records is then
        // replayed to build the chat screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ChatActivity.start(host)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The other side is already listening in the room, so nothing is sent until occupant 9 is
        // present there too.
        store.await { room.occupants.any { it.resourceOrNull?.toString() == "9" } }
        assertEquals("中心仓", activity.findViewById<TextView>(R.id.txt_title).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.msg_list)

        activity.findViewById<EditText>(R.id.edt_message).setText("今天到货吗")
        activity.findViewById<View>(R.id.txt_send).performClick()
        store.await { texts(list).contains("今天到货吗") }
        assertTrue(texts(list).contains("今天到货吗"))

        // A bill is picked through BillListActivity, started for a result. Tapping its first row's
        // send button sets that screen's result, which is handed back to the chat screen by hand
        // because Robolectric does not deliver results between activities it builds.
        activity.findViewById<View>(R.id.img_bill).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val bills = Robolectric.buildActivity(BillListActivity::class.java, pick.intent).setup().get()
        val billList = bills.findViewById<RecyclerView>(R.id.recycle_view)
        store.await { billList.childCount > 0 }
        billList.getChildAt(0).findViewById<View>(R.id.txt_send).performClick()
        shadowOf(activity).receiveResult(pick.intent, shadowOf(bills).resultCode, shadowOf(bills).resultIntent)
        store.await { texts(list).any { it.contains("CG0042") } }
        assertTrue(texts(list).any { it.contains("CG0042") })

        // The other side writes the same JSON shape the app sends, with dataType text; its text
        // must reach the list as a received row.
        room.sendMessage("""{"dataType":"text","content":"明天上午到","sender":"7","nickname":"中心仓-李四","userType":0,"sendTime":"20240315094000"}""")
        store.await { texts(list).contains("明天上午到") }
        assertTrue(texts(list).contains("明天上午到"))

        val adapter = list.adapter!!
        // Rows in order: the sent text, the bill card under view type 11, and the received text.
        assertEquals(listOf(cn.jiguang.imui.commons.models.IMessage.MessageType.SEND_TEXT.ordinal, 11,
            cn.jiguang.imui.commons.models.IMessage.MessageType.RECEIVE_TEXT.ordinal),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    /**
     * Flattens a view tree into its texts in depth-first order; views that are neither text views
     * nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
